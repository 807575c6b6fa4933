// Stand-in for Open Source Physics' InteractiveParticle: a rectangle (or an ellipse) of sizeX by
// sizeY centred at x,y (or hanging from it, north), turned by angle about x,y, filled with color
// and edged with secondaryColor.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Rectangle2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveParticle implements DrawingPanel2D.Drawable {

	public double x = 0, y = 0, sizeX = 1, sizeY = 1, angle = 0, sensitivity = 5;
	public boolean enabled = true, ellipse = true, north = false;
	public Color color = Color.BLUE, secondaryColor = Color.BLACK;
	public float stroke = 1;

	/**
	 * The particle's outline in world coordinates.
	 */
	public Shape getShape() {
		double left = x - sizeX / 2, bottom = north ? y - sizeY : y - sizeY / 2;
		Shape shape = ellipse ? new Ellipse2D.Double(left, bottom, sizeX, sizeY) : new Rectangle2D.Double(left, bottom, sizeX, sizeY);
		return AffineTransform.getRotateInstance(angle, x, y).createTransformedShape(shape);
	}

	public void draw(Graphics2D g, AffineTransform toPixels) {
		Shape shape = toPixels.createTransformedShape(getShape());
		g.setColor(color);
		g.fill(shape);
		g.setStroke(new BasicStroke(stroke));
		g.setColor(secondaryColor);
		g.draw(shape);
	}

}
