/*
 * Drives the File menu of the running program as a user would: each test clicks a menu item,
 * answers the file chooser and the message dialogs it opens, then checks the drawing model, the
 * main frame's title and the saved file read back with Java serialization. Before each test, New
 * is confirmed, so every test starts on an empty model whose title names no file. The model, menus
 * and frame are singletons shared by every test class in the JVM, so anything not reset here
 * carries over between tests. Confirmed quitting is checked in a second JVM, because it ends the
 * process.
 */
package app.ui.filemenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.GuiTestBase;
import app.model.DrawingModel;
import app.shapes.Drawable;
import app.shapes.FilledCircle;
import app.shapes.FilledEllipse;
import app.shapes.FilledRectangle;
import app.shapes.Line;
import app.shapes.OutlinedCircle;
import app.shapes.OutlinedEllipse;
import app.shapes.OutlinedRectangle;
import app.shapes.Point;

import java.awt.Color;
import java.awt.event.WindowEvent;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileMenuTest extends GuiTestBase {

	/**
	 * Suffixes of the count keys in the message shown after opening a file, in kind order, so
	 * index k labels the same kind as KINDS.get(k) and shape(k, i).
	 */
	private static final String[] COUNT_KEYS = { "points", "lines", "circles", "discs", "rectangles", "filledRectangles",
		"ellipses", "filledEllipses" };

	/**
	 * Exact classes per kind index; the round trip compares them with getClass() ==, so a subclass
	 * of one of them would not be counted.
	 */
	private static final List<Class<?>> KINDS = Arrays.asList(Point.class, Line.class, OutlinedCircle.class,
		FilledCircle.class, OutlinedRectangle.class, FilledRectangle.class, OutlinedEllipse.class, FilledEllipse.class);

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final FileMenu menu = FileMenu.getInstance();

	@Before
	public void newDrawing() {
		// No dialog is open when this runs; the first button (OK or Yes) confirms the New dialog
		// and empties the model.
		click(menu.getNewMenuItem());
		press(dialog(), 0);
	}

	@Test
	public void saveNewOpenRoundTripKeepsEveryShape() throws Exception {
		// 1 point, 2 lines, 3 circles ... 8 filled ellipses.
		for (int kind = 0; kind < 8; kind++) {
			// Kind k gets k + 1 shapes, so the drawing holds 1 + 2 + ... + 8 = 36 shapes, the
			// count checked after saving.
			for (int i = 0; i <= kind; i++) {
				DrawingModel.getInstance().addShape(shape(kind, i));
			}
		}
		// Inside the rule's temporary folder, which is fresh for each test and removed after it.
		File file = new File(folder.getRoot(), "drawing.blackboard");

		// With no bound file, Save first opens a chooser and then reports success.
		click(menu.getSaveMenuItem());
		choose(file);
		answerSaved();
		// shapesIn reads objects until the end of the stream, so 36 here means one object was
		// written per shape.
		assertEquals(36, shapesIn(file).size());
		assertTitle(file);

		click(menu.getNewMenuItem());
		// Answering the confirmation with the first button clears the model and drops the bound
		// file from the title.
		JDialog confirm = dialog();
		assertEquals(text("dialogs.newDialog.question"), message(confirm));
		press(confirm, 0);
		assertTrue(DrawingModel.getInstance().getShapes().isEmpty());
		assertEquals(text("mainFrame.title"), frame().getTitle());

		click(menu.getOpenMenuItem());
		choose(file);
		JDialog opened = dialog();
		// The text is read before pressing, because press waits until the dialog has closed.
		String counts = message(opened);
		press(opened, 0);
		assertTrue(counts, counts.startsWith(text("dialogs.model.modelOpened")));
		for (int kind = 0; kind < 8; kind++) {
			// For example, kind 2 needs the line "- 3 " followed by the circles text.
			assertTrue(counts, counts.contains("- " + (kind + 1) + " " + text("dialogs.model.modelOpened." + COUNT_KEYS[kind])));
			int n = 0;
			for (Object shape : DrawingModel.getInstance().getShapes()) {
				n += shape.getClass() == KINDS.get(kind) ? 1 : 0;
			}
			assertEquals(KINDS.get(kind).getSimpleName(), kind + 1, n);
		}
		assertTitle(file);
	}

	@Test
	public void openAMissingOrForeignFileSaysItCouldNotBeOpened() throws Exception {
		// A file of plain bytes, which is not a serialization stream at all.
		File text = folder.newFile("text.blackboard");
		Files.write(text.toPath(), "not a drawing".getBytes());
		// A valid serialization stream whose object is a Date rather than a shape.
		File date = folder.newFile("date.blackboard");
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(date))) {
			out.writeObject(new Date());
		}

		// A path that does not exist, the text file and the Date file must all give the same
		// not-opened message.
		for (File file : new File[] { new File(folder.getRoot(), "missing.blackboard"), text, date }) {
			click(menu.getOpenMenuItem());
			choose(file);
			JDialog failed = dialog();
			String said = message(failed);
			press(failed, 0);
			assertEquals(file.getName(), text("dialogs.model.modelNotOpened"), said);
		}
	}

	@Test
	public void saveToAPathThatCannotBeWrittenSaysSo() throws Exception {
		DrawingModel.getInstance().addShape(shape(0, 0));

		click(menu.getSaveMenuItem());
		// A folder with a drawing-like name is chosen as the target, so the file cannot be written
		// there.
		choose(folder.newFolder("folder.blackboard"));
		JDialog failed = dialog();
		assertEquals(text("dialogs.model.modelNotSaved"), message(failed));
		press(failed, 0);
	}

	@Test
	public void newCancelledChangesNothing() throws Exception {
		File file = savedDrawing("kept.blackboard");

		click(menu.getNewMenuItem());
		// The second button declines the New dialog, which leaves the model and the bound file
		// untouched.
		press(dialog(), 1);

		assertEquals(1, DrawingModel.getInstance().getShapes().size());
		assertTitle(file);
	}

	@Test
	public void saveWithABoundFileWritesThereWithoutAsking() throws Exception {
		File file = savedDrawing("bound.blackboard");
		// Adds a line beside the saved point, so the bound file should end up holding two shapes.
		DrawingModel.getInstance().addShape(shape(1, 1));

		click(menu.getSaveMenuItem());
		JDialog saved = dialog();
		// Save goes straight to the saved message; no chooser is shown because a file is already
		// bound.
		assertEquals(0, findAll(saved, JFileChooser.class).size());
		assertEquals(text("dialogs.model.modelSaved"), message(saved));
		press(saved, 0);
		assertEquals(2, shapesIn(file).size());
	}

	@Test
	public void saveCancelledInTheChooserWritesNothing() {
		DrawingModel.getInstance().addShape(shape(0, 0));

		click(menu.getSaveMenuItem());
		JDialog ask = dialog();
		JFileChooser chooser = find(ask, JFileChooser.class);
		// Cancelling the chooser must leave no dialog open, write no file and bind none.
		onEdt(chooser::cancelSelection);
		closed(ask);

		assertTrue(noDialog());
		assertEquals(0, folder.getRoot().list().length);
		assertEquals(text("mainFrame.title"), frame().getTitle());
	}

	@Test
	public void saveAsAsksEvenWhenBoundAndBindsTheNewFile() throws Exception {
		File first = savedDrawing("first.blackboard");
		File second = new File(folder.getRoot(), "second.blackboard");

		// Save As opens the chooser even though first.blackboard is bound.
		click(menu.getSaveAsMenuItem());
		choose(second);
		answerSaved();
		assertEquals(1, shapesIn(second).size());
		assertTitle(second);

		DrawingModel.getInstance().addShape(shape(2, 0));
		// After Save As, plain Save writes to the newly bound file; the first file keeps its
		// single point.
		click(menu.getSaveMenuItem());
		answerSaved();
		assertEquals(2, shapesIn(second).size());
		assertEquals(1, shapesIn(first).size());
	}

	@Test
	public void quitAndTheCloseButtonCancelledLeaveTheProgramRunning() {
		click(menu.getQuitMenuItem());
		JDialog quit = dialog();
		assertEquals(text("dialogs.quitDialog.question"), message(quit));
		press(quit, 1);
		assertTrue(frame().isShowing());

		// Sent with invokeLater because closing the window opens a modal dialog, which would block
		// invokeAndWait.
		SwingUtilities.invokeLater(() -> frame().dispatchEvent(new WindowEvent(frame(), WindowEvent.WINDOW_CLOSING)));
		JDialog close = dialog();
		assertEquals(text("dialogs.quitDialog.question"), message(close));
		press(close, 1);
		assertTrue(frame().isShowing());
	}

	@Test
	public void quitConfirmedEndsTheProgram() throws Exception {
		// A null folder starts the JVM in this JVM's working directory; output beginning with "0 "
		// means the program itself exited with code 0, not with the fallback 3.
		String result = runAlone(QuitConfirmed.class, null);
		assertTrue(result, result.startsWith("0 ") && result.contains("quit dialog shown"));
	}

	/** Started in its own JVM: quits through the File menu and answers OK. */
	public static final class QuitConfirmed extends GuiTestBase {
		/**
		 * Runs alone in a JVM of its own; it prints a marker when the quit dialog shows the
		 * expected question.
		 */
		public static void main(String[] args) throws Exception {
			startProgram();
			click(FileMenu.getInstance().getQuitMenuItem());
			JDialog quit = dialog();
			if (text("dialogs.quitDialog.question").equals(message(quit))) {
				System.out.println("quit dialog shown");
			}
			// Confirming quit should end the JVM; if it has not ended after ten seconds, the exit
			// code becomes 3 so the calling test fails.
			press(quit, 0);
			Thread.sleep(10000);
			System.exit(3);
		}
	}

	/** A board with one point, saved to a new file that becomes the bound one. */
	private File savedDrawing(String name) throws Exception {
		// One point is added, so each caller can expect a bound file holding exactly one shape.
		DrawingModel.getInstance().addShape(shape(0, 0));
		File file = new File(folder.getRoot(), name);
		click(menu.getSaveMenuItem());
		choose(file);
		answerSaved();
		return file;
	}

	/** Answers the showing file chooser with this file. */
	private static void choose(File file) {
		JDialog ask = dialog();
		JFileChooser chooser = find(ask, JFileChooser.class);
		// Selection and approval run together on the event thread, so the chooser returns with
		// this file.
		onEdt(() -> {
			chooser.setSelectedFile(file);
			chooser.approveSelection();
		});
		// Waits until the chooser has closed and the code that opened it has run on to its next
		// dialog or returned.
		closed(ask);
	}

	private static void answerSaved() {
		JDialog saved = dialog();
		assertEquals(text("dialogs.model.modelSaved"), message(saved));
		press(saved, 0);
	}

	private static void assertTitle(File file) {
		// A bound file appears in the title as the base title followed by its path in brackets.
		assertEquals(text("mainFrame.title") + " (" + file.getPath() + ")", frame().getTitle());
	}

	/**
	 * Objects are read one after another until EOFException; an empty file fails while the stream
	 * header is read and also yields an empty list.
	 */
	private static List<Object> shapesIn(File file) throws Exception {
		List<Object> shapes = new ArrayList<>();
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
			while (true) {
				shapes.add(in.readObject());
			}
		} catch (EOFException end) {
			return shapes;
		}
	}

	private static Drawable shape(int kind, int i) {
		// Each shape gets its own colour; for example kind 2, index 1 gives Color(20, 20, 100),
		// and the largest values, 70 and 140, stay within 0 to 255.
		Color c = new Color(10 * kind, 20 * i, 100);
		// Index i also shifts one coordinate, so shapes of the same kind differ; any kind above 6
		// becomes a filled ellipse.
		switch (kind) {
			case 0: return new Point(c, 10 + i, 10);
			case 1: return new Line(c, 10, 20 + i, 90, 20);
			case 2: return new OutlinedCircle(c, 50, 80, 10 + i);
			case 3: return new FilledCircle(c, 120, 80, 10 + i);
			case 4: return new OutlinedRectangle(c, 10, 150 + i, 40, 20);
			case 5: return new FilledRectangle(c, 60, 150 + i, 40, 20);
			case 6: return new OutlinedEllipse(c, 150, 150 + i, 40, 20);
			default: return new FilledEllipse(c, 220, 150 + i, 40, 20);
		}
	}
}
