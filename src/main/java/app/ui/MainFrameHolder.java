package app.ui;

/**
 * Holder pour instancier le singleton.
 */
final class MainFrameHolder
{
	/**
	 * L'instance unique de la classe.
	 */
	static final MainFrame INSTANCE = new MainFrame((byte) 0);
}
