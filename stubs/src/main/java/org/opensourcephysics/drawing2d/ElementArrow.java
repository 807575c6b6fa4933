// Stand-in for Open Source Physics' ElementArrow: an arrow from x,y by sizeX,sizeY, its line in
// lineColor and its head filled with fillColor.
package org.opensourcephysics.drawing2d;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;

public class ElementArrow implements DrawingPanel2D.Drawable {

	public double x = 0, y = 0, sizeX = 0, sizeY = 0;
	public Color lineColor = Color.BLACK, fillColor = Color.BLACK;
	public float stroke = 1;

	public void draw(Graphics2D g, AffineTransform toPixels) {
		Point2D start = toPixels.transform(new Point2D.Double(x, y), null);
		Point2D end = toPixels.transform(new Point2D.Double(x + sizeX, y + sizeY), null);
		if (start.distance(end) < 1) return;
		g.setStroke(new BasicStroke(stroke));
		g.setColor(lineColor);
		g.draw(new Line2D.Double(start, end));
		AffineTransform head = AffineTransform.getTranslateInstance(end.getX(), end.getY());
		head.rotate(end.getX() - start.getX(), end.getY() - start.getY());
		g.setColor(fillColor);
		g.fill(head.createTransformedShape(new Polygon(new int[] { 0, -10, -10 }, new int[] { 0, 5, -5 }, 3)));
	}

}
