package org.colos.ejs.library.external;

import org.colos.ejs.library.Model;

/**
 * Stand-in runtime, plain: no external applications are connected here, so it keeps its model and
 * has no initial conditions to reset.
 */
public class ExternalAppsHandler {
  private final Model model;

  public ExternalAppsHandler(Model model) {
    this.model = model;
  }

  public void resetIC() {
  }
}
