package org.colos.ejs.library.control.displayejs;

/**
 * Stand-in runtime: a set of texts in a drawing panel.
 */
public class ControlTextSet extends ControlParticleSet {
}
