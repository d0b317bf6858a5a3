package org.colos.ejs.library.utils;

/**
 * Stand-in runtime, plain: video capture, which this program cannot have.
 */
public class VideoUtilClass {
}
