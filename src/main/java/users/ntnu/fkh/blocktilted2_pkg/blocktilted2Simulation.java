/*
 * Connects the block model to its view and runs it at 20 frames per second, one model step per
 * frame, with the single window "Frame" as main window. The constructor sets up the translator and
 * video helpers, installs model and view, and resets the model. setViewLocale applies translated
 * values to the frame and sliders.
 */
package users.ntnu.fkh.blocktilted2_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtilClass;
import org.colos.ejs.library.utils.VideoUtilClass;

class blocktilted2Simulation extends Simulation {

	public blocktilted2Simulation(blocktilted2 model, String _customTitle, Frame _frame, URL _codebase, boolean _autoplay)
	{
		translatorUtil = new TranslatorUtilClass(this);
		videoUtil = new VideoUtilClass();
		try {setUnderEjs("true".equals(System.getProperty("osp_ejs")));} 
		catch (Exception e) {setUnderEjs(false);}
		setCodebase(_codebase);
		// The model's _simulation and _view fields are set here, before the model constructor
		// reads the view back.
		setModel(model); model._simulation = this;
		setView(model._view = new blocktilted2View(this,_customTitle,_frame));
		// When the model runs as an applet, the applet captures the "Frame" window.
		if(model._isApplet()) model._getApplet().captureWindow(model,"Frame");
		setFPS(20);
		setStepsPerDisplay(model._getStepsPerDisplay());
		if(_autoplay) {
			// With autoplay on, reset() starts the run.
			setAutoplay(true);
			reset();
		}
		else {
		// Without autoplay, reset runs first and autoplay is switched off only afterwards.
		reset();
			setAutoplay(false);
		}
		addDescriptionPage("Intro Page","blocktilted2_Intro 1.html",558,349);
	} // end of constructor

	public List<String> getWindowsList() {
		List<String> _theList = new ArrayList<String>();
		_theList.add("Frame");
		return _theList;
	} // end of getWindowsList

	public String getMainWindow() {return "Frame";}

	protected void setViewLocale() {
		// Set the locale for each of the elements in the view
		getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Frame")).setProperty("size",translateString("View.Frame.size","\"574,443\""));
		getView().getElement("Panel");
		getView().getElement("reset");
		getView().getElement("init");
		getView().getElement("playpause");
		getView().getElement("Sliderwidth").setProperty("format",translateString("View.Sliderwidth.format","width=0.0"));
		getView().getElement("Sliderheight2").setProperty("format",translateString("View.Sliderheight2.format","height=0.0"));
		getView().getElement("sliderb").setProperty("format",translateString("View.sliderb.format","\"b=0.0\""));
		getView().getElement("DrawingPanel");
		getView().getElement("base");
		getView().getElement("Arrowmg");
		getView().getElement("ArrowN");
		getView().getElement("Trace");
		getView().getElement("Particle");
		getView().getElement("arrowV");
		super.setViewLocale();
	} // end of setViewLocale

} // end of class
