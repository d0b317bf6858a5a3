/*
 * Tests drive the polarizer program through its own view, with no hand-built parts. A fresh model
 * is made for each test. Helpers turn world coordinates into drawing-panel pixels and dispatch
 * mouse presses, drags and releases straight to the panel on the Swing thread. Assertions then
 * read the bars' text, the angle array, the handle index id and the control flags. The expected
 * readings fit cos² of an angle difference; for example, cos²(45°) = 0.5 for bar 2 at the start.
 */
package users.br.ahmed.polarizer_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Proxy;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JProgressBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;

/** The simulation's jobs, through the program as main builds it. Needs a display. */
@SuppressWarnings("removal")
public class PolarizerTest {
  /** Either coordinate of a handle at 45 degrees on the rim (radius d = 76). */
  private static final double RIM = 76 * Math.cos(Math.PI / 4);

  /**
   * Runs the static start-up step and then the constructor on the same arguments. The first test
   * expects its -_lookAndFeel option to have taken effect once both calls return.
   */
  private static polarizer start(String... args) {
    polarizer._common_initialization(args);
    return new polarizer(args);
  }

  private static void onSwingThread(Runnable task) throws Exception {
    // invokeAndWait blocks until the task ends, so the next assertion sees its effects. An
    // AssertionError thrown inside comes back wrapped in InvocationTargetException, which the
    // tests' throws clause passes on, so the test still fails.
    SwingUtilities.invokeAndWait(task);
  }

  /** The drawing panel's pixel for a world point: the world is -100..100 on both axes, kept square. */
  private static Point pixel(polarizer model, double x, double y) {
    int width = model._view.DrawingPanel.getWidth(), height = model._view.DrawingPanel.getHeight();
    // Scales by the shorter side so the world stays square, and flips y because screen y grows
    // downwards. For example, on a 400×300 panel the scale is 1.5, so world (76, 0) maps to pixel
    // (314, 150).
    double scale = Math.min(width, height) / 200.0;
    return new Point((int) Math.round(width / 2.0 + x * scale), (int) Math.round(height / 2.0 - y * scale));
  }

  private static void mouse(polarizer model, int id, Point point) {
    // dispatchEvent hands the event to the panel's listeners at once on the calling thread.
    // Callers must therefore already be on the Swing thread.
    model._view.DrawingPanel.dispatchEvent(new MouseEvent(model._view.DrawingPanel, id, System.currentTimeMillis(),
        InputEvent.BUTTON1_DOWN_MASK, point.x, point.y, 1, false, MouseEvent.BUTTON1));
  }

  /** Presses at one world point, drags to the other and releases there. */
  private static void drag(polarizer model, double fromX, double fromY, double toX, double toY) throws Exception {
    // All three events go in one task, so no other event can slip between press, drag and release.
    onSwingThread(() -> {
      mouse(model, MouseEvent.MOUSE_PRESSED, pixel(model, fromX, fromY));
      mouse(model, MouseEvent.MOUSE_DRAGGED, pixel(model, toX, toY));
      mouse(model, MouseEvent.MOUSE_RELEASED, pixel(model, toX, toY));
    });
  }

  /** The number that a bar's text shows after its "I[k]=". */
  private static double reading(JProgressBar bar) {
    // Parses the text after the first '='; for example, "I[2]=0.500" gives 0.5.
    return Double.parseDouble(bar.getString().substring(bar.getString().indexOf('=') + 1));
  }

  private static long showingWindows() {
    // Counts only windows that are showing, so a hidden JFrame made by a test does not change the
    // count.
    return Arrays.stream(Window.getWindows()).filter(Window::isShowing).count();
  }

  private static void assertStartState(polarizer model) {
    assertEquals("I[1]=1.000", model._view.Bar.getString());
    assertEquals("I[2]=0.500", model._view.Bar2.getString());
    assertArrayEquals(new String[] {"0", "0", "45"}, model.angle);
    // The middle-piece checkbox starts unselected.
    assertFalse(model._view.show.isSelected());
  }

  @Test
  public void startsInTheLookAndFeelAskedForWithTheStartValues() throws Exception {
    polarizer model = start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    // The title is read on the Swing thread because the frame is a Swing component.
    onSwingThread(() -> assertEquals("Frame", ((JFrame) model._view.Frame).getTitle()));
    assertStartState(model);
  }

  @Test
  public void draggingHandleThreeTurnsItAndPolarizerOneHasNoHandle() throws Exception {
    polarizer model = start();
    // RIM is about 53.74, so the drag moves handle three from 45° to straight up (90°). Bar 2 then
    // reads 0.000.
    drag(model, RIM, RIM, 0, 76);
    assertEquals("I[2]=0.000", model._view.Bar2.getString());
    assertEquals("90", model.angle[2]);
    // A press where polarizer one's handle would be at 0° moves nothing: c[0] keeps 0 and id stays
    // -1.
    drag(model, 76, 0, 0, -76);
    assertEquals(0, model.c[0], 0);
    assertEquals(-1, model.id);
  }

