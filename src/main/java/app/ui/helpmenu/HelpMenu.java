package app.ui.helpmenu;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import app.locale.Messages;

/**
 * {@code HelpMenu} est la classe représentant l'élément de menu "Help" du
 * {@code JMenuBar} de la {@code MainFrame}.
 */
public final class HelpMenu extends JMenu {

	/**
	 * {@code JMenuItem} représentant la commande 'Bienvenue'.
	 */
	private JMenuItem welcomeMenuItem = null;

	/**
	 * {@code JMenuItem} représentant la commande 'Affiche l'application en Français'.
	 */
	JMenuItem frenchMenuItem = null;

	/**
	 * {@code JMenuItem} représentant la commande 'Affiche l'application en Anglais'.
	 */
	JMenuItem englishMenuItem = null;

	/**
	 * {@code JMenuItem} représentant la commande 'A propos de ...'.
	 */
	private JMenuItem aboutMenuItem = null;

	/**
	 * Constructeur privé du menu.
	 */
	private HelpMenu() {

		// Welcome comes first, then the two language items grouped between separators, then About.
		super(Messages.getInstance().getString("mainFrame.menus.helpMenu"));
		this.add(getWelcomeMenuItem());
		this.addSeparator();
		this.add(getFrenchMenuItem());
		this.add(getEnglishMenuItem());
		this.addSeparator();
		this.add(getAboutMenuItem());
	}

	/**
	 * Retourne l'unique instance de cet objet singleton.
	 * 
	 * @return Unique instance de cet objet.
	 */
	public static HelpMenu getInstance() {

		// Holder idiom: the menu is built on the first call and only once, guaranteed by class
		// initialization.
		return HelpMenuHolder.instance;
	}

	/**
	 * Conteneur de l'unique instance de cet objet singleton.
	 */
	static final class HelpMenuHolder {

		static final HelpMenu instance = new HelpMenu();
	}

	/**
	 * Retourne la commande 'Bienvenue' du menu.
	 * 
	 * @return Commande 'Bienvenue' du menu.
	 */
	public final JMenuItem getWelcomeMenuItem() {

		// Built on the first call only, so the listener is attached once.
		if (this.welcomeMenuItem == null) {

			// Welcome has a mnemonic but no icon and no accelerator.
			this.welcomeMenuItem = new JMenuItem(Messages.getInstance().getString(
					"mainFrame.menus.helpMenu.welcomeMenuItem"), KeyEvent.VK_W);
			this.welcomeMenuItem.setToolTipText(Messages.getInstance().getString(
					"mainFrame.menus.helpMenu.welcomeMenuItem.toolTip"));
			this.welcomeMenuItem.addActionListener(new WelcomeActionListener(this));
		}

		return this.welcomeMenuItem;
	}

	/**
	 * Retourne la commande 'Français' du menu.
	 * 
	 * @return Commande 'Français' du menu.
	 */
	public final JMenuItem getFrenchMenuItem() {

		if (this.frenchMenuItem == null) {

			this.frenchMenuItem = new JMenuItem(Messages.getInstance().getString(
					"mainFrame.menus.helpMenu.frenchMenuItem"), KeyEvent.VK_F);
			this.frenchMenuItem.setToolTipText(Messages.getInstance().getString(
					"mainFrame.menus.helpMenu.frenchMenuItem.toolTip"));
			this.frenchMenuItem
					.setIcon(new ImageIcon(getClass().getResource("/gui/img/icons/french.png")));
			this.frenchMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F,
					InputEvent.ALT_MASK));
			// Enabled only when the default language is "en", so only the language not in use can
			// be picked. A default that is neither "en" nor "fr" leaves both items disabled.
			this.frenchMenuItem.setEnabled(Locale.getDefault().getLanguage()
					.equals(Locale.ENGLISH.toString()));
			// The listener reaches frenchMenuItem and englishMenuItem through this menu, so both
			// fields stay package-private.
			this.frenchMenuItem.addActionListener(new FrenchActionListener(this));
		}

		return this.frenchMenuItem;
	}

	/**
	 * Retourne la commande 'Anglais' du menu.
	 * 
	 * @return Commande 'Anglais' du menu.
	 */
	public final JMenuItem getEnglishMenuItem() {

		if (this.englishMenuItem == null) {

			// The mnemonic and accelerator use A, not E.
			this.englishMenuItem = new JMenuItem(Messages.getInstance().getString(
					"mainFrame.menus.helpMenu.englishMenuItem"), KeyEvent.VK_A);
			this.englishMenuItem.setToolTipText(Messages.getInstance().getString(
					"mainFrame.menus.helpMenu.englishMenuItem.toolTip"));
			this.englishMenuItem
					.setIcon(new ImageIcon(getClass().getResource("/gui/img/icons/english.png")));
			this.englishMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A,
					InputEvent.ALT_MASK));
			// Mirrors the French item: enabled only when the default language is "fr".
			this.englishMenuItem.setEnabled(Locale.getDefault().getLanguage()
					.equals(Locale.FRENCH.toString()));
			this.englishMenuItem.addActionListener(new EnglishActionListener(this));
		}

		return this.englishMenuItem;
	}

	/**
	 * Retourne la commande 'A propos de ...' du menu.
	 * 
	 * @return Commande 'A propos de ...' du menu.
	 */
	public final JMenuItem getAboutMenuItem() {

		if (this.aboutMenuItem == null) {

			// The mnemonic is P, and the icon is the application icon.
			this.aboutMenuItem = new JMenuItem(Messages.getInstance().getString(
					"mainFrame.menus.helpMenu.aboutMenuItem"), KeyEvent.VK_P);
			this.aboutMenuItem.setToolTipText(Messages.getInstance().getString(
					"mainFrame.menus.helpMenu.aboutMenuItem.toolTip"));
			this.aboutMenuItem.setIcon(new ImageIcon(getClass().getResource(
					"/gui/img/icons/applicationIcon.png")));
			this.aboutMenuItem.addActionListener(new AboutActionListener(this));
		}

		return this.aboutMenuItem;
	}
}
