package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bea.diagnostics.common.MetricValue;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.preference.ViewPrefBean;
import com.bea.diagnostics.dashboard.view.EmptyCannedView;
import com.bea.diagnostics.dashboard.view.JVMRuntimeView;
import com.bea.diagnostics.dashboard.view.ThreadPoolRuntimeView;
import com.bea.diagnostics.i18n.DashboardTextFormatter;
import com.bea.diagnostics.util.TextUtil;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Views tab of the dashboard run as a program (ChartPanel.start) against the console
 * stand-in: clicks on the view tree go through a java.awt.Robot, as a user's do. Needs a display
 * (run under xvfb-run).
 */
public class ViewBrowserTest extends ConsoleStandInSupport
{
  private static final DashboardTextFormatter TF = TextUtil.getDashboardTextFormatter();
  private static final String VIEW_KEY = "com.bea.diagnostics.dashboard.preference.view.";

  private static ChartPanel panel;
  private static ViewBrowser browser;
  private static ViewBrowser.ViewTree tree;
  private static WLDFTextActionControl createClone;
  private static WLDFButton createButton, cloneButton;
  private static Robot robot;

  @BeforeClass
  public static void startDashboard() throws Exception {
    panel = ChartPanel.start(programArgs());
    browser = panel.viewBrowser;
    tree = (ViewBrowser.ViewTree) UIUtils.findComponent(browser, ViewBrowser.ViewTree.class);
    createClone = (WLDFTextActionControl) UIUtils.findComponent(browser, WLDFTextActionControl.class);
    List buttons = UIUtils.findComponents(createClone, WLDFButton.class);
    createButton = (WLDFButton) buttons.get(0);
    cloneButton = (WLDFButton) buttons.get(1);
    robot = new Robot();
    robot.setAutoDelay(50);
    robot.waitForIdle();
  }

  /** Types the name in the Create/Clone field; its buttons follow the name's validity. */
  private static void type(final String name) throws Exception {
    onEdt(new Callable() {
        public Object call() {
          createClone.setText(name);
          return null;
        }
      });
  }

  /** Types the name and presses the button; the new view is current. */
  private static View press(final WLDFButton button, String name) throws Exception {
    type(name);
    return (View) onEdt(new Callable() {
        public Object call() {
          button.doClick();
          return panel.getCurrentView();
        }
      });
  }

  private static View builtIn(Class type) {
    for (Iterator it = browser.getAllViews().iterator(); it.hasNext();) {
      View view = (View) it.next();
      if (type.isInstance(view))
        return view;
    }
    throw new AssertionError("no built-in " + type.getName());
  }

  /** Selects the view's node as the tree does on a click, without the click's start. */
  private static void select(final View view) throws Exception {
    onEdt(new Callable() {
        public Object call() {
          tree.setSelectionPath(new TreePath(tree.findViewNode(view, false).getPath()));
          return null;
        }
      });
  }

  /** A real click of the mouse button on the view's node; either button selects the node. */
  private static void click(final View view, int button) throws Exception {
    final TreePath path = new TreePath(tree.findViewNode(view, false).getPath());
    Point at = (Point) onEdt(new Callable() {
        public Object call() {
          tree.scrollPathToVisible(path);
          Rectangle r = tree.getPathBounds(path);
          Point p = new Point(r.x + r.width / 2, r.y + r.height / 2);
          SwingUtilities.convertPointToScreen(p, tree);
          return p;
        }
      });
    robot.mouseMove(at.x, at.y);
    robot.mousePress(button);
    robot.mouseRelease(button);
    for (int i = 0; i < 50 && !path.equals(tree.getSelectionPath()); i++)
      Thread.sleep(100);
    robot.waitForIdle();
  }

  /** Right-clicks the view's node and picks the popup item with the text, null when absent. */
  private static JMenuItem popupItem(View view, final String text) throws Exception {
    click(view, InputEvent.BUTTON3_DOWN_MASK);
    for (int i = 0; i < 50 && !browser.viewPopup.isVisible(); i++)
      Thread.sleep(100);
    return (JMenuItem) onEdt(new Callable() {
        public Object call() {
          assertTrue(browser.viewPopup.isVisible());
          Component[] items = browser.viewPopup.getComponents();
          browser.viewPopup.setVisible(false);
          for (int i = 0; i < items.length; i++)
            if (items[i] instanceof JMenuItem && text.equals(((JMenuItem) items[i]).getText()))
              return items[i];
          return null;
        }
      });
  }

  private static void doClick(final JMenuItem item) throws Exception {
    onEdt(new Callable() {
        public Object call() {
          item.doClick();
          return null;
        }
      });
  }

