/*
 * Sends a click on the quit item to MainFrame.showQuitDialog. The menu passed to the constructor
 * is not stored.
 */
package app.ui.filemenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import app.ui.MainFrame;

final class QuitActionListener implements ActionListener {

	QuitActionListener(FileMenu menu) {
		super();
	}

	@Override
	public final void actionPerformed(ActionEvent aActionEvent) {

		MainFrame.showQuitDialog();
	}
}
