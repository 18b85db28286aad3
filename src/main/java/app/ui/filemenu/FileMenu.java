package app.ui.filemenu;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import app.locale.Messages;

/**
 * {@code FileMenu} est la classe représentant l'élément de menu "File" du
 * {@code JMenuBar} de la {@code MainFrame}.
 */
public final class FileMenu extends JMenu {

	/**
	 * Chemin d'accès au fichier sauvegardé, création ou ouvert.
	 */
	String filePath;

	/**
	 * {@code JMenuItem} représentant la commande 'Nouveau'.
	 */
	private JMenuItem newMenuItem = null;

	/**
	 * {@code JMenuItem} représentant la commande 'Ouvrir'.
	 */
	private JMenuItem openMenuItem = null;

	/**
	 * {@code JMenuItem} représentant la commande 'Enregistrer'.
	 */
	private JMenuItem saveMenuItem = null;

	/**
	 * {@code JMenuItem} représentant la commande 'Enregistrer sous'.
	 */
	private JMenuItem saveAsMenuItem = null;

	/**
	 * {@code JMenuItem} représentant la commande 'Quitter l'application'.
	 */
	private JMenuItem quitMenuItem = null;

	/**
	 * Constructeur privé de cet objet.
	 */
	private FileMenu() {

		// Items are added in display order, with separators grouping New, Open, the two save
		// commands, and Quit.
		super(Messages.getInstance().getString("mainFrame.menus.fileMenu"));
		this.add(getNewMenuItem());
		this.addSeparator();
		this.add(getOpenMenuItem());
		this.addSeparator();
		this.add(getSaveMenuItem());
		this.add(getSaveAsMenuItem());
		this.addSeparator();
		this.add(getQuitMenuItem());

		// An empty path means no file is bound yet. SaveActionListener relies on "" to ask for a
		// target, so reset it to "" and not to null.
		this.filePath = "";
	}

	/**
	 * Retourne l'unique instance de cet objet singleton.
	 * 
	 * @return Unique instance de cet objet.
	 */
	public static FileMenu getInstance() {

		// Holder idiom: the menu is built on the first call, and class initialization guarantees
		// it is built once, even with concurrent callers.
		return FileMenuHolder.instance;
	}

	/**
	 * Conteneur de l'unique instance de cet objet singleton.
	 */
	static final class FileMenuHolder {

		static final FileMenu instance = new FileMenu();
	}

	/**
	 * Retourne la commande 'Nouveau' du menu.
	 * 
	 * @return Commande 'Nouveau' du menu.
	 */
	public final JMenuItem getNewMenuItem() {

		// The item is built and wired on the first call only. Later calls, including the one from
		// the constructor, get the same item, so the listener is attached once.
		if (newMenuItem == null) {

			newMenuItem = new JMenuItem(Messages.getInstance().getString(
					"mainFrame.menus.fileMenu.newMenuItem"), KeyEvent.VK_N);
			newMenuItem.setToolTipText(Messages.getInstance().getString(
					"mainFrame.menus.fileMenu.newMenuItem.toolTip"));
			// Icons come from the classpath root. If the file is missing, getResource returns null
			// and building the ImageIcon fails.
			newMenuItem.setIcon(new ImageIcon(getClass().getResource("/gui/img/icons/new.png")));
			// The mnemonic N works while the menu is open; the accelerator Alt+N works without
			// opening it.
			newMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N,
					InputEvent.ALT_MASK));
			newMenuItem.addActionListener(new NewActionListener(this));
		}

		return newMenuItem;
	}

	/**
	 * Retourne la commande 'Ouvrir' du menu.
	 * 
	 * @return Commande 'Ouvrir' du menu.
	 */
	public final JMenuItem getOpenMenuItem() {

		if (openMenuItem == null) {

			openMenuItem = new JMenuItem(Messages.getInstance().getString(
					"mainFrame.menus.fileMenu.openMenuItem"), KeyEvent.VK_O);
			openMenuItem.setToolTipText(Messages.getInstance().getString(
					"mainFrame.menus.fileMenu.openMenuItem.toolTip"));
			openMenuItem.setIcon(new ImageIcon(getClass().getResource("/gui/img/icons/open.png")));
			openMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O,
					InputEvent.ALT_MASK));
			openMenuItem.addActionListener(new OpenActionListener(this));
		}

		return openMenuItem;
	}

	/**
	 * Retourne la commande 'Enregistrer' du menu.
	 * 
	 * @return Commande 'Enregistrer' du menu.
	 */
	public final JMenuItem getSaveMenuItem() {

		if (saveMenuItem == null) {

			saveMenuItem = new JMenuItem(Messages.getInstance().getString(
					"mainFrame.menus.fileMenu.saveMenuItem"), KeyEvent.VK_S);
			saveMenuItem.setToolTipText(Messages.getInstance().getString(
					"mainFrame.menus.fileMenu.saveMenuItem.toolTip"));
			saveMenuItem.setIcon(new ImageIcon(getClass().getResource("/gui/img/icons/save.png")));
			saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S,
					InputEvent.ALT_MASK));
			saveMenuItem.addActionListener(new SaveActionListener(this));

		}

		return saveMenuItem;
	}

	/**
	 * Retourne la commande 'Enregistrer sous' du menu.
	 * 
	 * @return Commande 'Enregistrer sous' du menu.
	 */
	public final JMenuItem getSaveAsMenuItem() {

		if (saveAsMenuItem == null) {

			// Save as has no mnemonic and no accelerator, unlike the other file commands.
			saveAsMenuItem = new JMenuItem(Messages.getInstance().getString(
					"mainFrame.menus.fileMenu.saveAsMenuItem"));
			saveAsMenuItem.setToolTipText(Messages.getInstance().getString(
					"mainFrame.menus.fileMenu.saveAsMenuItem.toolTip"));
			saveAsMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/gui/img/icons/saveas.png")));
			saveAsMenuItem.addActionListener(new SaveAsActionListener(this));
		}

		return saveAsMenuItem;
	}

	/**
	 * Retourne la commande 'Quitter l'application' du menu.
	 * 
	 * @return Commande 'Quitter l'application' du menu.
	 */
	public final JMenuItem getQuitMenuItem() {

		if (quitMenuItem == null) {

			quitMenuItem = new JMenuItem(Messages.getInstance().getString(
					"mainFrame.menus.fileMenu.quitMenuItem"), KeyEvent.VK_Q);
			quitMenuItem.setToolTipText(Messages.getInstance().getString(
					"mainFrame.menus.fileMenu.quitMenuItem.toolTip"));
			quitMenuItem.setIcon(new ImageIcon(getClass().getResource("/gui/img/icons/quit.png")));
			// Quit uses Ctrl+Q, while the other file accelerators use Alt.
			quitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_Q,
					InputEvent.CTRL_MASK));
			quitMenuItem.addActionListener(new QuitActionListener(this));
		}

		return quitMenuItem;
	}
}
