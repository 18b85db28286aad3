/*
 * Saves the drawing through DrawingModel to the path held by the shared FileMenu, asking for a
 * path first when none is known. A null path makes the action do nothing at all.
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

final class SaveActionListener implements ActionListener {

	private FileMenu menu;

	SaveActionListener(FileMenu menu) {

		super();
		this.menu = menu;
	}

	@Override
	public final void actionPerformed(ActionEvent aActionEvent) {

		if (this.menu.filePath != null) {

			// The empty path set by the FileMenu constructor and by New means no file is known
			// yet, so a save chooser is shown. Once a file is chosen, the path is stored and later
			// saves skip the dialog.
			if (this.menu.filePath.equals("")) {

				JFileChooser fileChooser;
				fileChooser = new JFileChooser();
				FileFilter filter = new FileNameExtensionFilter("BlackBoard files", "blackboard");
				fileChooser.setFileFilter(filter);
				fileChooser.setLocale(Locale.getDefault());
				fileChooser.updateUI();
				int answer = fileChooser.showSaveDialog(MainFrame.getInstance().getFrame());

				if (answer == JFileChooser.APPROVE_OPTION) {
					File selectedFile = fileChooser.getSelectedFile();
					if (selectedFile != null) {

						// This code adds no extension, so typing drawing stores the directory plus
						// drawing, not drawing.blackboard.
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
			else {
				// A path is already known, so the drawing is written there with no dialog.
				DrawingModel.getInstance().save(this.menu.filePath);
			}
		}
	}
}
