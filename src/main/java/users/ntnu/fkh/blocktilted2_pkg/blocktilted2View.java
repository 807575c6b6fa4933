/*
 * Binds the fields of a blocktilted2 model to a Swing window drawn with EJS and Open Source
 * Physics elements, so the model and the view exchange values by variable name. The constructor
 * resets the model, builds every element on the Swing event thread, and then registers one
 * listener per model variable. Data flows two ways: read(String) copies a single value from the
 * view into the matching public model field, and propagateValues() writes the model values back to
 * the view. A per-variable boolean flag, cleared by blockVariable and set again by read and reset,
 * decides whether propagateValues may overwrite that variable. reset() restores the constant
 * element properties and re-enables every flag before it hands over to the library reset.
 */
package users.ntnu.fkh.blocktilted2_pkg;

/**
 * View class for the tilted-block simulation. Its variable names (w, h, b, x, y, cta and the rest)
 * must match in five places: the flags, the addListener calls, read, propagateValues and
 * blockVariable. A new model variable therefore needs an entry in each of them.
 */
class blocktilted2View extends org.colos.ejs.library.control.EjsControl 
    implements org.colos.ejs.library.View {

	/**
	 * The simulation passed to the constructor. It supplies the play and pause state pushed in
	 * propagateValues and the translated strings used for titles, sizes and slider formats.
	 */
	private users.ntnu.fkh.blocktilted2_pkg.blocktilted2Simulation _simulation = null;
	/**
	 * Obtained by casting simulation.getModel(), which throws ClassCastException if the model is
	 * of another type. read and propagateValues access its public fields directly rather than
	 * through accessors.
	 */
	private users.ntnu.fkh.blocktilted2_pkg.blocktilted2 _model = null;
	/**
	 * These public element fields are assigned from getObject() in createControl. They stay null
	 * until createControl has run, and they also stay null if its run on the event thread fails.
	 */
	public java.awt.Component Frame;
	public javax.swing.JPanel Panel;
	public javax.swing.JButton reset;
	public javax.swing.JButton init;
	public javax.swing.JButton playpause;
	public org.colos.ejs.library.control.swing.JSliderDouble Sliderwidth;
	public org.colos.ejs.library.control.swing.JSliderDouble Sliderheight2;
	public org.colos.ejs.library.control.swing.JSliderDouble sliderb;
	public org.opensourcephysics.drawing2d.DrawingPanel2D DrawingPanel;
	public org.opensourcephysics.displayejs.InteractiveParticle base;
	public org.opensourcephysics.displayejs.InteractiveArrow Arrowmg;
	public org.opensourcephysics.displayejs.InteractiveArrow ArrowN;
	public org.opensourcephysics.displayejs.InteractiveTrace Trace;
	public org.opensourcephysics.displayejs.InteractiveParticle Particle;
	public org.opensourcephysics.drawing2d.ElementArrow arrowV;

	/**
	 * One flag per model variable. While a flag is true, propagateValues writes the model value
	 * into the view. blockVariable sets it to false so the value the view currently holds is not
	 * overwritten, and read(String) and reset() set it back to true.
	 */
	private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, 
                __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true, 
                __ymax_canBeChanged__ = true, __t_canBeChanged__ = true, 
                __dt_canBeChanged__ = true, __size_canBeChanged__ = true, 
                __w_canBeChanged__ = true, __h_canBeChanged__ = true, 
                __stroke_canBeChanged__ = true, __w2_canBeChanged__ = true, 
                __h2_canBeChanged__ = true, __npt_canBeChanged__ = true, 
                __zero_canBeChanged__ = true, __vx_canBeChanged__ = true, 
                __vy_canBeChanged__ = true, __b_canBeChanged__ = true, 
                __x_canBeChanged__ = true, __y_canBeChanged__ = true, 
                __cta_canBeChanged__ = true, __cta0_canBeChanged__ = true, 
                __r_canBeChanged__ = true, __omega_canBeChanged__ = true, 
                __omega2_canBeChanged__ = true, __m_canBeChanged__ = true, 
                __g_canBeChanged__ = true, __weight_canBeChanged__ = true, 
                __xn_canBeChanged__ = true, __yn_canBeChanged__ = true, 
                __N_canBeChanged__ = true, __I_canBeChanged__ = true, 
                __a_canBeChanged__ = true, __NX_canBeChanged__ = true, 
                __NY_canBeChanged__ = true, __l_play_canBeChanged__ = true, 
                __l_pause_canBeChanged__ = true, __l_reset_canBeChanged__ = true, 
                __l_init_canBeChanged__ = true, __label_canBeChanged__ = true, 
                __l_step_canBeChanged__ = true;

  /**
   * The order of steps matters. The model is reset and the library is initialized first, and then
   * the elements are created. Model values are pushed to the view only after the elements exist,
   * and listeners are added last, once the view is fully built.
   */
  public blocktilted2View(blocktilted2Simulation simulation, String name, java.awt.Frame frame) {
		super(simulation, name, frame);
		_simulation =  simulation;
		// The model is taken from the simulation rather than passed in, so the view and the
		// simulation always share the same model instance.
		_model =  (blocktilted2) simulation.getModel();
		// Both objects are registered under the names that the action and property strings in
		// createControl use as prefixes, such as "_model._method_for_reset_action()".
		addTarget("_simulation", _simulation );
		addTarget("_model", _model );
		// The model is reset before the first update(), so the view is built against the model's
		// starting values.
		_model.reset();
		initialize();
		// Simulation updating is switched off while the elements are built. It is switched back on
		// near the end of the constructor, just before the listeners are added.
		setUpdateSimulation(false);
		// System.getProperty returns null when this launch property is absent. Any exception
		// thrown while building the URL is caught and ignored, so in that case the codebase is
		// simply left unset.
		try { 
		  	setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); 
		} catch (Exception _ex_) { 
		}
		// This first update() runs before any element exists. The update() after createControl is
		// the one that reaches the created elements.
		update();
		// Swing components are created on the event dispatch thread. If the constructor already
		// runs on that thread, it calls createControl directly, because invokeAndWait throws an
		// Error when called from the event thread itself.
		if (javax.swing.SwingUtilities.isEventDispatchThread()) {
			createControl();
		} else {
			try {
				// invokeAndWait blocks until createControl has finished. This guarantees the
				// element fields are assigned before addElementsMenuEntries and the second
				// update() run.
				javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
					public void run() { blocktilted2View.this.createControl(); }
				});
			} catch (java.lang.reflect.InvocationTargetException e) {
				e.printStackTrace();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		// This runs only after createControl, so every element added there exists.
		addElementsMenuEntries();
		// This second update pushes the model's current values into the newly created elements
		// while simulation updating is still off.
		update();
		setUpdateSimulation(true);
		// Each listener maps a variable name to the action apply("name") with that same name. This
		// list covers the same names that read, propagateValues and blockVariable handle.
		addListener("range", "apply(\"range\")");
		addListener("xmin", "apply(\"xmin\")");
		addListener("xmax", "apply(\"xmax\")");
		addListener("ymin", "apply(\"ymin\")");
		addListener("ymax", "apply(\"ymax\")");
		addListener("t", "apply(\"t\")");
		addListener("dt", "apply(\"dt\")");
		addListener("size", "apply(\"size\")");
		addListener("w", "apply(\"w\")");
		addListener("h", "apply(\"h\")");
		addListener("stroke", "apply(\"stroke\")");
		addListener("w2", "apply(\"w2\")");
		addListener("h2", "apply(\"h2\")");
		addListener("npt", "apply(\"npt\")");
		addListener("zero", "apply(\"zero\")");
		addListener("vx", "apply(\"vx\")");
		addListener("vy", "apply(\"vy\")");
		addListener("b", "apply(\"b\")");
		addListener("x", "apply(\"x\")");
		addListener("y", "apply(\"y\")");
		addListener("cta", "apply(\"cta\")");
		addListener("cta0", "apply(\"cta0\")");
		addListener("r", "apply(\"r\")");
		addListener("omega", "apply(\"omega\")");
		addListener("omega2", "apply(\"omega2\")");
		addListener("m", "apply(\"m\")");
		addListener("g", "apply(\"g\")");
		addListener("weight", "apply(\"weight\")");
		addListener("xn", "apply(\"xn\")");
		addListener("yn", "apply(\"yn\")");
		addListener("N", "apply(\"N\")");
		addListener("I", "apply(\"I\")");
		addListener("a", "apply(\"a\")");
		addListener("NX", "apply(\"NX\")");
		addListener("NY", "apply(\"NY\")");
		addListener("l_play", "apply(\"l_play\")");
		addListener("l_pause", "apply(\"l_pause\")");
		addListener("l_reset", "apply(\"l_reset\")");
		addListener("l_init", "apply(\"l_init\")");
		addListener("label", "apply(\"label\")");
		addListener("l_step", "apply(\"l_step\")");
	}

	/**
	 * Left empty on purpose. Values are copied back one variable at a time through read(String).
	 */
	public void read() {
	}

  /**
   * Copies the view's current value for the variable named _n into the model field of the same
   * name, then sets that variable's flag to true so propagateValues writes it again. The getter
   * matches the field type: getInt for npt, getString for the label texts, and getDouble for
   * everything else. The comparison uses exact, case-sensitive equals, so "N" never matches "NX"
   * or "NY". An unknown name leaves both the model and the flags unchanged.
   */
  public void read(String _n) {
	   if ("range".equals(_n)) {
      _model.range = getDouble("range");
      __range_canBeChanged__ = true;
    }
	   if ("xmin".equals(_n)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
	   if ("xmax".equals(_n)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
	   if ("ymin".equals(_n)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
	   if ("ymax".equals(_n)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
	   if ("t".equals(_n)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
	   if ("dt".equals(_n)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
	   if ("size".equals(_n)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
	   if ("w".equals(_n)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
	   if ("h".equals(_n)) {
      _model.h = getDouble("h");
      __h_canBeChanged__ = true;
    }
	   if ("stroke".equals(_n)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
	   if ("w2".equals(_n)) {
      _model.w2 = getDouble("w2");
      __w2_canBeChanged__ = true;
    }
	   if ("h2".equals(_n)) {
      _model.h2 = getDouble("h2");
      __h2_canBeChanged__ = true;
    }
	   // npt is the only int variable. It also sets the Trace's maximum point count.
	   if ("npt".equals(_n)) {
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
	   if ("zero".equals(_n)) {
      _model.zero = getDouble("zero");
      __zero_canBeChanged__ = true;
    }
	   if ("vx".equals(_n)) {
      _model.vx = getDouble("vx");
      __vx_canBeChanged__ = true;
    }
	   if ("vy".equals(_n)) {
      _model.vy = getDouble("vy");
      __vy_canBeChanged__ = true;
    }
	   if ("b".equals(_n)) {
      _model.b = getDouble("b");
      __b_canBeChanged__ = true;
    }
	   if ("x".equals(_n)) {
      _model.x = getDouble("x");
      __x_canBeChanged__ = true;
    }
	   if ("y".equals(_n)) {
      _model.y = getDouble("y");
      __y_canBeChanged__ = true;
    }
	   if ("cta".equals(_n)) {
      _model.cta = getDouble("cta");
      __cta_canBeChanged__ = true;
    }
	   if ("cta0".equals(_n)) {
      _model.cta0 = getDouble("cta0");
      __cta0_canBeChanged__ = true;
    }
	   if ("r".equals(_n)) {
      _model.r = getDouble("r");
      __r_canBeChanged__ = true;
    }
	   if ("omega".equals(_n)) {
      _model.omega = getDouble("omega");
      __omega_canBeChanged__ = true;
    }
	   if ("omega2".equals(_n)) {
      _model.omega2 = getDouble("omega2");
      __omega2_canBeChanged__ = true;
    }
	   if ("m".equals(_n)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
	   if ("g".equals(_n)) {
      _model.g = getDouble("g");
      __g_canBeChanged__ = true;
    }
	   if ("weight".equals(_n)) {
      _model.weight = getDouble("weight");
      __weight_canBeChanged__ = true;
    }
	   if ("xn".equals(_n)) {
      _model.xn = getDouble("xn");
      __xn_canBeChanged__ = true;
    }
	   if ("yn".equals(_n)) {
      _model.yn = getDouble("yn");
      __yn_canBeChanged__ = true;
    }
	   if ("N".equals(_n)) {
      _model.N = getDouble("N");
      __N_canBeChanged__ = true;
    }
	   if ("I".equals(_n)) {
      _model.I = getDouble("I");
      __I_canBeChanged__ = true;
    }
	   if ("a".equals(_n)) {
      _model.a = getDouble("a");
      __a_canBeChanged__ = true;
    }
	   if ("NX".equals(_n)) {
      _model.NX = getDouble("NX");
      __NX_canBeChanged__ = true;
    }
	   if ("NY".equals(_n)) {
      _model.NY = getDouble("NY");
      __NY_canBeChanged__ = true;
    }
	   // The six String variables below hold the button and label texts that createControl inserts
	   // through %l_reset%, %l_init% and %label%.
	   if ("l_play".equals(_n)) {
      _model.l_play = getString("l_play");
      __l_play_canBeChanged__ = true;
    }
	   if ("l_pause".equals(_n)) {
      _model.l_pause = getString("l_pause");
      __l_pause_canBeChanged__ = true;
    }
	   if ("l_reset".equals(_n)) {
      _model.l_reset = getString("l_reset");
      __l_reset_canBeChanged__ = true;
    }
	   if ("l_init".equals(_n)) {
      _model.l_init = getString("l_init");
      __l_init_canBeChanged__ = true;
    }
	   if ("label".equals(_n)) {
      _model.label = getString("label");
      __label_canBeChanged__ = true;
    }
	   if ("l_step".equals(_n)) {
      _model.l_step = getString("l_step");
      __l_step_canBeChanged__ = true;
    }
  }

	/**
	 * Pushes the play and pause state first, and does so unconditionally. These two values drive
	 * the enabled state of the reset button and the w and h sliders, and the Trace connected
	 * property. After that, each model value is written only while its flag is true. For example,
	 * after blockVariable("w"), the width slider keeps whatever the view holds until read("w") or
	 * reset() sets the flag to true again.
	 */
	public void propagateValues() {
  		setValue("_isPlaying", _simulation.isPlaying());
  		setValue("_isPaused", _simulation.isPaused());
 		// Every variable follows the same pattern: it is skipped while its flag is false and
 		// otherwise written from the model field of the same name.
 		if (__range_canBeChanged__) {
      setValue("range", _model.range);
    }
 		if (__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
 		if (__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
 		if (__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
 		if (__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
 		if (__t_canBeChanged__) {
      setValue("t", _model.t);
    }
 		if (__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
 		if (__size_canBeChanged__) {
      setValue("size", _model.size);
    }
 		if (__w_canBeChanged__) {
      setValue("w", _model.w);
    }
 		if (__h_canBeChanged__) {
      setValue("h", _model.h);
    }
 		if (__stroke_canBeChanged__) {
      setValue("stroke", _model.stroke);
    }
 		if (__w2_canBeChanged__) {
      setValue("w2", _model.w2);
    }
 		if (__h2_canBeChanged__) {
      setValue("h2", _model.h2);
    }
 		if (__npt_canBeChanged__) {
      // npt is written as an int. It sets the Trace's point limit.
      setValue("npt", _model.npt);
    }
 		if (__zero_canBeChanged__) {
      setValue("zero", _model.zero);
    }
 		if (__vx_canBeChanged__) {
      setValue("vx", _model.vx);
    }
 		if (__vy_canBeChanged__) {
      setValue("vy", _model.vy);
    }
 		if (__b_canBeChanged__) {
      setValue("b", _model.b);
    }
 		if (__x_canBeChanged__) {
      setValue("x", _model.x);
    }
 		if (__y_canBeChanged__) {
      setValue("y", _model.y);
    }
 		if (__cta_canBeChanged__) {
      setValue("cta", _model.cta);
    }
 		if (__cta0_canBeChanged__) {
      setValue("cta0", _model.cta0);
    }
 		if (__r_canBeChanged__) {
      setValue("r", _model.r);
    }
 		if (__omega_canBeChanged__) {
      setValue("omega", _model.omega);
    }
 		if (__omega2_canBeChanged__) {
      setValue("omega2", _model.omega2);
    }
 		if (__m_canBeChanged__) {
      setValue("m", _model.m);
    }
 		if (__g_canBeChanged__) {
      setValue("g", _model.g);
    }
 		if (__weight_canBeChanged__) {
      setValue("weight", _model.weight);
    }
 		if (__xn_canBeChanged__) {
      setValue("xn", _model.xn);
    }
 		if (__yn_canBeChanged__) {
      setValue("yn", _model.yn);
    }
 		if (__N_canBeChanged__) {
      setValue("N", _model.N);
    }
 		if (__I_canBeChanged__) {
      setValue("I", _model.I);
    }
 		if (__a_canBeChanged__) {
      setValue("a", _model.a);
    }
 		if (__NX_canBeChanged__) {
      setValue("NX", _model.NX);
    }
 		if (__NY_canBeChanged__) {
      setValue("NY", _model.NY);
    }
 		// The label texts are written like the numbers, so changing them in the model relabels the
 		// buttons on the next propagation.
 		if (__l_play_canBeChanged__) {
      setValue("l_play", _model.l_play);
    }
 		if (__l_pause_canBeChanged__) {
      setValue("l_pause", _model.l_pause);
    }
 		if (__l_reset_canBeChanged__) {
      setValue("l_reset", _model.l_reset);
    }
 		if (__l_init_canBeChanged__) {
      setValue("l_init", _model.l_init);
    }
 		if (__label_canBeChanged__) {
      setValue("label", _model.label);
    }
 		if (__l_step_canBeChanged__) {
      setValue("l_step", _model.l_step);
    }
	}

  /**
   * Sets only the flag for _n to false. The model field and the view value stay as they are. An
   * unknown name does nothing, and blocking the same name twice has the same effect as blocking it
   * once.
   */
  public void blockVariable(String _n) {
	   if ("range".equals(_n)) {
      __range_canBeChanged__ = false;
    }
	   if ("xmin".equals(_n)) {
      __xmin_canBeChanged__ = false;
    }
	   if ("xmax".equals(_n)) {
      __xmax_canBeChanged__ = false;
    }
	   if ("ymin".equals(_n)) {
      __ymin_canBeChanged__ = false;
    }
	   if ("ymax".equals(_n)) {
      __ymax_canBeChanged__ = false;
    }
	   if ("t".equals(_n)) {
      __t_canBeChanged__ = false;
    }
	   if ("dt".equals(_n)) {
      __dt_canBeChanged__ = false;
    }
	   if ("size".equals(_n)) {
      __size_canBeChanged__ = false;
    }
	   if ("w".equals(_n)) {
      __w_canBeChanged__ = false;
    }
	   if ("h".equals(_n)) {
      __h_canBeChanged__ = false;
    }
	   if ("stroke".equals(_n)) {
      __stroke_canBeChanged__ = false;
    }
	   if ("w2".equals(_n)) {
      __w2_canBeChanged__ = false;
    }
	   if ("h2".equals(_n)) {
      __h2_canBeChanged__ = false;
    }
	   if ("npt".equals(_n)) {
      __npt_canBeChanged__ = false;
    }
	   if ("zero".equals(_n)) {
      __zero_canBeChanged__ = false;
    }
	   if ("vx".equals(_n)) {
      __vx_canBeChanged__ = false;
    }
	   if ("vy".equals(_n)) {
      __vy_canBeChanged__ = false;
    }
	   if ("b".equals(_n)) {
      __b_canBeChanged__ = false;
    }
	   if ("x".equals(_n)) {
      __x_canBeChanged__ = false;
    }
	   if ("y".equals(_n)) {
      __y_canBeChanged__ = false;
    }
	   if ("cta".equals(_n)) {
      __cta_canBeChanged__ = false;
    }
	   if ("cta0".equals(_n)) {
      __cta0_canBeChanged__ = false;
    }
	   if ("r".equals(_n)) {
      __r_canBeChanged__ = false;
    }
	   if ("omega".equals(_n)) {
      __omega_canBeChanged__ = false;
    }
	   if ("omega2".equals(_n)) {
      __omega2_canBeChanged__ = false;
    }
	   if ("m".equals(_n)) {
      __m_canBeChanged__ = false;
    }
	   if ("g".equals(_n)) {
      __g_canBeChanged__ = false;
    }
	   if ("weight".equals(_n)) {
      __weight_canBeChanged__ = false;
    }
	   if ("xn".equals(_n)) {
      __xn_canBeChanged__ = false;
    }
	   if ("yn".equals(_n)) {
      __yn_canBeChanged__ = false;
    }
	   if ("N".equals(_n)) {
      __N_canBeChanged__ = false;
    }
	   if ("I".equals(_n)) {
      __I_canBeChanged__ = false;
    }
	   if ("a".equals(_n)) {
      __a_canBeChanged__ = false;
    }
	   if ("NX".equals(_n)) {
      __NX_canBeChanged__ = false;
    }
	   if ("NY".equals(_n)) {
      __NY_canBeChanged__ = false;
    }
	   if ("l_play".equals(_n)) {
      __l_play_canBeChanged__ = false;
    }
	   if ("l_pause".equals(_n)) {
      __l_pause_canBeChanged__ = false;
    }
	   if ("l_reset".equals(_n)) {
      __l_reset_canBeChanged__ = false;
    }
	   if ("l_init".equals(_n)) {
      __l_init_canBeChanged__ = false;
    }
	   if ("label".equals(_n)) {
      __label_canBeChanged__ = false;
    }
	   if ("l_step".equals(_n)) {
      __l_step_canBeChanged__ = false;
    }
  }

	/**
	 * Builds the element tree. Property values take three forms: literals such as "0.0" or
	 * "RECTANGLE"; names of listened variables such as "w", "size" or "_isPaused", which bind the
	 * property to that variable; and %...% expressions that call a model method or insert a
	 * variable's text. Each parent element is added before the elements that name it as "parent".
	 */
	private void createControl() {
		// A hidden frame (visible false, size 100,100). Unlike the other elements, it is not kept
		// in a field.
		addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
			.setProperty("waitForReset","true")
			.setProperty("visible","false")
			.setProperty("background","green")
			.setProperty("size","100,100");
		// The main window. Closing it runs _model._onExit(). Its title and size come from
		// translateString, which falls back to the given default text.
		Frame =  (java.awt.Component)
			addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"Frame")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("exit","true")
			.setProperty("onExit","_model._onExit()")
			.setProperty("waitForReset","true")
			.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
			.setProperty("layout","border")
			.setProperty("visible","true")
			.setProperty("location","180,12")
			.setProperty("size",_simulation.translateString("View.Frame.size","\"574,443\""))
			.getObject();
		// The control strip along the south edge of the frame. The grid layout puts the buttons
		// and sliders below it in a single row, in the order they are added.
		Panel =  (javax.swing.JPanel)
			addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"Panel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","south")
			.setProperty("parent","Frame")
			.setProperty("layout","grid:1,0,0,0")
			.getObject();
		// Enabled only while _isPaused is true. Its text comes from the model's l_reset variable.
		reset =  (javax.swing.JButton)
			addElement(new org.colos.ejs.library.control.swing.ControlButton(),"reset")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text",_simulation.translateString("View.reset.text","%l_reset%"))
			.setProperty("enabled","_isPaused")
			.setProperty("action","_model._method_for_reset_action()")
			.getObject();
		// Has no enabled property, so it stays clickable while the simulation plays.
		init =  (javax.swing.JButton)
			addElement(new org.colos.ejs.library.control.swing.ControlButton(),"init")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text",_simulation.translateString("View.init.text","%l_init%"))
			.setProperty("action","_model._method_for_init_action()")
			.getObject();
		// Its text comes from the label variable, so the caption follows whatever the model stores
		// there.
		playpause =  (javax.swing.JButton)
			addElement(new org.colos.ejs.library.control.swing.ControlButton(),"playpause")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("text",_simulation.translateString("View.playpause.text","%label%"))
			.setProperty("enabled","true")
			.setProperty("action","_model._method_for_playpause_action()")
			.getObject();
		// Bound to w. Its minimum is the variable size and its maximum comes from a model method.
		// It is enabled only while paused, and each drag step calls the model's drag action.
		Sliderwidth =  (org.colos.ejs.library.control.swing.JSliderDouble)
			addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Sliderwidth")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","w")
			.setProperty("minimum","size")
			.setProperty("maximum","%_model._method_for_Sliderwidth_maximum()%")
			.setProperty("format",_simulation.translateString("View.Sliderwidth.format","width=0.0"))
			.setProperty("ticks","10")
			.setProperty("closest","true")
			.setProperty("enabled","_isPaused")
			.setProperty("dragaction","_model._method_for_Sliderwidth_dragaction()")
			.getObject();
		// The same arrangement as the width slider, but bound to h with its own model method for
		// the maximum.
		Sliderheight2 =  (org.colos.ejs.library.control.swing.JSliderDouble)
			addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"Sliderheight2")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","h")
			.setProperty("minimum","size")
			.setProperty("maximum","%_model._method_for_Sliderheight2_maximum()%")
			.setProperty("format",_simulation.translateString("View.Sliderheight2.format","height=0.0"))
			.setProperty("ticks","10")
			.setProperty("closest","true")
			.setProperty("enabled","_isPaused")
			.setProperty("dragaction","_model._method_for_Sliderheight2_dragaction()")
			.getObject();
		// Bound to b and fixed to the range 0.0 to 1.0. It has neither an enabled rule nor a drag
		// action, so it stays active while playing.
		sliderb =  (org.colos.ejs.library.control.swing.JSliderDouble)
			addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"sliderb")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","Panel")
			.setProperty("variable","b")
			.setProperty("minimum","0.0")
			.setProperty("maximum","1.0")
			.setProperty("format",_simulation.translateString("View.sliderb.format","\"b=0.0\""))
			.getObject();
		// Autoscaling is off, so the visible area is exactly xmin..xmax by ymin..ymax. The square
		// setting keeps the same scale on both axes, so the block's angle is drawn without
		// distortion.
		DrawingPanel =  (org.opensourcephysics.drawing2d.DrawingPanel2D)
			addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"DrawingPanel")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("position","center")
			.setProperty("parent","Frame")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("minimumX","xmin")
			.setProperty("maximumX","xmax")
			.setProperty("minimumY","ymin")
			.setProperty("maximumY","ymax")
			.setProperty("square","true")
			.getObject();
		// A fixed rectangle at y 0 whose x position and size come from model methods. It is
		// disabled, so the user cannot drag it.
		base =  (org.opensourcephysics.displayejs.InteractiveParticle)
			addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"base")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","%_model._method_for_base_x()%")
			.setProperty("y","0")
			.setProperty("sizex","%_model._method_for_base_sizex()%")
			.setProperty("sizey","%_model._method_for_base_sizey()%")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","NORTH")
			.setProperty("secondaryColor","200,220,208")
			.setProperty("color","200,220,208")
			.getObject();
		// Starts at the block position (x, y). Its horizontal extent is the variable zero and its
		// vertical extent is weight. Both interaction flags are off.
		Arrowmg =  (org.opensourcephysics.displayejs.InteractiveArrow)
			addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"Arrowmg")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizex","zero")
			.setProperty("sizey","weight")
			.setProperty("enabledSecondary","false")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","black")
			.setProperty("stroke","stroke")
			.getObject();
		// Starts at (xn, yn) with horizontal extent NX. Its vertical extent comes from a model
		// method rather than directly from NY.
		ArrowN =  (org.opensourcephysics.displayejs.InteractiveArrow)
			addElement(new org.colos.ejs.library.control.displayejs.ControlArrow(),"ArrowN")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","xn")
			.setProperty("y","yn")
			.setProperty("sizex","NX")
			.setProperty("sizey","%_model._method_for_ArrowN_sizey()%")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue")
			.setProperty("stroke","stroke")
			.getObject();
		// Follows (x, y) and keeps at most npt points, skipping a point that repeats the previous
		// one. Because connected is bound to _isPlaying, points are joined by lines only while the
		// simulation plays.
		Trace =  (org.opensourcephysics.displayejs.InteractiveTrace)
			addElement(new org.colos.ejs.library.control.displayejs.ControlTrace(),"Trace")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("maxpoints","npt")
			.setProperty("norepeat","true")
			.setProperty("connected","_isPlaying")
			.getObject();
		// The block itself: a w by h rectangle at (x, y), rotated by cta. It is enabled with
		// sensitivity 0, and dragging it or acting on it calls the two model methods named here.
		Particle =  (org.opensourcephysics.displayejs.InteractiveParticle)
			addElement(new org.colos.ejs.library.control.displayejs.ControlParticle(),"Particle")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizex","w")
			.setProperty("sizey","h")
			.setProperty("enabled","true")
			.setProperty("sensitivity","0")
			.setProperty("dragaction","_model._method_for_Particle_dragaction()")
			.setProperty("action","_model._method_for_Particle_action()")
			.setProperty("style","RECTANGLE")
			.setProperty("angle","cta")
			.setProperty("secondaryColor","gray")
			.setProperty("color","192,192,192,128")
			.setProperty("stroke","stroke")
			.getObject();
		// Drawn with the drawing2d arrow type rather than the displayejs one. It starts at (x, y)
		// and its components are vx and vy.
		arrowV =  (org.opensourcephysics.drawing2d.ElementArrow)
			addElement(new org.colos.ejs.library.control.drawing2d.ControlArrow2D(),"arrowV")
			.setProperty("_ejs_SecondAction_","updateAfterModelAction()")
			.setProperty("parent","DrawingPanel")
			.setProperty("x","x")
			.setProperty("y","y")
			.setProperty("sizeX","vx")
			.setProperty("sizeY","vy")
			.setProperty("lineColor","RED")
			.setProperty("fillColor","RED")
			.getObject();
	}

	/**
	 * Reapplies only the constant properties set in createControl, such as the title, formats,
	 * ticks, colours and styles. The variable-bound properties are left to propagation. Panel,
	 * reset and init have no constant properties to restore, so they are only looked up.
	 */
	public void reset() {
		getElement("Frame")
			.setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
			.setProperty("visible","true");
		getElement("Panel");
		getElement("reset");
		getElement("init");
		getElement("playpause")
			.setProperty("enabled","true");
		getElement("Sliderwidth")
			.setProperty("format",_simulation.translateString("View.Sliderwidth.format","width=0.0"))
			.setProperty("ticks","10")
			.setProperty("closest","true");
		getElement("Sliderheight2")
			.setProperty("format",_simulation.translateString("View.Sliderheight2.format","height=0.0"))
			.setProperty("ticks","10")
			.setProperty("closest","true");
		getElement("sliderb")
			.setProperty("minimum","0.0")
			.setProperty("maximum","1.0")
			.setProperty("format",_simulation.translateString("View.sliderb.format","\"b=0.0\""));
		getElement("DrawingPanel")
			.setProperty("autoscaleX","false")
			.setProperty("autoscaleY","false")
			.setProperty("square","true");
		getElement("base")
			.setProperty("y","0")
			.setProperty("enabled","false")
			.setProperty("style","RECTANGLE")
			.setProperty("elementposition","NORTH")
			.setProperty("secondaryColor","200,220,208")
			.setProperty("color","200,220,208");
		getElement("Arrowmg")
			.setProperty("enabledSecondary","false")
			.setProperty("enabled","false")
			.setProperty("secondaryColor","black");
		getElement("ArrowN")
			.setProperty("enabled","false")
			.setProperty("color","blue")
			.setProperty("secondaryColor","blue");
		getElement("Trace")
			.setProperty("norepeat","true");
		getElement("Particle")
			.setProperty("enabled","true")
			.setProperty("sensitivity","0")
			.setProperty("style","RECTANGLE")
			.setProperty("secondaryColor","gray")
			.setProperty("color","192,192,192,128");
		getElement("arrowV")
			.setProperty("lineColor","RED")
			.setProperty("fillColor","RED");
		// Every flag is set back to true, so no variable stays blocked from propagation after a
		// reset.
		__range_canBeChanged__ = true;
		__xmin_canBeChanged__ = true;
		__xmax_canBeChanged__ = true;
		__ymin_canBeChanged__ = true;
		__ymax_canBeChanged__ = true;
		__t_canBeChanged__ = true;
		__dt_canBeChanged__ = true;
		__size_canBeChanged__ = true;
		__w_canBeChanged__ = true;
		__h_canBeChanged__ = true;
		__stroke_canBeChanged__ = true;
		__w2_canBeChanged__ = true;
		__h2_canBeChanged__ = true;
		__npt_canBeChanged__ = true;
		__zero_canBeChanged__ = true;
		__vx_canBeChanged__ = true;
		__vy_canBeChanged__ = true;
		__b_canBeChanged__ = true;
		__x_canBeChanged__ = true;
		__y_canBeChanged__ = true;
		__cta_canBeChanged__ = true;
		__cta0_canBeChanged__ = true;
		__r_canBeChanged__ = true;
		__omega_canBeChanged__ = true;
		__omega2_canBeChanged__ = true;
		__m_canBeChanged__ = true;
		__g_canBeChanged__ = true;
		__weight_canBeChanged__ = true;
		__xn_canBeChanged__ = true;
		__yn_canBeChanged__ = true;
		__N_canBeChanged__ = true;
		__I_canBeChanged__ = true;
		__a_canBeChanged__ = true;
		__NX_canBeChanged__ = true;
		__NY_canBeChanged__ = true;
		__l_play_canBeChanged__ = true;
		__l_pause_canBeChanged__ = true;
		__l_reset_canBeChanged__ = true;
		__l_init_canBeChanged__ = true;
		__label_canBeChanged__ = true;
		__l_step_canBeChanged__ = true;
		// Runs last, once the element properties and all flags have been restored.
		super.reset();
	}
}
