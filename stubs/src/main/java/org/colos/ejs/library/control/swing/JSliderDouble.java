// Stand-in for the EJS runtime's JSliderDouble: the slider of a ControlSlider, which maps the
// variable's doubles from minimum to maximum onto the slider's whole numbers.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
}
