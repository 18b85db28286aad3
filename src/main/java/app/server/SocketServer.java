/*
 * Serves one drawing client over TCP on its own thread. run binds a ServerSocket to the given
 * port, accepts a single connection, then reads semicolon-separated text lines and turns each into
 * a clear or an added shape on the DrawingModel singleton, until the client disconnects or an I/O
 * error occurs. interrupt, called from another thread, closes the streams and the server socket
 * that run set up, which makes a blocked accept or readLine throw so that run returns. getPort
 * reports the bound port once run has created the socket.
 */
package app.server;

import app.model.DrawingModel;
import app.log.AppLogger;
import app.shapes.FilledCircle;
import app.shapes.FilledEllipse;
import app.shapes.FilledRectangle;
import app.shapes.Line;
import app.shapes.OutlinedCircle;
import app.shapes.OutlinedEllipse;
import app.shapes.OutlinedRectangle;
import app.shapes.Point;

import java.awt.Color;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.logging.Level;

/**
 * Thread de serveur de socket, g\ufffdrant la r\ufffdception des messages.
 */
public final class SocketServer extends Thread 
{
	/**
	 * Volatile so that interrupt and getPort, running on other threads, see the socket that run
	 * assigns; null until run reaches that point.
	 */
	public volatile ServerSocket 	serverSocket;
	/**
	 * Set by run only after a client connects, so an interrupt before then has only the server
	 * socket to close.
	 */
	private BufferedReader 	reader;
	private PrintWriter 	writer;
	/**
	 * With 0, ServerSocket binds to a free port chosen by the system, which getPort then returns.
	 */
	private int 			port;
	
	/**
	 * Only stores the port; nothing is bound until start runs run on the new thread.
	 */
	public SocketServer(int port)
	{
		this.port = port;
	}
	
