/*
 * Checks that the program started by GuiTestBase shows the main frame with its title, icon, the
 * four menus in order with localized texts and tooltips, and the status bar and canvas in its
 * content pane. A second test starts the program in separate JVMs with a changed settings file, to
 * check that start still succeeds when the splash delay is missing or negative.
 */
package main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.GuiTestBase;
import app.splash.SplashScreen;
import app.statusbar.StatusBar;
import app.ui.filemenu.FileMenu;
import app.ui.helpmenu.HelpMenu;
import app.ui.menu.blackboard.BlackboardMenu;
import app.ui.servermenu.ServerMenu;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class CRunnerTest extends GuiTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void startShowsTheMainFrameWithItsMenusAndStatusBar() {
		assertTrue(frame().getTitle().startsWith(text("mainFrame.title")));
		// The base title and every menu text and tooltip below must not begin with MISSING.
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

	@Test
	public void aMissingOrNegativeSplashDelayStillStartsTheProgram() throws Exception {
		// The settings file is read from the test's working directory and copied, changed, into
		// each new folder.
		String settings = new String(Files.readAllBytes(new File("BlackBoard_config.properties").toPath()));
		// The pattern's dot does not match line breaks, so only the rest of the delay line is
		// replaced: with nothing, or with -1.
		for (String delay : new String[] { "", "splashscreen.temporisation=-1" }) {
			File dir = folder.newFolder();
			Files.write(new File(dir, "BlackBoard_config.properties").toPath(),
				settings.replaceAll("splashscreen.temporisation=.*", delay).getBytes());
			// The folder becomes the new JVM's working directory, so it contains the changed
			// settings file.
			String result = runAlone(Started.class, dir);
			assertTrue(delay + ": " + result, result.startsWith("0 "));
		}
	}

	/** Started in its own JVM: exits with 0 once the main frame shows and the splash screen is gone. */
	public static final class Started extends GuiTestBase {
		/**
		 * Exits with 0 once a main frame shows with no splash screen showing, and with 1 on any
		 * throwable, including the AssertionError from waitFor's ten-second timeout.
		 */
		public static void main(String[] args) {
			try {
				CRunner.main(args);
				waitFor(() -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JFrame && w.isShowing())
					&& Arrays.stream(Window.getWindows()).noneMatch(w -> w instanceof SplashScreen && w.isShowing()),
					"the main frame without the splash screen");
				System.exit(0);
			} catch (Throwable e) {
				e.printStackTrace();
				System.exit(1);
			}
		}
	}
}
