/*
 * Launches the polarizer model as an applet: init registers resource search paths, builds the
 * model inside the parent frame when there is one, takes its simulation and view, and starts the
 * eMersion hook. reset, initialize and stop forward to the model.
 */
package users.br.ahmed.polarizer_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class polarizerApplet extends LauncherApplet {

	static {
	  // The translator tool loads only outside applet mode; the export tool never loads.
	  OSPRuntime.loadTranslatorTool = !OSPRuntime.appletMode; 
	  OSPRuntime.loadExportTool = false;
	 }
  
  public void init() 
  {
    super.init(); 
    ResourceLoader.addAppletSearchPath("/users/br/ahmed/");
	ResourceLoader.addSearchPath( getCodeBase() +"users/br/ahmed/" );
    ResourceLoader.addSearchPath( "users/br/ahmed/" );
    if ( (getParentFrame()!=null) && (getParentFrame() instanceof Frame) ) {
    	_model = new polarizer("Frame",getParentFrame(),getCodeBase(),this,null,true);
	    _simulation = _model._getSimulation();
	    _view = _model._getView();
	} else {
	    _model = new polarizer( null, null, getCodeBase(),this,null,true);
	    _simulation = _model._getSimulation();
	    _view = _model._getView();
    } 
    _simulation.initEmersion();
  }
  
  public void _reset() {
	 _model._reset();
  }
  public void _initialize() {
	 _model._initialize();
  }
    public void stop() {
	 _model._onExit();
  }
	 
}
