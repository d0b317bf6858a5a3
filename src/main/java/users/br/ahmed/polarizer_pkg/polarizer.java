/*
 * Holds the state and rules of a three-polarizer demonstration built on the EJS Model class. The
 * fields describe three polarizers centered at the origin, each turned by an angle in c, and
 * _constraints1 turns those angles into handle positions, degree labels, transmitted intensities
 * and tint colors. _resetModel sets every field to its starting values, _initializeModel then sets
 * control[2], and _updateModel recomputes the derived values. The constructor builds a
 * polarizerSimulation, which creates the view and resets the model, and the drag handlers write
 * new angles back into c for the next update to use.
 */
package users.br.ahmed.polarizer_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.external.ExternalApp;
import org.colos.ejs.library.external.ExternalAppsHandler;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

public class polarizer extends Model 
{
	public polarizerSimulation _simulation = null;
	public polarizerView _view = null;
	public polarizer _model = this;

  public static String _getEjsModel() {
    return "/users/br/ahmed/polarizer.xml";
  }

  public static String _getModelDirectory() {
    return "users/br/ahmed/";
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension(504,505);
  }
  
  public static Set<String> _getEjsResources(){ 
  	// Returns a new set on each call, so a caller may change it without affecting other callers.
  	Set<String> set = new HashSet<String>();
    set.add("/data/reset.gif");  
    set.add("/data/graspingHand.gif");   
    set.add("/data/tiger.gif");    
  	return set;
  }  
  
  /**
   * Reads the command-line flags and applies a look and feel only when -_lookAndFeel is followed
   * by a name; the window-decoration flags take effect only together with that name.
   */
  public static boolean _common_initialization(String[] _someArgs) {
	  
	  
	String _lookAndFeel = null;
	boolean _decorateFrames = true;
	if (_someArgs != null) {
		for (int i = 0; i < _someArgs.length; i++) {
			if (_someArgs[i].equals("-_lookAndFeel")) {
				 // The flag's value is the next argument, so ++i also keeps the loop from reading
				 // that value as a flag.
				 _lookAndFeel = _someArgs[++i];
			}	else if (_someArgs[i].equals("-_decorateWindows")) {
				_decorateFrames = true;
			} else if (_someArgs[i].equals("-_doNotDecorateWindows")) {
				_decorateFrames = false;
			}
		}
	}
	if (_lookAndFeel != null) 
		OSPRuntime.setLookAndFeel(_decorateFrames,_lookAndFeel);
		  
	ResourceLoader.addSearchPath("users/br/ahmed/");
	  
	boolean _pathSet=false;
	boolean _ejsMode=false;
	try {
	   // The osp_ejs system property marks a run from inside the authoring environment; an
	   // exception while reading it leaves _pathSet false.
	   if(System.getProperty("osp_ejs")!=null) {
			_ejsMode = true;
			Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
			_pathSet = true;
	   }
	} catch (Exception e) {
		_pathSet = false;
	}
	try {
         // A missing or non-numeric screen property makes parseInt throw, which is ignored so the
         // default screen stays in use.
         int _whichScreen = Integer.parseInt(System.getProperty("screen"));
     	 EjsControl.setDefaultScreen(_whichScreen);
	} catch (Exception e) {}
	// Fall back to the default library path when it was not set above
	if (!_pathSet) Simulation.setPathToLibrary("D:/EJS_4.2.7/bin/config/");
	return true;
  }

  // ----------------------------------------
  // main entry
  // ----------------------------------------

  public static void main(String[] _someArgs) 
  {
  	if (!_common_initialization(_someArgs)) {
			if (OSPRuntime.isLauncherMode()) return;
    		System.exit(-1);
    }
    new polarizer(_someArgs);
  }
  
