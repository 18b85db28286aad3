/*
 * Shows the localized welcome help text in an information dialog over the main frame.
 */
package app.ui.helpmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import app.locale.Messages;
import app.ui.MainFrame;

final class WelcomeActionListener implements ActionListener {
	WelcomeActionListener(HelpMenu menu) {

		super();
	}

	@Override
	public final void actionPerformed(ActionEvent aActionEvent) {

		// The caption uses the about dialog's title key, so the welcome and about dialogs share
		// one title.
		JOptionPane.showMessageDialog(MainFrame.getInstance().getFrame(), Messages.getInstance()
				.getString("dialogs.welcomeDialog.help"), Messages.getInstance().getString(
				"dialogs.aboutDialog.title"), JOptionPane.INFORMATION_MESSAGE);
	}
}
