/*
 * Creates the one StatusBar when this class is first loaded.
 */
package app.statusbar;

final class StatusBarHolder {
	
	static final StatusBar instance = new StatusBar((byte) 0);
}