	/**
	 * Pour cr\ufffder un serveur et lui faire attendre un client.
	 */
	public final void run()
	{
		try 
		{
			AppLogger.LOGGER.log(Level.INFO, "Lancement du serveur."); 
			
			// A bind failure, such as a port already in use, throws IOException and ends run
			// through the outer catch.
			serverSocket = new ServerSocket(port);
			AppLogger.LOGGER.log(Level.INFO, "Serveur lanc\ufffd.");
			
			if(serverSocket == null)
			{
				AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de cr\ufffdation du serveur (mServersocket est null).");
				return;
			}
				
			AppLogger.LOGGER.log(Level.INFO, "Serveur en attente du client...");
			// Blocks until one client connects; only this one client is ever served, and once it
			// disconnects the thread ends without accepting another.
			Socket clientSocket = serverSocket.accept();
			
			if(clientSocket == null)
			{
				AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de cr\ufffdation de socket (lSocket est null).");
				return;
			}
				
			AppLogger.LOGGER.log(Level.INFO, "Client connect\ufffd.");
			
			AppLogger.LOGGER.log(Level.INFO, "Cr\ufffdation des flux d'E/S.");
			reader = new BufferedReader(new InputStreamReader(clientSocket.getInputStream()));
			// Auto-flush is on, so each println would be sent at once.
			writer = new PrintWriter(clientSocket.getOutputStream(), true);
			
			if(reader == null)
			{
				AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de flux d'entr\ufffde.");
				return;
			}
			else
			{
				if(writer == null)
				{
					AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de flux de sortie.");
					return;
				}
				else
					AppLogger.LOGGER.log(Level.INFO, "Flux d'E/S cr\ufffd\ufffds.");
			}
		
			String[] fields = null;
			String line = null;
			// isAlive stays true for the whole of run, so the loop ends only through the break on
			// end of stream or an exception.
			while (this.isAlive()) {
				// readLine blocks until a full line arrives. An IOException here, including the
				// one caused by interrupt closing the streams, leaves the loop and ends run. At the
				// end of the stream, when the client disconnects, it returns null and the loop ends.
				line = reader.readLine();
				if(line != null)
				{
					// split drops trailing empty strings: 20;255;0;0;5;7 gives 6 fields, but
					// 20;255;0;0;5; gives 5 and is ignored. An empty line gives one empty field,
					// whose parse fails and is logged as unrecognised.
					fields = line.split(";");
				
					if(fields != null)
					{
						if(fields.length > 0)
						{
							//Le premier champ donne le type d'instruction de dessin.
							try
							{
							// Every shape message is code;red;green;blue followed by integers: 20
							// takes two, 40 and 50 take three, 30 and 60 to 90 take four; 10
							// clears the model whatever follows the code.
							switch(Integer.parseInt(fields[0]))
							{
								case 10:
									DrawingModel.getInstance().clear();
									break;
								case 20:
									// A message with the wrong number of fields for its code is
									// dropped without any log.
									if(fields.length == 6)
									{
										try
										{
											// Color rejects components outside 0 to 255 with an
											// IllegalArgumentException that the inner catch, which
											// only takes NumberFormatException, lets through; for
											// 20;300;0;0;5;7 the outer catch logs it as
											// unrecognised.
											DrawingModel.getInstance().addShape(new Point(
													new Color(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])),
													Integer.parseInt(fields[4]),
													Integer.parseInt(fields[5])
											));
										}
										catch(NumberFormatException e)
										{
											AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de conversion de cha\ufffdne de caract\ufffdres en entier.");
										}
									}
									break;
								case 30:
									if(fields.length == 8)
									{
										try
										{
											DrawingModel.getInstance().addShape(new Line(
													new Color(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])),
													Integer.parseInt(fields[4]),
													Integer.parseInt(fields[5]),
													Integer.parseInt(fields[6]),
													Integer.parseInt(fields[7])
											));
										}
										catch(NumberFormatException e)
										{
											AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de conversion de cha\ufffdne de caract\ufffdres en entier.");
										}
									}
									break;
								case 40:
									if(fields.length == 7)
									{
										try
										{
											DrawingModel.getInstance().addShape(new OutlinedCircle(
													new Color(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])),
													Integer.parseInt(fields[4]),
													Integer.parseInt(fields[5]),
													Integer.parseInt(fields[6])
											));
										}
										catch(NumberFormatException e)
										{
											AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de conversion de cha\ufffdne de caract\ufffdres en entier.");
										}
									}
									break;
								case 50:
									if(fields.length == 7)
									{
										try
										{
											DrawingModel.getInstance().addShape(new FilledCircle(
													new Color(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])),
													Integer.parseInt(fields[4]),
													Integer.parseInt(fields[5]),
													Integer.parseInt(fields[6])
											));
										}
										catch(NumberFormatException e)
										{
											AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de conversion de cha\ufffdne de caract\ufffdres en entier.");
										}
									}
									break;
								case 60:
									if(fields.length == 8)
									{
										try
										{
											DrawingModel.getInstance().addShape(new OutlinedRectangle(
													new Color(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])),
													Integer.parseInt(fields[4]),
													Integer.parseInt(fields[5]),
													Integer.parseInt(fields[6]),
													Integer.parseInt(fields[7])
											));
										}
										catch(NumberFormatException e)
										{
											AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de conversion de cha\ufffdne de caract\ufffdres en entier.");
										}
									}
									break;
								case 70:
									if(fields.length == 8)
									{
										try
										{
											DrawingModel.getInstance().addShape(new FilledRectangle(
													new Color(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])),
													Integer.parseInt(fields[4]),
													Integer.parseInt(fields[5]),
													Integer.parseInt(fields[6]),
													Integer.parseInt(fields[7])
											));
										}
										catch(NumberFormatException e)
										{
											AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de conversion de cha\ufffdne de caract\ufffdres en entier.");
										}
									}
									break;
									
								case 80:
									if(fields.length == 8)
									{
										try
										{
											DrawingModel.getInstance().addShape(new OutlinedEllipse(
													new Color(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])),
													Integer.parseInt(fields[4]),
													Integer.parseInt(fields[5]),
													Integer.parseInt(fields[6]),
													Integer.parseInt(fields[7])
											));
										}
										catch(NumberFormatException e)
										{
											AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de conversion de cha\ufffdne de caract\ufffdres en entier.");
										}
									}
									break;
								case 90:
									if(fields.length == 8)
									{
										try
										{
											DrawingModel.getInstance().addShape(new FilledEllipse(
													new Color(Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])),
													Integer.parseInt(fields[4]),
													Integer.parseInt(fields[5]),
													Integer.parseInt(fields[6]),
													Integer.parseInt(fields[7])
											));
										}
										catch(NumberFormatException e)
										{
											AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de conversion de cha\ufffdne de caract\ufffdres en entier.");
										}
									}
									break;
									
								default:
									AppLogger.LOGGER.log(Level.INFO, "Message non reconnu.");
									break;
							}
							}
							catch(IllegalArgumentException e)
							{
								AppLogger.LOGGER.log(Level.INFO, "Message non reconnu.");
							}
						}
					}
				}
				else
					break;
			}
		} 
		catch (IOException e)
		{
			AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de lecture du message en provenance du client.");
		}
		// The early returns above skip this log; it runs only after the loop ends or an
		// IOException is caught.
		AppLogger.LOGGER.log(Level.INFO, "Serveur arr\ufffdt\ufffd");
	}
	
	/**
	 * Pour arr\ufffdter le serveur.
	 */
	public final void interrupt()
	{
		AppLogger.LOGGER.log(Level.INFO, "Arr\ufffdt du serveur.");
		super.interrupt();
		AppLogger.LOGGER.log(Level.INFO, "Serveur arr\ufffdt\ufffd");
		
		if(writer != null)
		{
			AppLogger.LOGGER.log(Level.INFO, "Fermeture flux de sortie.");
			writer.close();
			AppLogger.LOGGER.log(Level.INFO, "Flux de sortie ferm\ufffd.");
		}
		
		try
		{
			if(reader != null)
			{
				AppLogger.LOGGER.log(Level.INFO, "Fermeture flux d'entr\ufffde.");
				// Closing the socket's input stream also closes the client socket, making a
				// pending readLine throw.
				reader.close();
				AppLogger.LOGGER.log(Level.INFO, "Flux d'entr\ufffde ferm\ufffd.");
			}
		}
		catch (IOException e)
		{
			AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de fermeture du flux d'entr\ufffde.");
		}
		
		try
		{
			if(serverSocket != null)
			{
				AppLogger.LOGGER.log(Level.INFO, "Fermeture socket serveur.");	
				serverSocket.close();
				AppLogger.LOGGER.log(Level.INFO, "Socket serveur ferm\ufffde.");
			}
		}
		catch (IOException e)
		{
			AppLogger.LOGGER.log(Level.INFO, "Probl\ufffdme de fermeture de la socket serveur.");
		}
	}
	
	/**
	 * Returns -1 until run has created the server socket.
	 */
	public final int getPort()
	{
		int p = -1;
		
		if(serverSocket != null)
			p = serverSocket.getLocalPort();
		
		return p;
	}
}