  /**
   * Builds the model with its Frame window placed inside theFrame and returns that window's
   * component, or null if initialization reports failure.
   */
  public static JComponent getModelPane(String[] _someArgs,JFrame theFrame) {
  	if (!_common_initialization(_someArgs)) return null;
  	polarizer theModel = new polarizer("Frame",theFrame,null,null,_someArgs,true);
  	return (JComponent) theModel._getView().getComponent("Frame");
  }

  public polarizer() {
    this(null,null,null,null,null,false);
  }
  public polarizer(String[] _someArgs) {
    this(null,null,null,null,_someArgs,true);
  }
  /**
   * Stores the arguments before the simulation is built but processes them only after the view
   * exists; _reset only chooses the order of reset and autoplay inside the simulation.
   */
  public polarizer(String _replacingWindow, Frame _inFrame,URL _codeBase,LauncherApplet _theApplet,String[] _theArguments,boolean _reset)
  {
  	__theArguments = _theArguments;
  	__theApplet = _theApplet;
    NumberFormat _myNF = java.text.NumberFormat.getInstance();
    if (_myNF instanceof DecimalFormat) {
    	DecimalFormatSymbols _dfs = ((DecimalFormat) _myNF).getDecimalFormatSymbols();
    	_dfs.setDecimalSeparator('.');
    }
    _simulation = new polarizerSimulation(this,_replacingWindow,_inFrame,_codeBase,_reset);
    _view = (polarizerView) _simulation.getView(); 
    _simulation.processArguments(_theArguments);
  }


	public View _getView() { return _view; }
	
	public Simulation _getSimulation() { return _simulation; }
	
	public int _getPreferredStepsPerDisplay() { return 1; }

	//------------------------------------------------
	// Methods for the Variables tab
	//------------------------------------------------

	public void _resetModel() 
	{
		// Both pages are re-enabled on every reset, undoing any earlier _setPageEnabled call.
		_isEnabled_initialization1 = true;
		_isEnabled_constraints1 = true;
		{
			// With range 200 the plot spans -100 to 100, size is 20, w is 160, d is 76 and d2 is
			// 91.2.
			range = 200.0;
			xmin = -range / 2;
			xmax = range / 2;
			ymin = -range / 2;
			ymax = range / 2;
			t = (0.0);
			dt = (0.05);
			size = range / 10;
			size2 = size / 2;
			stroke = 2.0d;
			w = 0.8 * range;
			pi = Math.PI;
			d = w / 2 * 0.95;
			d2 = 1.2 * d;
			n = 3;
			x = new double[n];
			for (int i = 0;i < n;i++) {  
			x[i] = 0;
			}
			y = new double[n];
			for (int i = 0;i < n;i++) {  
			y[i] = 0;
			}
			x2 = new double[n];
			for (int i = 0;i < n;i++) {  
			x2[i] = 0;
			}
			y2 = new double[n];
			for (int i = 0;i < n;i++) {  
			y2[i] = 0;
			}
			x3 = new double[n];
			for (int i = 0;i < n;i++) {  
			x3[i] = 0;
			}
			y3 = new double[n];
			for (int i = 0;i < n;i++) {  
			y3[i] = 0;
			}
			// Starting angles in radians: the first two polarizers at 0, the third at 45 degrees.
			c = new double[]{0,0,pi/4};
			pass = new int[]{0,10,10};
			txt = new String[]{"1","2","3"};
			color = 32;
			// Entries start null; _constraints1 fills clr[1] and clr[2] and never sets clr[0].
			clr = new Object[n];
			control = new boolean[n];
			for (int i = 0;i < n;i++) {  
			control[i] = false;
			}
			control2 = new boolean[]{true,false,true};
			I = new double[n];
			for (int i = 0;i < n;i++) {  
			I[i] = 1.0;
			}
			angle = new String[n];
			for (int i = 0;i < n;i++) {  
			angle[i] = "";
			}
			// -1 selects no polarizer; the drag handlers act only when id is above 0.
			id=-1;
			show = false;
			l_play = "play"; // String
			l_pause = "pause"; // String
			l_reset = "reset"; // String
			l_init = "initialize"; // String
			// label starts as the same String object as l_play, which the == test in playpause
			// relies on.
			label = l_play; // String
			l_step = "step"; // String
			
		}
	}
	
