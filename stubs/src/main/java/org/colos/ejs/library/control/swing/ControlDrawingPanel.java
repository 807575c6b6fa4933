// Stand-in for the EJS runtime's ControlDrawingPanel: a DrawingPanel2D showing its child elements
// in world coordinates from minimumX to maximumX and minimumY to maximumY. The left mouse button
// drags the enabled particle under it.
package org.colos.ejs.library.control.swing;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.displayejs.ControlParticle;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {

	private final DrawingPanel2D panel = new DrawingPanel2D();
	private final List<ControlParticle> particles = new ArrayList<ControlParticle>();
	private ControlParticle grabbed = null;

	public ControlDrawingPanel() {
		MouseAdapter mouse = new MouseAdapter() {
			public void mousePressed(MouseEvent event) {
				if (!SwingUtilities.isLeftMouseButton(event)) return;
				for (ControlParticle particle : particles) if (particle.grabs(event.getPoint(), panel.getTransform())) grabbed = particle;
			}

			public void mouseDragged(MouseEvent event) {
				if (grabbed == null) return;
				try {
					Point2D point = panel.getTransform().inverseTransform(event.getPoint(), null);
					grabbed.dragged(point.getX(), point.getY());
				}
				catch (NoninvertibleTransformException exc) {}
			}

			public void mouseReleased(MouseEvent event) {
				if (grabbed != null) grabbed.released();
				grabbed = null;
			}
		};
		panel.addMouseListener(mouse);
		panel.addMouseMotionListener(mouse);
	}

	public Object getObject() { return panel; }

	/**
	 * autoscaleX and autoscaleY need nothing: the stand-in always shows the given range.
	 */
	protected void set(String property, Object value) {
		// Properties other than these five are ignored by this stub, while the EJS runtime's
		// drawing panel takes many more.
		switch (property) {
			case "minimumX": panel.minimumX = toDouble(value); break;
			case "maximumX": panel.maximumX = toDouble(value); break;
			case "minimumY": panel.minimumY = toDouble(value); break;
			case "maximumY": panel.maximumY = toDouble(value); break;
			case "square": panel.square = toBoolean(value); break;
		}
	}

	protected void add(ControlElement child) {
		panel.drawables.add((DrawingPanel2D.Drawable) child.getObject());
		if (child instanceof ControlParticle) particles.add((ControlParticle) child);
	}

	protected void refresh() {
		super.refresh();
		panel.repaint();
	}

}
