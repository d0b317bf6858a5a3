package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in runtime: a panel that holds other elements.
 */
public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());

  public Object getObject() {
    return panel;
  }
}
