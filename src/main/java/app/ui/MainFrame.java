package app.ui;

import app.config.AppConfig;
import app.locale.Messages;
import app.log.AppLogger;
import app.statusbar.StatusBar;
import app.ui.menu.MenuBar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.logging.Level;

import javax.imageio.ImageIO;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

/**
 * Fenêtre principale de l'application.
 */
public class MainFrame
{
    /**
     * La fenêtre, créée par getFrame().
     */
    private JFrame frame = null;

    /**
     * Demande confirmation avant de quitter via une fenêtre de dialogue, puis quitte l'application.
     */
    public static void showQuitDialog()
    {
        // The dialog is parented on the singleton frame, so this call builds the frame first if it
        // does not exist yet.
        final int option = JOptionPane.showConfirmDialog(MainFrameHolder.INSTANCE.getFrame(),
                Messages.getInstance().getString("dialogs.quitDialog.question"),
                Messages.getInstance().getString("dialogs.quitDialog.title"),
                JOptionPane.OK_CANCEL_OPTION);

        // Only OK exits. Cancel or closing the dialog leaves the application running.
        if(option == JOptionPane.OK_OPTION)
        {
            // Cache la fenêtre avant de quitter.
            new ExitTask().run();

            System.exit(0);
        }
    }

    /**
     * @return l'instance uniquement
     */
    public static MainFrame getInstance()
    {
        return MainFrameHolder.INSTANCE;
    }

    /**
     * Constructeur.
     */
    private MainFrame()
    {
        // Cet appel s'occupe d'initialiser tout d'un coup et retourne le frame.
        this.getFrame();
    }

    /**
     * Constructeur utilisé par le holder du singleton.
     */
    MainFrame(byte marker)
    {
        // Builds and shows the window at once. Only MainFrameHolder calls this, on the first use
        // of getInstance, showQuitDialog or ExitTask.
        this();
    }

    /**
     * @return la fenêtre et si il n'y a pas de fenêtre on la crée.
     */
    public JFrame getFrame()
    {
        // Built once; later calls return the same frame. The canvas must already be initialized
        // because it is fetched here. The later DO_NOTHING_ON_CLOSE replaces EXIT_ON_CLOSE, so
        // closing goes only through WindowCloseListener.
        if (frame == null)
        {
            // Fenêtre
            frame = new JFrame();

            // Titre donné par les chaînes de caractères (compatible locales).
            frame.setTitle(Messages.getInstance().getString("mainFrame.title"));

            // Menu
            frame.setJMenuBar(MenuBar.getInstance());

            // Dimensions et position.
            frame.setExtendedState(Frame.MAXIMIZED_BOTH);

            // Layout manager standard (BorderLayout, FlowLayout, SpringLayout...).
            frame.getContentPane().setLayout(new BorderLayout());

            // Ajout de la status bar en bas.
            frame.getContentPane().add(StatusBar.getInstance(), BorderLayout.SOUTH);

            // Defaut de fermeture.
            frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);

            // Ajout du blackboard au centre.
			frame.getContentPane().add(BlackboardCanvas.getInstance(), BorderLayout.CENTER);

            // Default de fermeture de la fenêtre.
            frame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

            // Minimum pour pas se prendre les dents.
            try
            {
                // If either value fails to parse, the minimum size falls back to 320 by 240.
                final int minWidth = Integer.parseInt(AppConfig.getInstance().getProperty("minWidth"));
                final int minHeight = Integer.parseInt(AppConfig.getInstance().getProperty("minHeight"));

                frame.setMinimumSize(new Dimension(minWidth, minHeight));
            }
            catch (final NumberFormatException e)
            {
                AppLogger.LOGGER.log(Level.INFO, "Erreur de lecture des dimensions de la fen\ufffdtre.");
                frame.setMinimumSize(new Dimension(320, 240));
            }

            // Gestionnaire de la fermeture de la fenêtre.
            frame.addWindowListener(new WindowCloseListener(this));

            // L'icône de la fenêtre.
            BufferedImage img = null;
            try
            {
                // On a read error the icon stays null.
                img = ImageIO.read(getClass().getResource("/gui/img/icons/applicationIcon.png"));
            }
            catch (final IOException e1)
            {
                e1.printStackTrace();
            }
            frame.setIconImage(img);

            // Shown last, once the menu, status bar, canvas and listeners are in place.
            frame.setVisible(true);
        }

        return frame;
    }

    /**
     * Mise à jour du texte de la fenêtre et des menus lorsque la locale change. Assure la compatibilité avec plusieurs
     * langues.
     */
    public void updateTitle()
    {
        // Mise à jour de la fenêtre.
        frame.setTitle(Messages.getInstance().getString("mainFrame.title"));

        // Mise à jour des menus.
        // Menu texts are reloaded from the current locale. The title set above carries no suffix,
        // so any suffix from setTitle is lost.
        MenuBar.updateMenuTexts();
    }

    /**
     * Permet de définir le titre de la MainFrame à
     *
     * titre (suffix)
     *
     * @param suffix le suffixe à ajouter à la fenêtre.
     */
    public void setTitle(String suffix)
    {
        if (frame == null)
        {
            return;
        }

        final StringBuilder newTitle = new StringBuilder();

        // Titre donné par les chaînes de caractères (compatible locales).
        newTitle.append(Messages.getInstance().getString("mainFrame.title"));

        // A null or empty suffix gives the bare title; the suffix "a.png" gives "<title> (a.png)".
        // The method does nothing before the frame exists.
        if (suffix != null && !"".equals(suffix))
        {
            newTitle.append(" (");
            newTitle.append(suffix);
            newTitle.append(")");
        }

        frame.setTitle(newTitle.toString());
    }
}
