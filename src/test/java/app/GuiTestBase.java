package app;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.locale.Messages;
import app.ui.BlackboardCanvas;
import app.ui.MainFrame;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Robot;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import main.CRunner;

import org.junit.BeforeClass;

/**
 * Starts the program once per test JVM, as a user does, and drives it: menu items are clicked on
 * the event thread, and the modal dialogs they open are found among the showing windows and
 * answered from the test thread.
 */
public abstract class GuiTestBase {

	private static boolean started = false;

	@BeforeClass
	public static synchronized void startProgram() throws Exception {
		if (!started) {
			started = true;
			CRunner.main(new String[0]);
		}
		waitFor(() -> frame().isShowing(), "the main frame");
	}

	protected static JFrame frame() {
		return MainFrame.getInstance().getFrame();
	}

	protected static BlackboardCanvas canvas() {
		return BlackboardCanvas.getInstance();
	}

	protected static String text(String key) {
		return Messages.getInstance().getString(key);
	}

	/** Polls the condition until it holds, and fails after ten seconds. */
	protected static void waitFor(BooleanSupplier condition, String what) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				fail("timed out waiting for " + what);
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	protected static void onEdt(Runnable task) {
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Clicks the item on the event thread without waiting, since it may open a modal dialog. */
	protected static void click(AbstractButton item) {
		SwingUtilities.invokeLater(item::doClick);
	}

	/** The showing modal dialog, once one is up. */
	protected static JDialog dialog() {
		AtomicReference<JDialog> found = new AtomicReference<>();
		waitFor(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					found.set((JDialog) w);
					return true;
				}
			}
			return false;
		}, "a dialog");
		return found.get();
	}

	protected static boolean noDialog() {
		for (Window w : Window.getWindows()) {
			if (w instanceof JDialog && w.isShowing()) {
				return false;
			}
		}
		return true;
	}

	protected static <T extends Component> T find(Container root, Class<T> type) {
		List<T> all = findAll(root, type);
		assertTrue("no " + type.getSimpleName() + " in " + root, !all.isEmpty());
		return all.get(0);
	}

	protected static <T extends Component> List<T> findAll(Container root, Class<T> type) {
		List<T> result = new ArrayList<>();
		for (Component c : root.getComponents()) {
			if (type.isInstance(c)) {
				result.add(type.cast(c));
			}
			if (c instanceof Container) {
				result.addAll(findAll((Container) c, type));
			}
		}
		return result;
	}

	/** The message of a JOptionPane dialog. */
	protected static String message(JDialog dialog) {
		return String.valueOf(find(dialog, JOptionPane.class).getMessage());
	}

	/** Presses the option button at this index (0 is OK or Yes), then waits for the dialog to close. */
	protected static void press(JDialog dialog, int index) {
		JButton button = findAll(find(dialog, JOptionPane.class), JButton.class).get(index);
		onEdt(button::doClick);
		closed(dialog);
	}

	/** Waits for the dialog to close and for the code that opened it to go on until it returns or opens another. */
	protected static void closed(JDialog dialog) {
		waitFor(() -> !dialog.isShowing(), "the dialog to close");
		onEdt(() -> { });
	}

	/** The board as painted by the canvas itself, background included. */
	protected static BufferedImage paintBoard() {
		AtomicReference<BufferedImage> image = new AtomicReference<>();
		onEdt(() -> {
			BufferedImage img = new BufferedImage(canvas().getWidth(), canvas().getHeight(), BufferedImage.TYPE_INT_RGB);
			Graphics g = img.getGraphics();
			canvas().update(g);
			g.dispose();
			image.set(img);
		});
		return image.get();
	}

	/** Runs this class's main in a JVM of its own, started in this folder, and returns its exit code and output. */
	protected static String runAlone(Class<?> main, File folder) throws Exception {
		File output = File.createTempFile("program", ".txt");
		Process program = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
			"-Duser.language=en", "-cp", System.getProperty("java.class.path"), main.getName())
			.directory(folder).redirectErrorStream(true).redirectOutput(output).start();
		assertTrue("the program did not end", program.waitFor(60, TimeUnit.SECONDS));
		return program.exitValue() + " " + new String(Files.readAllBytes(output.toPath()));
	}

	/** The colour shown on the screen at this point of the board. */
	protected static Color onScreen(int x, int y) {
		try {
			java.awt.Point origin = canvas().getLocationOnScreen();
			return new Robot().getPixelColor(origin.x + x, origin.y + y);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}
}
