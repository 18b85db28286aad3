package app.ui;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Listener qui s'occupe de gérer la fermeture de la fenêtre (boutton X ou rien).
 */
final class WindowCloseListener extends WindowAdapter
{
	WindowCloseListener(final MainFrame mainFrame)
	{
	}

	/**
	 * Méthode appelée au moment de la fermeture de la fenêtre.
	 * <p>
	 * Cette méthode va invoquer la méthode statique showQuitDialog de MainFrame.
	 *
	 * @param e l'évènement de fermeture de la fenêtre
	 */
	@Override
	public final void windowClosing(final WindowEvent e)
	{
		// Closing only opens the quit confirmation. Since the frame does nothing on close by
		// itself, Cancel keeps the window open.
		MainFrame.showQuitDialog();
	}
}
