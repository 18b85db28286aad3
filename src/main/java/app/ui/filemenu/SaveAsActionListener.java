/*
 * Always shows a save chooser filtered to blackboard files, even when a path is already set. It
 * then replaces the FileMenu path, updates the window title and has DrawingModel save there.
 * Cancelling keeps the previous path and only logs at INFO level.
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

final class SaveAsActionListener implements ActionListener {

	private FileMenu menu;

	SaveAsActionListener(FileMenu menu) {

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
		fileChooser.updateUI();
		int answer = fileChooser.showSaveDialog(MainFrame.getInstance().getFrame());

		// filePath is assigned only after an approved, non-null selection, so cancelling leaves
		// the earlier path in place for later Save clicks.
		if (answer == JFileChooser.APPROVE_OPTION) {
			File selectedFile = fileChooser.getSelectedFile();
			if (selectedFile != null) {

				// Builds the path from directory plus name, as the open and save actions do, so
				// all three store paths in one form.
				this.menu.filePath = fileChooser.getCurrentDirectory() + File.separator
						+ selectedFile.getName();
				MainFrame.getInstance().setTitle(this.menu.filePath);

				DrawingModel.getInstance().save(this.menu.filePath);
			}
			else {
				AppLogger.LOGGER.log(Level.INFO,
						"Probl\ufffdme lors du choix du fichier de sauvegarde.");
				return;
			}
		}
		else {
			AppLogger.LOGGER.log(Level.INFO,
					"Probl\ufffdme lors du choix du fichier de sauvegarde.");
			return;
		}
	}
}
