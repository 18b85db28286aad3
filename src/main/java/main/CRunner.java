/*
 * Starts the application: calls AppConfig.getInstance only so the properties file is loaded, then
 * creates the splash screen.
 */
package main;

import app.config.AppConfig;
import app.log.AppLogger;
import app.splash.SplashScreen;

import java.util.logging.Level;

/**
 * Runner principal.
 */
public class CRunner 
{
	public static void main(String[] args)
	{
		//Lecture du fichier de properties.
		AppLogger.LOGGER.log(Level.INFO, "Chargements des propri\ufffdt\ufffds...");
		AppConfig.getInstance();
		
		new SplashScreen();
	}
}
