/*
 * Builds the application's single menu bar, holding the File, Server, Blackboard and Help menus,
 * and relabels those menus when the locale changes. The instance comes from MenuBarHolder, whose
 * static field calls the package-private constructor; that constructor chains to the private one,
 * which adds the four menu singletons. updateMenuTexts is static and reaches every menu through
 * its own getInstance, re-reading each label and tooltip from Messages. MainFrame.updateTitle
 * calls it after resetting the window title.
 */
package app.ui.menu;

import app.locale.Messages;
import app.ui.filemenu.FileMenu;
import app.ui.helpmenu.HelpMenu;
import app.ui.menu.blackboard.BlackboardMenu;
import app.ui.servermenu.ServerMenu;

import javax.swing.JMenuBar;

/**
 * Le menu global contient Fichier, Serveur, Tableau et Aide. C'est une implémentation d'un singleton.
 *
 * Il contient des méthodes de mise à jour du menu et de ses sous menus selon un changement de locale (mise à jour
 * du texte).
 */
public final class MenuBar extends JMenuBar
{
    /**
     * @return l'instance unique de la classe
     */
    public static MenuBar getInstance()
    {
        // The holder's field is built once, when the JVM first initializes MenuBarHolder, so the
        // first call here builds the bar and every later call returns that same object.
        return MenuBarHolder.INSTANCE;
    }

    /**
     * Contructeur.
     */
    private MenuBar()
    {
        super();

        // The order of these adds is the left-to-right order of the menus in the bar. Each
        // getInstance builds its menu on first use, so constructing the bar also constructs all
        // four menus and their items.
        this.add(FileMenu.getInstance());
        this.add(ServerMenu.getInstance());
        this.add(BlackboardMenu.getInstance());
        this.add(HelpMenu.getInstance());
    }

    /**
     * Constructeur utilisé par le holder du singleton.
     */
    MenuBar(byte marker)
    {
        // The byte argument is ignored. It only gives MenuBarHolder a constructor it can reach
        // from inside this package.
        this();
    }