  /** True when every series of the chart holds a value taken after the time. */
  private static boolean hasValuesAfter(WLDFChart chart, long since) {
    List series = chart.getRawMetrics();
    for (int i = 0; i < series.size(); i++) {
      MetricValue last = ((WLSDiagnosticDataSeries) series.get(i)).getLastValue();
      if (last == null || last.getTimestamp() <= since)
        return false;
    }
    return series.size() > 0;
  }

  /**
   * Waits for every chart of the view to hold values taken after the time. The poller draws the
   * shown view only; with redraw the test draws the view's charts as the poller does once shown.
   */
  private static void waitForLiveValues(final View view, long since, boolean redraw) throws Exception {
    assertTrue(view.getChartSet().size() > 0);
    for (int i = 0; i < 80; i++) {
      if (redraw)
        onEdt(new Callable() {
            public Object call() {
              for (Iterator it = view.getChartSet().iterator(); it.hasNext();)
                ((WLDFChart) it.next()).updateChart();
              return null;
            }
          });
      boolean live = true;
      for (Iterator it = view.getChartSet().iterator(); live && it.hasNext();)
        live = hasValuesAfter((WLDFChart) it.next(), since);
      if (live)
        return;
      Thread.sleep(500);
    }
    fail("no live values in " + view.getName());
  }

  private static Map storedPreferences() throws Exception {
    return panel.getPreferencesPlugin().readPreferences();
  }

  @Test
  public void clickingAViewOpensAndStartsItAndItsChartsFillLive() throws Exception {
    final View jvm = builtIn(JVMRuntimeView.class);
    onEdt(new Callable() {
        public Object call() {
          if (jvm.isActive())
            jvm.stopView();
          return null;
        }
      });
    long since = System.currentTimeMillis();
    click(jvm, InputEvent.BUTTON1_DOWN_MASK);

    assertEquals(jvm, panel.getCurrentView());
    assertTrue(jvm.isActive());
    waitForLiveValues(jvm, since, false);
  }

  /** Started together, every built-in view charts what its charts ask for. */
  @Test
  public void everyBuiltInViewChartsItsRuntimeMetrics() throws Exception {
    final List views = new ArrayList();
    for (Iterator it = browser.getAllViews().iterator(); it.hasNext();) {
      Object view = it.next();
      if (view instanceof CannedView && !views.contains(view))
        views.add(view);
    }
    // JVM, thread pool, JMS, data source, JMS server, work manager, four channel views, template
    assertEquals(11, views.size());
    long since = System.currentTimeMillis();
    for (int i = 0; i < views.size(); i++) {
      final View view = (View) views.get(i);
      select(view);
      onEdt(new Callable() {
          public Object call() {
            view.startView();
            return null;
          }
        });
    }
    for (int i = 0; i < views.size(); i++) {
      View view = (View) views.get(i);
      if (view instanceof EmptyCannedView)
        assertEquals(0, view.getChartSet().size());
      else
        waitForLiveValues(view, since, true);
    }
  }

  /** The field refuses an empty name, and the name of a view created after it was built. */
  @Test
  public void createMakesARunningViewAndItsNameIsTakenFromThen() throws Exception {
    type("");
    assertEquals(TF.getNameValidatorEmptyNameErrorText(), createClone.isValueValid());
    assertFalse(createButton.isEnabled());

    View made = press(createButton, "Made here");
    assertEquals("Made here", made.getName());
    assertTrue(made.isActive());
    assertFalse(((CustomView) made).isPersisted());

    type("Made here");
    assertEquals(TF.getNameValidatorNameNotAvailable(), createClone.isValueValid());
    assertFalse(createButton.isEnabled());

    // a validator added to the control takes part too
    Validator noDrafts = new Validator() {
        public String isValid(Object value) {
          return String.valueOf(value).startsWith("Draft") ? "no drafts" : null;
        }
      };
    createClone.addValidator(noDrafts);
    try {
      type("Draft one");
      assertEquals("no drafts", createClone.isValueValid());
      assertFalse(createButton.isEnabled());
    } finally {
      createClone.removeValidator(noDrafts);
    }
    type("Final one");
    assertNull(createClone.isValueValid());
  }

  @Test
  public void cloneCopiesTheChartsOfTheCurrentView() throws Exception {
    View pool = builtIn(ThreadPoolRuntimeView.class);
    select(pool);
    View copy = press(cloneButton, "Pool copy");

    assertTrue(copy instanceof CustomView);
    assertEquals("Pool copy", copy.getName());
    assertTrue(copy.isActive());
    List names = new ArrayList();
    for (Iterator it = pool.getChartSet().iterator(); it.hasNext();)
      names.add(((WLDFChart) it.next()).getName());
    List copied = new ArrayList();
    for (Iterator it = copy.getChartSet().iterator(); it.hasNext();)
      copied.add(((WLDFChart) it.next()).getName());
    assertEquals(names, copied);
  }

