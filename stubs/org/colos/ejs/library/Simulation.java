package org.colos.ejs.library;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtilClass;

/**
 * Stand-in runtime: joins a model and its view and runs their cycle (reset, initialize, update,
 * play and pause), always on the Swing event thread.
 */
public abstract class Simulation {
  private static String pathToLibrary;

  protected TranslatorUtil translatorUtil;
  protected VideoUtilClass videoUtil;
  protected EmersionConnection eMersion;

  private Model model;
  private View view;
  private URL codebase;
  private boolean underEjs, autoplay;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, e -> tick());
  private final Set<String> blocked = new LinkedHashSet<String>();
  private final Map<String, String> descriptionPages = new LinkedHashMap<String, String>();

  public static void setPathToLibrary(String path) {
    if (new File(path).isDirectory()) pathToLibrary = path;
  }

  /** Runs the task on the Swing event thread and waits for it. */
  public static void runOnSwingThread(Runnable task) {
    if (SwingUtilities.isEventDispatchThread()) {
      task.run();
      return;
    }
    try {
      SwingUtilities.invokeAndWait(task);
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (InterruptedException exc) {
      Thread.currentThread().interrupt();
    }
  }

  public void setModel(Model model) { this.model = model; }
  public Model getModel() { return model; }
  public void setView(View view) { this.view = view; }
  public View getView() { return view; }
  public void setCodebase(URL codebase) { this.codebase = codebase; }
  public void setUnderEjs(boolean underEjs) { this.underEjs = underEjs; }
  public void setFPS(int fps) {
    timer.setDelay(1000 / fps);
    timer.setInitialDelay(1000 / fps);
  }
  public void setStepsPerDisplay(int steps) { stepsPerDisplay = steps; }
  public void setAutoplay(boolean autoplay) { this.autoplay = autoplay; }

  public String translateString(String key, String defaultString) {
    return translatorUtil.translateString(key, defaultString);
  }

  /** The hook that a language menu would call. */
  protected void setViewLocale() {
  }

  public void addDescriptionPage(String title, String path, int width, int height) {
    descriptionPages.put(title, path);
  }

  /** The program reads its own arguments before it builds the simulation. */
  public void processArguments(String[] args) {
  }

  public LauncherApplet initEmersion() {
    return model._getApplet();
  }

  public void reset() {
    runOnSwingThread(() -> {
      pause();
      model._resetModel();
      view.setUpdateSimulation(false);
      view.reset();
      view.initialize();
      model._initializeModel();
      model._updateModel();
      view.update();
      view.setUpdateSimulation(true);
      if (autoplay) play();
    });
  }

  public void initialize() {
    runOnSwingThread(() -> {
      view.read();
      view.initialize();
      model._initializeModel();
      model._updateModel();
      view.update();
    });
  }

  public void update() {
    runOnSwingThread(() -> {
      model._updateModel();
      view.update();
    });
  }

  public void updateAfterModelAction() {
    update();
  }

  public void play() { timer.start(); }
  public void pause() { timer.stop(); }
  public boolean isPlaying() { return timer.isRunning(); }
  public boolean isPaused() { return !isPlaying(); }

  public void step() {
    runOnSwingThread(() -> {
      for (int i = 0; i < stepsPerDisplay; i++) model._stepModel();
      update();
    });
  }

  private void tick() {
    for (String variable : blocked) view.read(variable);
    blocked.clear();
    step();
  }

  /** A listener's action: the view changed this variable. */
  public void apply(String variable) {
    if (isPlaying()) {
      view.blockVariable(variable);
      blocked.add(variable);
    } else {
      view.read(variable);
      model._resetSolvers();
    }
  }

  public void onExit() {
    runOnSwingThread(() -> {
      pause();
      view.onExit();
      model._freeMemory();
    });
  }
}
