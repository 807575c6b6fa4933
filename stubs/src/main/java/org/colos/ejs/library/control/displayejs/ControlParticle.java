// Stand-in for the EJS runtime's ControlParticle: an InteractiveParticle of a drawing panel.
// Dragging it moves x,y to the mouse and runs dragaction; releasing or clicking it runs action.
package org.colos.ejs.library.control.displayejs;

import java.awt.Point;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveParticle;

public class ControlParticle extends ControlElement {

	private final InteractiveParticle particle = new InteractiveParticle();

	public Object getObject() { return particle; }

	protected void set(String property, Object value) {
		switch (property) {
			case "x": particle.x = toDouble(value); break;
			case "y": particle.y = toDouble(value); break;
			case "sizex": particle.sizeX = toDouble(value); break;
			case "sizey": particle.sizeY = toDouble(value); break;
			case "angle": particle.angle = toDouble(value); break;
			case "enabled": particle.enabled = toBoolean(value); break;
			case "sensitivity": particle.sensitivity = toDouble(value); break;
			case "style": particle.ellipse = !"RECTANGLE".equals(value); break;
			case "elementposition": particle.north = "NORTH".equals(value); break;
			case "color": particle.color = toColor(value); break;
			case "secondaryColor": particle.secondaryColor = toColor(value); break;
			case "stroke": particle.stroke = (float) toDouble(value); break;
		}
	}

	/**
	 * Whether a press at this pixel takes the particle: with sensitivity 0 anywhere on its shape,
	 * else within that many pixels of its x,y.
	 */
	public boolean grabs(Point pixel, AffineTransform toPixels) {
		if (!particle.enabled) return false;
		if (particle.sensitivity == 0) return toPixels.createTransformedShape(particle.getShape()).contains(pixel);
		return toPixels.transform(new Point2D.Double(particle.x, particle.y), null).distance(pixel) <= particle.sensitivity;
	}

	public void dragged(double x, double y) {
		particle.x = x;
		particle.y = y;
		userChange("dragaction", "x", x, "y", y);
	}

	public void released() { runAction("action"); }

}
