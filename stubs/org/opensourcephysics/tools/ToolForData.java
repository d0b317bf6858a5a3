package org.opensourcephysics.tools;

/**
 * Stand-in runtime, plain: the data tool that a model may hand its data to, which this program
 * cannot have. It keeps the tool it is given.
 */
public class ToolForData {
  private static ToolForData tool;

  public static void setTool(ToolForData newTool) {
    tool = newTool;
  }
}
