package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Frame;

import javax.swing.JApplet;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.control.swing.ControlFrame;
import org.opensourcephysics.display.OSPRuntime;

/**
 * Stand-in runtime: the applet that a web page's host starts; a subclass builds the model in init().
 */
public class LauncherApplet extends JApplet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public void init() {
    OSPRuntime.appletMode = true;
  }

  public Frame getParentFrame() {
    return (Frame) SwingUtilities.getAncestorOfClass(Frame.class, this);
  }

  /** Moves the named window's content into this applet; that window opens no window from then on. */
  public void captureWindow(Model model, String name) {
    ControlFrame window = (ControlFrame) model._getView().getElement(name);
    Simulation.runOnSwingThread(() -> {
      window.capture();
      getContentPane().add(window.getComponent(), BorderLayout.CENTER);
      validate();
    });
  }
}
