// Stand-in for the EJS runtime's ControlElement: one element of a view. A property's value is a
// variable's name or "%name%" (bound: re-read at each update), "%target.method()%" (called at each
// update), an action such as "_model.method()" (called when the user acts), or a constant.
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.LayoutManager;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {

	EjsControl control = null;
	private String position = null;
	private final Map<String, String> bindings = new LinkedHashMap<String, String>();
	private final Map<String, String> actions = new HashMap<String, String>();

	public abstract Object getObject();

	/**
	 * Applies a property: a constant comes as a String, a bound value as the variable's own value.
	 */
	protected abstract void set(String property, Object value);

	public ControlElement setProperty(String property, String value) {
		boolean percent = value.length() > 1 && value.startsWith("%") && value.endsWith("%");
		String expression = percent ? value.substring(1, value.length() - 1) : value;
		if (property.equals("parent")) control.getElement(value).add(this);
		else if (property.equals("position")) position = value;
		else if (property.equals("onExit") || property.toLowerCase().contains("action")) actions.put(property, value);
		else if (percent || control.isVariable(value)) {
			bindings.put(property, expression);
			set(property, control.valueOf(expression));
		}
		else {
			bindings.remove(property);
			set(property, value.replaceAll("^\"|\"$", ""));
		}
		return this;
	}

	/**
	 * Shows the current values of the bound properties.
	 */
	protected void refresh() {
		for (Map.Entry<String, String> binding : bindings.entrySet()) set(binding.getKey(), control.valueOf(binding.getValue()));
	}

	/**
	 * Adds a child's component, placed by its position (north, south, center...).
	 */
	protected void add(ControlElement child) {
		Container container = (Container) getObject();
		String where = child.position == null ? null : Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1);
		container.add((Component) child.getObject(), where);
		container.validate();
	}

	/**
	 * A change made by the user: the variables bound to the given properties take their new
	 * values, then the action runs.
	 */
	protected void userChange(String action, Object... propertiesAndValues) {
		for (int i = 0; i < propertiesAndValues.length; i += 2) {
			String variable = bindings.get(propertiesAndValues[i]);
			if (variable != null && control.isVariable(variable)) control.userChange(variable, propertiesAndValues[i + 1]);
		}
		runAction(action);
	}

	/**
	 * Calls the action, then the second action that brings the model and the view up to date.
	 */
	protected void runAction(String action) {
		call(action);
		call("_ejs_SecondAction_");
	}

	protected void call(String action) { control.invoke(actions.get(action)); }

	protected static double toDouble(Object value) {
		return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString());
	}

	protected static boolean toBoolean(Object value) {
		return value instanceof Boolean ? (Boolean) value : "true".equals(value);
	}

	/**
	 * Whole numbers separated by commas, as in "574,443".
	 */
	protected static int[] toInts(Object value) {
		return Arrays.stream(value.toString().split(",")).mapToInt(part -> Integer.parseInt(part.trim())).toArray();
	}

	/**
	 * "r,g,b", "r,g,b,alpha" or the name of one of Color's constants.
	 */
	protected static Color toColor(Object value) {
		if (value.toString().contains(",")) {
			int[] rgb = toInts(value);
			return new Color(rgb[0], rgb[1], rgb[2], rgb.length > 3 ? rgb[3] : 255);
		}
		try { return (Color) Color.class.getField(value.toString().toLowerCase()).get(null); }
		catch (Exception exc) { return Color.BLACK; }
	}

	/**
	 * "border", "grid:rows,columns,hgap,vgap" or else a flow layout.
	 */
	protected static LayoutManager toLayout(Object value) {
		String layout = value.toString();
		if (layout.equals("border")) return new BorderLayout();
		if (!layout.startsWith("grid:")) return new FlowLayout();
		int[] grid = toInts(layout.substring(5));
		return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
	}

}
