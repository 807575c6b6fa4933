// Stand-in for the EJS runtime's ControlSlider: a slider for a variable from minimum to maximum,
// its value shown above it with a DecimalFormat pattern such as "width=0.0". While it is dragged
// the variable follows and dragaction runs; on release, with closest, the value snaps to the
// nearest of the ticks (counted from minimum to maximum, both ends included), then action runs.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.border.TitledBorder;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {

	private static final int STEPS_PER_TICK = 100;
	private final JSliderDouble slider = new JSliderDouble();
	private final TitledBorder title = new TitledBorder("");
	private double value = 0, minimum = 0, maximum = 1;
	private int ticks = 0;
	private boolean closest = false, placing = false;
	private DecimalFormat format = null;

	public ControlSlider() {
		slider.setBorder(title);
		slider.setMaximum(1000);
		slider.addChangeListener(event -> {
			if (placing) return;
			int position = slider.getValue();
			boolean released = !slider.getValueIsAdjusting();
			if (released && closest && ticks > 1) position = Math.round((float) position / STEPS_PER_TICK) * STEPS_PER_TICK;
			double changed = minimum + (maximum - minimum) * position / slider.getMaximum();
			if (changed != value || !released) {
				value = changed;
				place();
				userChange("dragaction", "variable", value);
			}
			if (released) runAction("action");
		});
	}

	public Object getObject() { return slider; }

	protected void set(String property, Object value) {
		switch (property) {
			case "variable": this.value = toDouble(value); break;
			case "minimum": minimum = toDouble(value); break;
			case "maximum": maximum = toDouble(value); break;
			case "format": format = new DecimalFormat(value.toString()); break;
			case "ticks":
				ticks = (int) toDouble(value);
				if (ticks > 1) slider.setMaximum(STEPS_PER_TICK * (ticks - 1));
				slider.setMajorTickSpacing(STEPS_PER_TICK);
				slider.setPaintTicks(ticks > 1);
				break;
			case "closest": closest = toBoolean(value); break;
			case "enabled": slider.setEnabled(toBoolean(value)); return;
		}
		place();
	}

	private void place() {
		placing = true;
		slider.setValue((int) Math.round((value - minimum) / (maximum - minimum) * slider.getMaximum()));
		title.setTitle(format == null ? "" : format.format(value));
		slider.repaint();
		placing = false;
	}

}
