// Stand-in for the EJS runtime's ControlButton: a button that runs its action when pressed.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlButton extends ControlElement {

	private final JButton button = new JButton();

	public ControlButton() {
		button.addActionListener(event -> runAction("action"));
	}

	public Object getObject() { return button; }

	protected void set(String property, Object value) {
		if (property.equals("text")) button.setText(value.toString());
		else if (property.equals("enabled")) button.setEnabled(toBoolean(value));
	}

}
