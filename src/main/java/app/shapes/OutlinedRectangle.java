package app.shapes;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Forme d'un rectangle.
 *
 */
public class OutlinedRectangle implements Drawable, Serializable {
    /**
     * Couleur du pixel.
     */
    protected Color color;

    /**
     * Coordonn√©e x de l'origine.
     */
    protected int x;

    /**
     * Coordonn√©e y de l'origine.
     */
    protected int y;

    /**
     * Longueur du rectangle.
     */
    protected int width;

    /**
     * Largeur du rectangle.
     */
    protected int height;

    /**
     * Constructeur.
     * @param col couleur.
     * @param  x x de l'origine.
     * @param  y y de l'origine.
     * @param  w longueur.
     * @param h largeur.
     */
    public OutlinedRectangle(final Color col, final int x, final int y,
                             final int w, final int h) {
        // Unlike the ellipse and circle, x and y are the top-left corner, not the centre.
        color = col;
        this.x = x;
        this.y = y;
        width = w;
        height = h;
    }

    /**
     * Methode de dessin du rectangle.
     * @param g Graphics du canvas.
     */
    @Override
	public void draw(final Graphics g) {
        if (g != null) {
            g.setColor(color);
            // drawRect outlines width+1 by height+1 pixels. A 10 by 5 rectangle at (0, 0) reaches
            // x = 10 and y = 5.
            g.drawRect(x, y, width, height);
        }
    }
}
