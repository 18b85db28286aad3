package app.shapes;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Forme de Ligne.
 *
 */
public final class Line implements Drawable, Serializable {
    /**
     * Couleur de pixels.
     */
    private Color color;

    /**
     * Coordonn√©e X point initial.
     */
    private int x1;

    /**
     * Coordonn√©e Y point initial.
     */
    private  int y1;

    /**
     * Coordonn√©e X point final.
     */
    private  int x2;

    /**
     * Coordonn√©e Y point final.
     */
    private int y2;

    /**
     * Constructeur.
     * @param col couleur.
     * @param x1 x 1.
     * @param y1 y 1.
     * @param x2 x 2.
     * @param y2 y 2.
     */
    public Line(final Color col, final int x1, final int y1,
                final int x2, final int y2) {
        // Both end points are stored as given. Their order does not matter for drawLine.
        color = col;
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    /**
     * Methode de dessin de ligne.
     * @param g Graphics du canvas.
     */
    @Override
	public final void draw(final Graphics g) {
        if (g != null) {
            g.setColor(color);
            // The line is drawn in absolute coordinates between the two stored points, inclusive.
            g.drawLine(x1, y1, x2, y2);
        }
    }
}
