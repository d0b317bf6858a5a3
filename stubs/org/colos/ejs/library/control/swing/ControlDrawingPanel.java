package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Stand-in runtime: a drawing panel whose world window is set by its minimum and maximum
 * properties.
 */
public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D panel = new DrawingPanel2D();

  public Object getObject() {
    return panel;
  }

  protected void set(String property, Object value) {
    if (property.startsWith("minimum") || property.startsWith("maximum")) panel.setLimit(property, toDouble(value));
    else if (property.equals("square")) panel.setSquare(toBoolean(value));
    else super.set(property, value);
  }
}
