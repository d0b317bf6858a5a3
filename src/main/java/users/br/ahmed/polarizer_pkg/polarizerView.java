/*
 * Builds the user interface for a simulation model and keeps the model's public fields in step
 * with the on-screen controls. The constructor links the view and the model, then builds the
 * controls on the Swing event thread in createControl. It also registers one listener per variable
 * that runs apply with that variable's name. Values flow from the model to the view in
 * propagateValues and back into the model in read(name). A set of per-variable flags shared by
 * these methods lets blockVariable stop a variable from being pushed out until read(name) or reset
 * frees it again.
 */
package users.br.ahmed.polarizer_pkg;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlImage;
import org.colos.ejs.library.control.displayejs.ControlImageSet;
import org.colos.ejs.library.control.displayejs.ControlParticleSet;
import org.colos.ejs.library.control.displayejs.ControlTextSet;
import org.colos.ejs.library.control.swing.ControlBar;
import org.colos.ejs.library.control.swing.ControlButton;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.displayejs.InteractiveImage;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * polarizerView displays the visual output of the application
 */

class polarizerView extends EjsControl implements View {
  /**
   * Owning simulation. It is asked for its play and pause state in propagateValues and serves
   * every translateString lookup of titles, images, formats and sizes.
   */
  private polarizerSimulation _simulation;
  /**
   * Model whose public fields are read and written by variable name. The constructor gets it by
   * casting simulation.getModel(), so the simulation must hold a polarizer model or the cast
   * fails.
   */
  private polarizer _model;

  // Declaration of the variables of the view
  public Component Frame;
  /**
   * These handles, together with Frame above, are each assigned in createControl from the
   * element's getObject() with a cast. They stay null until createControl has run.
   */
  public JPanel Panel;
  public JButton reset;
  public JProgressBar Bar;
  public JProgressBar Bar2;
  public JCheckBox show;
  public DrawingPanel2D DrawingPanel;
  public InteractiveImage Image;
  public ElementSet ParticleSet;
  public ElementSet ParticleSet2;
  public ElementSet ImageSet;
  public ElementSet TextSet;
  public ElementSet TextSet2;

  // Flags telling whether the model value of a variable may be pushed to the view (cleared while the view blocks it)
  private boolean __range_canBeChanged__ = true, __xmin_canBeChanged__ = true, __xmax_canBeChanged__ = true, __ymin_canBeChanged__ = true;
  /**
   * Each flag starts true. blockVariable sets it false, and it becomes true again through
   * read(name) for the same variable or through reset for all of them.
   */
  private boolean __ymax_canBeChanged__ = true, __t_canBeChanged__ = true, __dt_canBeChanged__ = true, __size_canBeChanged__ = true;
  private boolean __size2_canBeChanged__ = true, __stroke_canBeChanged__ = true, __w_canBeChanged__ = true, __pi_canBeChanged__ = true;
  private boolean __d_canBeChanged__ = true, __d2_canBeChanged__ = true, __n_canBeChanged__ = true, __x_canBeChanged__ = true, __y_canBeChanged__ = true;
  private boolean __x2_canBeChanged__ = true, __y2_canBeChanged__ = true, __x3_canBeChanged__ = true, __y3_canBeChanged__ = true, __c_canBeChanged__ = true;
  private boolean __pass_canBeChanged__ = true, __txt_canBeChanged__ = true, __color_canBeChanged__ = true, __clr_canBeChanged__ = true;
  private boolean __control_canBeChanged__ = true, __control2_canBeChanged__ = true, __I_canBeChanged__ = true, __angle_canBeChanged__ = true;
  private boolean __id_canBeChanged__ = true, __show_canBeChanged__ = true, __l_play_canBeChanged__ = true, __l_pause_canBeChanged__ = true;
  private boolean __l_reset_canBeChanged__ = true, __l_init_canBeChanged__ = true, __label_canBeChanged__ = true, __l_step_canBeChanged__ = true;

