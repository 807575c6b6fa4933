// Stand-in for the EJS runtime's LauncherApplet: the applet that holds a simulation, its view's
// window captured inside the applet.
package org.colos.ejs.library;

import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;

@SuppressWarnings({ "deprecation", "removal" })
public class LauncherApplet extends JApplet {

	public AbstractModel _model = null;
	public Simulation _simulation = null;
	public View _view = null;

	/**
	 * The Frame that holds the applet, or null.
	 */
	public Frame getParentFrame() { return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this); }

	/**
	 * Shows the content of the view's window of that name inside the applet instead of its own window.
	 */
	public void captureWindow(AbstractModel model, String windowName) {
		setContentPane(((ControlFrame) model.getView().getElement(windowName)).capture());
		validate();
	}

}