  @Test
  public void middlePieceShowsPolarizerTwoBetweenTheOthers() throws Exception {
    polarizer model = start();
    drag(model, RIM, RIM, 0, 76);
    onSwingThread(model._view.show::doClick);
    assertTrue(model.control[1] && model.control2[1]);
    // With the middle piece shown, (76, 0) now holds polarizer two's handle, which is moved to
    // 45°.
    drag(model, 76, 0, RIM, RIM);
    // The tolerance of 0.01 covers the bars' three-decimal text.
    assertEquals(0.5, reading(model._view.Bar), 0.01);
    assertEquals(0.5, reading(model._view.Bar2), 0.01);
    onSwingThread(model._view.show::doClick);
    // Turning the piece off clears both flags, and the readings return to those of polarizers one
    // and three alone, at 0° and 90°.
    assertFalse(model.control[1] || model.control2[1]);
    assertEquals("I[1]=1.000", model._view.Bar.getString());
    assertEquals("I[2]=0.000", model._view.Bar2.getString());
  }

  @Test
  public void resetButtonPutsEverythingBackAsAtStart() throws Exception {
    polarizer model = start();
    drag(model, RIM, RIM, 0, 76);
    onSwingThread(model._view.show::doClick);
    onSwingThread(model._view.reset::doClick);
    assertStartState(model);
    // Reset also turns the middle piece off.
    assertFalse(model.control[1]);
  }

  @Test
  public void modelPaneHoldsTheSimulationAndOpensNoWindow() throws Exception {
    long windows = showingWindows();
    // The pane is built with a JFrame that is never shown. Opening no window leaves the count of
    // showing windows as it was.
    JComponent pane = polarizer.getModelPane(new String[0], new JFrame());
    assertEquals(windows, showingWindows());
    // The south panel of the pane's BorderLayout holds the two bars at indexes 1 and 2.
    JPanel bottom = (JPanel) ((BorderLayout) pane.getLayout()).getLayoutComponent(BorderLayout.SOUTH);
    assertEquals("I[1]=1.000", ((JProgressBar) bottom.getComponent(1)).getString());
    assertEquals("I[2]=0.500", ((JProgressBar) bottom.getComponent(2)).getString());
  }

  @Test
  public void appletInAFrameHoldsTheSimulationAndStopFreesTheModel() throws Exception {
    polarizerApplet applet = new polarizerApplet();
    // A host that gives no code base and no parameters.
    applet.setStub((AppletStub) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {AppletStub.class},
        (stub, method, arguments) -> null));
    // The frame is never shown; it only gives the applet a parent Frame.
    new JFrame().add(applet);
    try {
      applet.init();
      // The view's "Frame" element now sits inside the applet.
      assertTrue(SwingUtilities.isDescendingFrom(applet._view.getComponent("Frame"), applet));
      applet.stop();
      // Stopping the applet is expected to free the model, so its x becomes null.
      assertNull(((polarizer) applet._model).x);
    } finally {
      // appletMode is static; restoring it keeps later tests in the same JVM out of applet mode.
      OSPRuntime.appletMode = false;
    }
  }

  @Test
  public void playpausePlaysAndPausesAndAPressWhilePlayingIsReadAtTheNextFrame() throws Exception {
    polarizer model = start();
    model.playpause();
    assertSame(model.l_pause, model.label);
    assertTrue(model._getSimulation().isPlaying());
    onSwingThread(() -> {
      // While playing, the press is not handled at once, so id is still -1.
      mouse(model, MouseEvent.MOUSE_PRESSED, pixel(model, RIM, RIM));
      assertEquals(-1, model.id);
    });
    // The wait leaves time for at least one timer frame, which reads the blocked press and picks
    // handle three (id 2).
    Thread.sleep(300);
    onSwingThread(() -> {
      assertEquals(2, model.id);
      assertTrue(model._view.getBoolean("_isPlaying"));
    });
    model.playpause();
    assertSame(model.l_play, model.label);
    assertFalse(model._getSimulation().isPlaying());
  }

  @Test
  public void localeSetsTheZhTwLabelsAndInitializesAgain() {
    polarizer model = start();
    // Changing c[2] without a drag shows that locale runs the initialization again: bar 2 moves
    // from 0.500 to 1.000.
    model.c[2] = 0;
    model.locale("en");
    assertEquals("I[2]=1.000", model._view.Bar2.getString());
    assertEquals("play", model.l_play);
    model.locale("zh_tw");
    assertEquals("\u00BC\u00BD\u00A9\u00F1", model.l_play);
    // label is switched to the new play text, not left on the old one.
    assertSame(model.l_play, model.label);
  }

  @Test
  public void constraintsPageOffKeepsTheBarsAndResetTurnsItOn() throws Exception {
    polarizer model = start();
    // With this page off, the drag leaves bar 2 at 0.500. After _reset, the same drag brings it to
    // 0.000.
    model._setPageEnabled("\u00C3\u00F6\u00ABY\u00A6\u00A1", false);
    drag(model, RIM, RIM, 0, 76);
    assertEquals("I[2]=0.500", model._view.Bar2.getString());
    model._reset();
    drag(model, RIM, RIM, 0, 76);
    assertEquals("I[2]=0.000", model._view.Bar2.getString());
  }
}
