/*
 * Passes 1 to Messages.setLanguage and refreshes the main frame title. It then disables the
 * English item and enables the French one on the shared HelpMenu, so only the other language item
 * stays clickable.
 */
package app.ui.helpmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.locale.Messages;
import app.ui.MainFrame;

final class EnglishActionListener implements ActionListener {

	private HelpMenu menu;
	EnglishActionListener(HelpMenu menu) {

		super();
		this.menu = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent aActionEvent) {

		Messages.getInstance().setLanguage(1);
		MainFrame.getInstance().updateTitle();

		this.menu.englishMenuItem.setEnabled(false);
		this.menu.frenchMenuItem.setEnabled(true);
	}
}
