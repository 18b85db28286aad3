package app.shapes;

import java.awt.Graphics;

/**
 * Interface que doivent impl√©menter toutes les formes.
 */
public interface Drawable {
    /**
     * Methode qui dessine la forme.
     * @param g Graphics du canvas.
     */
    void draw(Graphics g);
}
