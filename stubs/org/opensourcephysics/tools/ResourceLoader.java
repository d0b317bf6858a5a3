package org.opensourcephysics.tools;

import java.awt.Image;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * Stand-in runtime: finds resources by name under its search paths, on the class path, as a file
 * or as a URL.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>(List.of(""));

  public static void addSearchPath(String path) {
    if (path != null && !searchPaths.contains(path)) searchPaths.add(path);
  }

  public static void addAppletSearchPath(String path) {
    addSearchPath(path);
  }

  /** The image of that name under the first search path that holds it, or null. */
  public static Image getImage(String name) {
    for (String path : searchPaths) {
      String place = path + name;
      try {
        URL url = ResourceLoader.class.getClassLoader().getResource(place.startsWith("/") ? place.substring(1) : place);
        if (url == null && new File(place).isFile()) url = new File(place).toURI().toURL();
        if (url == null && place.contains(":")) url = new URL(place);
        Image image = url == null ? null : ImageIO.read(url);
        if (image != null) return image;
      } catch (Exception exc) {
        // not under this path
      }
    }
    return null;
  }
}
