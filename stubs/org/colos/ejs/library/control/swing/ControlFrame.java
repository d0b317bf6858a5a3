package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.display.OSPRuntime;

/**
 * Stand-in runtime: a window. When it is the window that the view replaces, or once an applet has
 * captured it, it is a plain panel and opens no window.
 */
public class ControlFrame extends ControlElement {
  private final JPanel panel = new JPanel(new BorderLayout());
  private JFrame frame;
  private boolean exit;

  protected void added() {
    if (isReplacedWindow()) return;
    frame = new JFrame();
    frame.setContentPane(panel);
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        run("onExit");
        if (exit && !OSPRuntime.appletMode) System.exit(0);
      }
    });
  }

  /** An applet takes this window's content: the window closes and opens no more. */
  public void capture() {
    if (frame != null) frame.dispose();
    frame = null;
  }

  public Object getObject() {
    return frame != null ? frame : panel;
  }

  public Component getComponent() {
    return panel;
  }

  protected void set(String property, Object value) {
    if (frame == null) super.set(property, value);
    else if (property.equals("title")) frame.setTitle(value.toString());
    else if (property.equals("exit")) exit = toBoolean(value);
    else if (property.equals("visible")) frame.setVisible(toBoolean(value));
    else if (property.equals("size")) frame.setSize(toDimension(value));
    else if (property.equals("location")) {
      Dimension location = toDimension(value);
      frame.setLocation(onScreen(new Point(location.width, location.height)));
    } else super.set(property, value);
  }
}
