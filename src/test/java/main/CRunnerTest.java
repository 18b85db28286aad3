package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.GuiTestBase;
import app.statusbar.StatusBar;
import app.ui.filemenu.FileMenu;
import app.ui.helpmenu.HelpMenu;
import app.ui.menu.blackboard.BlackboardMenu;
import app.ui.servermenu.ServerMenu;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.Test;

public class CRunnerTest extends GuiTestBase {

	@Test
	public void startShowsTheMainFrameWithItsMenusAndStatusBar() {
		assertTrue(frame().getTitle().startsWith(text("mainFrame.title")));
		assertFalse(text("mainFrame.title").startsWith("MISSING"));
		assertNotNull("window icon", frame().getIconImage());

		JMenuBar bar = frame().getJMenuBar();
		assertEquals(4, bar.getMenuCount());
		assertSame(FileMenu.getInstance(), bar.getMenu(0));
		assertSame(ServerMenu.getInstance(), bar.getMenu(1));
		assertSame(BlackboardMenu.getInstance(), bar.getMenu(2));
		assertSame(HelpMenu.getInstance(), bar.getMenu(3));
		for (int i = 0; i < 4; i++) {
			for (Component item : bar.getMenu(i).getMenuComponents()) {
				if (item instanceof JMenuItem) {
					assertFalse(((JMenuItem) item).getText().startsWith("MISSING"));
					assertFalse(((JMenuItem) item).getToolTipText().startsWith("MISSING"));
				}
			}
		}

		Component[] content = frame().getContentPane().getComponents();
		assertTrue(Arrays.asList(content).contains(StatusBar.getInstance()));
		assertTrue(Arrays.asList(content).contains(canvas()));
		assertTrue(StatusBar.getInstance().isShowing() && canvas().isShowing());
	}
}
