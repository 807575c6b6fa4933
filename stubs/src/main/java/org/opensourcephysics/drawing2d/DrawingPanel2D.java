// Stand-in for Open Source Physics' DrawingPanel2D: a Swing panel that draws its elements in world
// coordinates, the range minimumX..maximumX by minimumY..maximumY filling it (y up), with equal
// scales on both axes when square.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {

	/**
	 * What the panel draws, given the transform from world coordinates to pixels.
	 */
	public interface Drawable {
		public void draw(Graphics2D g, AffineTransform toPixels);
	}

	public final List<Drawable> drawables = new ArrayList<Drawable>();
	public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
	public boolean square = false;

	public DrawingPanel2D() {
		setBackground(Color.WHITE);
	}

	public AffineTransform getTransform() {
		double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
		if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
		AffineTransform transform = AffineTransform.getTranslateInstance(getWidth() / 2.0, getHeight() / 2.0);
		transform.scale(scaleX, -scaleY);
		transform.translate(-(minimumX + maximumX) / 2, -(minimumY + maximumY) / 2);
		return transform;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		AffineTransform toPixels = getTransform();
		for (Drawable drawable : drawables) drawable.draw(g2, toPixels);
	}

}
