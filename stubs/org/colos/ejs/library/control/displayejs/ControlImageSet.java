package org.colos.ejs.library.control.displayejs;

/**
 * Stand-in runtime: a set of images in a drawing panel.
 */
public class ControlImageSet extends ControlParticleSet {
}
