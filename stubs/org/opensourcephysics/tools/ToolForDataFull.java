package org.opensourcephysics.tools;

/**
 * Stand-in runtime, plain: the full data tool, which this program cannot have.
 */
public class ToolForDataFull extends ToolForData {
}
