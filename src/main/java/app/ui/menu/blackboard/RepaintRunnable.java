package app.ui.menu.blackboard;

import app.ui.BlackboardCanvas;

/**
 * Runnable qui redessine le blackboard.
 */
final class RepaintRunnable implements Runnable
{
    @Override
    public final void run()
    {
        // Requires the canvas to be initialized; getInstance returns null before that.
        BlackboardCanvas.getInstance().repaint();
    }
}
