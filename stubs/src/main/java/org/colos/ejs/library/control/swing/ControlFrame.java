// Stand-in for the EJS runtime's ControlFrame: a window of the view. Closing it runs its onExit
// action and, with exit true, ends the program.
package org.colos.ejs.library.control.swing;

import java.awt.Container;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlFrame extends ControlElement {

	private final JFrame frame = new JFrame();
	private boolean exit = false, captured = false;

	public ControlFrame() {
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				call("onExit");
				if (exit) System.exit(0);
				frame.setVisible(false);
			}
		});
	}

	public Object getObject() { return frame; }

	/**
	 * Hands the window's content to an applet, which shows it instead of the window.
	 */
	public Container capture() {
		captured = true;
		frame.setVisible(false);
		Container content = frame.getContentPane();
		frame.setContentPane(new JPanel());
		return content;
	}

	/**
	 * waitForReset needs nothing here: the window shows as soon as "visible" says so.
	 */
	protected void set(String property, Object value) {
		switch (property) {
			case "title": frame.setTitle(value.toString()); break;
			case "layout": frame.getContentPane().setLayout(toLayout(value)); break;
			case "size": frame.setSize(toInts(value)[0], toInts(value)[1]); break;
			case "location":
				Point origin = EjsControl.getScreenOrigin();
				frame.setLocation(origin.x + toInts(value)[0], origin.y + toInts(value)[1]);
				break;
			case "visible": frame.setVisible(toBoolean(value) && !captured); break;
			case "background": frame.getContentPane().setBackground(toColor(value)); break;
			case "exit": exit = toBoolean(value); break;
		}
	}

}
