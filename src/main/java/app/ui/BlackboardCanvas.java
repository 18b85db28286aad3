package app.ui;

import app.config.AppConfig;
import app.cursor.CrosshairCursor;
import app.cursor.DistanceCursor;
import app.log.AppLogger;
import app.model.DrawingModel;
import app.shapes.Drawable;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.logging.Level;

/**
 * Classe héroïque de cet enculé de logiciel, le BlackboardCanvas c'est la feuille de papier qui reçoit tous les
 * dessins. Il ecoute aussi les clicks souris et connait les propriétés de la couleur du fond. Il a droit à ses
 * curseurs et il connaît le model.
 *
 * Il implémente un Singleton. Il faut l'initialiser via initialize au tout début de l'application avec le model.
 *
 * Un canvas est un rectangle d'ecran vide qui peut accepter des evenements souris et recevoir des dessins.
 */
public final class BlackboardCanvas extends Canvas implements MouseListener, MouseMotionListener, Observer
{
    /**
     * La couleur du fond du blackboard si il n'a pas été défini dans la configuration
     */
    private static final Color DEFAULT_BACKGROUND = new Color(50, 50, 50);

    /**
     * Le singleton
     */
    private static BlackboardCanvas INSTANCE = null;

    /**
     * Model observed for drawing changes. It is set once here and must not be null, because
     * addObserver is called on it right away.
     */
    private DrawingModel model;

