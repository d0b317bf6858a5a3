package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

import org.opensourcephysics.displayejs.ElementSet;

/**
 * Stand-in runtime: a panel that shows the world window minimumX..maximumX by minimumY..maximumY,
 * y upwards, paints its drawables in the order they were added, and lets the mouse press, drag and
 * release the topmost enabled, visible element under it.
 */
public class DrawingPanel2D extends JPanel {
  private double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private boolean square;
  private final List<ElementSet> drawables = new ArrayList<ElementSet>();
  private ElementSet pressed;

  public DrawingPanel2D() {
    MouseAdapter mouse = new MouseAdapter() {
      public void mousePressed(MouseEvent event) {
        AffineTransform world = world();
        for (int k = drawables.size() - 1; k >= 0 && pressed == null; k--) {
          int i = drawables.get(k).find(world, getFontMetrics(getFont()), event.getPoint());
          if (i >= 0) {
            pressed = drawables.get(k);
            pressed.press(i);
          }
        }
        repaint();
      }

      public void mouseDragged(MouseEvent event) {
        if (pressed == null) return;
        try {
          Point2D point = world().inverseTransform(event.getPoint(), null);
          pressed.drag(point.getX(), point.getY());
        } catch (NoninvertibleTransformException exc) {
          return;
        }
        repaint();
      }

      public void mouseReleased(MouseEvent event) {
        if (pressed != null) pressed.release();
        pressed = null;
        repaint();
      }
    };
    addMouseListener(mouse);
    addMouseMotionListener(mouse);
  }

  /** Sets minimumX, maximumX, minimumY or maximumY. */
  public void setLimit(String name, double value) {
    if (name.equals("minimumX")) minimumX = value;
    if (name.equals("maximumX")) maximumX = value;
    if (name.equals("minimumY")) minimumY = value;
    if (name.equals("maximumY")) maximumY = value;
  }

  /** Keeps one unit equally long on both axes. */
  public void setSquare(boolean square) {
    this.square = square;
  }

  public void addDrawable(ElementSet drawable) {
    drawables.add(drawable);
    repaint();
  }

  /** From world units to the panel's pixels. */
  private AffineTransform world() {
    double scaleX = getWidth() / (maximumX - minimumX), scaleY = getHeight() / (maximumY - minimumY);
    if (square) scaleX = scaleY = Math.min(scaleX, scaleY);
    AffineTransform world = AffineTransform.getTranslateInstance(getWidth() / 2.0, getHeight() / 2.0);
    world.scale(scaleX, -scaleY);
    world.translate(-(minimumX + maximumX) / 2, -(minimumY + maximumY) / 2);
    return world;
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    AffineTransform world = world();
    for (ElementSet drawable : drawables) drawable.draw(g, world);
  }
}
