package app.ui.servermenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import app.locale.Messages;
import app.server.SocketServer;
import app.statusbar.StatusBar;
import app.ui.MainFrame;

/**
 * Action listener qui Lance le serveur sur un port automatique.
 *
 */
final class LaunchAutoListener implements ActionListener {
    /**
     * Menu de riatache.
     */
    private ServerMenu menu;

    /**
     * Constructeur d'action listener.
     * @param menu <code>ServerMenu</code> auquel est rattach√© l'action.
     */
    LaunchAutoListener(final ServerMenu menu) {
        this.menu = menu;
    }

    /**
     * Action sur l'√©l√©ment de menu.
     * @param arg0 Source.
     */
    @Override
	public final void actionPerformed(final ActionEvent arg0) {
        // Port 0 requests an automatic port. The port shown to the user is read back through
        // getPort(), not this 0.
        menu.serverThread = new SocketServer(0);

        // Si le thread a √©t√© cr√©√© correctement :
        if (menu.serverThread != null) {
            // Lancer le serveur automatiquement :
            menu.serverThread.start();
            // run() binds the server socket: wait for it, so the port shown is the one bound.
            while (menu.serverThread.getPort() == -1 && menu.serverThread.isAlive()) {
                Thread.yield();
            }

            // Mise √† jour des √©l√©ments de menu :
            menu.launchWithPortItem.setEnabled(false);
            // The item states match those set by LaunchWithPortListener: both launch items off,
            // stop on, until StopListener resets them.
            menu.launchAutoItem.setEnabled(false);
            menu.stopItem.setEnabled(true);
            StatusBar.getInstance().turnOn();
            StatusBar.getInstance().setText(Messages.getInstance().getString(
                                                "statusBar.server.serverLaunchedOnPort")
                                            + " " + menu.serverThread.getPort() + ".");
            // The dialog text is the localised message followed directly by the port and a period.
            // Unlike the status bar text, no space is inserted.
            JOptionPane.showMessageDialog(
                MainFrame.getInstance().getFrame(),
                Messages.getInstance().getString(
                    "dialogs.launchServerAutoDialog.message")
                + menu.serverThread.getPort() + ".",
                Messages.getInstance().getString(
                    "dialogs.launchServerAutoDialog.title"),
                JOptionPane.INFORMATION_MESSAGE);
        } else {
            // Erreur de cr√©ation du serveur :
            JOptionPane.showMessageDialog(MainFrame.getInstance().getFrame(),
                                          Messages.getInstance().getString(
                                              "dialogs.creationError"),
                                          Messages.getInstance().getString(
                                              "dialogs.port.error.title"),
                                          JOptionPane.ERROR_MESSAGE);
        }

    }
}
