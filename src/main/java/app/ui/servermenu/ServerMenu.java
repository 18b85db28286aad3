package app.ui.servermenu;

import app.locale.Messages;
import app.server.SocketServer;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Menu du serveur.
 *
 */
public final class ServerMenu extends JMenu {
    /**
     * Lancer le serveur sur un port défini.
     */
    JMenuItem launchWithPortItem = null;
    /**
     * Lancer le serveur sur un port automatique.
     */
    JMenuItem launchAutoItem = null;
    /**
     * Arrêter le serveur.
     */
    JMenuItem stopItem = null;
    /**
     * Thread du serveur.
     */
    SocketServer serverThread = null;

    /**
     * SINGLETON PATTERN : Retourner l'instance.
     * @return Instance de la classe <code>ServerMenu.java</code>.
     */
    public static ServerMenu getInstance() {
        // ServerMenuHolder's static initialiser creates the instance on the first call here. JVM
        // class initialisation runs that once, even across threads.
        return ServerMenuHolder.instance;
    }

    /**
     * Constructeur par défaut.
     */
    ServerMenu() {
        // All three items are built in the constructor, before any listener can fire. The
        // listeners read launchWithPortItem, launchAutoItem and stopItem directly and rely on them
        // being non-null.
        super(Messages.getInstance().getString("mainFrame.menus." +
              "serverMenu"));

        // Ajout des éléments de menu.
        this.add(getLaunchWithPortItem());
        this.add(getLaunchAutoItem());
        this.addSeparator();
        this.add(getStopItem());
    }

    /**
     * Retourne l'élément de menu <code>Lancer le serveur sur le port</code>.
     * @return Instance de l'élément de menu <code>Lancer le serveur sur le
     *         port</code>.
     */
    public final JMenuItem getLaunchWithPortItem() {
        // The item is created only once, on the first call. Later calls return the same item, so
        // the listener is never attached twice.
        if (this.launchWithPortItem == null) {
            this.launchWithPortItem = new JMenuItem(Messages.getInstance().
                                      getString("mainFrame.menus." +
                                                "serverMenu.launchServerWithPort" +
                                                "MenuItem"));
            this.launchWithPortItem.setToolTipText(Messages.getInstance().
                                                   getString("mainFrame.menus." +
                                                       "serverMenu.launchServerWithPort" +
                                                       "MenuItem.toolTip"));
            // The leading slash makes the path absolute from the classpath root, so the icon file
            // must be found there.
            this.launchWithPortItem.setIcon(new ImageIcon(getClass().
                                            getResource("/gui/img/icons/launchServerWithPort.png")));
            this.launchWithPortItem.
            addActionListener(new LaunchWithPortListener(this));
        }

        return this.launchWithPortItem;
    }

    /**
     * Retourne l'élément de menu <code>Lancer le serveur automatiquement</code>.
     * @return Instance de l'élément de menu <code>Lancer le serveur
     *         automatiquement</code>.
     */
    public final JMenuItem getLaunchAutoItem() {
        if (this.launchAutoItem == null) {
            this.launchAutoItem = new JMenuItem(Messages.getInstance().
                                                getString("mainFrame.menus." +
                                                          "serverMenu.launchServerAutoMenuItem"));
            // Mnemonic S matches the Alt+S accelerator set below.
            this.launchAutoItem.setMnemonic(KeyEvent.VK_S);
            this.launchAutoItem.setToolTipText(Messages.getInstance().
                                               getString("mainFrame.menus." +
                                                       "serverMenu.launchServerAutoMenuItem.toolTip"));
            this.launchAutoItem.setIcon(new ImageIcon(getClass().
                                        getResource("/gui/img/icons/launchServerAuto.png")));
            this.launchAutoItem.setAccelerator(KeyStroke.
                                               getKeyStroke(KeyEvent.VK_S,
                                                            InputEvent.ALT_MASK));
            this.launchAutoItem.addActionListener(new LaunchAutoListener(this));
        }

        return this.launchAutoItem;
    }

    /**
     * Retourne l'élément de menu <code>Arrêter le serveur</code>.
     * @return Instance de l'élément de menu <code>Arrêter le serveur
     *         </code>.
     */
    public final JMenuItem getStopItem() {
        if (this.stopItem == null) {
            this.stopItem = new JMenuItem(Messages.getInstance().
                                          getString("mainFrame.menus." +
                                                    "serverMenu.stopMenuItem"));
            // Mnemonic A matches the Alt+A accelerator set below.
            this.stopItem.setMnemonic(KeyEvent.VK_A);
            // The stop item starts disabled because no server has been launched. The launch
            // listeners enable it and StopListener disables it again.
            this.stopItem.setEnabled(false);
            this.stopItem.setToolTipText(Messages.getInstance().
                                         getString("mainFrame.menus." +
                                                   "serverMenu.stopMenuItem.toolTip"));
            this.stopItem.setIcon(new ImageIcon(getClass().
                                                getResource("/gui/img/icons/stopServer.png")));
            this.stopItem.setAccelerator(KeyStroke.
                                         getKeyStroke(KeyEvent.VK_A,
                                                      InputEvent.ALT_MASK));
            this.stopItem.addActionListener(new StopListener(this));
        }

        return this.stopItem;
    }
}
