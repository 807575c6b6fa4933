// Stand-in for the EJS runtime's ControlTrace: an InteractiveTrace that takes the point x,y at
// every update of the view.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveTrace;

public class ControlTrace extends ControlElement {

	private final InteractiveTrace trace = new InteractiveTrace();
	private double x = 0, y = 0;

	public Object getObject() { return trace; }

	protected void set(String property, Object value) {
		switch (property) {
			case "x": x = toDouble(value); break;
			case "y": y = toDouble(value); break;
			case "maxpoints": trace.maxPoints = (int) toDouble(value); break;
			case "norepeat": trace.noRepeat = toBoolean(value); break;
			case "connected": trace.connected = toBoolean(value); break;
		}
	}

	protected void refresh() {
		super.refresh();
		trace.addPoint(x, y);
	}

}
