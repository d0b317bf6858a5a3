package org.opensourcephysics.displayejs;

/**
 * Stand-in runtime: one image at x,y, sizex by sizey world units, centred on that point.
 */
public class InteractiveImage extends ElementSet {
}
