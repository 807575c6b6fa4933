/*
 * Simulates a rectangular block rocking on a flat base about one bottom corner. The ODE wrapper
 * integrates the tilt angle cta, the angular speed omega and t, by default with RK4. The block's
 * centre, pivot and force terms are then recomputed from cta in the constraint code. reset()
 * restores every field and builds a fresh ODE wrapper, step() advances the state, and update()
 * applies the constraints, which pause the run at rest or when the block falls over. The wrapper
 * copies the three fields in and out of its own state array on every step, so edits made by
 * dragging or by the constraints show up as a changed state and make the solver reinitialize.
 */
package users.ntnu.fkh.blocktilted2_pkg;

import static java.lang.Math.*;

import java.awt.Component;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import javax.swing.JOptionPane;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODEInterpolatorEventSolver;
import org.opensourcephysics.numerics.ODESolverInterpolator;
import org.opensourcephysics.numerics.rk.RK4;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

//----------------------------------------
// Class that holds the model and the ports to the views
//----------------------------------------

public class blocktilted2 extends AbstractModel {

	/**
	 * _simulation and _view are also assigned by the blocktilted2Simulation constructor before it
	 * returns, and the model constructor then reads _view back from the simulation.
	 */
	public blocktilted2Simulation _simulation = null;
	public blocktilted2View _view = null;
	public blocktilted2 _model = this;

	/**
	 * Maps an ODE page name to its solver wrapper; each _ODE_evolution1 puts itself here under
	 * "微分方程式" when built, so a newer wrapper replaces the older entry.
	 */
	protected Hashtable<String, __PrivateODE> _privateOdesList = new Hashtable<String, __PrivateODE>();

	/**
	 * An unknown name makes get return null, and the resulting NullPointerException is caught, so
	 * the caller receives null.
	 */
	public ODEInterpolatorEventSolver _getEventSolver(String odeName) {
		try {
			return _privateOdesList.get(odeName).__getEventSolver();
		}
		catch (Exception e) {
			return null;
		}
	}

	/**
	 * Swapping the class rebuilds the solver through reflection, so the class needs a constructor
	 * taking a single ODE; an unknown name only prints a message.
	 */
	public void _setSolverClass(String odeName, Class<?> solverClass) {
		try {
			_privateOdesList.get(odeName).__setSolverClass(solverClass);
		}
		catch (Exception e) {
			System.err.println("There is no ODE with this name " + odeName);
		}
	}

	/**
	 * One model step per display refresh; the simulation passes this value to setStepsPerDisplay.
	 */
	public int _getStepsPerDisplay() {
		return 1;
	} // end of getStepsPerDisplay

	public static String _getEjsModel() {
		return "users/ntnu/fkh/blocktilted2.xml";
	}

	public static String _getModelDirectory() {
		return "users/ntnu/fkh/";
	}

	public static Set<String> _getEjsResources()
	{
		HashSet<String> set = new HashSet<String>();
      return set;
	} // end of _getEjsResources

	public static void main(String[] args)
	{
		String lookAndFeel = null;
		boolean decorateWindows = true;
		if (args != null) {
			for (int i=0; i<args.length; i++) {
			  // -_lookAndFeel takes the following argument as its value by advancing i; the
			  // decorate flags only matter when a look and feel is given.
			  if(args[i].equals("-_lookAndFeel")) {lookAndFeel=args[++i];}
			  else if(args[i].equals("-_decorateWindows")) {decorateWindows=true;}
			  else if(args[i].equals("-_doNotDecorateWindows")) {decorateWindows=false;}
			}
		}
		if(lookAndFeel != null) OSPRuntime.setLookAndFeel(decorateWindows, lookAndFeel); // Can be called before setSearchPath
		ResourceLoader.addSearchPath(_getModelDirectory());

		int library=0;
		try {
		  if(System.getProperty("osp_ejs") != null) {
			Simulation.setPathToLibrary("D:/EJS_4.2_090917/bin/config/"); // Set your local path if you want
			library=1;
		  }
		} catch (Exception exc) { library=0; }

		// A missing or non-numeric screen property makes parseInt throw, which is ignored, so the
		// default screen stays.
		try { EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc) {}
		if(library==0) Simulation.setPathToLibrary("D:/EJS_4.2_090917/bin/config/");
		new blocktilted2(args); // Use arguments in Ejs model
	}

	public blocktilted2() {
		this(null, null, null, null, null, false);
	} // end of constructor

