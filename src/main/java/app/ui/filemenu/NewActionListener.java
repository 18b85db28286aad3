/*
 * Asks the user to confirm starting over. On OK, it empties the shared FileMenu path, puts that
 * path in the window title and clears the blackboard canvas.
 */
package app.ui.filemenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import app.locale.Messages;
import app.ui.BlackboardCanvas;
import app.ui.MainFrame;

final class NewActionListener implements ActionListener {

	private FileMenu menu;

	NewActionListener(FileMenu menu) {

		super();
		this.menu = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent aActionEvent) {

		int answer;
		answer = JOptionPane.showConfirmDialog(MainFrame.getInstance().getFrame(), Messages
				.getInstance().getString("dialogs.newDialog.question"), Messages.getInstance()
				.getString("dialogs.newDialog.title"), JOptionPane.OK_CANCEL_OPTION);

		// Cancel, or closing the dialog, leaves the path and the drawing as they were.
		if (answer == JOptionPane.OK_OPTION) {

			// With the path back to the empty string, the next Save asks for a file instead of
			// writing to the old one.
			this.menu.filePath = "";
			MainFrame.getInstance().setTitle(this.menu.filePath);

			BlackboardCanvas.getInstance().clearBoard();
		}
	}
}
