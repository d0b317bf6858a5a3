package org.colos.ejs.library.external;

/**
 * Stand-in runtime, plain: an external application that a model could exchange values with.
 */
public interface ExternalApp {
}
