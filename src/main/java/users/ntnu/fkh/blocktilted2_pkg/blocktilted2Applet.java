package users.ntnu.fkh.blocktilted2_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class blocktilted2Applet extends LauncherApplet {

	static {
		OSPRuntime.loadExportTool = false; // Set to false if the export option is not desired when ran in a browser
	}

	public void init() {
		super.init();
		// Both the codebase-relative and plain paths are added, so resources resolve either way.
		ResourceLoader.addSearchPath(getCodeBase()+"users/ntnu/fkh/");
		ResourceLoader.addSearchPath("users/ntnu/fkh/");
		// With a parent frame, the view opens in a window titled "Frame". Otherwise no frame is
		// passed.
		if(getParentFrame()!=null && getParentFrame() instanceof Frame) {
			_model = new blocktilted2("Frame", getParentFrame(), getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		} else { 
			_model = new blocktilted2(null, null, getCodeBase(), this, null, true);
			_simulation = _model.getSimulation();
			_view = _model.getView();
		}
		// Must follow model creation, since it works on the simulation built there.
		_simulation.initEmersion();
	} // end of initialization

	/**
	 * Resets the simulation
	 */
	public void _reset() {
		 _model._reset(); 
	}

	/**
	 * Initializes the simulation
	 */
	public void _initialize() {
		 _model._initialize(); 
	}

	/**
  * Called from the browser when the page is exited.
  * The execution of the simulation is halted.
  */
	public void stop() {
		 _model._onExit(); 
	} // end of stop

} // end of class
