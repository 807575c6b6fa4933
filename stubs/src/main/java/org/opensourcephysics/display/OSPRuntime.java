// Stand-in for Open Source Physics' OSPRuntime: the look and feel of the program's windows.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {

	/**
	 * Whether the data export tool may be loaded; the stand-in ships none.
	 */
	public static boolean loadExportTool = true;

	/**
	 * Sets the Swing look and feel by an installed look and feel's name or a class name, and
	 * whether windows take its decorations. An unknown name keeps the default and says so.
	 */
	public static void setLookAndFeel(boolean decorateWindows, String lookAndFeel) {
		String className = lookAndFeel;
		for (UIManager.LookAndFeelInfo installed : UIManager.getInstalledLookAndFeels())
			if (installed.getName().equalsIgnoreCase(lookAndFeel)) className = installed.getClassName();
		try {
			UIManager.setLookAndFeel(className);
			JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
			JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
		}
		catch (Exception exc) {
			System.err.println("Look and feel not found: " + lookAndFeel + ". The default is kept.");
		}
	}

}
