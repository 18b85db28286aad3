package app.ui.menu.blackboard;

import app.ui.BlackboardCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener de l'interface appelé par le menu Tableau.
 */
final class CursorOnListener implements ActionListener
{
    private BlackboardMenu menu;

    CursorOnListener(BlackboardMenu menu)
    {
        this.menu = menu;
    }

    /**
     * Change l'état des items du menu et active le curseur.
     *
     * @param e l'action event qui a été appelé
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // Shows the drawn crosshair, then disables this item and enables Off so the same state
        // cannot be requested twice.
        BlackboardCanvas.setCursorEnabled(true);
        menu.cursorOnItem.setEnabled(false);
        menu.cursorOffItem.setEnabled(true);
    }
}