  /**
   * The popup opens on the node that was right-clicked, not on the one selected before; the old
   * name stays taken until the rename is saved or discarded.
   */
  @Test
  public void renameFromThePopupOfTheClickedNode() throws Exception {
    View view = press(createButton, "Old name");
    select(builtIn(JVMRuntimeView.class));
    JMenuItem rename = popupItem(view, TF.getRenameText());
    assertNotNull(rename);
    doClick(rename);

    // typed, then Enter once the field is laid out again, as between a user's keys
    final WLDFBoundTextField editor = (WLDFBoundTextField) UIUtils.findComponent(tree, WLDFBoundTextField.class);
    onEdt(new Callable() {
        public Object call() {
          editor.setText("New name");
          return null;
        }
      });
    onEdt(new Callable() {
        public Object call() {
          editor.postActionEvent();
          return null;
        }
      });
    type("Old name");
    assertEquals("New name", view.getName());
    assertTrue(view.isModified());
    assertEquals(TF.getNameValidatorNameNotAvailable(), createClone.isValueValid());
  }

  @Test
  public void deletedSavedViewLeavesTheStoreAndUndeleteBringsItBack() throws Exception {
    final View view = press(createButton, "Doomed");
    onEdt(new Callable() {
        public Object call() {
          panel.saveViewsButton.doClick();
          view.setName("Doomed Two");
          return null;
        }
      });
    // picked in the tree, then the toolbar's Delete
    click(view, InputEvent.BUTTON1_DOWN_MASK);
    onEdt(new Callable() {
        public Object call() {
          panel.deleteSelectedButton.doClick();
          return null;
        }
      });
    assertFalse(browser.getAllViews().contains(view));
    assertFalse(view.isActive());
    assertFalse(storedPreferences().containsKey(VIEW_KEY + view.getId()));

    onEdt(new Callable() {
        public Object call() {
          List buttons = UIUtils.findComponents(browser, WLDFButton.class);
          for (int i = 0; i < buttons.size(); i++)
            if (TF.getUndeleteViewLabel().equals(((WLDFButton) buttons.get(i)).getText()))
              ((WLDFButton) buttons.get(i)).doClick();
          return null;
        }
      });
    assertTrue(browser.getAllViews().contains(view));
    assertEquals("Doomed Two", view.getName());
    assertTrue(view.isActive());
    assertTrue(storedPreferences().containsKey(VIEW_KEY + view.getId()));
  }

  /** The popup offers Stop to a running view and Start to a stopped one; the toolbar stops all. */
  @Test
  public void popupStartStopAndToolbarStopAll() throws Exception {
    View view = press(createButton, "Runner");
    assertNull(popupItem(view, TF.getStartText()));
    doClick(popupItem(view, TF.getStopText()));
    assertFalse(view.isActive());
    doClick(popupItem(view, TF.getStartText()));
    assertTrue(view.isActive());

    onEdt(new Callable() {
        public Object call() {
          panel.stopViewsButton.doClick();
          return null;
        }
      });
    for (Iterator it = browser.getAllViews().iterator(); it.hasNext();) {
      View v = (View) it.next();
      assertFalse(v.getName(), v.isActive());
    }
    assertFalse(panel.stopViewsButton.isEnabled());
  }

  @Test
  public void popupSaveStoresThatViewOnly() throws Exception {
    View kept = press(createButton, "Kept");
    View other = press(createButton, "Not kept");
    doClick(popupItem(kept, TF.getSaveChangesText()));

    Map stored = storedPreferences();
    assertEquals("Kept", ((ViewPrefBean) stored.get(VIEW_KEY + kept.getId())).getName());
    assertFalse(stored.containsKey(VIEW_KEY + other.getId()));
    assertFalse(kept.isModified());
    assertTrue(other.isModified());
  }

  /**
   * Discard takes a saved view back to what was stored, its charts running on; a view never
   * saved goes away.
   */
  @Test
  public void discardRevertsSavedViewsAndDropsNewOnes() throws Exception {
    select(builtIn(ThreadPoolRuntimeView.class));
    final View saved = press(cloneButton, "Stored pool");
    onEdt(new Callable() {
        public Object call() {
          panel.saveViewsButton.doClick();
          // the saved view alone runs, so none other polls its metrics
          panel.stopViewsButton.doClick();
          saved.startView();
          saved.setName("Changed pool");
          saved.setDirty();
          return null;
        }
      });
    View fresh = press(createButton, "Fresh");
    select(saved);
    long since = System.currentTimeMillis();
    onEdt(new Callable() {
        public Object call() {
          panel.discardViewsButton.doClick();
          return null;
        }
      });
    type("Changed pool");

    assertEquals("Stored pool", saved.getName());
    assertFalse(saved.isModified());
    assertNull(createClone.isValueValid());
    assertFalse(browser.getAllViews().contains(fresh));
    waitForLiveValues(saved, since, false);
  }
}
