package app.shapes;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Pixel.
 *
 */
public final class Point implements Drawable, Serializable {
    /**
     * Couleur du pixel.
     */
    private Color color;

    /**
     * Coordonn√©e x du pixel.
     */
    private int x;

    /**
     * Coordonn√©e y du pixel.
     */
    private int y;

    /**
     * Constructeur.
     * @param col couleur.
     * @param x coordonn√©e x.
     * @param y coordonn√©e y.
     */
    public Point(final Color col, final int x, final int y) {
        color = col;
        this.x = x;
        this.y = y;
    }

    /**
     * Methode de dessin de point.
     * @param g Graphics du canvas.
     */
    @Override
	public final void draw(final Graphics g) {
        if (g != null) {
            g.setColor(color);
            // The point is a 2 by 2 square covering x-1 to x and y-1 to y, so it is not centred on
            // a single pixel.
            g.fillRect(x - 1, y - 1, 2, 2);
        }
    }
}
