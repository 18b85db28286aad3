package app.ui.servermenu;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

import app.locale.Messages;
import app.server.SocketServer;
import app.statusbar.StatusBar;
import app.ui.MainFrame;

/**
 * Action listener qui Lance le serveur sur un port sp√©cifique.
 *
 */
final class LaunchWithPortListener implements ActionListener {
    /**
     * Menu de riatache.
     */
    private ServerMenu menu;

    /**
     * Constructeur d'action listener.
     * @param menu <code>ServerMenu</code> auquel est rattach√© l'action.
     */
    LaunchWithPortListener(final ServerMenu menu) {
        // The menu is kept so the action can reach its package-private items and the serverThread
        // field.
        this.menu = menu;
    }

    /**
     * Action sur l'√©l√©ment de menu.
     * @param arg0 Event Object.
     */
    @Override
	public final void actionPerformed(final ActionEvent arg0) {
        int port;
        // The dialog returns null when cancelled. parseInt then throws NumberFormatException, so
        // cancelling shows the format error dialog.
        String portEntered = JOptionPane.showInputDialog(MainFrame.getInstance().
                             getFrame(), Messages.getInstance().
                             getString("dialogs.launchServerWithPort" +
                                       "Dialog.message"),
                             Messages.getInstance().
                             getString("dialogs.launchServerWithPort" +
                                       "Dialog.title"), JOptionPane.WARNING_MESSAGE);


            // Tentative de parsing du port :
            try {
                // Surrounding spaces, decimals and empty input all make parseInt fail and land in
                // the catch block.
                port = Integer.parseInt(portEntered);

                // Si le port est correct :
                if (port > 0 && port <= 65535) {
                    // This is reached only for ports 1 to 65535. Zero, negatives and 65536 or more
                    // get the range error dialog instead.
                    menu.serverThread = new SocketServer(port);

                    // Si la cr√©ation du thread de Serveur s'est bien pass√©e :
                    if (menu.serverThread != null) {
                        // Lancer le Serveur :
                        menu.serverThread.start();

                        // Modifier l'√©tat des √©l√©ments de menu :
                        menu.launchWithPortItem.setEnabled(false);
                        // Both launch items stay disabled while serverThread holds a running
                        // server. Only StopListener enables them again.
                        menu.launchAutoItem.setEnabled(false);
                        menu.stopItem.setEnabled(true);

                        // Modifier la status bar en cons√©quence :
                        StatusBar.getInstance().turnOn();
                        // The status text is the localised message, a space, the port and a
                        // period, e.g. message + " 8080.".
                        StatusBar.getInstance().
                        setText(Messages.getInstance().getString(
                                    "statusBar.server.serverLaunchedOnPort")
                                + " " + port + ".");
                    } else {
                        // Erreur de lancement du Serveur :
                        JOptionPane.showMessageDialog(MainFrame.getInstance().
                                                      getFrame(), Messages.getInstance().
                                                      getString("dialogs.creationError"),
                                                      Messages.getInstance().getString("dialogs.port.error.title"), JOptionPane.ERROR_MESSAGE);
                    }
                } else {
                    // Erreur de format de port :
                    JOptionPane.showMessageDialog(MainFrame.getInstance().
                                                  getFrame(), Messages.getInstance().
                                                  getString("dialogs.port.formatRange"),
                                                  Messages.getInstance().
                                                  getString("dialogs.port.error.title"), JOptionPane.ERROR_MESSAGE);
                }
            } catch (NumberFormatException e) {
                // Erreur de port, le port n'est pas un nombre !
                JOptionPane.showMessageDialog(MainFrame.getInstance().
                                              getFrame(), Messages.getInstance().
                                              getString("dialogs.port.formatError"),
                                              Messages.getInstance().
                                              getString("dialogs.port.error.title"), JOptionPane.ERROR_MESSAGE);
            }

    }
}