	public void _initializeSolvers () {
	
	}
	
	public void _initializeModel() 
	{
		if (_isEnabled_initialization1) _initialization1();
		_initializeSolvers();
	}
	
	
	public void _resetSolvers() 
	{
		_external.resetIC();
	}
	public void _stepModel() 
	{
	
	}
	
	public void _updateModel()
	{
		// Recomputes positions, labels and intensities so they follow the current angles in c.
		if (_isEnabled_constraints1) _constraints1();
	}
	
	
	/**
	 * After this the arrays are null, so _constraints1 and the drag handlers must not run until
	 * _resetModel rebuilds them.
	 */
	public void _freeMemory() {
		x = null;
		y = null;
		x2 = null;
		y2 = null;
		x3 = null;
		y3 = null;
		c = null;
		pass = null;
		txt = null;
		clr = null;
		control = null;
		control2 = null;
		I = null;
		angle = null;
		System.gc();
	}
	
	public String _externalInitCommand(String _command) {
	 return null;
	}
	
	public void _externalSetValues(boolean _return, ExternalApp _externalApp) {
		
	}
	
	public void _externalGetValues(boolean _return, ExternalApp _externalApp) {
		
	}
	
	private ExternalAppsHandler _external = new ExternalAppsHandler(this);
	
	
	
	/**
	 * Each derived initializer reads fields declared above it, so reordering these lines would
	 * change xmin, size, d and the rest; the values match those set in _resetModel.
	 */
	public double range = 200.0;
  public double xmin = -range/2;
  public double xmax = range/2;
  public double ymin = -range/2;
  public double ymax = range/2;
  public double t = (0.0);
  public double dt = (0.05);
  public double size = range/10;
  public double size2 = size/2;
  public double stroke = 2.0;
  public double w = 0.8 * range;
  public double pi = Math.PI;
  public double d = w/2*0.95;
  public double d2 = 1.2*d;
  public int n = 3;
  public double [] x;
  public double [] y;
  public double [] x2;
  public double [] y2;
  public double [] x3;
  public double [] y3;
  public double [] c;
  public int [] pass;
  public String [] txt;
  public int color = 32;
  public Object [] clr;
  public boolean [] control;
  public boolean [] control2;
  public double [] I;
  public String [] angle;
  public int id = -1;
  public boolean show = false;
  public String l_play = "play";
  public String l_pause = "pause";
  public String l_reset = "reset";
  public String l_init = "initialize";
  public String label = l_play;
  public String l_step = "step";

	private boolean _isEnabled_initialization1 = true;
	private boolean _isEnabled_constraints1 = true;

	static {
		ToolForData.setTool(new ToolForDataFull());
	}
	
	public void _setPageEnabled (String _page, boolean _enabled) {
		
		boolean _pageFound = false;
		// Page names are matched exactly; a name matching neither flag only prints a warning and
		// changes nothing.
		if ("\u00AA\u00ec\u00A9l\u00AD\u00C8".equals(_page)) {  
			_pageFound = true;
			_isEnabled_initialization1 = _enabled;
		}
		if ("\u00C3\u00F6\u00ABY\u00A6\u00A1".equals(_page)) {  
			_pageFound = true;
			_isEnabled_constraints1 = _enabled;
		}
		if (!_pageFound) System.out.println("_setPageEnabled() warning. Page not found: "+_page);
		
	}
	
	public void _initialization1() {  
  	control[2] = true;
  }
  
