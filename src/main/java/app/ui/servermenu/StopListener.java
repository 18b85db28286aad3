package app.ui.servermenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import app.locale.Messages;
import app.statusbar.StatusBar;
import app.ui.MainFrame;

/**
 * Action listener qui stoppe le serveur.
 *
 */
final class StopListener implements ActionListener {
    /**
     * Menu de riatache.
     */
    private ServerMenu menu;

    /**
     * Constructeur d'action listener.
     * @param menu <code>ServerMenu</code> auquel est rattach√© l'action.
     */
    StopListener(final ServerMenu menu) {
        this.menu = menu;
    }

    /**
     * Action sur l'√©l√©ment de menu.
     * @param arg0 Source.
     */
    @Override
	public final void actionPerformed(final ActionEvent arg0) {
        // Si le thread est instanci√© :
        if (menu.serverThread != null) {
            // Interompre le thread :
            menu.serverThread.interrupt();
            // Modifier le menu :
            menu.launchWithPortItem.setEnabled(true);
            // The launch items are re-enabled and stop is disabled even if the wait below is
            // interrupted.
            menu.launchAutoItem.setEnabled(true);
            menu.stopItem.setEnabled(false);

            // Attente de la mort du thread :
            try {
                // join blocks the calling thread, here the Swing event thread, until the server
                // thread ends. The interface does not respond until the server reacts to the
                // interrupt.
                menu.serverThread.join();
            } catch (InterruptedException e) {
                // After this error the status bar is still switched off and the stopped message is
                // still shown.
                JOptionPane.showMessageDialog(MainFrame.getInstance().
                                              getFrame(), Messages.getInstance().
                                              getString("dialogs.interruptedError"),
                                              Messages.getInstance().
                                              getString("dialogs.port.error.title"), JOptionPane.ERROR_MESSAGE);
            }

            // Mettre √† jour la status bar :
            StatusBar.getInstance().turnOff();
            // serverThread still refers to the ended thread. The next launch replaces it.
            StatusBar.getInstance().setText(Messages.getInstance().
                                            getString("statusBar.server.serverStopped"));

            // Message de confirmation :
            JOptionPane.showMessageDialog(MainFrame.getInstance().getFrame(),
                                          Messages.getInstance().getString(
                                              "dialogs.serverStopped"), "",
                                          JOptionPane.WARNING_MESSAGE);
        } else {
            // Il y a une erreur dans la cr√©ation du thread :
            JOptionPane.showMessageDialog(MainFrame.getInstance().getFrame(),
                                          Messages.getInstance().getString(
                                              "dialogs.stopError"),
                                          Messages.getInstance().getString(
                                              "dialogs.port.error.title"),
                                          JOptionPane.ERROR_MESSAGE);
        }
    }
}
