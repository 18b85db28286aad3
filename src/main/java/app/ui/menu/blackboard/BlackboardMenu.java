package app.ui.menu.blackboard;

import app.locale.Messages;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

/**
 * Fournit le menu relatif au tabeau noir de l'application, à savoir effacer tout, activer et désactiver le curseur.
 *
 * Cette classe implémente un Singleton.
 */
public final class BlackboardMenu extends JMenu
{

    /**
     * Items are created lazily by their getters. The constructor calls all three, so they exist
     * once the menu is built.
     */
    private JMenuItem cleanAllItem = null;

    /**
     * Package-visible so the cursor listeners can toggle it directly. It is only non-null after
     * the getter has run.
     */
    JMenuItem cursorOnItem = null;

    JMenuItem cursorOffItem = null;


    /**
     * @return l'instance du menu Tableau
     */
    public static BlackboardMenu getInstance()
    {
        return BlackboardMenuHolder.INSTANCE;
    }

    /**
     * Constructeur.
     */
    private BlackboardMenu()
    {
        super(Messages.getInstance().getString("mainFrame.menus.blackBoardMenu"));

        // The order here is the order shown: clear all, a separator, then cursor on and cursor
        // off.
        this.add(getCleanAllItem());

        this.addSeparator();

        this.add(getCursorOnItem());
        this.add(getCursorOffItem());
    }

    /**
     * Constructeur utilisé par le holder du singleton.
     */
    BlackboardMenu(byte marker)
    {
        this();
    }

    /* ************************************************** MENUITEM PUBLIQUES **************************************** */

    /**
     * @return l'item du menu Tout effacer de la toolbar.
     */
    public final JMenuItem getCleanAllItem()
    {
        if (cleanAllItem == null)
        {
            cleanAllItem = new JMenuItem(Messages.getInstance().getString(
                    "mainFrame.menus.blackBoardMenu.cleanAllMenuItem"), KeyEvent.VK_T);
            cleanAllItem.setToolTipText(Messages.getInstance().getString(
                    "mainFrame.menus.blackBoardMenu.cleanAllMenuItem.toolTip"));
            // Gives the shortcuts Alt+T, Alt+A and Alt+E. Each letter is also the mnemonic of its
            // item.
            cleanAllItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, ActionEvent.ALT_MASK));
            cleanAllItem.addActionListener(new ClearAllListener());
        }
        return cleanAllItem;
    }

    /**
     * @return l'item du menu Activer la souris de la toolbar.
     */
    public final JMenuItem getCursorOnItem()
    {
        if (cursorOnItem == null)
        {
            cursorOnItem = new JMenuItem(
                    Messages.getInstance().getString("mainFrame.menus.blackBoardMenu.cursorOnMenuItem"),
                    KeyEvent.VK_A);
            cursorOnItem.setToolTipText(Messages.getInstance().getString(
                    "mainFrame.menus.blackBoardMenu.cursorOnMenuItem.toolTip"));
            cursorOnItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, ActionEvent.ALT_MASK));
            cursorOnItem.addActionListener(new CursorOnListener(this));
        }
        return cursorOnItem;
    }

    /**
     * @return l'item du menu Désactiver la souris de la toolbar.
     */
    public final JMenuItem getCursorOffItem()
    {
        // The listeners keep exactly one of the two cursor items enabled. Off starts disabled,
        // matching the crosshair hidden by the canvas constructor.
        if (cursorOffItem == null)
        {
            cursorOffItem = new JMenuItem(
                    Messages.getInstance().getString("mainFrame.menus.blackBoardMenu.cursorOffMenuItem"),
                    KeyEvent.VK_E);
            cursorOffItem.setToolTipText(Messages.getInstance().getString(
                    "mainFrame.menus.blackBoardMenu.cursorOffMenuItem.toolTip"));
            cursorOffItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, ActionEvent.ALT_MASK));
            cursorOffItem.setEnabled(false); // Le curseur est désactivé au départ
            cursorOffItem.addActionListener(new CursorOffListener(this));
        }
        return cursorOffItem;
    }
}
