/*
 * Draws a line from a fixed anchor to the current cursor position and labels its midpoint with the
 * length in pixels, only while visible. Callers set the anchor with setAnchor and move the end
 * with the inherited setPosition. getInstance shares one instance that it creates on first use.
 */
package app.cursor;

import java.awt.Graphics;

import app.ui.BlackboardCanvas;

public final class DistanceCursor extends CursorOverlay {
	
	private static DistanceCursor instance = null;
	
	private boolean visible;
	private int anchorX;
	private int anchorY;
	
	public static DistanceCursor getInstance() {
		if (instance == null) {
			instance = new DistanceCursor();
		}
		return instance;
	}
	
	private DistanceCursor() {
		super();
		visible = false;
		anchorX = 0;
		anchorY = 0;
	}
	
	public final void setVisible(final boolean visible) {
		this.visible = visible;
	}
	
	public final boolean isVisible() {
		return visible;
	}
	
	public final void setAnchor(final int x, final int y) {
		anchorX = x;
		anchorY = y;
	}
	
	public final void draw(final Graphics g) {
		int xOffset;
		int yOffset;
		xOffset = 10;
		yOffset = -10;
		
		if (visible) {
			double middleX = (cursorX + anchorX) / 2.0;
			double middleY = (cursorY + anchorY) / 2.0;
			// The length is truncated, not rounded. Anchor (0,0) and cursor (3,5) give sqrt(34) ≈
			// 5.83, shown as "d = 5 px". The casts make the squaring happen in double, so large
			// offsets do not overflow int.
			int distance = (int) Math.sqrt((double) (cursorX - anchorX) * (cursorX - anchorX)
				+ (double) (cursorY - anchorY) * (cursorY - anchorY));
			
			g.setColor(cursorColor);
			g.drawLine(anchorX, anchorY, cursorX, cursorY);
			
			// The label follows the truncated midpoint and uses the same edge rules as the
			// crosshair label. For example, anchor (0,0) and cursor (3,5) give a midpoint of (1.5,
			// 2.5), which is used as (1, 2).
			if ((int) middleX > BlackboardCanvas.getInstance().getWidth() - 75) {
				xOffset = -75;
			}
			if ((int) middleY < 25) {
				yOffset = 20;
			}
			g.setColor(backgroundColor);
			g.fillRect(-2 + (int) middleX + xOffset, -14 + (int) middleY + yOffset, 70, 20);
			
			g.setColor(coordinatesColor);
			g.drawString("d = " + distance + " px",
				(int) middleX + xOffset, (int) middleY + yOffset);
		}
	}
	
}
