package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;

import javax.swing.JProgressBar;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in runtime: a bar that shows its variable between minimum and maximum, with the value
 * written in its format.
 */
public class ControlBar extends ControlElement {
  private static final int STEPS = 1000;
  private final JProgressBar bar = new JProgressBar(0, STEPS);
  private double value, minimum = 0, maximum = 1;
  private String format;

  public ControlBar() {
    bar.setStringPainted(true);
  }

  public Object getObject() {
    return bar;
  }

  protected void set(String property, Object newValue) {
    if (property.equals("variable")) value = toDouble(newValue);
    else if (property.equals("minimum")) minimum = toDouble(newValue);
    else if (property.equals("maximum")) maximum = toDouble(newValue);
    else if (property.equals("format")) format = newValue.toString();
    else {
      super.set(property, newValue);
      return;
    }
    bar.setValue((int) Math.round(STEPS * (value - minimum) / (maximum - minimum)));
    bar.setString(format == null ? null : new DecimalFormat(format).format(value));
  }
}
