/*
 * Looks up localised interface strings from the i18n.BlackBoard resource bundle through one shared
 * instance, created on first use. setLanguage changes the JVM default locale and reloads the
 * bundle. getString returns the text for a key, or a marker string instead of throwing.
 */
package app.locale;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public final class Messages {
	private static Messages instance = null;
	private ResourceBundle bundle;
	
	public static Messages getInstance() {
		
		if (instance == null) {
			instance = new Messages();
		}
		return instance;
	}
	
	private Messages() {
		super();
		
		bundle = ResourceBundle.getBundle("i18n.BlackBoard");
	}
	
	/**
	 * 0 selects French and 1 selects English. Any other value keeps the current default locale but
	 * still reloads the bundle.
	 */
	public final void setLanguage(final int language) {
		if (language == 0) {
			Locale.setDefault(Locale.FRENCH);
		} else if (language == 1) {
			Locale.setDefault(Locale.ENGLISH);
		}
		bundle = ResourceBundle.getBundle("i18n.BlackBoard");
	}
	
	public final String getString(String key) {
		String message = "ERROR";
		if (bundle != null) {
			try {
				message = bundle.getString(key);
			} catch (MissingResourceException ex) {
				// A missing key comes back as visible text rather than an exception, so a gap
				// shows up in the interface.
				message = "MISSING RESOURCE : " + ex.getMessage();
			}
		}
		return message;
	}
}
