package app.ui.menu;

/**
 * Holder nécessaire à l'instanciation du Singleton.
 */
final class MenuBarHolder
{
    /**
     * L'instance unique de la classe.
     */
    static final MenuBar INSTANCE = new MenuBar((byte) 0);
}
