package app.ui.menu.blackboard;

import app.ui.BlackboardCanvas;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

/**
 * Listener de l'interface appelé par le menu Tableau.
 */
final class CursorOffListener implements ActionListener
{
    private BlackboardMenu menu;

    CursorOffListener(BlackboardMenu menu)
    {
        this.menu = menu;
    }

    /**
     * Change l'état des items du menu, désactive le curseur et redessine le tableau sur le thread Swing.
     *
     * @param e l'action event qui a été appelé
     */
    @Override
    public final void actionPerformed(ActionEvent e)
    {
        // setCursorEnabled does not repaint, so a repaint is queued on the event thread to erase
        // the crosshair left on screen.
        BlackboardCanvas.setCursorEnabled(false);
        
        this.menu.cursorOnItem.setEnabled(true);
        this.menu.cursorOffItem.setEnabled(false);

        SwingUtilities.invokeLater(new RepaintRunnable());
    }
}
