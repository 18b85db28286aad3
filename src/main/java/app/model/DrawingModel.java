/*
 * Keeps the list of drawn shapes with a count per shape type, and notifies Observable observers
 * when the list changes. addShape and clear update the list and counters together. load replaces
 * the content from a file of serialized shapes, and save writes each known shape type to a file.
 * Both file operations report their outcome in a dialog with texts from Messages. load also
 * switches the canvas busy cursor on and off around reading.
 */
package app.model;

import app.locale.Messages;
import app.shapes.Drawable;
import app.shapes.FilledCircle;
import app.shapes.FilledEllipse;
import app.shapes.FilledRectangle;
import app.shapes.Line;
import app.shapes.OutlinedCircle;
import app.shapes.OutlinedEllipse;
import app.shapes.OutlinedRectangle;
import app.shapes.Point;
import app.ui.BlackboardCanvas;
import app.ui.MainFrame;

import java.io.EOFException;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JOptionPane;

public final class DrawingModel extends Observable {
	
	/**
	 * Each counter mirrors how many shapes of one type the list holds, with filled circles counted
	 * as discs. Only the load summary dialog reads them.
	 */
	private int circleCount = 0;
	private int discCount = 0;
	private int filledRectangleCount = 0;
	private int lineCount = 0;
	private int pointCount = 0;
	private int rectangleCount = 0;
	private int ellipseCount = 0;
	private int filledEllipseCount = 0;
	
	/**
	 * Copy-on-write list. Each iteration, as in save, works on a snapshot, so a shape added
	 * meanwhile neither throws nor appears in that pass.
	 */
	private List shapes = new CopyOnWriteArrayList();
	
	/**
	 * The instance lives in DrawingModelHolder. The JVM initialises that class once and
	 * thread-safely on this first access.
	 */
	public static DrawingModel getInstance() {
		return DrawingModelHolder.instance;
	}
	
	private DrawingModel() {
		super();
	}
	
	/**
	 * Appends the shape and raises the counter of the first matching type. Observers are notified
	 * even when no type matches.
	 */
	public final void addShape(Drawable shape) {
		if (shapes != null) {
			shapes.add(shape);
			
			if (shape instanceof FilledCircle) {
				discCount++;
			} else if (shape instanceof OutlinedCircle) {
				circleCount++;
			} else if (shape instanceof FilledRectangle) {
				filledRectangleCount++;
			} else if (shape instanceof Line) {
				lineCount++;
			} else if (shape instanceof Point) {
				pointCount++;
			} else if (shape instanceof OutlinedRectangle) {
				rectangleCount++;
			} else if (shape instanceof FilledEllipse) {
				filledEllipseCount++;
			} else if (shape instanceof OutlinedEllipse) {
				ellipseCount++;
			}
			
			setChanged();
			notifyObservers();
		}
	}
	
	/**
	 * Returns the live list, not a copy. Changes made through it bypass the counters and send no
	 * notification.
	 */
	public final List getShapes() {
		return shapes;
	}
	
	/**
	 * Marks the model changed first, then notifies only after the list is emptied, so observers
	 * see an empty drawing.
	 */
	public final void clear() {
		if (shapes != null) {
			setChanged();
			circleCount = 0;
			discCount = 0;
			filledRectangleCount = 0;
			lineCount = 0;
			pointCount = 0;
			rectangleCount = 0;
			ellipseCount = 0;
			filledEllipseCount = 0;
			shapes.clear();
			notifyObservers();
		}
	}
	
