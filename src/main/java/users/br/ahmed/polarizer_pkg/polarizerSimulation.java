/*
 * Wires a polarizer model to its view and runtime settings. The constructor picks translation and
 * video helpers, links model and view in both directions, sets the frame rate and steps per
 * display, resets the model with autoplay off and adds an intro page. setViewLocale reapplies the
 * translatable view properties, and initEmersion opens an eMersion connection when the applet
 * supplies one.
 */
package users.br.ahmed.polarizer_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.opensourcephysics.display.OSPRuntime;

class polarizerSimulation extends org.colos.ejs.library.Simulation 
{
  public polarizerSimulation(polarizer _model,String _replacingWindow, Frame _inFrame, URL _codeBase,boolean _reset) 
  {
  	super(); 
    if (OSPRuntime.appletMode) {
    	translatorUtil = new org.colos.ejs.library.utils.TranslatorUtil();
    } else {
		this.translatorUtil = new org.colos.ejs.library.utils.TranslatorUtilClass(this);
	}  
	videoUtil = new org.colos.ejs.library.utils.VideoUtilClass();

    try {
        setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch (Exception e) {
		setUnderEjs(false);
	}
    setCodebase(_codeBase);
    setModel(_model);
    // The back-reference is set here because the polarizer constructor assigns _simulation only
    // after this constructor returns.
    _model._simulation = this;
    setView(_model._view = new polarizerView(this,_replacingWindow,_inFrame));
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"Frame");
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    // Both branches end with autoplay off and one reset; only the order of the two calls differs.
    if (_reset) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false); 
    }
    addDescriptionPage("Intro Page", "./polarizer_Intro 1.html",555,355);
    
  }
  
  public java.util.List<String> getWindowsList() { 
    List<String> windows = new ArrayList<String>();  
    windows.add("Frame");  
    return windows;
  }
  
  public String getMainWindow() {
    return "Frame";
  }
  
  protected void setViewLocale() {
    // Each property goes through translateString with a key and the default value to use.
    getView().getElement("Frame").setProperty("title",translateString("View.Frame.title","Frame")).setProperty("size",translateString("View.Frame.size","\"504,482\""));
    getView().getElement("Panel");
    getView().getElement("reset").setProperty("image",translateString("View.reset.image","\"data/reset.gif\"")).setProperty("size",translateString("View.reset.size","\"95,35\""));
    getView().getElement("Bar").setProperty("format",translateString("View.Bar.format","I[1]=0.000"));
    getView().getElement("Bar2").setProperty("format",translateString("View.Bar2.format","I[2]=0.000"));
    getView().getElement("show").setProperty("text",translateString("View.show.text","middle piece"));
    getView().getElement("DrawingPanel");
    getView().getElement("Image").setProperty("image",translateString("View.Image.image","\"data/tiger.gif\""));
    getView().getElement("ParticleSet");
    getView().getElement("ParticleSet2");
    getView().getElement("ImageSet").setProperty("image",translateString("View.ImageSet.image","\"data/graspingHand.gif\""));
    getView().getElement("TextSet");
    getView().getElement("TextSet2");
  
    super.setViewLocale();
  }

  public org.colos.ejs.library.LauncherApplet initEmersion() {
  	org.colos.ejs.library.LauncherApplet _la = super.initEmersion();
	// The connection is made only for an applet whose eMersionURL parameter is set.
	if ( _la != null && _la.getParameter("eMersionURL")!=null )
		eMersion = new org.colos.ejs.library.EmersionConnection(_la,this);
	return _la;
  }

}
