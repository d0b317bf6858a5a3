package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in runtime: a check box bound to a boolean variable. Only the user's click runs its
 * action; a value set from the model fires nothing.
 */
public class ControlCheckBox extends ControlElement {
  private final JCheckBox box = new JCheckBox();

  public ControlCheckBox() {
    box.addActionListener(event -> userAction("action", "variable", box.isSelected()));
  }

  public Object getObject() {
    return box;
  }

  protected void set(String property, Object value) {
    if (property.equals("variable") || property.equals("selected")) box.setSelected(toBoolean(value));
    else if (property.equals("text")) box.setText(value.toString());
    else super.set(property, value);
  }
}