  /**
   * For each polarizer, places points along its angle at distances d and d2 from its center and
   * writes the angle in whole degrees, rounded half up for non-negative angles: pi/4 gives 45.5,
   * stored as 45.
   */
  public void _constraints1() {  
  	for (int i = 0; i<n;i++) {
      x2[i] = x[i] + d*Math.cos(c[i]);  
      y2[i] = y[i] + d*Math.sin(c[i]);
      x3[i] = x[i] + d2*Math.cos(c[i]);  
      y3[i] = y[i] + d2*Math.sin(c[i]);
      angle[i] = (int)(c[i]*180/Math.PI + 0.5) + "";
    }
    // With the middle piece shown, Malus's law is applied step by step: the first polarizer sits
    // at angle 0, so I[1] = cos²(c[1]), and I[2] = cos²(c[2]-c[1]) against the middle one. Alpha
    // is 255*(1-I), darker as less light passes; at the starting angles I[1]=1 gives alpha 0 and
    // I[2]=0.5 gives alpha 127.
    if (show) {
      I[1] = Math.cos(c[1])*Math.cos(c[1]);
      pass[1] = (int)(255*(1-I[1]));
      clr[1] = new Color(color,color,color,pass[1]);
      I[2] = Math.cos(c[2]-c[1])*Math.cos(c[2]-c[1]);
      pass[2] = (int)(255*(1-I[2]));
      clr[2] = new Color(color,color,color,pass[2]);
    } else {
      // Without the middle piece its tint is fully transparent and I[2] uses the third angle
      // against the first alone.
      clr[1] = new Color(color,color,color,0);
      I[1] = 1.0;
      I[2] = Math.cos(c[2])*Math.cos(c[2]);
      pass[2] = (int)(255*(1-I[2]));
      clr[2] = new Color(color,color,color,pass[2]);
    }
    
  }
  
  /**
   * Replaces every button label with a fixed alternative and reassigns label, so label stays the
   * same object as l_play for playpause.
   */
  public void zh_tw() {  
  	l_play = "\u00BC\u00BD\u00A9\u00F1";
    l_init = "\u00AA\u00ec\u00A9l\u00A4\u00C6";
    l_reset = "\u00AD\u00AB\u00B3]";
    l_pause = "\u00BC\u00C8\u00B0\u00B1";
    l_step = "\u00ABe\u00B6i\u00A4@\u00AE\u00E6";
  	label = l_play;
  }
  
  public void locale (String _localeID) {  
  	// Any other ID keeps the current labels, but _initialize still runs.
  	if (_localeID.equals("zh_tw")) zh_tw();
  	_initialize();
  }
  
  public void playpause() {  
    // Toggles by object identity: label is only ever assigned l_play or l_pause, so == shows which
    // state the button is in.
    if (label==l_play) {
  		label = l_pause;
    _play();
  } else {
    label = l_play;
    _pause();
  }
  }
  
  public void _method_for_reset_action() {
	_reset();
  }

  public double _method_for_Bar_variable() {
	// Bar and Bar2 show the intensities from the last _constraints1 run.
	return I[1];
  }

  public double _method_for_Bar2_variable() {
	return I[2];
  }

  public void _method_for_show_action() {
	// Only the display flags change here; _constraints1 reads show itself to decide whether the
	// middle piece counts.
	control[1] = show;
    control2[1] = show;
  }

  public double _method_for_Image_sizex() {
	// The image size follows w: 128 by 64 at range 200.
	return w * 0.8;
  }

  public double _method_for_Image_sizey() {
	return w * 0.4;
  }

  public void _method_for_ParticleSet2_dragaction() {
	// Sets the dragged polarizer's angle to its handle's direction from the origin, in -pi to pi;
	// id 0, the first polarizer, is never turned.
	if (id > 0) 
      c[id] = Math.atan2(y2[id],x2[id]);
  }

  public void _method_for_ImageSet_dragaction() {
	// Same rule as the ParticleSet2 drag, so dragging either element turns the polarizer the same
	// way.
	if (id > 0)
          c[id] = Math.atan2(y2[id],x2[id]);
  }

}
