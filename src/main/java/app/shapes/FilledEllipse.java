package app.shapes;

import java.awt.Color;
import java.awt.Graphics;

/**
 * Forme d'une ellipse remplie.
 *
 */
public final class FilledEllipse extends OutlinedEllipse {
    /**
     * Constructeur.
     * @param col couleur.
     * @param  x x du centre.
     * @param  y y du centre.
     * @param  w longueur.
     * @param h largeur.
     */
    public FilledEllipse(final Color col, final int x, final int y,
                         final int w, final int h) {
        // Colour, centre and sizes are stored by OutlinedEllipse. Only draw differs.
        super(col, x, y, w, h);
    }

    /**
     * Methode de dessin d'ellipse.
     * @param g Graphics du canvas.
     */
    @Override
	public final void draw(final Graphics g) {
        if (g != null) {
            g.setColor(color);
            // The box matches the outline's. Width 7 at x = 20 fills from 17, with the same
            // integer rounding.
            g.
            fillArc(x - width / 2, y - height / 2, width, height, 0, 360);
        }
    }
}
