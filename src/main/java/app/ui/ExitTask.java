package app.ui;

/**
 * Cache la fenêtre principale lors de la fermeture du programme.
 */
final class ExitTask implements Runnable
{
	/**
	 * Cache la fenêtre principale.
	 */
	@Override
	public final void run()
	{
	    // Cache la fenêtre au préalable.
		MainFrameHolder.INSTANCE.getFrame().setVisible(false);
	}
}
