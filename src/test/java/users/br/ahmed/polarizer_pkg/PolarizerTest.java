package users.br.ahmed.polarizer_pkg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.Test;

/** The simulation's jobs, through the program as main builds it. Needs a display. */
public class PolarizerTest {

  private static polarizer start(String... args) {
    polarizer._common_initialization(args);
    return new polarizer(args);
  }

  private static void onSwingThread(Runnable task) throws Exception {
    SwingUtilities.invokeAndWait(task);
  }

  private static void assertStartState(polarizer model) {
    assertEquals("I[1]=1.000", model._view.Bar.getString());
    assertEquals("I[2]=0.500", model._view.Bar2.getString());
    assertArrayEquals(new String[] {"0", "0", "45"}, model.angle);
    assertFalse(model._view.show.isSelected());
  }

  @Test
  public void startsInTheLookAndFeelAskedForWithTheStartValues() throws Exception {
    polarizer model = start("-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows");
    assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
    onSwingThread(() -> assertEquals("Frame", ((JFrame) model._view.Frame).getTitle()));
    assertStartState(model);
  }
}
