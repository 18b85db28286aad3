/*
 * Shows an information dialog over the main frame. Its body stacks four localized strings, one per
 * line: application title, year, author and mail. The about dialog title is used as the caption.
 */
package app.ui.helpmenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import app.locale.Messages;
import app.ui.MainFrame;

final class AboutActionListener implements ActionListener {

	AboutActionListener(HelpMenu menu) {

		super();
	}

	@Override
	public final void actionPerformed(ActionEvent aActionEvent) {

		// Each string is fetched from Messages on every click rather than kept here.
		JOptionPane.showMessageDialog(MainFrame.getInstance().getFrame(), Messages.getInstance()
				.getString("mainFrame.title")
				+ "\n"
				+ Messages.getInstance().getString("dialogs.aboutDialog.year")
				+ "\n"
				+ Messages.getInstance().getString("dialogs.aboutDialog.author")
				+ "\n" + Messages.getInstance().getString("dialogs.aboutDialog.mail"), Messages
				.getInstance().getString("dialogs.aboutDialog.title"),
				JOptionPane.INFORMATION_MESSAGE);
	}
}
