package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

/**
 * Stand-in runtime: a set of shapes in a drawing panel. Every property goes to the set, and the
 * user's presses and drags on it come back as user actions.
 */
public class ControlParticleSet extends ControlElement {
  private final ElementSet set;

  public ControlParticleSet() {
    this(new ElementSet());
  }

  protected ControlParticleSet(ElementSet set) {
    this.set = set;
    set.setListener(this::userAction);
  }

  public Object getObject() {
    return set;
  }

  protected void set(String property, Object value) {
    super.set(property, value);
    set.setProperty(property, value);
  }
}