    /**
     * Assure compatibilité avec les locales. Une procédure spécialisée dans la mise à jour des fenêtres qui existe peut
     * être meilleures.
     */
    public static void updateMenuTexts()
    {
        // Fichier
        FileMenu fileMenu = FileMenu.getInstance();
        // Every label is looked up in Messages at call time, so the texts follow whatever locale
        // Messages holds when this method runs. Only the texts and tooltips change here.
        fileMenu.setText(Messages.getInstance().getString("mainFrame.menus.fileMenu"));
        fileMenu.getNewMenuItem().setText(Messages.getInstance().getString("mainFrame.menus.fileMenu.newMenuItem"));
        fileMenu.getNewMenuItem().setToolTipText(Messages.getInstance().getString(
                "mainFrame.menus.fileMenu.newMenuItem.toolTip"));
        fileMenu.getOpenMenuItem().setText(Messages.getInstance().getString("mainFrame.menus.fileMenu.openMenuItem"));
        fileMenu.getOpenMenuItem().setToolTipText(Messages.getInstance().getString(
				"mainFrame.menus.fileMenu.openMenuItem.toolTip"));
		fileMenu.getSaveMenuItem().setText(Messages.getInstance().getString("mainFrame.menus.fileMenu.saveMenuItem"));
		fileMenu.getSaveMenuItem().setToolTipText(Messages.getInstance().getString(
				"mainFrame.menus.fileMenu.saveMenuItem.toolTip"));
        fileMenu.getSaveAsMenuItem().setText(Messages.getInstance().getString(
                "mainFrame.menus.fileMenu.saveAsMenuItem"));
        fileMenu.getSaveAsMenuItem().setToolTipText(Messages.getInstance().getString(
                "mainFrame.menus.fileMenu.saveAsMenuItem.toolTip"));
        fileMenu.getQuitMenuItem().setText(Messages.getInstance().getString("mainFrame.menus.fileMenu.quitMenuItem"));
        fileMenu.getQuitMenuItem().setToolTipText(Messages.getInstance().getString(
                "mainFrame.menus.fileMenu.quitMenuItem.toolTip"));

        // Serveur
        ServerMenu serverMenu = ServerMenu.getInstance();
        serverMenu.setText(Messages.getInstance().getString("mainFrame.menus.serverMenu"));
        // Keys split over two literals are joined before the lookup. For example,
        // "mainFrame.menus.serverMenu" + ".launchServerWithPortMenuItem" gives the single key
        // mainFrame.menus.serverMenu.launchServerWithPortMenuItem.
        serverMenu.getLaunchWithPortItem().setText(Messages.getInstance().getString("mainFrame.menus.serverMenu" +
                ".launchServerWithPortMenuItem"));
        serverMenu.getLaunchWithPortItem().setToolTipText(Messages.getInstance().getString("mainFrame.menus" +
                ".serverMenu.launchServerWithPortMenuItem.toolTip"));
        serverMenu.getLaunchAutoItem().setText(Messages.getInstance().getString("mainFrame.menus.serverMenu" +
                ".launchServerAutoMenuItem"));
        serverMenu.getLaunchAutoItem().setToolTipText(Messages.getInstance().getString("mainFrame.menus" +
                ".serverMenu.launchServerAutoMenuItem.toolTip"));
        serverMenu.getStopItem().setText(Messages.getInstance().getString("mainFrame.menus.serverMenu" +
                ".stopMenuItem"));
        serverMenu.getStopItem().setToolTipText(Messages.getInstance().getString("mainFrame.menus.serverMenu" +
                ".stopMenuItem.toolTip"));

        // Tableau
        BlackboardMenu blackboardMenu = BlackboardMenu.getInstance();
        // The BlackboardMenu constructor has already called each item getter, so these getters
        // return the existing items. Their accelerators (Alt+T, Alt+A, Alt+E), their listeners and
        // their enabled state are left as they are, so the cursor-off item stays disabled until
        // the cursor is turned on.
        blackboardMenu.setText(Messages.getInstance().getString("mainFrame.menus.blackBoardMenu"));
        blackboardMenu.getCleanAllItem().setText(Messages.getInstance().getString(
                "mainFrame.menus.blackBoardMenu.cleanAllMenuItem"));
        blackboardMenu.getCleanAllItem().setToolTipText(Messages.getInstance().getString(
                "mainFrame.menus.blackBoardMenu.cleanAllMenuItem.toolTip"));
        blackboardMenu.getCursorOnItem().setText(Messages.getInstance().getString(
                "mainFrame.menus.blackBoardMenu.cursorOnMenuItem"));
        blackboardMenu.getCursorOnItem().setToolTipText(Messages.getInstance().getString(
                "mainFrame.menus.blackBoardMenu.cursorOnMenuItem.toolTip"));
        blackboardMenu.getCursorOffItem().setText(Messages.getInstance().getString(
                "mainFrame.menus.blackBoardMenu.cursorOffMenuItem"));
        blackboardMenu.getCursorOffItem().setToolTipText(Messages.getInstance().getString(
                "mainFrame.menus.blackBoardMenu.cursorOffMenuItem.toolTip"));

        // Aide
        HelpMenu helpMenu = HelpMenu.getInstance();
        // Each Help item below gets two lookups: its label key, then the same key with .toolTip
        // appended. This is the same pattern used for the other three menus.
        helpMenu.setText(Messages.getInstance().getString("mainFrame.menus.helpMenu"));
        helpMenu.getWelcomeMenuItem().setText(Messages.getInstance().getString("mainFrame.menus.helpMenu" +
                ".welcomeMenuItem"));
        helpMenu.getWelcomeMenuItem().setToolTipText(Messages.getInstance().getString(
                "mainFrame.menus.helpMenu.welcomeMenuItem.toolTip"));
        helpMenu.getFrenchMenuItem().setText(Messages.getInstance().getString("mainFrame.menus.helpMenu" +
                ".frenchMenuItem"));
        helpMenu.getFrenchMenuItem().setToolTipText(Messages.getInstance().getString(
                "mainFrame.menus.helpMenu.frenchMenuItem.toolTip"));
        helpMenu.getEnglishMenuItem().setText(Messages.getInstance().getString("mainFrame.menus.helpMenu" +
                ".englishMenuItem"));
        helpMenu.getEnglishMenuItem().setToolTipText(Messages.getInstance().getString(
                "mainFrame.menus.helpMenu.englishMenuItem.toolTip"));
        helpMenu.getAboutMenuItem().setText(Messages.getInstance().getString("mainFrame.menus.helpMenu" +
                ".aboutMenuItem"));
        helpMenu.getAboutMenuItem().setToolTipText(Messages.getInstance().getString(
                "mainFrame.menus.helpMenu.aboutMenuItem.toolTip"));
    }
}
