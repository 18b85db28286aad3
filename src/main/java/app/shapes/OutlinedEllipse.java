package app.shapes;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Forme d'une ellipse contour.
 *
 */
public class OutlinedEllipse implements Drawable, Serializable {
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
     * Longueur de l'ellipse.
     */
    protected int width;

    /**
     * Largeur de l'ellipse.
     */
    protected int height;

    /**
     * Constructeur.
     * @param col couleur.
     * @param  x x du centre.
     * @param  y y du centre.
     * @param  w longueur.
     * @param h largeur.
     */
    public OutlinedEllipse(final Color col, final int x, final int y,
                           final int w, final int h) {
        color = col;
        this.x = x;
        this.y = y;
        width = w;
        height = h;
    }

    /**
     * Methode de dessin d'ellipse.
     * @param g Graphics du canvas.
     */
    @Override
	public void draw(final Graphics g) {
        if (g != null) {
            g.setColor(color);
            // The centre is converted to a top-left corner with integer division. For x = 20 and
            // width 7, the left edge is 17, so odd sizes sit half a pixel off centre.
            g.
            drawArc(x - width / 2, y - height / 2, width, height, 0, 360);
        }
    }
}
