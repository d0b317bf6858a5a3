package org.colos.ejs.library.utils;

import org.colos.ejs.library.Simulation;

/**
 * Stand-in runtime, plain: the translator bound to a simulation; it keeps the simulation and, as no
 * translation files ship, translates nothing.
 */
public class TranslatorUtilClass extends TranslatorUtil {
  private final Simulation simulation;

  public TranslatorUtilClass(Simulation simulation) {
    this.simulation = simulation;
  }
}
