/*
 * Mirrors the English action. It passes 0 to setLanguage, refreshes the main frame title, then
 * disables the French item and re-enables the English one on the shared HelpMenu.
 */
package app.ui.helpmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.locale.Messages;
import app.ui.MainFrame;

final class FrenchActionListener implements ActionListener {

	private HelpMenu menu;

	FrenchActionListener(HelpMenu menu) {

		super();
		this.menu = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent aActionEvent) {

		Messages.getInstance().setLanguage(0);
		MainFrame.getInstance().updateTitle();

		this.menu.frenchMenuItem.setEnabled(false);
		this.menu.englishMenuItem.setEnabled(true);
	}
}
