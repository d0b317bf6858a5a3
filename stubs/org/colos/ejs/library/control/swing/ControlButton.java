package org.colos.ejs.library.control.swing;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in runtime: a button with an image that runs its action when pressed.
 */
public class ControlButton extends ControlElement {
  private final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(event -> userAction("action"));
  }

  public Object getObject() {
    return button;
  }

  protected void set(String property, Object value) {
    if (property.equals("image")) {
      Image image = ResourceLoader.getImage(value.toString());
      button.setIcon(image == null ? null : new ImageIcon(image));
    } else super.set(property, value);
  }
}
