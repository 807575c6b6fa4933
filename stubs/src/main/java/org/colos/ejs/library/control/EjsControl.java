// Stand-in for the EJS runtime's EjsControl: holds a view's elements and the values of the
// variables they are bound to, and calls the methods that their action properties name.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class EjsControl {

	private static Point screenOrigin = new Point();

	/**
	 * The right-click menu of the view: the simulation's description pages add their entries to it.
	 */
	public final JPopupMenu popupMenu = new JPopupMenu();
	private final Object simulation;
	private final Map<String, Object> targets = new HashMap<String, Object>();
	private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
	private final Map<String, Object> values = new HashMap<String, Object>();
	private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
	private boolean updateSimulation = true;

	public EjsControl(Object simulation, String name, Frame frame) {
		this.simulation = simulation;
	}

	/**
	 * Windows are placed on this screen when it exists; otherwise on the first one.
	 */
	public static void setDefaultScreen(int screen) {
		GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
		if (screen >= 0 && screen < screens.length) screenOrigin = screens[screen].getDefaultConfiguration().getBounds().getLocation();
	}

	public static Point getScreenOrigin() { return screenOrigin; }

	public abstract void propagateValues();

	public abstract void read(String variable);

	public abstract void blockVariable(String variable);

	public void addTarget(String name, Object target) { targets.put(name, target); }

	public ControlElement addElement(ControlElement element, String name) {
		element.control = this;
		elements.put(name, element);
		return element;
	}

	public ControlElement getElement(String name) { return elements.get(name); }

	public Component getComponent(String name) { return (Component) elements.get(name).getObject(); }

	/**
	 * Nothing to prepare: the elements take the variables' values at the next update().
	 */
	public void initialize() {}

	/**
	 * The bound values are all pushed again by the next update().
	 */
	public void reset() {}

	public void setUpdateSimulation(boolean update) { updateSimulation = update; }

	public void setUserCodebase(URL codebase) { ResourceLoader.addSearchPath(codebase.toString()); }

	/**
	 * Takes the model's values, then shows them in every element.
	 */
	public void update() {
		propagateValues();
		for (ControlElement element : elements.values()) element.refresh();
	}

	public void addElementsMenuEntries() {
		for (ControlElement element : elements.values())
			if (element.getObject() instanceof JComponent) ((JComponent) element.getObject()).setComponentPopupMenu(popupMenu);
	}

	public void addListener(String variable, String method) {
		listeners.computeIfAbsent(variable, key -> new ArrayList<String>()).add(method);
	}

	public void setValue(String name, boolean value) { values.put(name, value); }

	public void setValue(String name, int value) { values.put(name, value); }

	public void setValue(String name, double value) { values.put(name, value); }

	public void setValue(String name, String value) { values.put(name, value); }

	public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }

	public int getInt(String name) { return ((Number) values.get(name)).intValue(); }

	public String getString(String name) { return (String) values.get(name); }

	/**
	 * Reads a value the user changed into the model, while the view may update the simulation.
	 */
	public void apply(String variable) { if (updateSimulation) read(variable); }

	public void updateAfterModelAction() {
		((Simulation) simulation).getModel().update();
		update();
	}

	boolean isVariable(String name) { return values.containsKey(name); }

	/**
	 * The value of a variable's name, or the result of a call such as "_model.method()".
	 */
	Object valueOf(String expression) { return expression.endsWith(")") ? invoke(expression) : values.get(expression); }

	/**
	 * A value changed by the user: the variable is blocked, takes the value and its listeners run.
	 */
	void userChange(String variable, Object value) {
		blockVariable(variable);
		values.put(variable, value);
		for (String listener : listeners.getOrDefault(variable, new ArrayList<String>())) invoke(listener);
	}

	/**
	 * Calls "target.method()" on the target added under that name, or "method()" and
	 * "method("argument")" on the view itself.
	 */
	Object invoke(String call) {
		if (call == null) return null;
		int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
		Object target = dot < 0 ? this : targets.get(call.substring(0, dot));
		String method = call.substring(dot + 1, open), argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
		try {
			if (argument.isEmpty()) return target.getClass().getMethod(method).invoke(target);
			return target.getClass().getMethod(method, String.class).invoke(target, argument.replace("\"", ""));
		}
		catch (Exception exc) {
			exc.printStackTrace();
			return null;
		}
	}

}
