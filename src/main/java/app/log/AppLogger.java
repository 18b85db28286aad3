/*
 * Provides one application-wide Logger. On first use of the class it gets a rotating file handler
 * whose file name, size limit and file count come from AppConfig. Any setup failure prints a stack
 * trace and leaves the logger without that handler and without the ALL level.
 */
package app.log;

import java.io.IOException;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import app.config.AppConfig;

public class AppLogger {
	
	public static final Logger LOGGER = Logger.getLogger(AppLogger.class.getName());
	
	static {
		try {
			FileHandler fichier =
					new FileHandler(AppConfig.getInstance().getProperty("log.filename"), Integer.parseInt(AppConfig.getInstance()
						.getProperty("log.handle.limit")), Integer.parseInt(AppConfig.getInstance().getProperty("log.handle.count")));
			fichier.setFormatter(new SimpleFormatter());
			AppLogger.LOGGER.addHandler(fichier);
			// The level is set only after the handler is attached, so it is skipped when handler
			// creation fails.
			AppLogger.LOGGER.setLevel(Level.ALL);
		} catch (NumberFormatException ex) {
			ex.printStackTrace();
		} catch (IOException ex) {
			ex.printStackTrace();
		} catch (SecurityException ex) {
			ex.printStackTrace();
		} catch (IllegalArgumentException ex) {
			ex.printStackTrace();
		}
		
	}
	
}
