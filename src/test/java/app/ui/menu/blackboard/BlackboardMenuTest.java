/*
 * Tests the Blackboard menu and the canvas's mouse overlays by painting the canvas into an image
 * and reading pixel colours: Clear all, the crosshair that follows the pointer, and the distance
 * measure started with a left click. Mouse events are dispatched straight to the canvas on the
 * event thread, so no real pointer is moved. The model is emptied before each test, since it is
 * shared with every other test class.
 */
package app.ui.menu.blackboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.GuiTestBase;
import app.model.DrawingModel;
import app.shapes.FilledRectangle;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;

public class BlackboardMenuTest extends GuiTestBase {

	/**
	 * Yellow is expected for the crosshair and measure lines, white for the text of their labels.
	 */
	private static final int CURSOR = new Color(255, 255, 0).getRGB();
	private static final int TEXT = Color.WHITE.getRGB();

	private final BlackboardMenu menu = BlackboardMenu.getInstance();

	@Before
	public void emptyBoard() {
		DrawingModel.getInstance().clear();
	}

	@Test
	public void clearAllEmptiesTheModelAndTheBoard() {
		DrawingModel.getInstance().addShape(new FilledRectangle(Color.RED, 20, 20, 100, 50));
		// The point (50, 40) lies inside the red rectangle sent at (20, 20) with sizes 100 and 50.
		assertEquals(Color.RED.getRGB(), paintBoard().getRGB(50, 40));

		click(menu.getCleanAllItem());
		onEdt(() -> { });

		assertTrue(DrawingModel.getInstance().getShapes().isEmpty());
		assertEquals(background(), paintBoard().getRGB(50, 40));
	}

	@Test
	public void cursorOnDrawsTheFollowingCrosshairAndCursorOffHidesIt() {
		click(menu.getCursorOnItem());
		onEdt(() -> { });
		assertFalse(menu.getCursorOnItem().isEnabled());
		assertTrue(menu.getCursorOffItem().isEnabled());
		// With the drawn crosshair on, the system cursor is the default one; turning it off
		// restores the crosshair cursor.
		assertEquals(Cursor.DEFAULT_CURSOR, canvas().getCursor().getType());

		// With the pointer at (200, 150), a vertical line passes x = 200 and a horizontal one y =
		// 150, with a black label box holding white text to the right of and above the pointer.
		mouse(MouseEvent.MOUSE_MOVED, 200, 150, MouseEvent.NOBUTTON);
		BufferedImage board = paintBoard();
		assertEquals(CURSOR, board.getRGB(200, 5));
		assertEquals(CURSOR, board.getRGB(5, 150));
		assertEquals(Color.BLACK.getRGB(), board.getRGB(275, 128));
		assertTrue("coordinates text", contains(board, 208, 126, 70, 20, TEXT));

		// After the move, the line sits at x = 300 and the old one at x = 200 is gone.
		mouse(MouseEvent.MOUSE_MOVED, 300, 200, MouseEvent.NOBUTTON);
		board = paintBoard();
		assertEquals(CURSOR, board.getRGB(300, 5));
		assertEquals(background(), board.getRGB(200, 5));

		click(menu.getCursorOffItem());
		onEdt(() -> { });
		assertTrue(menu.getCursorOnItem().isEnabled());
		assertFalse(menu.getCursorOffItem().isEnabled());
		assertEquals(Cursor.CROSSHAIR_CURSOR, canvas().getCursor().getType());
		assertEquals(background(), paintBoard().getRGB(300, 5));
	}

	@Test
	public void aLeftClickMeasuresTheDistanceToThePointerAndAnotherButtonHidesIt() {
		// Three measures around the same midpoint (65, 70): 50 px, 50 px at another angle, 72 px.
		BufferedImage fifty = measure(50, 50, 80, 90);
		assertEquals(CURSOR, fifty.getRGB(65, 70));
		assertEquals(Color.BLACK.getRGB(), fifty.getRGB(140, 48));
		assertTrue("distance text", contains(fifty, 73, 46, 70, 20, TEXT));
		// Equal distances must paint identical labels and a different distance a different one.
		assertTrue(Arrays.equals(label(fifty), label(measure(40, 70, 90, 70))));
		assertFalse(Arrays.equals(label(fifty), label(measure(45, 40, 85, 100))));

		// A right click (BUTTON3) hides the line and its label.
		mouse(MouseEvent.MOUSE_CLICKED, 10, 10, MouseEvent.BUTTON3);
		BufferedImage hidden = paintBoard();
		assertEquals(background(), hidden.getRGB(65, 70));
		assertFalse(contains(hidden, 73, 46, 70, 20, TEXT));
	}

	private static BufferedImage measure(int fromX, int fromY, int toX, int toY) {
		// The left click sets the start; the move sets the end the line is drawn to.
		mouse(MouseEvent.MOUSE_CLICKED, fromX, fromY, MouseEvent.BUTTON1);
		mouse(MouseEvent.MOUSE_MOVED, toX, toY, MouseEvent.NOBUTTON);
		return paintBoard();
	}

	/** The label box beside the midpoint (65, 70). */
	private static int[] label(BufferedImage board) {
		// A 70 by 20 block, 8 px right of and 24 px above the midpoint, read row by row with a
		// scan width of 70.
		return board.getRGB(73, 46, 70, 20, null, 0, 70);
	}

	private static boolean contains(BufferedImage board, int x, int y, int w, int h, int rgb) {
		return Arrays.stream(board.getRGB(x, y, w, h, null, 0, w)).anyMatch(p -> p == rgb);
	}

	private static int background() {
		return canvas().getBackground().getRGB();
	}

	private static void mouse(int id, int x, int y, int button) {
		// Modifiers 0, one click and no popup trigger; sent with invokeAndWait, so the canvas has
		// handled it before the next paint.
		onEdt(() -> canvas().dispatchEvent(
			new MouseEvent(canvas(), id, System.currentTimeMillis(), 0, x, y, 1, false, button)));
	}
}
