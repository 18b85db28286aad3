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
     * @param notx1 x 1.
     * @param noty1 y 1.
     * @param notx2 x 2.
     * @param noty2 y 2.
     */
    public Line(final Color col, final int notx1, final int noty1,
                final int notx2, final int noty2) {
        // Both end points are stored as given. Their order does not matter for drawLine.
        color = col;
        x1 = notx1;
        y1 = noty1;
        x2 = notx2;
        y2 = noty2;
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
