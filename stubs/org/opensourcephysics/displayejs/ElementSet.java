package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.lang.reflect.Array;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;

import org.opensourcephysics.tools.ResourceLoader;

/**
 * Stand-in runtime: elementnumber elements drawn in a drawing panel. Each property is one value for
 * all of them or an array read at each index. An element shows a shape (its style), an image and a
 * text, in a box placed by elementposition at x,y and turned by angle (radians, anticlockwise).
 */
public class ElementSet {
  private final Map<String, Object> properties = new HashMap<String, Object>();
  private BiConsumer<String, Object[]> listener;
  private int selected = -1;

  /** Receives the user's changes: an action property's name and the properties with their new values. */
  public void setListener(BiConsumer<String, Object[]> listener) {
    this.listener = listener;
  }

  public void setProperty(String name, Object value) {
    properties.put(name, name.equals("image") && value instanceof String ? ResourceLoader.getImage((String) value) : value);
  }

  private Object at(String name, int i) {
    Object value = properties.get(name);
    if (value == null || !value.getClass().isArray()) return value;
    return i < Array.getLength(value) ? Array.get(value, i) : null;
  }

  private double number(String name, int i) {
    Object value = at(name, i);
    return value instanceof Number ? ((Number) value).doubleValue() : 0;
  }

  private boolean flag(String name, int i) {
    return !Boolean.FALSE.equals(at(name, i));
  }

  private int count() {
    Object number = properties.get("elementnumber");
    return number instanceof Number ? ((Number) number).intValue() : 1;
  }

  /** Element i's box in pixels about its point; place is set to put that point on the panel. */
  private Rectangle2D box(int i, AffineTransform world, FontMetrics metrics, AffineTransform place) {
    Point2D point = world.transform(new Point2D.Double(number("x", i), number("y", i)), null);
    place.setToTranslation(point.getX(), point.getY());
    place.rotate(-number("angle", i));
    double width = Math.abs(number("sizex", i) * world.getScaleX());
    double height = Math.abs(number("sizey", i) * world.getScaleY());
    Object text = at("text", i);
    if (text != null) {
      width = metrics.stringWidth(text.toString());
      height = metrics.getAscent();
    }
    String position = String.valueOf(at("elementposition", i));
    double left = position.contains("WEST") ? 0 : position.contains("EAST") ? -width : -width / 2;
    double top = position.contains("NORTH") ? 0 : position.contains("SOUTH") ? -height : -height / 2;
    return new Rectangle2D.Double(left, top, width, height);
  }

  public void draw(Graphics2D graphics, AffineTransform world) {
    for (int i = 0; i < count(); i++) {
      if (!flag("visible", i)) continue;
      AffineTransform place = new AffineTransform();
      Rectangle2D box = box(i, world, graphics.getFontMetrics(), place);
      Graphics2D g = (Graphics2D) graphics.create();
      g.transform(place);
      Color color = (Color) at("color", i);
      Object style = at("style", i);
      if (style != null) {
        Shape shape = "WHEEL".equals(style) ? new Ellipse2D.Double(box.getX(), box.getY(), box.getWidth(), box.getHeight()) : box;
        if (color != null) {
          g.setColor(color);
          g.fill(shape);
        }
        g.setColor(at("secondaryColor", i) instanceof Color ? (Color) at("secondaryColor", i) : Color.BLACK);
        g.draw(shape);
        if ("WHEEL".equals(style)) {
          g.draw(new Line2D.Double(box.getMinX(), box.getCenterY(), box.getMaxX(), box.getCenterY()));
          g.draw(new Line2D.Double(box.getCenterX(), box.getMinY(), box.getCenterX(), box.getMaxY()));
        }
      }
      if (at("image", i) instanceof Image) {
        g.drawImage((Image) at("image", i), (int) box.getX(), (int) box.getY(), (int) box.getWidth(), (int) box.getHeight(), null);
      }
      if (at("text", i) != null) {
        g.setColor(color == null ? Color.BLACK : color);
        g.drawString(at("text", i).toString(), (float) box.getX(), (float) box.getMaxY());
      }
      g.dispose();
    }
  }

  /** The topmost enabled, visible element whose box holds this pixel, or -1. */
  public int find(AffineTransform world, FontMetrics metrics, Point2D pixel) {
    for (int i = count() - 1; i >= 0; i--) {
      if (!flag("visible", i) || !flag("enabled", i)) continue;
      AffineTransform place = new AffineTransform();
      Rectangle2D box = box(i, world, metrics, place);
      if (place.createTransformedShape(box).contains(pixel)) return i;
    }
    return -1;
  }

  public void press(int i) {
    selected = i;
    change(null, "elementSelected", i);
  }

  /** The selected element follows the mouse to x,y. */
  public void drag(double x, double y) {
    change("dragaction", "x", moved("x", x), "y", moved("y", y));
  }

  public void release() {
    selected = -1;
    change(null, "elementSelected", -1);
  }

  private Object moved(String name, double to) {
    if (!(properties.get(name) instanceof double[])) return to;
    double[] values = ((double[]) properties.get(name)).clone();
    values[selected] = to;
    return values;
  }

  private void change(String action, Object... propertiesAndValues) {
    for (int i = 0; i < propertiesAndValues.length; i += 2) properties.put((String) propertiesAndValues[i], propertiesAndValues[i + 1]);
    if (listener != null) listener.accept(action, propertiesAndValues);
  }
}
