package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

import org.opensourcephysics.displayejs.ElementSet;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in runtime: one element of a view. A property's value is a call between % signs, evaluated
 * at every update; a variable's name, bound to that variable; a "quoted" text; or a constant.
 * Action properties hold calls, run after a user action.
 */
public abstract class ControlElement {
  private static final List<String> ACTIONS = Arrays.asList("action", "dragaction", "onExit", "_ejs_SecondAction_");
  private static final List<String> COLORS = Arrays.asList("background", "foreground", "color", "secondaryColor");

  EjsControl control;
  String name;
  private String position;
  private final Map<String, String> bound = new HashMap<String, String>();
  private final Map<String, String> evaluated = new HashMap<String, String>();
  private final Map<String, String> actions = new HashMap<String, String>();

  public abstract Object getObject();

  /** The Swing component that a container holds for this element. */
  public Component getComponent() {
    return getObject() instanceof Component ? (Component) getObject() : null;
  }

  public ControlElement setProperty(String property, String value) {
    bound.remove(property);
    evaluated.remove(property);
    if (ACTIONS.contains(property)) actions.put(property, value);
    else if (property.equals("parent")) control.getElement(value).add(this);
    else if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
      evaluated.put(property, value.substring(1, value.length() - 1));
      take(property, control.invoke(evaluated.get(property)));
    } else if (control.hasVariable(value)) {
      bound.put(property, value);
      take(property, control.getValue(value).getObject());
    } else if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
      take(property, value.substring(1, value.length() - 1));
    } else take(property, constant(value));
    return this;
  }

  private void take(String property, Object value) {
    set(property, COLORS.contains(property) ? toColor(value) : value);
  }

  private static Object constant(String value) {
    if (value.equals("true") || value.equals("false")) return Boolean.valueOf(value);
    try {
      return Double.valueOf(value);
    } catch (NumberFormatException exc) {
      return value;
    }
  }

  /** Sets a property to its value; here, those that every Swing element takes. */
  protected void set(String property, Object value) {
    if (property.equals("position")) position = (String) value;
    if (!(getComponent() instanceof JComponent)) return;
    JComponent component = (JComponent) getComponent();
    switch (property) {
      case "background": component.setBackground((Color) value); break;
      case "foreground": component.setForeground((Color) value); break;
      case "size": component.setPreferredSize(toDimension(value)); component.revalidate(); break;
      case "visible": component.setVisible(toBoolean(value)); break;
      case "enabled": component.setEnabled(toBoolean(value)); break;
      case "layout":
        component.setLayout("hbox".equals(value) ? new BoxLayout(component, BoxLayout.X_AXIS) : new BorderLayout());
        break;
      default:
    }
  }

  protected void added() {
  }

  private void add(ControlElement child) {
    if (getObject() instanceof DrawingPanel2D) {
      ((DrawingPanel2D) getObject()).addDrawable((ElementSet) child.getObject());
      return;
    }
    Container container = (Container) getComponent();
    if (child.position != null && container.getLayout() instanceof BorderLayout) {
      String where = Character.toUpperCase(child.position.charAt(0)) + child.position.substring(1).toLowerCase();
      container.add(child.getComponent(), where);
    } else container.add(child.getComponent());
    container.revalidate();
    container.repaint();
  }

  void variableChanged(String variable, Object value) {
    for (Map.Entry<String, String> binding : bound.entrySet()) {
      if (binding.getValue().equals(variable)) take(binding.getKey(), value);
    }
  }

  void evaluate() {
    for (Map.Entry<String, String> call : evaluated.entrySet()) take(call.getKey(), control.invoke(call.getValue()));
  }

  /**
   * A user action: each named property took the value after it; the variables bound to them change
   * and their listeners run, then the element's action, then its second action.
   */
  protected void userAction(String action, Object... propertiesAndValues) {
    for (int i = 0; i < propertiesAndValues.length; i += 2) {
      String property = (String) propertiesAndValues[i];
      if (bound.containsKey(property)) control.variableChangedByUser(bound.get(property), propertiesAndValues[i + 1]);
      else take(property, propertiesAndValues[i + 1]);
    }
    run(action);
    run("_ejs_SecondAction_");
  }

  /** Runs the call that an action property holds, if any. */
  protected void run(String action) {
    if (action != null && actions.containsKey(action)) control.invoke(actions.get(action));
  }

  protected boolean isReplacedWindow() {
    return name.equals(control.replacingWindow);
  }

  /** The point on the screen that the view opens its windows on. */
  protected static Point onScreen(Point point) {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
    if (EjsControl.defaultScreen < 0 || EjsControl.defaultScreen >= screens.length) return point;
    Rectangle bounds = screens[EjsControl.defaultScreen].getDefaultConfiguration().getBounds();
    return new Point(bounds.x + point.x, bounds.y + point.y);
  }

  protected static boolean toBoolean(Object value) {
    return Boolean.TRUE.equals(value);
  }

  protected static double toDouble(Object value) {
    return ((Number) value).doubleValue();
  }

  protected static Dimension toDimension(Object value) {
    String[] parts = value.toString().split(",");
    return new Dimension(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
  }

  private static Object toColor(Object value) {
    if (!(value instanceof String)) return value;
    String text = (String) value;
    String[] parts = text.split(",");
    if (parts.length >= 3) {
      return new Color(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()), Integer.parseInt(parts[2].trim()));
    }
    try {
      return Color.class.getField(text.trim()).get(null);
    } catch (ReflectiveOperationException exc) {
      return null;
    }
  }
}
