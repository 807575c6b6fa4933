// Stand-in for the EJS runtime's AbstractModel: the superclass of a simulation's model. Its
// underscore methods drive the model's Simulation; the model itself supplies the rest.
package org.colos.ejs.library;

public abstract class AbstractModel {

	public String[] __theArguments = null;
	public LauncherApplet __theApplet = null;

	public abstract View getView();

	public abstract Simulation getSimulation();

	public abstract void reset();

	public abstract void initialize();

	public abstract void step();

	public abstract void update();

	public abstract void _freeMemory();

	public void _play() { getSimulation().play(); }

	public void _pause() { getSimulation().pause(); }

	public boolean _isPlaying() { return getSimulation().isPlaying(); }

	public boolean _isPaused() { return getSimulation().isPaused(); }

	public void _reset() { getSimulation().reset(); }

	public void _initialize() { getSimulation().initialize(); }

	public boolean _isApplet() { return __theApplet != null; }

	public LauncherApplet _getApplet() { return __theApplet; }

	/**
	 * Halts the simulation for good, as when its window closes or its applet page is left.
	 */
	public void _onExit() {
		getSimulation().exit();
		_freeMemory();
	}

}
