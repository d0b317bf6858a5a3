package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveImage;

/**
 * Stand-in runtime: one image in a drawing panel.
 */
public class ControlImage extends ControlParticleSet {
  public ControlImage() {
    super(new InteractiveImage());
  }
}
