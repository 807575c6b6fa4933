// Stand-in for Open Source Physics' InteractiveTrace: the points a moving x,y went through, at
// most maxPoints of them, each joined to the one before when it came while connected was true.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveTrace implements DrawingPanel2D.Drawable {

	public int maxPoints = 0;
	public boolean noRepeat = false, connected = true;
	/**
	 * x, y, and 1 where the point is joined to the one before.
	 */
	public final List<double[]> points = new CopyOnWriteArrayList<double[]>();

	public void addPoint(double x, double y) {
		double[] last = points.isEmpty() ? null : points.get(points.size() - 1);
		if (noRepeat && last != null && last[0] == x && last[1] == y) return;
		points.add(new double[] { x, y, connected ? 1 : 0 });
		if (maxPoints > 0 && points.size() > maxPoints) points.remove(0);
	}

	public void clear() { points.clear(); }

	public void draw(Graphics2D g, AffineTransform toPixels) {
		g.setStroke(new BasicStroke(1));
		g.setColor(Color.BLACK);
		Point2D previous = null;
		for (double[] point : points) {
			Point2D current = toPixels.transform(new Point2D.Double(point[0], point[1]), null);
			g.draw(new Line2D.Double(point[2] == 1 && previous != null ? previous : current, current));
			previous = current;
		}
	}

}
