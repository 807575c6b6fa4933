// Stand-in for the EJS runtime's displayejs ControlArrow: an InteractiveArrow, with the same
// properties as ControlArrow2D under their displayejs names.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.drawing2d.ControlArrow2D;
import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlArrow2D {

	public ControlArrow() {
		super(new InteractiveArrow());
	}

}
