package app.ui.menu.blackboard;

import app.ui.BlackboardCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Listener de l'interface qui implémente l'effacement du tableau.
 */
final class ClearAllListener implements ActionListener
{
    /**
     * Efface tout le tableau.
     */
    @Override
    public final void actionPerformed(final ActionEvent e)
    {
        // Empties the model and repaints. BlackboardCanvas.initialize must have run first.
        BlackboardCanvas.getInstance().clearBoard();
    }
}
