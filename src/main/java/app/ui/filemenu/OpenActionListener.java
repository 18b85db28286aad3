/*
 * Lets the user pick a file through a chooser filtered to the blackboard extension. The chosen
 * path is stored on the shared FileMenu, shown in the window title and handed to
 * DrawingModel.load. Cancelling, or an approval with no selected file, only logs at INFO level and
 * changes nothing.
 */
package app.ui.filemenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Locale;
import java.util.logging.Level;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import app.log.AppLogger;
import app.model.DrawingModel;
import app.ui.MainFrame;

final class OpenActionListener implements ActionListener {

	private FileMenu menu;

	OpenActionListener(FileMenu menu) {

		super();
		this.menu = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent aActionEvent) {

		JFileChooser fileChooser;
		fileChooser = new JFileChooser();
		FileFilter filter = new FileNameExtensionFilter("BlackBoard files", "blackboard");
		fileChooser.setFileFilter(filter);
		fileChooser.setLocale(Locale.getDefault());
		// Reinstalls the chooser's UI after setLocale so its labels follow the default locale.
		fileChooser.updateUI();
		int answer = fileChooser.showOpenDialog(MainFrame.getInstance().getFrame());

		if (answer == JFileChooser.APPROVE_OPTION) {
			File selectedFile = fileChooser.getSelectedFile();
			if (selectedFile != null) {

				// Joins the chooser's current directory and the chosen name. For example, /home/u
				// and a.blackboard give /home/u/a.blackboard where the separator is /.
				this.menu.filePath = fileChooser.getCurrentDirectory() + File.separator
						+ selectedFile.getName();
				MainFrame.getInstance().setTitle(this.menu.filePath);

				DrawingModel.getInstance().load(this.menu.filePath);
			}
			else {
				AppLogger.LOGGER.log(Level.INFO,
						"Probl\ufffdme lors du choix du fichier \ufffd ouvrir.");
				return;
			}
		}
		else {
			AppLogger.LOGGER.log(Level.INFO,
					"Probl\ufffdme lors du choix du fichier \ufffd ouvrir.");
			return;
		}
	}
}
