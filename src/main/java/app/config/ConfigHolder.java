/*
 * Holds the one AppConfig, built when getInstance first touches this class.
 */
package app.config;

final class ConfigHolder {
	  final static AppConfig instance = new AppConfig();
}