	public blocktilted2(String[] args) {
		this(null, null, null, null, args, true);
	} // end of constructor

	/**
	 * The simulation constructor wires itself and its view into this model, and the arguments are
	 * processed only after that.
	 */
	public blocktilted2(String _customTitle, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _arguments, boolean _autoplay)
	{
		__theArguments = _arguments; __theApplet = _applet; NumberFormat _numberF = NumberFormat.getInstance();
		if(_numberF instanceof DecimalFormat) ((DecimalFormat) _numberF).getDecimalFormatSymbols().setDecimalSeparator('.');
		_simulation = new blocktilted2Simulation(this, _customTitle, _frame, _codebase, _autoplay);
		_view = (blocktilted2View) _simulation.getView();
		_simulation.processArguments(_arguments);
	} // end of constructor

	public View getView() {return _view;}

	public Simulation getSimulation() {return _simulation;}

	public void _resetSolvers() {
		// This only flags the ODE; the actual reinitialize happens inside the next __stepODE,
		// after the current fields have been pushed.
		_ODEi_evolution1.__resetSolver();
  	_external.resetIC();
  } // end of _resetSolvers

	public String _externalInitCommand(String _command){
		// Must be implemented by each user (empty implementation by default)
		return null;
	} // end of _externalInitCommand

	public void _externalSetValues(boolean _reset, ExternalApp _externalHandler){
		// Must be implemented by each user (empty implementation by default)
	} // end of _externalSetValues

	public void _externalGetValues(boolean _reset, ExternalApp _externalHandler) {
		// Must be implemented by each user (empty implementation by default)
	}

	private ExternalAppsHandler _external = new ExternalAppsHandler (this); // External Apps Handler
	/**
	 * The view spans range=20 across (xmin -10 to xmax 10) and ymin=-2.5 to ymax=10 vertically;
	 * the base fills the strip below y=0.
	 */
	public double range=20;
	public double xmin=-range/2;
	public double xmax=range/2;
	public double ymin=-range/8;
	public double ymax=-ymin*4;
	public double t=0;
	public double dt=0.05;
	/**
	 * size is the unit for block dimensions: by default w=h=5*1=5, and the sliders allow up to
	 * 10*size.
	 */
	public double size=range/20;
	public double w=5*size;
	public double h=w;
	public double stroke=2;
	public double w2=w/2;
	public double h2=h/2;
	public int npt=1000;
	public double zero=0;
	public double vx;
	public double vy;
	public double b=0.2;
	/**
	 * (x,y) is the block centre; y=h/2 sets the flat block on y=0.
	 */
	public double x=0;
	public double y=h/2;
	/**
	 * cta is the tilt angle, negative when the block tips onto its right corner. cta0 is the angle
	 * of the diagonal, PI/4 for a square block. r is the half-diagonal, sqrt(2.5*2.5+2.5*2.5)≈3.54
	 * with the defaults.
	 */
	public double cta=0;
	public double cta0=atan2(h,w);
	public double r=sqrt(h2*h2+w2*w2);
	public double omega=0;
	public double omega2=0;
	public double m=0.2;
	public double g=9.8;
	public double weight=-m*g;
	/**
	 * (xn,yn) is the pivot on the base: at x for a flat block, at ±w2 for a tilted one.
	 */
	public double xn=0;
	public double yn=0;
	public double N=-weight;
	public double I=m*(2*w+h*h)/3.;
	public double a=0;
	/**
	 * NX and NY are force terms built from omega squared in _constraints1; NY is added to N for
	 * the drawn normal arrow.
	 */
	public double NX=0;
	public double NY=0;
	/**
	 * label must be assigned from l_play or l_pause itself, because playpause compares it by
	 * reference.
	 */
	public String l_play="play";
	public String l_pause="pause";
	public String l_reset="reset";
	public String l_init="initialize";
	public String label="play";
	public String l_step="step";
	/**
	 * Page flags tested by initialize, step and update; reset turns all three back on.
	 */
	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_evolution1 = true;
	private boolean _isEnabled_constraints1 = true;
	private _ODE_evolution1 _ODEi_evolution1;
	
	static {
    ToolForData.setTool(new ToolForDataFull());
  }