    /**
     * Cache le CrosshairCursor, s'enregistre comme écouteur de la souris et positionne le curseur en forme de croix
     * sur toute la zone du blackboard.
     *
     * Ajoute aussi le canvas comme observer du modèle et lui donne la taille de l'écran.
     */
    private BlackboardCanvas(DrawingModel model)
    {
        super();

        this.model = model;
        this.model.addObserver(this);

        // If any of the three components fails to parse, all three fall back to
        // DEFAULT_BACKGROUND. Parsed values must lie between 0 and 255, or the Color constructor
        // throws IllegalArgumentException, which is not caught here.
        try
        {
            int red = Integer.parseInt
                    (AppConfig.getInstance().getProperty("blackboard.background.red"));

            int green = Integer.parseInt
                    (AppConfig.getInstance().getProperty("blackboard.background.green"));

            int blue = Integer.parseInt
                    (AppConfig.getInstance().getProperty("blackboard.background.blue"));

            this.setBackground(new Color(red, green, blue));
        }
        catch (final NumberFormatException e)
        {
            AppLogger.LOGGER.log(Level.INFO, "Erreur de lecture de la couleur du fond du curseur.");
            this.setBackground(DEFAULT_BACKGROUND);
        }

        // Sized to the whole screen when created; the BorderLayout of the frame resizes it later.
        this.setSize(Toolkit.getDefaultToolkit().getScreenSize());
        // The canvas starts with the crosshair pointer and the drawn crosshair hidden. This
        // matches the menu, where only "cursor on" is enabled at first.
        this.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));

        /* Niquer le crosshair au début */
        CrosshairCursor.getInstance().setVisible(false);

        /* Les trucs souris */
        this.addMouseMotionListener(this);
        this.addMouseListener(this);
    }

    /**
     * Crée l'instance si elle n'existe pas encore, sinon retourne celle qui existe. Non thread-safe.
     *
     * @param model le model à ecouter pour les dessins
     * @return l'instance.
     */
    public static BlackboardCanvas initialize(DrawingModel model)
    {
        // Only the first call builds the canvas. Later calls ignore their model argument and
        // return the existing instance.
        if(INSTANCE == null)
        {
            INSTANCE = new BlackboardCanvas(model);
        }

        return INSTANCE;
    }

    /**
     * Returns null until initialize has run, so initialize must come before MainFrame, the menus
     * or setCursorEnabled use the canvas.
     */
    public static BlackboardCanvas getInstance()
    {
        return INSTANCE;
    }

    /**
     * Overridden so AWT does not clear the screen before painting. The whole picture, background
     * included, is drawn into an off-screen image and then copied with one drawImage, which avoids
     * flicker. A new image is created on every call.
     */
    @Override
    public final void update(Graphics g)
    {
        // Création d'un buffer vierge pour le double buffering.
        final Image buf = this.createImage(this.getWidth(), this.getHeight());
        final Graphics gBuf = buf.getGraphics();

        // Vidage du buffer vierge.
        gBuf.setColor(this.getBackground());
        // Needed because paint only draws shapes and cursors and never clears the area.
        gBuf.fillRect(0, 0, this.getWidth(), this.getHeight());

        gBuf.setColor(this.getForeground());

        // Tracé de l'image dans le buffer
        this.paint(gBuf);

        // Tracé du buffer sur le canvas
        g.drawImage(buf, 0, 0, this);
    }

    /**
     * Shapes are drawn first and cursors last, so the cursors always appear on top. A null shape
     * list and null entries are skipped.
     */
    @Override
    public final void paint(Graphics g)
    {
        // On commence par demander au modèle de tout dessiner...
        if(model != null && model.getShapes() != null)
        {
            for(Drawable drawable : (List<Drawable>) model.getShapes())
            {
                if(drawable != null)
                {
                    drawable.draw(g);
                }
            }
        }

        // ...avant de dessiner les curseurs.
        CrosshairCursor.getInstance().draw(g);
        DistanceCursor.getInstance().draw(g);
    }

    /**
     * Affiche/cache le curseur et met à jour le curseur de la souris selon le boolean.
     *
     * @param enable true si on active le curseur, false sinon.
     */
    public static void setCursorEnabled(boolean enable)
    {
        // On avertit le curseur de l'état d'affichage.
        CrosshairCursor.getInstance().setVisible(enable);

        // Et on met à jour le curseur dans le BlackboardCanvas en fonction de l'état du curseur.
        if(enable)
        {
            // While the drawn crosshair is shown, the system pointer becomes the default arrow;
            // while it is hidden, the pointer is the crosshair. Requires initialize to have run.
            INSTANCE.setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else
        {
            INSTANCE.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        }
    }

    /**
     * Lorsqu'on est prévenu d'un redessinage du model, on doit se redessiner nous même. Cela correpond à appeler
     * repaint() et laisser Canvas s'occuper de tout.
     */
    @Override
    public final void update(Observable o, Object obj)
    {
        // Any notification from the model triggers a full repaint, whatever the argument.
        this.repaint();
    }

    /**
     * Permet de changer le curseur de la souris : sablier si true, croix sinon.
     *
     * @param busy true si on affiche le curseur d'attente, false pour la croix
     */
    public final void setBusyCursor(boolean busy)
    {
        if (busy)
        {
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
        }
        else
        {
            this.setCursor(new Cursor(Cursor.CROSSHAIR_CURSOR));
        }
    }

    /**
     * Efface tout sur le tableau.
     */
    public final void clearBoard()
    {
        this.model.clear();
        this.repaint();
    }

    /**
     * Implication de l'interface souris.
     */

    @Override
    public final void mouseDragged(MouseEvent event)
    {
        /* Pass */
    }

    @Override
    public final void mouseMoved(MouseEvent event)
    {
        // Positions are tracked and repainted only while a cursor is shown, so plain moves cause
        // no redraw. Both cursors get the new position even if only one is visible.
        if (CrosshairCursor.getInstance().isVisible() || DistanceCursor.getInstance().isVisible())
        {
            CrosshairCursor.getInstance().setPosition(event.getX(), event.getY());
            DistanceCursor.getInstance().setPosition(event.getX(), event.getY());
            repaint();
        }
    }

    @Override
    public final void mouseClicked(MouseEvent event)
    {
        // A left click shows the distance cursor anchored at the click point, and the next mouse
        // move redraws it. Any other button hides it and repaints at once so its last image is
        // erased.
        if (event.getButton() == MouseEvent.BUTTON1)
        {
            DistanceCursor.getInstance().setVisible(true);
            DistanceCursor.getInstance().setAnchor(event.getX(), event.getY());
        }
        else
        {
            DistanceCursor.getInstance().setVisible(false);
            repaint();
        }
    }

    @Override
    public final void mouseEntered(MouseEvent event)
    {
        /* Pass */
    }

    @Override
    public final void mouseExited(MouseEvent event)
    {
        /* Pass */
    }

    @Override
    public final void mousePressed(MouseEvent event)
    {
        /* Pass */
    }

    @Override
    public final void mouseReleased(MouseEvent event)
    {
        /* Pass */
    }
}
