package app.ui.servermenu;

/**
 * Holder du Singleton <code>ServerMenu.java</code>.
 *
 */
final class ServerMenuHolder {
    /**
     * Instance du singleton.
     */
    static final ServerMenu instance = new ServerMenu();
}