	@SuppressWarnings("unused")
	public void _setPageEnabled(String _pageName, boolean _state) {
		// A name matches at most one page; switching the differential-equation page also marks the
		// solver for reinitialization.
		boolean _pageEquationFound = false;
		if("初始值".equals(_pageName)) {
			_pageEquationFound = true;
			_isEnabled_initialization1 = _state;
		}
		if("微分方程式".equals(_pageName)) {
			_pageEquationFound = true;
			_isEnabled_evolution1 = _state;
			_resetSolvers();
		}
		if("關係式".equals(_pageName)) {
			_pageEquationFound = true;
			_isEnabled_constraints1 = _state;
		}
		if(!_pageEquationFound) System.out.println("_setPageEnabled() warning. Page not found: "+_pageName);
	} // end of _setPageEnabled

//---------------------------------------
// Initialization page 1
//---------------------------------------

	public void _initialization1()
	{
		// Recomputes geometry from w and h and scales mass with area as 0.2*w*h/(32*size*size),
		// which is 0.15625 for a 5 by 5 block. The block is then set upright at rest and the trace
		// is cleared. Unlike reset, this keeps t and b.
		w2=w/2;h2=h/2;r=sqrt(h2*h2+w2*w2);cta0=atan2(h,w);m=0.2*w*h/(32*size*size);I=m*(2*w+h*h)/3.;weight=-m*g;N=-weight;omega=0;x=0;y=h2;cta=0;_view.Trace.clear();
	} // end of Initialization

	/**
	 * Solver wrapper for the state (cta, omega, t); __state is the solver's working copy and is
	 * synced with the model fields on each step.
	 */
	private class _ODE_evolution1 implements __PrivateODE {
	private ODESolverInterpolator __solver = null;
	private ODEInterpolatorEventSolver __eventSolver = null;
	private Class<?> __solverClass = null;
	private double[] __state = null;
	private boolean __ignoreErrors = false;
	private boolean __mustReinitialize = true;
		_ODE_evolution1() {
			// RK4 is used until _setSolverClass picks another class.
			__solverClass = RK4.class;
			__initializeSolver();
			blocktilted2.this._privateOdesList.put("微分方程式", this);
		} // end of constructor

		public ODEInterpolatorEventSolver __getEventSolver() {
			return __eventSolver;
		} // end of __getEventSolver

		public void __setSolverClass(Class<?> solverClass) {
			__solverClass = solverClass;
			__initializeSolver();
		} // end of __setSolverClass

		private void __initializeSolver()
		{
			// The fresh three-slot array is filled from the fields before the solver is built, so
			// the new solver starts from the model's current values.
			__state = new double[3];
      __pushState();
			try { __solver = (ODESolverInterpolator) __solverClass.getDeclaredConstructor(new Class[] {ODE.class}).newInstance(new Object[] {this}); }
			catch (Exception exc) {exc.printStackTrace();}
			__eventSolver = new ODEInterpolatorEventSolver(__solver);
			// dt is 0.05 by default; __stepODE sets the step size again on every step, so changes
			// to dt take effect.
			__eventSolver.initialize(dt);
			__eventSolver.setBestInterpolation(false);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setEstimateFirstStep(false);
			__eventSolver.setEnableExceptions(false);
			__mustReinitialize = true;
			__eventSolver.setTolerances(0.01,  0.01);
		} // end of __initializeSolver

		/**
		 * Copies cta, omega and t in that order and flags a reinitialize when any of them differs
		 * from the copy kept since the last step. A drag that changes cta therefore restarts the
		 * solver from the new angle instead of its old internal data.
		 */
		private void __pushState() {
			int iii=0;
			if(__state[iii]!=(cta)) __mustReinitialize = true; __state[iii++]=cta;
			if(__state[iii]!=(omega)) __mustReinitialize = true; __state[iii++]=omega;
			if(__state[iii]!=(t)) __mustReinitialize = true; __state[iii++]=t;
		} // end of __pushState

		public void __resetSolver() {
			__mustReinitialize = true;
		} // end of __resetSolver

		private void __errorAction() {
			// Yes silences later reports from this wrapper, Cancel pauses the run, and No just
			// continues.
			if(__ignoreErrors) return;
			System.err.println(__eventSolver.getErrorMessage());
			Component _parent = _view.getComponent(_simulation.getMainWindow());
			int _result = JOptionPane.showConfirmDialog(_parent, blocktilted2Simulation.getEjsString("ODEError.Continue"), blocktilted2Simulation.getEjsString("Error"), JOptionPane.YES_NO_CANCEL_OPTION);
			if(_result == JOptionPane.YES_OPTION) __ignoreErrors = true;
			else if(_result == JOptionPane.CANCEL_OPTION) _pause();
		} // end of __errorAction

