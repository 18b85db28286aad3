package app.shapes;

import java.awt.Color;
import java.awt.Graphics;
import java.io.Serializable;

/**
 * Forme d'un rectangle remplie.
 *
 */
public final class FilledRectangle extends OutlinedRectangle implements
    Serializable {
    /**
     * Constructeur.
     * @param col couleur.
     * @param  x x de l'origine.
     * @param  y y de l'origine.
     * @param  w longueur.
     * @param h largeur.
     */
    public FilledRectangle(final Color col, final int x, final int y,
                           final int w, final int h) {
        // Colour, origin and sizes are stored by OutlinedRectangle. Only draw differs.
        super(col, x, y, w, h);
    }

    /**
     * Methode de dessin du rectangle.
     * @param g Graphics du canvas.
     */
    @Override
	public final void draw(final Graphics g) {
        if (g != null) {
            g.setColor(color);
            // Unlike the centred ellipse, x and y are the top-left corner. fillRect covers exactly
            // width by height pixels, one fewer each way than the outline.
            g.fillRect(x, y, width, height);
        }
    }
}
