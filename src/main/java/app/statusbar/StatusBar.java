/*
 * Shows a 23-pixel-high bar that paints a shaded top and bottom border, an optional status text at
 * the left and three indicator dots near the right. A grip icon sits in the east corner. The dots
 * are green after turnOn and red after turnOff, and setText and both toggles repaint at once.
 * StatusBarHolder creates the one instance that getInstance returns.
 */
package app.statusbar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

import javax.swing.JLabel;
import javax.swing.JPanel;

public final class StatusBar extends JPanel {
	
	private static final Color textColor = Color.BLACK;
	
	private boolean lit;
	
	private String text;
	
	public static StatusBar getInstance() {
		return StatusBarHolder.instance;
	}
	
	private StatusBar() {
		super();
		
		setLayout(new BorderLayout());
		
		// Height 23 fits the text baseline at y 17 and the dots spanning y 7 to 17.
		setPreferredSize(new Dimension(10, 23));
		
		JPanel cornerPanel;
		(cornerPanel = new JPanel(new BorderLayout())).add(new JLabel(new GripIcon()), BorderLayout.SOUTH);
		cornerPanel.setOpaque(false);
		add(cornerPanel, BorderLayout.EAST);
		
		setBackground(SystemColor.control);
		
		lit = false;
		
		text = "";
	}
	
	protected final void paintComponent(Graphics g) {
		super.paintComponent(g);
		
		// Four graded lines on top and three at the bottom give the bar its shaded edges. They are
		// drawn over the plain background painted by the superclass call.
		g.setColor(new Color(156, 154, 140));
		g.drawLine(0, 0, getWidth(), 0);
		g.setColor(new Color(196, 194, 183));
		g.drawLine(0, 1, getWidth(), 1);
		g.setColor(new Color(218, 215, 201));
		g.drawLine(0, 2, getWidth(), 2);
		g.setColor(new Color(233, 231, 217));
		g.drawLine(0, 3, getWidth(), 3);
		g.setColor(new Color(233, 232, 218));
		g.drawLine(0, getHeight() - 3, getWidth(), getHeight() - 3);
		g.setColor(new Color(233, 231, 216));
		g.drawLine(0, getHeight() - 2, getWidth(), getHeight() - 2);
		g.setColor(new Color(221, 221, 220));
		g.drawLine(0, getHeight() - 1, getWidth(), getHeight() - 1);
		
		g.setColor(textColor);
		// Null or empty text draws nothing, so setText(null) simply clears the bar.
		if (text != null && !"".equals(text)) {
			g.drawString(text, 7, 17);
		}
		
		if (lit) {
			g.setColor(Color.GREEN);
		} else {
			g.setColor(Color.RED);
		}
		// The dots are 10 px wide at 15 px steps from the right edge. With width 300 they start at
		// x 240, 255 and 270, leaving the last 20 px for the grip.
		g.fillArc(getWidth() - 60, 7, 10, 10, 0, 360);
		g.fillArc(getWidth() - 45, 7, 10, 10, 0, 360);
		g.fillArc(getWidth() - 30, 7, 10, 10, 0, 360);
		g.setColor(Color.BLACK);
		g.drawArc(getWidth() - 60, 7, 10, 10, 0, 360);
		g.drawArc(getWidth() - 45, 7, 10, 10, 0, 360);
		g.drawArc(getWidth() - 30, 7, 10, 10, 0, 360);
	}
	
	public final void setText(final String text) {
		this.text = text;
		repaint();
	}
	
	public final void turnOn() {
		lit = true;
		repaint();
	}
	
	public final void turnOff() {
		lit = false;
		repaint();
	}
	
	// Lets the holder class create the single instance.
	StatusBar(byte marker) {
		// The marker value is ignored. The constructor only delegates to the private one.
		this();
	}
}