		void __stepODE()
		{
			__eventSolver.setStepSize(dt);
			__eventSolver.setInternalStepSize(dt);
			__eventSolver.setMaximumInternalSteps(10000);
			__eventSolver.setTolerances(0.01, 0.01);
			__pushState();
			// Reinitializing after the push makes the solver restart from the current fields.
			if(__mustReinitialize) {__eventSolver.reinitialize(); __mustReinitialize = false;}
			double _step = __eventSolver.step();
			int iii=0;
			// Results are read back in the same order __pushState wrote them.
			cta=__state[iii++];
			omega=__state[iii++];
			t=__state[iii++];
			// Exceptions are disabled on the event solver, so a NaN step is how a failure shows up
			// here.
			if(Double.isNaN(_step)) __errorAction();
		} // end of __stepODE

		public double[] getState() {return __state;}

		public void getRate(double[] _state, double[] _rate)
		{
			// Local cta, omega and t shadow the fields, so rates use the solver's trial state.
			// Angular acceleration is getalpha(cta) minus the damping b*omega, and time advances
			// at rate 1.
			_rate[_rate.length-1] = 0;
			int iii=-1; double cta=_state[iii+1];double omega=_state[iii+2];double t=_state[iii+3];
			iii=0;
			_rate[iii++]=(omega);
			_rate[iii++]=(getalpha(cta)-b*omega);
			_rate[iii++]=(1);
		} // end getRate

	} // end of ODE Evolution1

	private interface __PrivateODE extends ODE {
		public ODEInterpolatorEventSolver __getEventSolver(); // for accessing the ODESolverInterpolator object
		public void __setSolverClass(Class<?> solverClass); // for accessing the ODESolverInterpolator object
	} // end of PrivateODE

//---------------------------------------
// Constraints page 1
//---------------------------------------

