// Stand-in for the EJS runtime's ControlPanel: a panel of the view that lays out its children.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {

	private final JPanel panel = new JPanel();

	public Object getObject() { return panel; }

	protected void set(String property, Object value) {
		if (property.equals("layout")) panel.setLayout(toLayout(value));
	}

}