  // Constructor
  public polarizerView(polarizerSimulation simulation, String _replacingWindow, Frame _inFrame) {
    // The library constructor runs first, with the replacing-window name and the host frame.
    super(simulation, _replacingWindow, _inFrame);
    _simulation = simulation;
    _model = (polarizer) simulation.getModel();
    // The model keeps a back reference so that its code can reach this view.
    _model._view = this; // Connects model to view
    // Registering the simulation and the model under these names lets string actions in
    // createControl, such as _model._onExit(), resolve to these objects.
    addTarget("_simulation", _simulation);
    addTarget("_model", _model);
    // The model is reset before initialize and before the first update, so the controls start from
    // freshly reset model values.
    _model._resetModel();
    initialize();
    // Kept off while the controls are built and the first values are pushed, and turned back on
    // only after the second update.
    setUpdateSimulation(false);
    try {
      // When the jnlp.codebase property is absent, new URL(null) throws MalformedURLException. The
      // empty catch then leaves the codebase as it was, and construction goes on.
      setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch(Exception exc) {}
    // This first update runs before any control has been created.
    update();
    // Swing components must be built on the event dispatch thread. When already on it,
    // createControl runs directly; otherwise invokeAndWait blocks this thread until it finishes,
    // and any failure is only printed.
    if(SwingUtilities.isEventDispatchThread()) createControl(); 
    else {
      try{  // to be run in the event dispatching thread!
        SwingUtilities.invokeAndWait(new Runnable() {
          public void run() { createControl();}
        });
      }
      catch (InvocationTargetException exc) { exc.printStackTrace(); }
      catch (InterruptedException exc) { exc.printStackTrace(); }
    }
    // Runs only after createControl, so the menu entries can cover every element just added.
    addElementsMenuEntries();
    // The second update pushes the model values into the controls that now exist.
    update();

    setUpdateSimulation(true);
    // Each listener runs apply with its own variable's name when that variable changes. The 38
    // names here match the 38 flags and the branches of read(name), propagateValues and
    // blockVariable, so a new variable needs an entry in all of those places.
    addListener("range", "apply(\"range\")");
    addListener("xmin", "apply(\"xmin\")");
    addListener("xmax", "apply(\"xmax\")");
    addListener("ymin", "apply(\"ymin\")");
    addListener("ymax", "apply(\"ymax\")");
    addListener("t", "apply(\"t\")");
    addListener("dt", "apply(\"dt\")");
    addListener("size", "apply(\"size\")");
    addListener("size2", "apply(\"size2\")");
    addListener("stroke", "apply(\"stroke\")");
    addListener("w", "apply(\"w\")");
    addListener("pi", "apply(\"pi\")");
    addListener("d", "apply(\"d\")");
    addListener("d2", "apply(\"d2\")");
    addListener("n", "apply(\"n\")");
    addListener("x", "apply(\"x\")");
    addListener("y", "apply(\"y\")");
    addListener("x2", "apply(\"x2\")");
    addListener("y2", "apply(\"y2\")");
    addListener("x3", "apply(\"x3\")");
    addListener("y3", "apply(\"y3\")");
    addListener("c", "apply(\"c\")");
    addListener("pass", "apply(\"pass\")");
    addListener("txt", "apply(\"txt\")");
    addListener("color", "apply(\"color\")");
    addListener("clr", "apply(\"clr\")");
    addListener("control", "apply(\"control\")");
    addListener("control2", "apply(\"control2\")");
    addListener("I", "apply(\"I\")");
    addListener("angle", "apply(\"angle\")");
    addListener("id", "apply(\"id\")");
    addListener("show", "apply(\"show\")");
    addListener("l_play", "apply(\"l_play\")");
    addListener("l_pause", "apply(\"l_pause\")");
    addListener("l_reset", "apply(\"l_reset\")");
    addListener("l_init", "apply(\"l_init\")");
    addListener("label", "apply(\"label\")");
    addListener("l_step", "apply(\"l_step\")");
 }

  /**
   * Left empty; values come back into the model one variable at a time through read(name).
   */
  public void read() {}

  /**
   * Copies the view's current value of the named variable into the model field of the same name
   * and lifts that variable's block. Names are checked by a chain of separate if tests, so an
   * unknown or null name changes nothing. Scalars are read with getDouble, getInt, getBoolean or
   * getString to match the field's type.
   */
  public void read(String name) {
    if(("range").equals(name)) {
      _model.range = getDouble("range");
      // With the flag true again, a variable that blockVariable had blocked is pushed to the view
      // from the next propagateValues on.
      __range_canBeChanged__ = true;
    }
    if(("xmin").equals(name)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if(("xmax").equals(name)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if(("ymin").equals(name)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if(("ymax").equals(name)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if(("t").equals(name)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    if(("dt").equals(name)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if(("size").equals(name)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if(("size2").equals(name)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if(("stroke").equals(name)) {
      _model.stroke = getDouble("stroke");
      __stroke_canBeChanged__ = true;
    }
    if(("w").equals(name)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    if(("pi").equals(name)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    if(("d").equals(name)) {
      _model.d = getDouble("d");
      __d_canBeChanged__ = true;
    }
    if(("d2").equals(name)) {
      _model.d2 = getDouble("d2");
      __d2_canBeChanged__ = true;
    }
    if(("n").equals(name)) {
      // n is read as an int, unlike the double fields above it.
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    if(("x").equals(name)) {
      // Array values are copied element by element into the model's existing array rather than
      // replacing it, so the model keeps its own array object and length.
      double[] temp = (double[])(getValue("x").getObject());
      int length = temp.length;
      // Only the shorter of the two lengths is copied. With 5 incoming values and a model array of
      // 3, indices 0 to 2 are overwritten; with 2 incoming values and a model array of 3, index 2
      // keeps its old value.
      if(length > _model.x.length) {
        length = _model.x.length;
      }
      for(int i = 0; i<length; i++) {
        _model.x[i] = temp[i];
      }
      __x_canBeChanged__ = true;
    }
    if(("y").equals(name)) {
      double[] temp = (double[])(getValue("y").getObject());
      int length = temp.length;
      if(length > _model.y.length) {
        length = _model.y.length;
      }
      for(int i = 0; i<length; i++) {
        _model.y[i] = temp[i];
      }
      __y_canBeChanged__ = true;
    }
    if(("x2").equals(name)) {
      double[] temp = (double[])(getValue("x2").getObject());
      int length = temp.length;
      if(length > _model.x2.length) {
        length = _model.x2.length;
      }
      for(int i = 0; i<length; i++) {
        _model.x2[i] = temp[i];
      }
      __x2_canBeChanged__ = true;
    }
    if(("y2").equals(name)) {
      double[] temp = (double[])(getValue("y2").getObject());
      int length = temp.length;
      if(length > _model.y2.length) {
        length = _model.y2.length;
      }
      for(int i = 0; i<length; i++) {
        _model.y2[i] = temp[i];
      }
      __y2_canBeChanged__ = true;
    }
    if(("x3").equals(name)) {
      double[] temp = (double[])(getValue("x3").getObject());
      int length = temp.length;
      if(length > _model.x3.length) {
        length = _model.x3.length;
      }
      for(int i = 0; i<length; i++) {
        _model.x3[i] = temp[i];
      }
      __x3_canBeChanged__ = true;
    }
    if(("y3").equals(name)) {
      double[] temp = (double[])(getValue("y3").getObject());
      int length = temp.length;
      if(length > _model.y3.length) {
        length = _model.y3.length;
      }
      for(int i = 0; i<length; i++) {
        _model.y3[i] = temp[i];
      }
      __y3_canBeChanged__ = true;
    }
    if(("c").equals(name)) {
      double[] temp = (double[])(getValue("c").getObject());
      int length = temp.length;
      if(length > _model.c.length) {
        length = _model.c.length;
      }
      for(int i = 0; i<length; i++) {
        _model.c[i] = temp[i];
      }
      __c_canBeChanged__ = true;
    }
    if(("pass").equals(name)) {
      // pass follows the same length rule but holds int values.
      int[] temp = (int[])(getValue("pass").getObject());
      int length = temp.length;
      if(length > _model.pass.length) {
        length = _model.pass.length;
      }
      for(int i = 0; i<length; i++) {
        _model.pass[i] = temp[i];
      }
      __pass_canBeChanged__ = true;
    }
    if(("txt").equals(name)) {
      // String arrays are copied one reference per element under the same length rule.
      String[] temp = (String[])(getValue("txt").getObject());
      int length = temp.length;
      if(length > _model.txt.length) {
        length = _model.txt.length;
      }
      for(int i = 0; i<length; i++) {
        _model.txt[i] = temp[i];
      }
      __txt_canBeChanged__ = true;
    }
    if(("color").equals(name)) {
      _model.color = getInt("color");
      __color_canBeChanged__ = true;
    }
    if(("clr").equals(name)) {
      // clr holds plain Objects, copied as references with the same length rule.
      Object[] temp = (Object[])(getValue("clr").getObject());
      int length = temp.length;
      if(length > _model.clr.length) {
        length = _model.clr.length;
      }
      for(int i = 0; i<length; i++) {
        _model.clr[i] = temp[i];
      }
      __clr_canBeChanged__ = true;
    }
    if(("control").equals(name)) {
      // control and control2 are copied the same way; createControl ties the sets' visible and
      // enabled properties to them.
      boolean[] temp = (boolean[])(getValue("control").getObject());
      int length = temp.length;
      if(length > _model.control.length) {
        length = _model.control.length;
      }
      for(int i = 0; i<length; i++) {
        _model.control[i] = temp[i];
      }
      __control_canBeChanged__ = true;
    }
    if(("control2").equals(name)) {
      boolean[] temp = (boolean[])(getValue("control2").getObject());
      int length = temp.length;
      if(length > _model.control2.length) {
        length = _model.control2.length;
      }
      for(int i = 0; i<length; i++) {
        _model.control2[i] = temp[i];
      }
      __control2_canBeChanged__ = true;
    }
    if(("I").equals(name)) {
      double[] temp = (double[])(getValue("I").getObject());
      int length = temp.length;
      if(length > _model.I.length) {
        length = _model.I.length;
      }
      for(int i = 0; i<length; i++) {
        _model.I[i] = temp[i];
      }
      __I_canBeChanged__ = true;
    }
    if(("angle").equals(name)) {
      String[] temp = (String[])(getValue("angle").getObject());
      int length = temp.length;
      if(length > _model.angle.length) {
        length = _model.angle.length;
      }
      for(int i = 0; i<length; i++) {
        _model.angle[i] = temp[i];
      }
      __angle_canBeChanged__ = true;
    }
    if(("id").equals(name)) {
      _model.id = getInt("id");
      __id_canBeChanged__ = true;
    }
    if(("show").equals(name)) {
      // show is the variable bound to the check box created in createControl.
      _model.show = getBoolean("show");
      __show_canBeChanged__ = true;
    }
    if(("l_play").equals(name)) {
      // These String fields are copied as single values, with no length handling.
      _model.l_play = getString("l_play");
      __l_play_canBeChanged__ = true;
    }
    if(("l_pause").equals(name)) {
      _model.l_pause = getString("l_pause");
      __l_pause_canBeChanged__ = true;
    }
    if(("l_reset").equals(name)) {
      _model.l_reset = getString("l_reset");
      __l_reset_canBeChanged__ = true;
    }
    if(("l_init").equals(name)) {
      _model.l_init = getString("l_init");
      __l_init_canBeChanged__ = true;
    }
    if(("label").equals(name)) {
      _model.label = getString("label");
      __label_canBeChanged__ = true;
    }
    if(("l_step").equals(name)) {
      _model.l_step = getString("l_step");
      __l_step_canBeChanged__ = true;
    }
  }

  /**
   * Pushes model values into the view. The simulation's play and pause state goes on every call;
   * each variable goes only if its flag is still true. A blocked variable keeps its view value and
   * is not overwritten from the model until read(name) or reset clears the block.
   */
  public void propagateValues() {
    // These two values have no flag, so the view always gets the current playing and paused state.
    setValue("_isPlaying", _simulation.isPlaying());
    setValue("_isPaused", _simulation.isPaused());
    if(__range_canBeChanged__) {
      setValue("range", _model.range);
    }
    if(__xmin_canBeChanged__) {
      setValue("xmin", _model.xmin);
    }
    if(__xmax_canBeChanged__) {
      setValue("xmax", _model.xmax);
    }
    if(__ymin_canBeChanged__) {
      setValue("ymin", _model.ymin);
    }
    if(__ymax_canBeChanged__) {
      setValue("ymax", _model.ymax);
    }
    if(__t_canBeChanged__) {
      setValue("t", _model.t);
    }
    if(__dt_canBeChanged__) {
      setValue("dt", _model.dt);
    }
    if(__size_canBeChanged__) {
      setValue("size", _model.size);
    }
    if(__size2_canBeChanged__) {
      setValue("size2", _model.size2);
    }
    if(__stroke_canBeChanged__) {
      setValue("stroke", _model.stroke);
    }
    if(__w_canBeChanged__) {
      setValue("w", _model.w);
    }
    if(__pi_canBeChanged__) {
      setValue("pi", _model.pi);
    }
    if(__d_canBeChanged__) {
      setValue("d", _model.d);
    }
    if(__d2_canBeChanged__) {
      setValue("d2", _model.d2);
    }
    if(__n_canBeChanged__) {
      setValue("n", _model.n);
    }
    if(__x_canBeChanged__) {
      setValue("x", _model.x);
    }
    if(__y_canBeChanged__) {
      setValue("y", _model.y);
    }
    if(__x2_canBeChanged__) {
      setValue("x2", _model.x2);
    }
    if(__y2_canBeChanged__) {
      setValue("y2", _model.y2);
    }
    if(__x3_canBeChanged__) {
      setValue("x3", _model.x3);
    }
    if(__y3_canBeChanged__) {
      setValue("y3", _model.y3);
    }
    if(__c_canBeChanged__) {
      setValue("c", _model.c);
    }
    if(__pass_canBeChanged__) {
      setValue("pass", _model.pass);
    }
    if(__txt_canBeChanged__) {
      setValue("txt", _model.txt);
    }
    if(__color_canBeChanged__) {
      setValue("color", _model.color);
    }
    if(__clr_canBeChanged__) {
      setValue("clr", _model.clr);
    }
    if(__control_canBeChanged__) {
      setValue("control", _model.control);
    }
    if(__control2_canBeChanged__) {
      setValue("control2", _model.control2);
    }
    if(__I_canBeChanged__) {
      setValue("I", _model.I);
    }
    if(__angle_canBeChanged__) {
      setValue("angle", _model.angle);
    }
    if(__id_canBeChanged__) {
      setValue("id", _model.id);
    }
    if(__show_canBeChanged__) {
      setValue("show", _model.show);
    }
    if(__l_play_canBeChanged__) {
      setValue("l_play", _model.l_play);
    }
    if(__l_pause_canBeChanged__) {
      setValue("l_pause", _model.l_pause);
    }
    if(__l_reset_canBeChanged__) {
      setValue("l_reset", _model.l_reset);
    }
    if(__l_init_canBeChanged__) {
      setValue("l_init", _model.l_init);
    }
    if(__label_canBeChanged__) {
      setValue("label", _model.label);
    }
    if(__l_step_canBeChanged__) {
      setValue("l_step", _model.l_step);
    }
  }

  /**
   * Blocks one variable so propagateValues stops pushing its model value. Names are checked one by
   * one, so an unknown name has no effect, and blocking a variable twice is the same as blocking
   * it once.
   */
  public void blockVariable(String variableName) {
    if("range".equals(variableName)) {
      __range_canBeChanged__ = false;
    }
    if("xmin".equals(variableName)) {
      __xmin_canBeChanged__ = false;
    }
    if("xmax".equals(variableName)) {
      __xmax_canBeChanged__ = false;
    }
    if("ymin".equals(variableName)) {
      __ymin_canBeChanged__ = false;
    }
    if("ymax".equals(variableName)) {
      __ymax_canBeChanged__ = false;
    }
    if("t".equals(variableName)) {
      __t_canBeChanged__ = false;
    }
    if("dt".equals(variableName)) {
      __dt_canBeChanged__ = false;
    }
    if("size".equals(variableName)) {
      __size_canBeChanged__ = false;
    }
    if("size2".equals(variableName)) {
      __size2_canBeChanged__ = false;
    }
    if("stroke".equals(variableName)) {
      __stroke_canBeChanged__ = false;
    }
    if("w".equals(variableName)) {
      __w_canBeChanged__ = false;
    }
    if("pi".equals(variableName)) {
      __pi_canBeChanged__ = false;
    }
    if("d".equals(variableName)) {
      __d_canBeChanged__ = false;
    }
    if("d2".equals(variableName)) {
      __d2_canBeChanged__ = false;
    }
    if("n".equals(variableName)) {
      __n_canBeChanged__ = false;
    }
    if("x".equals(variableName)) {
      __x_canBeChanged__ = false;
    }
    if("y".equals(variableName)) {
      __y_canBeChanged__ = false;
    }
    if("x2".equals(variableName)) {
      __x2_canBeChanged__ = false;
    }
    if("y2".equals(variableName)) {
      __y2_canBeChanged__ = false;
    }
    if("x3".equals(variableName)) {
      __x3_canBeChanged__ = false;
    }
    if("y3".equals(variableName)) {
      __y3_canBeChanged__ = false;
    }
    if("c".equals(variableName)) {
      __c_canBeChanged__ = false;
    }
    if("pass".equals(variableName)) {
      __pass_canBeChanged__ = false;
    }
    if("txt".equals(variableName)) {
      __txt_canBeChanged__ = false;
    }
    if("color".equals(variableName)) {
      __color_canBeChanged__ = false;
    }
    if("clr".equals(variableName)) {
      __clr_canBeChanged__ = false;
    }
    if("control".equals(variableName)) {
      __control_canBeChanged__ = false;
    }
    if("control2".equals(variableName)) {
      __control2_canBeChanged__ = false;
    }
    if("I".equals(variableName)) {
      __I_canBeChanged__ = false;
    }
    if("angle".equals(variableName)) {
      __angle_canBeChanged__ = false;
    }
    if("id".equals(variableName)) {
      __id_canBeChanged__ = false;
    }
    if("show".equals(variableName)) {
      __show_canBeChanged__ = false;
    }
    if("l_play".equals(variableName)) {
      __l_play_canBeChanged__ = false;
    }
    if("l_pause".equals(variableName)) {
      __l_pause_canBeChanged__ = false;
    }
    if("l_reset".equals(variableName)) {
      __l_reset_canBeChanged__ = false;
    }
    if("l_init".equals(variableName)) {
      __l_init_canBeChanged__ = false;
    }
    if("label".equals(variableName)) {
      __label_canBeChanged__ = false;
    }
    if("l_step".equals(variableName)) {
      __l_step_canBeChanged__ = false;
    }
  }

  /**
   * Creates every view element in a fixed order, sets its properties and keeps a typed handle to
   * its object. Every element except the two frames names a parent added before it: Panel and
   * DrawingPanel sit in Frame, the button, bars and check box in Panel, and the image and sets in
   * DrawingPanel. Values given as a variable name, such as minimumX set to xmin, refer to view
   * variables fed by propagateValues. Values wrapped in percent signs call the named model method.
   */
  private void createControl() {
    ControlElement ctrlEl = null;
    // A 100 by 100 frame created first and set invisible; reset never touches it.
    ctrlEl = addElement(new ControlFrame(),"_TOP_SECRET_");
    ctrlEl.setProperty("waitForReset","true");
    ctrlEl.setProperty("visible","false");
    ctrlEl.setProperty("background","green");
    ctrlEl.setProperty("size","100,100");

    ctrlEl = addElement(new ControlFrame(),"Frame");
    // This element, and every one after it, is given updateAfterModelAction() as a second action.
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("exit","true");
    // Closing the frame calls the model's _onExit through the _model target registered in the
    // constructor.
    ctrlEl.setProperty("onExit","_model._onExit()");
    ctrlEl.setProperty("waitForReset","true");
    // The title and size are looked up by key with a default; the size default is itself a quoted
    // string.
    ctrlEl.setProperty("title",_simulation.translateString("View.Frame.title","Frame"));
    ctrlEl.setProperty("layout","border");
    ctrlEl.setProperty("visible","true");
    ctrlEl.setProperty("location","539,62");
    ctrlEl.setProperty("size",_simulation.translateString("View.Frame.size","\"504,482\""));
    Frame = (Component) ctrlEl.getObject();

    ctrlEl = addElement(new ControlPanel(),"Panel");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    // Within the frame's border layout, this panel sits at the bottom, and the drawing panel added
    // later fills the center.
    ctrlEl.setProperty("position","south");
    ctrlEl.setProperty("parent","Frame");
    ctrlEl.setProperty("layout","hbox");
    // Colors are given either as RGB triples or as color names.
    ctrlEl.setProperty("background","64,64,0");
    ctrlEl.setProperty("foreground","200,220,208");
    Panel = (JPanel) ctrlEl.getObject();

    ctrlEl = addElement(new ControlButton(),"reset");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("parent","Panel");
    ctrlEl.setProperty("image",_simulation.translateString("View.reset.image","\"data/reset.gif\""));
    // Pressing the button calls the model's reset action method.
    ctrlEl.setProperty("action","_model._method_for_reset_action()");
    ctrlEl.setProperty("size",_simulation.translateString("View.reset.size","\"95,35\""));
    reset = (JButton) ctrlEl.getObject();

    ctrlEl = addElement(new ControlBar(),"Bar");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("parent","Panel");
    // The bar shows the value returned by this model method, within the fixed 0.0 to 1.0 range set
    // just below.
    ctrlEl.setProperty("variable","%_model._method_for_Bar_variable()%");
    ctrlEl.setProperty("minimum","0.0");
    ctrlEl.setProperty("maximum","1.0");
    ctrlEl.setProperty("format",_simulation.translateString("View.Bar.format","I[1]=0.000"));
    ctrlEl.setProperty("foreground","192,128,0");
    Bar = (JProgressBar) ctrlEl.getObject();

    ctrlEl = addElement(new ControlBar(),"Bar2");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("parent","Panel");
    // Works like Bar but is fed by a second model method.
    ctrlEl.setProperty("variable","%_model._method_for_Bar2_variable()%");
    ctrlEl.setProperty("minimum","0.0");
    ctrlEl.setProperty("maximum","1.0");
    ctrlEl.setProperty("format",_simulation.translateString("View.Bar2.format","I[2]=0.000"));
    ctrlEl.setProperty("foreground","192,128,0");
    Bar2 = (JProgressBar) ctrlEl.getObject();

    ctrlEl = addElement(new ControlCheckBox(),"show");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("parent","Panel");
    // The box is bound to the show variable, so ticking it changes the value that read("show")
    // copies into the model; its action calls the model's show method.
    ctrlEl.setProperty("variable","show");
    ctrlEl.setProperty("selected","false");
    ctrlEl.setProperty("text",_simulation.translateString("View.show.text","middle piece"));
    ctrlEl.setProperty("action","_model._method_for_show_action()");
    ctrlEl.setProperty("foreground","GREEN");
    show = (JCheckBox) ctrlEl.getObject();

    ctrlEl = addElement(new ControlDrawingPanel(),"DrawingPanel");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("position","center");
    ctrlEl.setProperty("parent","Frame");
    // With autoscaling off, the axes follow xmin, xmax, ymin and ymax alone; square keeps equal
    // scales on both axes.
    ctrlEl.setProperty("autoscaleX","false");
    ctrlEl.setProperty("autoscaleY","false");
    ctrlEl.setProperty("minimumX","xmin");
    ctrlEl.setProperty("maximumX","xmax");
    ctrlEl.setProperty("minimumY","ymin");
    ctrlEl.setProperty("maximumY","ymax");
    ctrlEl.setProperty("square","true");
    ctrlEl.setProperty("background","GRAY");
    DrawingPanel = (DrawingPanel2D) ctrlEl.getObject();

    ctrlEl = addElement(new ControlImage(),"Image");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("parent","DrawingPanel");
    ctrlEl.setProperty("x","0");
    ctrlEl.setProperty("y","0");
    // The image's size comes from model methods, while its position stays fixed at the origin.
    ctrlEl.setProperty("sizex","%_model._method_for_Image_sizex()%");
    ctrlEl.setProperty("sizey","%_model._method_for_Image_sizey()%");
    // Not interactive, so it does not respond to the mouse.
    ctrlEl.setProperty("enabled","false");
    ctrlEl.setProperty("image",_simulation.translateString("View.Image.image","\"data/tiger.gif\""));
    Image = (InteractiveImage) ctrlEl.getObject();

    ctrlEl = addElement(new ControlParticleSet(),"ParticleSet");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("parent","DrawingPanel");
    // All five sets take their element count from n, so changing n resizes them together. Each
    // per-element array they use is indexed by element.
    ctrlEl.setProperty("elementnumber","n");
    ctrlEl.setProperty("x","x");
    ctrlEl.setProperty("y","y");
    ctrlEl.setProperty("sizex","w");
    ctrlEl.setProperty("sizey","w");
    // Visibility comes from control2, colors from clr and angles from c.
    ctrlEl.setProperty("visible","control2");
    ctrlEl.setProperty("enabled","false");
    ctrlEl.setProperty("style","WHEEL");
    ctrlEl.setProperty("angle","c");
    ctrlEl.setProperty("secondaryColor","200,220,208");
    ctrlEl.setProperty("color","clr");
    ParticleSet = (ElementSet) ctrlEl.getObject();

    ctrlEl = addElement(new ControlParticleSet(),"ParticleSet2");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("parent","DrawingPanel");
    ctrlEl.setProperty("elementnumber","n");
    ctrlEl.setProperty("x","x2");
    ctrlEl.setProperty("y","y2");
    ctrlEl.setProperty("sizex","size2");
    ctrlEl.setProperty("sizey","size2");
    ctrlEl.setProperty("visible","control");
    // This set's enabled property follows control, the only set whose enabled state is tied to a
    // variable rather than fixed.
    ctrlEl.setProperty("enabled","control");
    // The index of the selected element is tied to id, which read("id") copies into the model.
    ctrlEl.setProperty("elementSelected","id");
    // Dragging an element calls the model's drag method for this set.
    ctrlEl.setProperty("dragaction","_model._method_for_ParticleSet2_dragaction()");
    ctrlEl.setProperty("style","RECTANGLE");
    ctrlEl.setProperty("elementposition","CENTERED");
    ctrlEl.setProperty("angle","c");
    ctrlEl.setProperty("color","gray");
    ParticleSet2 = (ElementSet) ctrlEl.getObject();

    ctrlEl = addElement(new ControlImageSet(),"ImageSet");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("parent","DrawingPanel");
    ctrlEl.setProperty("elementnumber","n");
    // ImageSet and TextSet use the same x2 and y2 arrays as ParticleSet2, so they sit at the same
    // positions as its elements.
    ctrlEl.setProperty("x","x2");
    ctrlEl.setProperty("y","y2");
    // Fixed size, not tied to any variable.
    ctrlEl.setProperty("sizex","15");
    ctrlEl.setProperty("sizey","8");
    ctrlEl.setProperty("visible","control");
    ctrlEl.setProperty("enabled","false");
    ctrlEl.setProperty("dragaction","_model._method_for_ImageSet_dragaction()");
    ctrlEl.setProperty("image",_simulation.translateString("View.ImageSet.image","\"data/graspingHand.gif\""));
    ctrlEl.setProperty("elementposition","WEST");
    ctrlEl.setProperty("angle","c");
    ImageSet = (ElementSet) ctrlEl.getObject();

    ctrlEl = addElement(new ControlTextSet(),"TextSet");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("parent","DrawingPanel");
    ctrlEl.setProperty("elementnumber","n");
    ctrlEl.setProperty("x","x2");
    ctrlEl.setProperty("y","y2");
    ctrlEl.setProperty("visible","control2");
    ctrlEl.setProperty("enabled","false");
    // The default text is the name of the txt array, so each element shows its own txt entry
    // unless a translation returns something else.
    ctrlEl.setProperty("text",_simulation.translateString("View.TextSet.text","txt"));
    ctrlEl.setProperty("elementposition","SOUTH_EAST");
    ctrlEl.setProperty("angle","c");
    ctrlEl.setProperty("color","128,192,0");
    TextSet = (ElementSet) ctrlEl.getObject();

    ctrlEl = addElement(new ControlTextSet(),"TextSet2");
    ctrlEl.setProperty("_ejs_SecondAction_", "updateAfterModelAction()");
    ctrlEl.setProperty("parent","DrawingPanel");
    ctrlEl.setProperty("elementnumber","n");
    // TextSet2 has its own positions, x3 and y3, and shows the angle strings.
    ctrlEl.setProperty("x","x3");
    ctrlEl.setProperty("y","y3");
    ctrlEl.setProperty("visible","control2");
    ctrlEl.setProperty("enabled","false");
    ctrlEl.setProperty("text",_simulation.translateString("View.TextSet2.text","angle"));
    ctrlEl.setProperty("elementposition","WEST");
    ctrlEl.setProperty("angle","c");
    ctrlEl.setProperty("color","CYAN");
    TextSet2 = (ElementSet) ctrlEl.getObject();

  }

  /**
   * Re-applies fixed look properties such as titles, colors, images and styles. Properties tied to
   * variables or model methods are left alone, as are some fixed ones such as the frame's location
   * and size. It then frees every blocked variable before the library reset runs.
   */
  public void reset() {
    getElement("Frame")
     .setProperty("title",_simulation.translateString("View.Frame.title","Frame"))
     .setProperty("visible","true");
    getElement("Panel")
     .setProperty("background","64,64,0")
     .setProperty("foreground","200,220,208");
    getElement("reset")
     .setProperty("image",_simulation.translateString("View.reset.image","\"data/reset.gif\""))
     .setProperty("size",_simulation.translateString("View.reset.size","\"95,35\""));
    // After a reset, both bars keep their 0.0 to 1.0 range and their formats.
    getElement("Bar")
     .setProperty("minimum","0.0")
     .setProperty("maximum","1.0")
     .setProperty("format",_simulation.translateString("View.Bar.format","I[1]=0.000"))
     .setProperty("foreground","192,128,0");
    getElement("Bar2")
     .setProperty("minimum","0.0")
     .setProperty("maximum","1.0")
     .setProperty("format",_simulation.translateString("View.Bar2.format","I[2]=0.000"))
     .setProperty("foreground","192,128,0");
    // The check box is shown unselected again here.
    getElement("show")
     .setProperty("selected","false")
     .setProperty("text",_simulation.translateString("View.show.text","middle piece"))
     .setProperty("foreground","GREEN");
    getElement("DrawingPanel")
     .setProperty("autoscaleX","false")
     .setProperty("autoscaleY","false")
     .setProperty("square","true")
     .setProperty("background","GRAY");
    getElement("Image")
     .setProperty("x","0")
     .setProperty("y","0")
     .setProperty("enabled","false")
     .setProperty("image",_simulation.translateString("View.Image.image","\"data/tiger.gif\""));
    getElement("ParticleSet")
     .setProperty("enabled","false")
     .setProperty("style","WHEEL")
     .setProperty("secondaryColor","200,220,208");
    getElement("ParticleSet2")
     .setProperty("style","RECTANGLE")
     .setProperty("elementposition","CENTERED")
     .setProperty("color","gray");
    getElement("ImageSet")
     .setProperty("sizex","15")
     .setProperty("sizey","8")
     .setProperty("enabled","false")
     .setProperty("image",_simulation.translateString("View.ImageSet.image","\"data/graspingHand.gif\""))
     .setProperty("elementposition","WEST");
    getElement("TextSet")
     .setProperty("enabled","false")
     .setProperty("elementposition","SOUTH_EAST")
     .setProperty("color","128,192,0");
    getElement("TextSet2")
     .setProperty("enabled","false")
     .setProperty("elementposition","WEST")
     .setProperty("color","CYAN");
    // Setting every flag true means the next propagateValues pushes every variable again.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __stroke_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __d_canBeChanged__ = true;
    __d2_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __x3_canBeChanged__ = true;
    __y3_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __pass_canBeChanged__ = true;
    __txt_canBeChanged__ = true;
    __color_canBeChanged__ = true;
    __clr_canBeChanged__ = true;
    __control_canBeChanged__ = true;
    __control2_canBeChanged__ = true;
    __I_canBeChanged__ = true;
    __angle_canBeChanged__ = true;
    __id_canBeChanged__ = true;
    __show_canBeChanged__ = true;
    __l_play_canBeChanged__ = true;
    __l_pause_canBeChanged__ = true;
    __l_reset_canBeChanged__ = true;
    __l_init_canBeChanged__ = true;
    __label_canBeChanged__ = true;
    __l_step_canBeChanged__ = true;
    // The library reset runs last, after all the flags have been cleared.
    super.reset();
  }

}
