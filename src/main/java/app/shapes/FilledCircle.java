package app.shapes;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Forme d'un cercle rempli.
 *
 */
public final class FilledCircle extends OutlinedCircle implements Drawable, Serializable {
    /**
     * Constructeur.
     * @param col couleur.
     * @param x x du centre.
     * @param y y du centre.
     * @param r rayon.
     */
    public FilledCircle(final Color col, final int x, final int y,
                        final int r) {
        // Colour, centre and radius are stored by OutlinedCircle. Only draw differs.
        super(col, x, y, r);
    }

    /**
     * Methode de dessin du cercle.
     * @param g Graphics du canvas.
     */
    @Override
	public final void draw(final Graphics g) {
        if (g != null) {
            g.setColor(color);
            // fillArc uses the same bounding box as the outline. For centre (50, 40) and radius 10
            // it fills the disc inside (40, 30, 20, 20).
            g.fillArc(x - radius, y - radius, 2 * radius, 2 * radius, 0, 360);
        }
    }
}
