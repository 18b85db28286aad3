/*
 * Loads application settings once from BlackBoard_config.properties in the working directory and
 * serves them by key; getInstance returns the single instance that ConfigHolder builds on first
 * use, and file errors are only logged.
 */
package app.config;

import app.log.AppLogger;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Properties;
import java.util.logging.Level;

/**
 * Classe singleton permettant de lire les propri\ufffdt\ufffds de l'application.
 */
public final class AppConfig {
	/**
	 * Stays null when the file is missing, because the stream constructor throws before this is
	 * assigned.
	 */
	private Properties properties;
	
	public static AppConfig getInstance()
	{
		return ConfigHolder.instance;
	}
	
	AppConfig()
	{
		//R\ufffdcup\ufffdration des propri\ufffdt\ufffds de l'application.
		FileInputStream fis = null;
		try 
		{
			fis = new FileInputStream("BlackBoard_config.properties");
			properties = new Properties();
			
			if(properties != null)
				properties.load(fis);
		}
		catch (FileNotFoundException e)
		{
			AppLogger.LOGGER.log(Level.INFO, "Fichier properties non trouv\ufffd.");
		}
		catch (IOException e)
		{
			AppLogger.LOGGER.log(Level.INFO, "Erreur de lecture du fichier properties.");
		}
		finally
		{
			try
			{
				if(fis != null)
					fis.close();
			}
			catch (IOException e)
			{
				AppLogger.LOGGER.log(Level.INFO, "Erreur de fermeture du fichier properties.");
			}
		}
	}
	
	/**
	 * Returns null both for an absent key and when no file was found.
	 */
	public final String getProperty(String key)
	{
		String result = null;
		
		if(properties != null)
			result = properties.getProperty(key);
		
		return result;
	}
}