	/**
	 * A null filename does nothing, not even a dialog.
	 */
	public final void load(final String filename) {
		
		if (filename != null) {
			FileInputStream file = null;
			ObjectInputStream in = null;
			// Set by any read or class error other than reaching the end of the stream. It selects
			// the error dialog instead of the summary.
			boolean failed = false;
			try {
				file = new FileInputStream(filename);
				in = new ObjectInputStream(file);
				// Only the shapes and their colours may be read back from a drawing file.
				in.setObjectInputFilter(ObjectInputFilter.Config.createFilter("app.shapes.*;java.awt.Color;!*"));
				// The busy cursor and clear run only after the file and stream header opened. A
				// file that cannot be opened therefore leaves the old drawing in place.
				BlackboardCanvas.getInstance().setBusyCursor(true);
				// clear already notifies observers once, with the empty model, before any shape is
				// read.
				clear();
				
				// Reading stops when the end of the stream raises an EOFException. Any other
				// error shows that the drawing could not be opened.
				boolean cont = true;
				while (cont) {
					Object o;
					// Null entries and objects of other types are skipped. Accepted shapes are
					// appended directly rather than through addShape, so observers get one
					// notification after reading ends. A failure partway through keeps the shapes
					// read so far.
					if ((o = in.readObject()) != null) {
						if (o instanceof FilledCircle) {
							discCount++;
							shapes.add(o);
						} else if (o instanceof OutlinedCircle) {
							circleCount++;
							shapes.add(o);
						} else if (o instanceof FilledRectangle) {
							filledRectangleCount++;
							shapes.add(o);
						} else if (o instanceof Line) {
							lineCount++;
							shapes.add(o);
						} else if (o instanceof Point) {
							pointCount++;
							shapes.add(o);
						} else if (o instanceof OutlinedRectangle) {
							rectangleCount++;
							shapes.add(o);
						} else if (o instanceof FilledEllipse) {
							filledEllipseCount++;
							shapes.add(o);
						} else if (o instanceof OutlinedEllipse) {
							ellipseCount++;
							shapes.add(o);
						}
					}
				}
				
			} catch (EOFException ex) {} catch (ClassNotFoundException | IOException ex) { failed = true; } finally {
				
				try {
					// Closing the object stream also closes the file stream beneath it. The file
					// is closed directly only when the object stream was never created.
					if (in != null) {
						in.close();
					} else if (file != null) {
						file.close();
					}
				} catch (IOException ex1) {}
			}
			
			// The notification and the busy-cursor reset run on success and on failure alike.
			setChanged();
			notifyObservers();
			BlackboardCanvas.getInstance().setBusyCursor(false);
			
			if (failed) {
				JOptionPane.showMessageDialog(MainFrame.getInstance().getFrame(),
					Messages.getInstance().getString("dialogs.model.modelNotOpened"),
					Messages.getInstance().getString("dialogs.model.modelOpened.title"), JOptionPane.ERROR_MESSAGE);
				return;
			}
			
			// The summary lists every type, including zeros. A file with 2 points and 1 line
			// reports 2 points, 1 line and 0 for the other six types.
			JOptionPane.showMessageDialog(MainFrame.getInstance().getFrame(),
				Messages.getInstance().getString("dialogs.model.modelOpened") + "\n\n- " + pointCount + " "
					+ Messages.getInstance().getString("dialogs.model.modelOpened.points") + ",\n- " + lineCount + " "
					+ Messages.getInstance().getString("dialogs.model.modelOpened.lines") + ",\n- " + circleCount + " "
					+ Messages.getInstance().getString("dialogs.model.modelOpened.circles") + ",\n- " + discCount + " "
					+ Messages.getInstance().getString("dialogs.model.modelOpened.discs") + ",\n- " + rectangleCount + " "
					+ Messages.getInstance().getString("dialogs.model.modelOpened.rectangles") + ",\n- " + filledRectangleCount
					+ " " + Messages.getInstance().getString("dialogs.model.modelOpened.filledRectangles") + ",\n- " + ellipseCount
					+ " " + Messages.getInstance().getString("dialogs.model.modelOpened.ellipses") + ",\n- " + filledEllipseCount
					+ " " + Messages.getInstance().getString("dialogs.model.modelOpened.filledEllipses") + ".", Messages
				.getInstance().getString("dialogs.model.modelOpened.title"), JOptionPane.INFORMATION_MESSAGE);
		}
	}
	
	/**
	 * Writes each non-null shape of a known type as one object, in list order, so load restores
	 * the same order. A null filename does nothing.
	 */
	public final void save(final String filename) {
		
		if (filename != null) {
			ObjectOutputStream out = null;
			try {
				out = new ObjectOutputStream(new FileOutputStream(filename));
				if (shapes != null) {
					Drawable item;
					for (Iterator iter = shapes.iterator(); iter.hasNext();) {
						item = (Drawable) iter.next();
						
						if (item != null) {
							// Items of any other type are silently left out of the file.
							if (item instanceof OutlinedCircle) {
								out.writeObject((OutlinedCircle) item);
							} else if (item instanceof FilledCircle) {
								out.writeObject((FilledCircle) item);
							} else if (item instanceof FilledRectangle) {
								out.writeObject((FilledRectangle) item);
							} else if (item instanceof Line) {
								out.writeObject((Line) item);
							} else if (item instanceof Point) {
								out.writeObject((Point) item);
							} else if (item instanceof OutlinedRectangle) {
								out.writeObject((OutlinedRectangle) item);
							} else if (item instanceof FilledEllipse) {
								out.writeObject((FilledEllipse) item);
							} else if (item instanceof OutlinedEllipse) {
								out.writeObject((OutlinedEllipse) item);
							}
						}
						
					}
				}
				out.flush();
				// The success dialog appears only after every write and the flush have succeeded.
				// Any IOException before it shows the error dialog instead.
				JOptionPane.showMessageDialog(MainFrame.getInstance().getFrame(),
					Messages.getInstance().getString("dialogs.model.modelSaved"),
					Messages.getInstance().getString("dialogs.model.modelSaved.title"), JOptionPane.INFORMATION_MESSAGE);
			} catch (IOException ex) {
				JOptionPane.showMessageDialog(MainFrame.getInstance().getFrame(),
					Messages.getInstance().getString("dialogs.model.modelNotSaved"),
					Messages.getInstance().getString("dialogs.model.modelSaved.title"), JOptionPane.ERROR_MESSAGE);
			} finally {
				
				try {
					if (out != null) {
						// Closing the object stream also closes the FileOutputStream it wraps. A
						// close failure is ignored after the dialog has been shown.
						out.close();
					}
				} catch (IOException ex1) {}
				
			}
		}
	}
	
	// Lets the holder class create the single instance.
	DrawingModel(byte marker) {
		// The marker value is ignored. The constructor only delegates to the private one.
		this();
	}
}
