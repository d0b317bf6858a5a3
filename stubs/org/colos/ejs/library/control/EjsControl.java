package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in runtime: the base of a view. It keeps the view's variables by name and hands each new
 * value to the element properties bound to it, runs the listeners' and elements' calls on named
 * targets by reflection, and keeps the elements by name.
 */
public class EjsControl {
  static int defaultScreen = 0;

  final String replacingWindow;
  private final Object simulation;
  private final Map<String, Object> targets = new HashMap<String, Object>();
  private final Map<String, Object> values = new HashMap<String, Object>();
  private final Map<String, List<String>> listeners = new HashMap<String, List<String>>();
  private final Map<String, ControlElement> elements = new LinkedHashMap<String, ControlElement>();
  private boolean updateSimulation = true;

  /** A variable's value as the view holds it. */
  public static class Value {
    private final Object object;

    Value(Object object) { this.object = object; }

    public Object getObject() { return object; }
  }

  public EjsControl(Object simulation, String replacingWindowName, Frame ownerFrame) {
    this.simulation = simulation;
    this.replacingWindow = replacingWindowName;
  }

  public static void setDefaultScreen(int screen) {
    defaultScreen = screen;
  }

  public void addTarget(String name, Object target) {
    targets.put(name, target);
  }

  public void setUserCodebase(URL codebase) {
    ResourceLoader.addSearchPath(codebase.toString());
  }

  public void setUpdateSimulation(boolean update) {
    updateSimulation = update;
  }

  public void setValue(String name, double value) { setValue(name, (Object) value); }
  public void setValue(String name, int value) { setValue(name, (Object) value); }
  public void setValue(String name, boolean value) { setValue(name, (Object) value); }

  public void setValue(String name, Object value) {
    values.put(name, value);
    for (ControlElement element : elements.values()) element.variableChanged(name, value);
  }

  public Value getValue(String name) { return new Value(values.get(name)); }
  public double getDouble(String name) { return ((Number) values.get(name)).doubleValue(); }
  public int getInt(String name) { return ((Number) values.get(name)).intValue(); }
  public boolean getBoolean(String name) { return (Boolean) values.get(name); }
  public String getString(String name) { return (String) values.get(name); }

  boolean hasVariable(String name) { return values.containsKey(name); }

  /** An element changed this variable: the new value is kept and the listeners run. */
  void variableChangedByUser(String name, Object value) {
    setValue(name, value);
    if (!updateSimulation || !listeners.containsKey(name)) return;
    for (String call : listeners.get(name)) invoke(call);
  }

  public void addListener(String variable, String call) {
    listeners.computeIfAbsent(variable, name -> new ArrayList<String>()).add(call);
  }

  /** Calls "target.method()" or "method(\"text\")"; a call with no target goes to the simulation. */
  Object invoke(String call) {
    int open = call.indexOf('('), dot = call.lastIndexOf('.', open);
    Object target = dot < 0 ? simulation : targets.get(call.substring(0, dot).trim());
    String method = call.substring(dot + 1, open).trim();
    String argument = call.substring(open + 1, call.lastIndexOf(')')).trim();
    try {
      if (argument.isEmpty()) return accessible(target.getClass().getMethod(method)).invoke(target);
      Method withText = accessible(target.getClass().getMethod(method, String.class));
      return withText.invoke(target, argument.substring(1, argument.length() - 1));
    } catch (ReflectiveOperationException exc) {
      throw new IllegalStateException("Cannot run " + call, exc);
    }
  }

  private static Method accessible(Method method) {
    method.setAccessible(true);
    return method;
  }

  /** Overridden by the view: pushes the model's values into the view's variables. */
  public void propagateValues() {
  }

  public void update() {
    Simulation.runOnSwingThread(() -> {
      propagateValues();
      for (ControlElement element : elements.values()) element.evaluate();
      for (ControlElement element : elements.values()) {
        if (element.getObject() instanceof DrawingPanel2D) ((DrawingPanel2D) element.getObject()).repaint();
      }
    });
  }

  public ControlElement addElement(ControlElement element, String name) {
    element.control = this;
    element.name = name;
    elements.put(name, element);
    element.added();
    return element;
  }

  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  public Component getComponent(String name) {
    return getElement(name).getComponent();
  }

  /** The elements keep nothing that a reset or an initialization clears. */
  public void reset() {
  }

  public void initialize() {
  }

  /** Stand-in, plain: there is no elements menu. */
  public void addElementsMenuEntries() {
  }

  public void onExit() {
    for (ControlElement element : elements.values()) {
      if (element.getObject() instanceof Window) ((Window) element.getObject()).dispose();
    }
  }
}
