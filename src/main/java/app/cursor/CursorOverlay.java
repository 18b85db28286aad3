/*
 * Holds the cursor position and the three colours shared by the cursor overlays. The constructor
 * builds each colour from three integer properties read from AppConfig. When a component does not
 * parse, it logs at info level and uses a fixed default instead. setPosition only stores
 * coordinates, which a later draw reads.
 */
package app.cursor;

import java.awt.Color;
import java.util.logging.Level;

import app.config.AppConfig;
import app.log.AppLogger;

public abstract class CursorOverlay {
	
	/**
	 * These fallbacks are static and shared by every overlay. They replace a configured colour
	 * whose components are not integers.
	 */
	private static Color defaultCoordinatesColor = new Color(255, 0, 0);
	private static Color defaultCursorColor = new Color(255, 0, 0);
	private static Color defaultBackgroundColor = new Color(50, 50, 50);
	
	/**
	 * Position in canvas pixels. It stays at the origin until setPosition is called.
	 */
	protected int cursorX = 0;
	protected int cursorY = 0;
	
	protected Color cursorColor;
	protected Color coordinatesColor;
	protected Color backgroundColor;
	
	public CursorOverlay() {
		try {
			// All three components must parse. One bad value discards the whole colour, even if
			// the other two were valid.
			cursorColor = new Color(Integer.parseInt(AppConfig.getInstance().getProperty("cursor.color.red")), Integer
				.parseInt(AppConfig.getInstance().getProperty("cursor.color.green")), Integer.parseInt(AppConfig.getInstance()
				.getProperty("cursor.color.blue")));
		} catch (NumberFormatException ex) {
			AppLogger.LOGGER.log(Level.INFO, "Erreur de lecture de la couleur du curseur.");
			cursorColor = defaultCursorColor;
		}
		try {
			coordinatesColor = new Color(Integer.parseInt(AppConfig.getInstance().getProperty("cursor.coordinates.color.red")),
					Integer.parseInt(AppConfig.getInstance().getProperty("cursor.coordinates.color.green")), Integer
						.parseInt(AppConfig.getInstance().getProperty("cursor.coordinates.color.blue")));
		} catch (NumberFormatException ex) {
			AppLogger.LOGGER.log(Level.INFO, "Erreur de lecture de la couleur des coordonn\ufffdes curseur.");
			coordinatesColor = defaultCoordinatesColor;
		}
		
		try {
			backgroundColor = new Color(Integer.parseInt(AppConfig.getInstance().getProperty(
				"cursor.coordinates.backgroundColor.red")), Integer.parseInt(AppConfig.getInstance().getProperty(
				"cursor.coordinates.backgroundColor.green")), Integer.parseInt(AppConfig.getInstance().getProperty(
				"cursor.coordinates.backgroundColor.blue")));
		} catch (NumberFormatException ex) {
			AppLogger.LOGGER.log(Level.INFO, "Erreur de lecture de la couleur du fond du curseur.");
			backgroundColor = defaultBackgroundColor;
		}
	}
	
	/**
	 * Only stores the values and triggers no repaint, so the caller must redraw afterwards.
	 */
	public final void setPosition(final int x, final int y) {
		cursorX = x;
		cursorY = y;
	}
}
