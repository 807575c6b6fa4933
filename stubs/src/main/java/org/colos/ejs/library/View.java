// Stand-in for the EJS runtime's View: what the library calls on a simulation's view.
package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

public interface View {

	public void update();

	public void reset();

	public void initialize();

	public void read();

	public void read(String variable);

	public void blockVariable(String variable);

	public ControlElement getElement(String name);

	public Component getComponent(String name);

}
