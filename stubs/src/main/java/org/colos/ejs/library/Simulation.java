// Stand-in for the EJS runtime's Simulation: joins a model and its view and runs the model on a
// Swing timer. Each frame: stepsPerDisplay times the model's step(), then the model's update()
// (its constraints), then the view's update().
package org.colos.ejs.library;

import java.net.URL;
import java.util.Map;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.Timer;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public class Simulation {

	private static final Map<String, String> ejsStrings = Map.of(
		"ODEError.Continue", "The ODE solver failed. Do you want to continue?",
		"Error", "Error");

	public TranslatorUtilClass translatorUtil = null;
	public VideoUtilClass videoUtil = null;
	private AbstractModel model = null;
	private View view = null;
	private int stepsPerDisplay = 1;
	private boolean autoplay = false, inFrame = false, ended = false;
	private final Timer timer = new Timer(50, event -> frame());

	/**
	 * The stand-in reads no files of the EJS library, so where they lie changes nothing.
	 */
	public static void setPathToLibrary(String path) {}

	public static String getEjsString(String key) { return ejsStrings.getOrDefault(key, key); }

	/**
	 * There is no EJS editor to talk to, under it or not.
	 */
	public void setUnderEjs(boolean underEjs) {}

	/**
	 * Resources are found through the ResourceLoader's search paths, which the applet gives its codebase.
	 */
	public void setCodebase(URL codebase) {}

	/**
	 * The program's main reads the options this model knows; no others are taken.
	 */
	public void processArguments(String[] args) {}

	/**
	 * The view stays where the program put it: there is no separate window to take it out into.
	 */
	public void initEmersion() {}

	public void setModel(AbstractModel model) { this.model = model; }

	public AbstractModel getModel() { return model; }

	public void setView(View view) {
		this.view = view;
		setViewLocale();
	}

	public View getView() { return view; }

	public void setFPS(int fps) { timer.setDelay(1000 / fps); }

	public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }

	public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

	/**
	 * No translations ship, so every text is its default.
	 */
	public String translateString(String key, String defaultValue) { return defaultValue; }

	/**
	 * Applies the texts of the view's elements: the simulation's override sets each through
	 * setProperty, which shows it at once, so nothing is left to do here.
	 */
	protected void setViewLocale() {}

	public void play() { if (!ended) timer.start(); }

	public void pause() { timer.stop(); }

	public boolean isPlaying() { return timer.isRunning(); }

	public boolean isPaused() { return !timer.isRunning(); }

	public void exit() {
		ended = true;
		timer.stop();
	}

	public void reset() {
		model.reset();
		view.reset();
		initialize();
		if (autoplay) play();
	}

	public void initialize() {
		model.initialize();
		model.update();
		view.update();
	}

	private void frame() {
		// A dialog opened by a step lets the timer fire again while it waits: that frame is skipped.
		if (inFrame) return;
		inFrame = true;
		try {
			for (int i = 0; i < stepsPerDisplay; i++) model.step();
			model.update();
			view.update();
		} finally {
			inFrame = false;
		}
	}

	/**
	 * Adds an entry to the view's right-click menu that opens the page, found through the
	 * ResourceLoader's search paths, in a window of the given size.
	 */
	public void addDescriptionPage(String name, String file, int width, int height) {
		JMenuItem item = new JMenuItem(name);
		item.addActionListener(event -> {
			JEditorPane page = new JEditorPane();
			page.setEditable(false);
			try { page.setPage(ResourceLoader.getResource(file)); }
			catch (Exception exc) { page.setText("Page not found: " + file); }
			JFrame window = new JFrame(name);
			window.add(new JScrollPane(page));
			window.setSize(width, height);
			window.setVisible(true);
		});
		((EjsControl) view).popupMenu.add(item);
	}

}
