package org.colos.ejs.library;

import java.awt.Component;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in runtime: the calls that a simulation makes on its view.
 */
public interface View {
  void reset();
  void initialize();
  void update();
  void read();
  void read(String variable);
  void blockVariable(String variable);
  void setUpdateSimulation(boolean update);
  void onExit();
  ControlElement getElement(String name);
  Component getComponent(String name);
}
