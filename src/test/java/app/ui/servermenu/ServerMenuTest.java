/*
 * Tests the Server menu against a real loopback socket: launching on a typed or automatic port,
 * the port checks, the status bar's light and text, the line protocol that clients use to draw or
 * clear, and stopping. Menu items are clicked and their dialogs answered through GuiTestBase,
 * while the test thread acts as the client. After each test, a server still running is stopped
 * through the menu, so the launch items are enabled for the next test; the model is emptied before
 * each test because it is shared.
 */
package app.ui.servermenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.GuiTestBase;
import app.model.DrawingModel;
import app.shapes.FilledCircle;
import app.shapes.FilledEllipse;
import app.shapes.FilledRectangle;
import app.shapes.Line;
import app.shapes.OutlinedCircle;
import app.shapes.OutlinedEllipse;
import app.shapes.OutlinedRectangle;
import app.shapes.Point;
import app.statusbar.StatusBar;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerMenuTest extends GuiTestBase {

	private final ServerMenu menu = ServerMenu.getInstance();

	@Before
	public void emptyBoard() {
		DrawingModel.getInstance().clear();
	}

	@After
	public void stopServer() {
		if (menu.getStopItem().isEnabled()) {
			click(menu.getStopItem());
			press(dialog(), 0);
		}
	}

	@Test
	public void launchOnATypedPort() throws Exception {
		int port;
		// Binding port 0 makes the system pick a free port; the probe is closed before launching
		// so the server can bind that port.
		try (ServerSocket probe = new ServerSocket(0)) {
			port = probe.getLocalPort();
		}
		launchWithPort(String.valueOf(port));

		waitFor(() -> Color.GREEN.equals(lamp()), "the green status light");
		// The status text is the launched message, a space, the port and a full stop.
		assertEquals(text("statusBar.server.serverLaunchedOnPort") + " " + port + ".", statusText());
		assertLaunched(true);
		connect(port).close();
	}

	@Test
	public void aPortThatIsNotANumberOrOutOfRangeStartsNoServer() {
		// "abc" is not a number; 65536 is one past the largest TCP port, 65535, and gets the range
		// message.
		for (String[] entry : new String[][] { { "abc", "dialogs.port.formatError" }, { "65536", "dialogs.port.formatRange" } }) {
			launchWithPort(entry[0]);
			JDialog error = dialog();
			assertEquals(text(entry[1]), message(error));
			press(error, 0);
			assertLaunched(false);
			// After each refusal the light stays red and the launch items stay enabled.
			assertEquals(Color.RED, lamp());
		}
	}

	@Test
	public void launchOnAnAutomaticPortShowsTheBoundPort() throws Exception {
		int port = launchAuto();

		assertTrue("port " + port, port > 0);
		assertEquals(text("statusBar.server.serverLaunchedOnPort") + " " + port + ".", statusText());
		assertLaunched(true);
		connect(port).close();
	}

	@Test
	public void clientLinesDrawEachShapeAndTenClearsTheBoard() throws Exception {
		try (Socket client = connect(launchAuto())) {
			// Each line holds a kind code, red, green and blue, then the coordinates: codes 20 to
			// 90 in steps of 10 give the eight kinds in KINDS order, with two, four or three
			// numbers after the colour.
			send(client, "20;255;0;0;10;10", "30;0;255;0;20;20;60;20", "40;0;0;255;100;100;30",
				"50;255;255;0;200;100;30", "60;255;0;255;20;200;80;40", "70;0;255;255;150;200;80;40",
				"80;255;255;255;350;100;60;30", "90;200;100;50;350;220;60;30");
			waitFor(() -> DrawingModel.getInstance().getShapes().size() == 8, "eight shapes");
			List<Class<?>> kinds = Arrays.asList(Point.class, Line.class, OutlinedCircle.class, FilledCircle.class,
				OutlinedRectangle.class, FilledRectangle.class, OutlinedEllipse.class, FilledEllipse.class);
			for (int i = 0; i < 8; i++) {
				assertEquals(kinds.get(i), DrawingModel.getInstance().getShapes().get(i).getClass());
			}
			BufferedImage board = paintBoard();
			// (190, 220) lies inside the cyan filled rectangle sent at (150, 200) with sizes 80
			// and 40; (200, 100) is the centre of the yellow filled circle.
			assertEquals(new Color(0, 255, 255).getRGB(), board.getRGB(190, 220));
			assertEquals(new Color(255, 255, 0).getRGB(), board.getRGB(200, 100));
			// The Robot reads the real screen, so this also proves the canvas was repainted after
			// the client's lines.
			waitFor(() -> new Color(0, 255, 255).equals(onScreen(190, 220)), "the filled rectangle on screen");

			// A line holding only 10 clears the model and the board.
			send(client, "10");
			waitFor(() -> DrawingModel.getInstance().getShapes().isEmpty(), "an empty model");
			waitFor(() -> canvas().getBackground().equals(onScreen(190, 220)), "the cleared board on screen");
		}
	}

	@Test
	public void malformedLinesAreDroppedAndTheNextLineIsRead() throws Exception {
		try (Socket client = connect(launchAuto())) {
			// Too few fields, a non-number and a colour of 300 must each be dropped; only the last
			// line is a valid point.
			send(client, "20;255;0;0;10", "20;255;0;x;10;10", "20;300;0;0;10;10", "20;0;255;0;5;5");
			waitFor(() -> !DrawingModel.getInstance().getShapes().isEmpty(), "the valid point");
			// The valid point was sent last, so once it arrives the three bad lines have already
			// been handled.
			assertEquals(1, DrawingModel.getInstance().getShapes().size());
			assertTrue(DrawingModel.getInstance().getShapes().get(0) instanceof Point);
		}
	}

	@Test
	public void aClientDisconnectingEndsTheServerLoopAndStopStillWorks() throws Exception {
		// The client closes at once, which must end the server's thread while the Stop item stays
		// usable.
		connect(launchAuto()).close();

		waitFor(() -> !menu.serverThread.isAlive(), "the server thread to end");
		click(menu.getStopItem());
		JDialog stopped = dialog();
		assertEquals(text("dialogs.serverStopped"), message(stopped));
		press(stopped, 0);
		assertLaunched(false);
	}

	@Test
	public void stopEndsTheServerAndFreesItsPort() throws Exception {
		int port = launchAuto();
		try (Socket client = connect(port)) {
			click(menu.getStopItem());
			JDialog stopped = dialog();
			assertEquals(text("dialogs.serverStopped"), message(stopped));
			press(stopped, 0);

			assertFalse(menu.serverThread.isAlive());
			assertEquals(Color.RED, lamp());
			assertEquals(text("statusBar.server.serverStopped"), statusText());
			assertLaunched(false);
			// A read of -1 means the server closed the client's connection.
			assertEquals(-1, client.getInputStream().read());
			// Binding the same port again throws unless stopping released it.
			new ServerSocket(port).close();
		}
	}

	private void launchWithPort(String typed) {
		click(menu.getLaunchWithPortItem());
		JDialog ask = dialog();
		// Types into the port field of the input dialog, then presses its first button.
		onEdt(() -> find(ask, JTextField.class).setText(typed));
		press(ask, 0);
	}

	/** Launches on an automatic port and returns the port that the dialog gives. */
	private int launchAuto() {
		click(menu.getLaunchAutoItem());
		JDialog shown = dialog();
		String text = message(shown);
		press(shown, 0);
		String prefix = text("dialogs.launchServerAutoDialog.message");
		assertTrue(text, text.startsWith(prefix) && text.endsWith("."));
		// The message is the prefix, the port and a full stop; for "prefix51234." the prefix and
		// the final dot are cut off, leaving 51234.
		return Integer.parseInt(text.substring(prefix.length(), text.length() - 1));
	}

	private void assertLaunched(boolean launched) {
		// Both launch items are enabled exactly when the Stop item is not.
		assertEquals(!launched, menu.getLaunchWithPortItem().isEnabled());
		assertEquals(!launched, menu.getLaunchAutoItem().isEnabled());
		assertEquals(launched, menu.getStopItem().isEnabled());
	}

	/** Connects as a client on 127.0.0.1, once the server has bound its port. */
	private static Socket connect(int port) {
		AtomicReference<Socket> client = new AtomicReference<>();
		// Retries for up to ten seconds, because the server binds its port on a thread of its own
		// after the dialog.
		waitFor(() -> {
			try {
				client.set(new Socket("127.0.0.1", port));
				return true;
			} catch (IOException e) {
				return false;
			}
		}, "a connection on port " + port);
		return client.get();
	}

	private static void send(Socket client, String... lines) throws IOException {
		// Autoflush makes each println reach the socket at once; the writer is left open because
		// closing it would close the socket's stream.
		PrintWriter out = new PrintWriter(client.getOutputStream(), true);
		for (String line : lines) {
			out.println(line);
		}
	}

	/** The colour of the status bar's lights, as it paints them. */
	private static Color lamp() {
		AtomicReference<Color> color = new AtomicReference<>();
		onEdt(() -> {
			StatusBar bar = StatusBar.getInstance();
			BufferedImage img = new BufferedImage(bar.getWidth(), bar.getHeight(), BufferedImage.TYPE_INT_RGB);
			bar.paint(img.getGraphics());
			// Samples the painted bar 55 px from its right edge and 12 px down, where the light is
			// drawn.
			color.set(new Color(img.getRGB(bar.getWidth() - 55, 12)));
		});
		return color.get();
	}

	private static String statusText() throws Exception {
		// The shown status text is read from the bar's private text field by reflection.
		Field text = StatusBar.class.getDeclaredField("text");
		text.setAccessible(true);
		return (String) text.get(StatusBar.getInstance());
	}
}
