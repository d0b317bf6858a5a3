/*
 * An applet host's part, and no more, for trying polarizerApplet where no applet host can be had:
 * an AppletStub giving the code base and the parameters, the applet in a JFrame, init() and start(),
 * and stop() and destroy() when the frame closes. Parameters are given as name=value arguments:
 *
 *   java -cp target/polarizer.jar examples/AppletHost.java [eMersionURL=...]
 */
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import users.br.ahmed.polarizer_pkg.polarizer;
import users.br.ahmed.polarizer_pkg.polarizerApplet;

/**
 * java.applet is deprecated for removal, so the warnings this host gets from it are silenced.
 */
@SuppressWarnings("removal")
public class AppletHost {
  public static void main(String[] args) throws Exception {
    Map<String, String> parameters = new HashMap<String, String>();
    // Each argument is split at its first '=', so a value may hold further '=' signs. An argument
    // with no '=' throws StringIndexOutOfBoundsException, and a repeated name keeps its last
    // value.
    for (String arg : args) parameters.put(arg.substring(0, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
    // The working directory, as a file URL, serves as both code base and document base.
    URL codeBase = new File(".").toURI().toURL();
    // Everything runs on the Swing event thread, and main waits until the frame is shown.
    SwingUtilities.invokeAndWait(() -> {
      polarizerApplet applet = new polarizerApplet();
      applet.setStub(new AppletStub() {
        public boolean isActive() { return true; }
        public URL getDocumentBase() { return codeBase; }
        public URL getCodeBase() { return codeBase; }
        public String getParameter(String name) { return parameters.get(name); }
        // The applet gets no context, so it must not need one.
        public AppletContext getAppletContext() { return null; }
        public void appletResize(int width, int height) { }
      });
      JFrame frame = new JFrame("polarizerApplet");
      frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
      frame.addWindowListener(new WindowAdapter() {
        public void windowClosing(WindowEvent event) {
          // On closing, stop comes before destroy, as an applet's lifecycle has it.
          applet.stop();
          applet.destroy();
        }
      });
      frame.add(applet);
      frame.setSize(polarizer._getEjsAppletDimension());
      // The applet gets init() and start() before the frame is shown.
      applet.init();
      applet.start();
      frame.setVisible(true);
    });
  }
}
