package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

/**
 * Stand-in runtime: how the program runs (as an applet or not) and its look and feel.
 */
public class OSPRuntime {
  public static boolean appletMode = false;
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;

  /** No launcher runs this program here. */
  public static boolean isLauncherMode() {
    return false;
  }

  /** Takes a look and feel by its installed name, case ignored, or by its class name. */
  public static void setLookAndFeel(boolean decorateFrames, String name) {
    JFrame.setDefaultLookAndFeelDecorated(decorateFrames);
    JDialog.setDefaultLookAndFeelDecorated(decorateFrames);
    String className = name;
    for (UIManager.LookAndFeelInfo installed : UIManager.getInstalledLookAndFeels()) {
      if (installed.getName().equalsIgnoreCase(name)) className = installed.getClassName();
    }
    // A name that matches no installed look and feel and is no loadable class name only prints an
    // error. Open Source Physics also takes keywords such as SYSTEM or DEFAULT, which fail in this
    // stub.
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name);
    }
  }
}
