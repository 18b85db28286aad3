package app.shapes;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Forme d'un cercle contour.
 *
 */
public class OutlinedCircle implements Drawable, Serializable {
    /**
     * Couleur de pixels.
     */
    protected Color color;

    /**
     * Coordonn√©e X du centre.
     */
    protected int x;

    /**
     * Coordonn√©e Y du centre.
     */
    protected int y;

    /**
     * Rayon du cercle.
     */
    protected int radius;

    /**
     * Constructeur.
     * @param col couleur.
     * @param x x du centre.
     * @param y y du centre.
     * @param r rayon.
     */
    public OutlinedCircle(final Color col, final int x, final int y,
                          final int r) {
        color = col;
        this.x = x;
        this.y = y;
        radius = r;
    }

    /**
     * Methode de dessin du cercle.
     * @param g Graphics du canvas.
     */
    @Override
	public void draw(final Graphics g) {
        if (g != null) {
            g.setColor(color);
            // drawArc takes the bounding box, not the centre. For centre (50, 40) and radius 10
            // the box is (40, 30, 20, 20). Sweeping 0 to 360 degrees closes the circle.
            g.drawArc(x - radius, y - radius, 2 * radius, 2 * radius, 0, 360);
        }
    }
}
