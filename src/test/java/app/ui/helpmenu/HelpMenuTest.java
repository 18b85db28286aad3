/*
 * Checks the Help menu: the Welcome and About dialogs show the expected localized texts and title,
 * and the French and English items switch the frame's title and every menu text and tooltip
 * between the two languages, enabling only the item of the language not in use.
 */
package app.ui.helpmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.GuiTestBase;

import java.awt.Component;
import java.util.HashSet;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;

import org.junit.Test;

public class HelpMenuTest extends GuiTestBase {

	private final HelpMenu menu = HelpMenu.getInstance();

	@Test
	public void welcomeShowsTheHelpText() {
		click(menu.getWelcomeMenuItem());
		JDialog welcome = dialog();
		assertEquals(text("dialogs.welcomeDialog.help"), message(welcome));
		assertEquals(text("dialogs.aboutDialog.title"), welcome.getTitle());
		press(welcome, 0);
	}

	@Test
	public void frenchAndEnglishSwitchTheTitleAndEveryMenuText() {
		// Both sets come from the bundle files with no fallback to the JVM's default locale, so
		// the result does not depend on the machine's locale.
		Set<String> french = values(Locale.FRENCH);
		Set<String> english = values(Locale.ENGLISH);

		click(menu.getFrenchMenuItem());
		// The empty task returns only after the queued click has run on the event thread.
		onEdt(() -> { });
		assertMenusIn(french, english);
		// The item for the language now in use is disabled and the other one enabled.
		assertFalse(menu.getFrenchMenuItem().isEnabled());
		assertTrue(menu.getEnglishMenuItem().isEnabled());

		click(menu.getEnglishMenuItem());
		onEdt(() -> { });
		assertMenusIn(english, french);
		assertTrue(menu.getFrenchMenuItem().isEnabled());
		assertFalse(menu.getEnglishMenuItem().isEnabled());
	}

	@Test
	public void aboutShowsTitleYearAuthorAndMail() {
		click(menu.getAboutMenuItem());
		JDialog about = dialog();
		assertEquals(text("mainFrame.title") + "\n" + text("dialogs.aboutDialog.year") + "\n"
			+ text("dialogs.aboutDialog.author") + "\n" + text("dialogs.aboutDialog.mail"), message(about));
		assertEquals(text("dialogs.aboutDialog.title"), about.getTitle());
		press(about, 0);
	}

	private static void assertMenusIn(Set<String> language, Set<String> other) {
		// The title and each text and tooltip must be a value of this language and not of the
		// other, so a string that is the same in both languages fails.
		assertTrue(frame().getTitle(), language.contains(frame().getTitle()));
		for (int i = 0; i < frame().getJMenuBar().getMenuCount(); i++) {
			JMenu menu = frame().getJMenuBar().getMenu(i);
			assertIn(menu.getText(), language, other);
			for (Component c : menu.getMenuComponents()) {
				if (c instanceof JMenuItem) {
					assertIn(((JMenuItem) c).getText(), language, other);
					assertIn(((JMenuItem) c).getToolTipText(), language, other);
				}
			}
		}
	}

	private static void assertIn(String text, Set<String> language, Set<String> other) {
		assertTrue(text, language.contains(text) && !other.contains(text));
	}

	private static Set<String> values(Locale locale) {
		// Each value of the bundle for this locale is collected; keys are not kept.
		ResourceBundle bundle = ResourceBundle.getBundle("i18n.BlackBoard", locale,
			ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_PROPERTIES));
		Set<String> values = new HashSet<>();
		for (String key : bundle.keySet()) {
			values.add(bundle.getString(key));
		}
		return values;
	}
}
