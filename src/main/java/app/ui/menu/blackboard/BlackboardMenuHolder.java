package app.ui.menu.blackboard;

/**
 * Classe holder pour créer un Singleton du menu Tableau.
 */
final class BlackboardMenuHolder
{
    /**
     * L'instance unique du menu Tableau.
     */
    static final BlackboardMenu INSTANCE = new BlackboardMenu((byte) 0);
}
