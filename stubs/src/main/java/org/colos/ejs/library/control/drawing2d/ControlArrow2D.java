// Stand-in for the EJS runtime's ControlArrow2D: an ElementArrow from x,y by sizeX,sizeY. Arrows
// are only drawn, so enabled and enabledSecondary change nothing.
package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementArrow;

public class ControlArrow2D extends ControlElement {

	private final ElementArrow arrow;

	public ControlArrow2D() {
		this(new ElementArrow());
	}

	protected ControlArrow2D(ElementArrow arrow) {
		this.arrow = arrow;
	}

	public Object getObject() { return arrow; }

	protected void set(String property, Object value) {
		switch (property) {
			case "x": arrow.x = toDouble(value); break;
			case "y": arrow.y = toDouble(value); break;
			case "sizeX": case "sizex": arrow.sizeX = toDouble(value); break;
			case "sizeY": case "sizey": arrow.sizeY = toDouble(value); break;
			case "lineColor": case "secondaryColor": arrow.lineColor = toColor(value); break;
			case "fillColor": case "color": arrow.fillColor = toColor(value); break;
			case "stroke": arrow.stroke = (float) toDouble(value); break;
		}
	}

}
