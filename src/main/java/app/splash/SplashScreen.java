package app.splash;

import app.config.AppConfig;
import app.log.AppLogger;
import app.model.DrawingModel;
import app.ui.BlackboardCanvas;
import app.ui.MainFrame;

import java.awt.AWTException;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JWindow;

/**
 * Splashscreen de démarrage du programme.
 *
 */
public final class SplashScreen extends JWindow {
    /**
     * Image du splashscreen.
     */
    private BufferedImage splashImage;

    /**
     * Constructeur d'objet.
     */
    public SplashScreen() {
        // Obtention du nom du fichier du splashscreen
        String splashFileName = AppConfig.getInstance().
                                getProperty("splashscreen.filename");
        // started records whether the delayed start below has taken over. If no splash is shown,
        // the application starts directly at the end.
        splashImage = null;
        boolean started = false;

        // Si le nom de fichier est correct :
        if (splashFileName != null && !"".equals(splashFileName)) {
            URL url;

            // Si l'url est correcte :
            if ((url = getClass().getClassLoader().getResource(splashFileName)) != null) {
                // The file name is resolved through the class loader, so it is a classpath path
                // without a leading slash.
                ImageIcon img = new ImageIcon(url);
                Rectangle rect;
                Robot robot;

                // Le démarrage est confié à la temporisation du splashscreen :
                started = true;

                // Mise à jour de la taille de la fenêtre :
                this.setSize(new Dimension(img.getIconWidth() + 14,
                                           img.getIconHeight() + 14));

                // Centrage de la fenêtre sur l'écran :
                this.setLocationRelativeTo(null);

                // Obtention des limites de la fenêtre :
                rect = this.getBounds();

                // Création et décoration de la fenêtre :
                splashImage = new BufferedImage(img.getIconWidth() + 14,
                        img.getIconHeight() + 14,
                        BufferedImage.TYPE_INT_ARGB);

                // The buffer is 14 pixels wider and taller than the icon. TYPE_INT_ARGB starts
                // fully transparent, so the margin stays empty if the screen capture fails.
                final Graphics2D g2d = (Graphics2D) splashImage.getGraphics();

                try {
                    // The screen under the window is captured before the window is shown. It
                    // becomes the buffer's background, so the margin around the icon shows the
                    // desktop.
                    robot = new Robot(getGraphicsConfiguration().getDevice());
                    g2d.drawImage(robot.createScreenCapture(new Rectangle(
                                                                rect.x, rect.y,
                                                                rect.width + 14,
                                                                rect.height + 14)),
                                  null, 0, 0);
                } catch (AWTException e) {
                    // Without a Robot the splash still shows, only on the transparent background.
                    ; // NOP
                }

                // The icon goes at the top-left of the buffer, over the captured background.
                g2d.drawImage(img.getImage(), 0, 0, this);

                // Affichage de la fenêtre :
                this.setVisible(true);

                // Démarrage temporisé de l'application :
                int delay = 0;

                // splashscreen.temporisation holds a non-negative integer number of milliseconds.
                // The window is hidden and the application started after that wait, or at once
                // when the setting is missing, not such a number, or the wait is interrupted.
                try {
                    delay = Integer.parseInt(AppConfig.getInstance().
                                           getProperty("splashscreen.temporisation"));

                    // The sleep blocks the thread that built the splash, so the constructor does
                    // not return before the application has started.
                    Thread.sleep(delay);

                    // Destruction de la fenêtre :
                    this.setVisible(false);

                    // Démarrage de l'application
                    startApplication();
                } catch (IllegalArgumentException | InterruptedException e) {
                    this.setVisible(false);
                    startApplication();
                }
            }
        }

        // Démarrage direct lorsqu'aucun splashscreen n'a été affiché.
        if (!started) {
            // This path covers a missing or empty file name and a resource that cannot be found.
            startApplication();
        }
    }

    /**
     * Redéfinit <i>paint</i> du <i>JWindow</i>.
     * @param g Graphique < Graphics >.
     */
    @Override
	public final void paint(final Graphics g) {
        // Dessine l'image en mémoire sur la DA du <JWindow>
        if (splashImage != null) {
            // Only the prepared buffer is drawn and super.paint is not called, so the window shows
            // nothing else.
            g.drawImage(splashImage, 0, 0, null);
        }
    }

    /**
     * Méthode de lancement de l'application.
     */
    private static void startApplication() {
        // Création du conteneur :
        AppLogger.LOGGER.log(Level.INFO, "Cr\ufffdation du mod\ufffdle.");
        // The canvas is initialised with the model before the main frame is first requested.
        BlackboardCanvas.initialize(DrawingModel.getInstance());
        AppLogger.LOGGER.log(Level.INFO, "Mod\ufffdle cr\ufffd\ufffd.");

        // Affichage de l'IHM :
        AppLogger.LOGGER.log(Level.INFO, "Affichage de l'IHM.");
        // The call is made only to create the frame. Its return value is not used.
        MainFrame.getInstance();
        AppLogger.LOGGER.log(Level.INFO, "IHM affich\ufffde.");
    }
}
