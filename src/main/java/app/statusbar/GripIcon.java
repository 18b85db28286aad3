/*
 * Paints a fixed 13 by 13 pattern of diagonal strokes, each running from the bottom edge to the
 * right edge. Three light lines at offsets 0, 5 and 10 each have shadow lines just after them. The
 * x and y arguments are ignored, so drawing starts at the component's origin.
 */
package app.statusbar;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

final class GripIcon implements Icon {
	
	private static final Color lightColor = new Color(255, 255, 255);
	private static final Color shadowColor = new Color(172, 168, 153);
	
	public final int getIconHeight() {
		return 13;
	}
	
	public final int getIconWidth() {
		return 13;
	}
	
	public final void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(lightColor);
		g.drawLine(0, 12, 12, 0);
		g.drawLine(5, 12, 12, 5);
		g.drawLine(10, 12, 12, 10);
		g.setColor(shadowColor);
		g.drawLine(1, 12, 12, 1);
		g.drawLine(2, 12, 12, 2);
		g.drawLine(3, 12, 12, 3);
		g.drawLine(6, 12, 12, 6);
		g.drawLine(7, 12, 12, 7);
		g.drawLine(8, 12, 12, 8);
		g.drawLine(11, 12, 12, 11);
		g.drawLine(12, 12, 12, 12);
	}
}
