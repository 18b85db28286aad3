/*
 * Draws a crosshair on the blackboard canvas, plus a boxed "(x;y)" label near it, but only while
 * visible is true. The crosshair is a full-width horizontal line and a full-height vertical line
 * through the stored cursor position. getInstance creates one shared instance on first use, and
 * colours and position come from the inherited fields.
 */
package app.cursor;

import java.awt.Graphics;

import app.ui.BlackboardCanvas;

public final class CrosshairCursor extends CursorOverlay {
	
	private static CrosshairCursor instance = null;
	
	private boolean visible;
	
	public static CrosshairCursor getInstance() {
		if (instance == null) {
			instance = new CrosshairCursor();
		}
		return instance;
	}
	
	private CrosshairCursor() {
		super();
		visible = false;
	}
	
	public final void setVisible(final boolean visible) {
		this.visible = visible;
	}
	
	public final boolean isVisible() {
		return visible;
	}
	
	public final void draw(final Graphics g) {
		int xOffset;
		int yOffset;
		xOffset = 10;
		yOffset = -10;
		
		if (visible) {
			g.setColor(cursorColor);
			g.drawLine(0, cursorY, BlackboardCanvas.getInstance().getWidth(), cursorY);
			g.drawLine(cursorX, 0, cursorX, BlackboardCanvas.getInstance().getHeight());
			
			// The label sits 10 px right of and 10 px above the point, and flips left near the
			// right edge. With width 800 and cursorX 740, 740 > 725 gives xOffset -75. Near the
			// top, cursorY < 25 moves it below.
			if (cursorX > BlackboardCanvas.getInstance().getWidth() - 75) {
				xOffset = -75;
			}
			if (cursorY < 25) {
				yOffset = 20;
			}
			g.setColor(backgroundColor);
			// The box starts 2 px left of and 14 px above the text baseline and is 70 by 20, so it
			// sits behind the label.
			g.fillRect(-2 + cursorX + xOffset, -14 + cursorY + yOffset, 70, 20);
			
			g.setColor(coordinatesColor);
			g.drawString("(" + cursorX + ";" + cursorY + ")", cursorX
				+ xOffset, cursorY + yOffset);
		}
	}
}
