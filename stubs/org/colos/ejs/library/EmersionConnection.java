package org.colos.ejs.library;

/**
 * Stand-in runtime, plain: the connection to an e-learning server, which this program cannot have.
 * It keeps what it is given and does nothing more.
 */
public class EmersionConnection {
  private final LauncherApplet applet;
  private final Simulation simulation;

  public EmersionConnection(LauncherApplet applet, Simulation simulation) {
    this.applet = applet;
    this.simulation = simulation;
  }
}