	public void _constraints1()
	{
		// Tilt sign picks the pivot: cta<0 rocks on the right corner (xn=w2), cta>0 on the left
		// (xn=-w2). |sin(cta)|<0.0001 counts as flat, so the block settles at rest and the run
		// pauses, the button reading play again. If the centre drops below w2 while playing, the
		// block is taken to have fallen over: cta snaps to ±PI/2 and playpause() toggles the run off.
		omega2=omega*omega;NY=m*h2*omega2;if (abs(sin(cta))<0.0001) {cta=0;omega=0;label=l_play;_pause();y=h/2;xn=x;}else if (cta<0) {xn=w2;a=cta0-cta;x=w2-r*cos(a);y=r*sin(a);vx=-r*omega*sin(a);vy=-r*omega*cos(a);NX=-m*w2*omega2;if (x>w2) {NX=-NX;}}else if (cta>0) {xn=-w2;a=cta0+cta;x=r*cos(a)-w2;y=r*sin(a);vx=-r*omega*sin(a);vy=r*omega*cos(a);NX=m*w2*omega2;if (x<-w2) {NX=-NX;}}else {x=0;xn=0;y=h2;}if (y<w2&&_isPlaying()) {if (cta<0) {cta=-PI/2;}else {cta=PI/2;}y=w2;playpause();}
	} // end of Constraints

//---------------------------------------
	public void zh_tw() {
		l_play="播放";
		l_init="初始化";
		l_reset="重設";
		l_pause="暫停";
		l_step="前進一格";
		// label is set to the new l_play object so that the reference test in playpause still
		// matches; then the model reinitializes.
		label=l_play; _initialize();
	} 

//---------------------------------------
	public void locale(String lang) {
		// Only "zh_tw" is recognised; any other value keeps the English texts.
		if(lang.equals("zh_tw")) zh_tw();
	} 

//---------------------------------------
	public void playpause() {
		// label flips between the l_play and l_pause objects, and the run is started or paused to
		// match.
		if(label==l_play) { label=l_pause; _play();}
		else { label=l_play; _pause();}
	} 

//---------------------------------------
	public void dragBlock() {
		// Turns a dragged centre into a tilt. Within range/100=0.2 of the middle the block lies
		// flat. Right of it the angle is taken about the corner at w2: x=0.26, y=2.74 gives
		// atan2(2.74, 2.24)≈0.885, so cta≈0.785-0.885=-0.1. A result of the wrong sign is clamped
		// to 0, and omega is zeroed so the block starts from rest on release.
		if (abs(x)<range/100) {cta=0;}else if (x>0) {a=atan2(y,w2-x);cta=cta0-a;if (cta>0) {cta=0;}else {xn=w2;}}else if (x<0) {a=atan2(y,x+w2);cta=a-cta0;if (cta<0) {cta=0;}else {xn=-w2;}}omega=0;
	} 

//---------------------------------------
	public double getalpha(double cta) {
		// An exact 0 keeps flat as an equilibrium. Otherwise the sign picks the pivot, and the
		// term changes sign where the centre sits over the corner, |cta|=cta0. For a square block,
		// cta=-0.5 gives cos(1.285)>0, which pushes back toward flat; beyond -0.785 it pushes the
		// block over.
		if(cta==0) return 0;if(cta<0) return r*cos(cta0-cta)/I;return -r*cos(cta0+cta)/I;
	} 

//---------------------------------------
	public void _method_for_reset_action() {
		_reset();
	} 

//---------------------------------------
	public void _method_for_init_action() {
		_initialize();
	} 

//---------------------------------------
	public void _method_for_playpause_action() {
		playpause();
	} 

//---------------------------------------
	public double _method_for_Sliderwidth_maximum() {
		// The slider maximum is 10*size, twice the default of 5.
		return 10*size;
	} 

//---------------------------------------
	public void _method_for_Sliderwidth_dragaction() {
		// Reinitializing makes mass, inertia and geometry follow the new width.
		_initialize();
	} 

//---------------------------------------
	public double _method_for_Sliderheight2_maximum() {
		return 10*size;
	} 

//---------------------------------------
	public void _method_for_Sliderheight2_dragaction() {
		_initialize();
	} 

//---------------------------------------
	public double _method_for_base_x() {
		// The base is centred on the view, spans its full width and has height -ymin=2.5 below
		// y=0.
		return (xmin+xmax)/2;
	} 

//---------------------------------------
	public double _method_for_base_sizex() {
		return xmax-xmin;
	} 

//---------------------------------------
	public double _method_for_base_sizey() {
		return -ymin;
	} 

//---------------------------------------
	public double _method_for_ArrowN_sizey() {
		// Normal-arrow length: the static part N=m*g plus the rotational term NY.
		return N+NY;
	} 

//---------------------------------------
	public void _method_for_Particle_dragaction() {
		dragBlock();
	} 

//---------------------------------------
	public void _method_for_Particle_action() {
		// A click on the block only starts a run that is paused.
		if (_isPaused()) {playpause();}
	} 

//---------------------------------------
	public void reset() {
		// Restores each field to its declared starting value, m=0.2 included. The new ODE wrapper
		// is built last so its first state copy sees these defaults, and it replaces the old
		// wrapper in _privateOdesList.
		_isEnabled_initialization1 = true;
		_isEnabled_evolution1 = true;
		_isEnabled_constraints1 = true;
		range = 20; 
		xmin = -range/2; 
		xmax = range/2; 
		ymin = -range/8; 
		ymax = -ymin*4; 
		t = 0; 
		dt = 0.05; 
		size = range/20; 
		w = 5*size; 
		h = w; 
		stroke = 2; 
		w2 = w/2; 
		h2 = h/2; 
		npt = 1000; 
		zero = 0; 
		b = 0.2; 
		x = 0; 
		y = h/2; 
		cta = 0; 
		cta0 = atan2(h,w); 
		r = sqrt(h2*h2+w2*w2); 
		omega = 0; 
		omega2 = 0; 
		m = 0.2; 
		g = 9.8; 
		weight = -m*g; 
		xn = 0; 
		yn = 0; 
		N = -weight; 
		I = m*(2*w+h*h)/3.; 
		a = 0; 
		NX = 0; 
		NY = 0; 
		l_play = "play"; 
		l_pause = "pause"; 
		l_reset = "reset"; 
		l_init = "initialize"; 
		label = "play"; 
		l_step = "step"; 
		_ODEi_evolution1 = new _ODE_evolution1(); 
	} 

//---------------------------------------
	public void initialize() {
		if(_isEnabled_initialization1) _initialization1();
		// The reinitialize flag is set even when the initialization page is disabled.
		_resetSolvers();
	} 

//---------------------------------------
	public void step() {
		if(_isEnabled_evolution1) _ODEi_evolution1.__stepODE();
	} 

//---------------------------------------
	public void update() {
		if(_isEnabled_constraints1) _constraints1();
	} 

//---------------------------------------
	public void _freeMemory() {
		_ODEi_evolution1 = null;
		System.gc();
	} 

//---------------------------------------

} // end of class
