/*
 * Drives the Requests tab, starting from an events panel that the setup opens on the shared chart
 * panel. Each test picks an interval, clicks the browser's button and checks what it shows: the
 * request tree, the detail table, the method statistics, or a chart made by pasting a call into a
 * view. The static fields carry state from the setup and from showRequests into the tests, so
 * showRequests must run before select or any use of tree, request or call. Every Swing step runs
 * through invokeAndWait, so assertions only see finished work. The sorting test builds its own
 * SortableTable and uses no server data.
 */
package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.dashboard.model.WLSMethodElapsedTimeSeries;
import com.klg.jclass.field.JCTextField;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.Arrays;
import java.util.concurrent.Callable;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The Requests tab of a dashboard panel logged into the console stand-in, which traces every
 * request it serves (the panel's own calls among them). Needs a display (run under xvfb-run).
 */
public class EventsBrowserTest extends ConsoleStandInSupport
{
  /**
   * Positions in the browser's interval combo box, passed to setSelectedIndex by showRequests.
   */
  private static final int LAST_FIVE_MINUTES = 0;
  private static final int LAST_DURATION = 4;

  private static ChartPanel panel;
  private static EventsBrowser browser;

  /**
   * Set by showRequests; it stays null when no tree is shown, and
   * lastDurationBoundsTheRequestsShown relies on that.
   */
  private static EventsBrowser.EventsTreeBrowser tree;
  private static EventsBrowser.EventsTreeBrowser.RequestNode request;
  private static EventsBrowser.EventsTreeBrowser.CallInvocation call;

  @BeforeClass
  public static void openRequestsTab() throws Exception {
    panel = chartPanel();
    onEdt(new Runnable() {
      public void run() {
        EventsPanel events = new EventsPanel();
        events.init(panel);
        events.start();
        // The browser is searched for in the displayed component, so the tests work on the one the
        // events panel shows.
        browser = (EventsBrowser) find(events.getDisplayComponent(), EventsBrowser.class);
      }
    });
  }

  /**
   * Blocks until the runnable has finished on the event dispatch thread, so fields it sets can be
   * read afterwards; an exception thrown inside comes back wrapped by invokeAndWait.
   */
  private static void onEdt(Runnable runnable) throws Exception {
    SwingUtilities.invokeAndWait(runnable);
  }

  /**
   * Depth-first search that checks the component itself before its children and returns the first
   * visible match, or null. A hidden component that does not match is still searched through.
   */
  private static Component find(Component c, Class type) {
    if (type.isInstance(c) && c.isVisible())
      return c;
    if (c instanceof Container) {
      Component[] children = ((Container) c).getComponents();
      for (int i = 0; i < children.length; i++) {
        Component found = find(children[i], type);
        if (found != null)
          return found;
      }
    }
    return null;
  }

  /** Shows the requests of the interval and picks the first one and its call. */
  private static void showRequests(final int interval) throws Exception {
    onEdt(new Runnable() {
      public void run() {
        ((JComboBox) find(browser, JComboBox.class)).setSelectedIndex(interval);
        ((WLDFButton) find(browser, WLDFButton.class)).doClick();
        // When no tree is shown, tree becomes null, while request and call keep the values from
        // the previous search.
        tree = (EventsBrowser.EventsTreeBrowser) find(browser, EventsBrowser.EventsTreeBrowser.class);
        if (tree != null) {
          request = (EventsBrowser.EventsTreeBrowser.RequestNode)
            ((DefaultMutableTreeNode) tree.getModel().getRoot()).getChildAt(0);
          // A request with no children leaves call null.
          call = request.getChildCount() > 0 ? (EventsBrowser.EventsTreeBrowser.CallInvocation) request.getChildAt(0) : null;
        }
      }
    });
  }

  private static void select(final DefaultMutableTreeNode node) throws Exception {
    onEdt(new Runnable() {
      public void run() {
        tree.setSelectionPath(new TreePath(node.getPath()));
      }
    });
  }

  @Test
  public void lastDurationBoundsTheRequestsShown() throws Exception {
    showRequests(LAST_DURATION);
    // No duration has been typed yet, and the empty duration yields no request tree.
    assertNull("an empty duration ends now", tree);

    // Typing a duration into the field lets the second search of the same interval produce a tree.
    onEdt(new Runnable() {
      public void run() {
        ((JCTextField) find(browser, JCTextField.class)).setText("00 01 00");
      }
    });
    showRequests(LAST_DURATION);
    assertNotNull(tree);
  }

  @Test
  public void requestExpandsIntoItsTracedCallWithTheRecordDetailed() throws Exception {
    showRequests(LAST_FIVE_MINUTES);
    Object[] record = call.getRecord();
    // A request node's data is the context id held in its first call's record.
    assertEquals(request.getData(), record[EventsBrowser.CONTEXTID]);

    select(call);
    JTable details = (JTable) find(browser, JTable.class);
    // The detail table of the selected call has 20 rows; column 1 holds the values, row 3 the
    // context id and row 6 the type.
    assertEquals(20, details.getRowCount());
    assertEquals(record[EventsBrowser.CONTEXTID], details.getValueAt(3, 1));
    assertEquals(record[EventsBrowser.TYPE], details.getValueAt(6, 1));
  }

  @Test
  public void selectedRequestShowsTheTimeOfItsMethod() throws Exception {
    showRequests(LAST_FIVE_MINUTES);
    select(request);
    SortableTable statistics = (SortableTable) find(browser, SortableTable.class);
    assertEquals(1, statistics.getRowCount());
    assertEquals(call.getRecord()[EventsBrowser.METHODNAME], statistics.getValueAt(0, 1));
    // Column 2 is the call count. Column 3 is the call's elapsed time divided by 1,000,000: for
    // example, 2,500,000 shows as 2.5.
    assertEquals(new Integer(1), statistics.getValueAt(0, 2));
    assertEquals(call.getElapsedTime() / 1000000.0, ((Double) statistics.getValueAt(0, 3)).doubleValue(), 1e-9);
  }

  @Test
  public void headerClickSortsByItsColumnAndAgainReverses() throws Exception {
    final SortableTable table = new SortableTable(new String[] { "Method", "Count" });
    final DefaultTableModel model = (DefaultTableModel) table.getModel();
    model.addRow(new Object[] { "b", new Integer(2) });
    model.addRow(new Object[] { "a", new Integer(3) });
    model.addRow(new Object[] { "c", new Integer(1) });
    final Object[][] counts = new Object[2][];
    onEdt(new Runnable() {
      public void run() {
        JTableHeader header = table.getTableHeader();
        for (int click = 0; click < 2; click++) {
          // Each click lands 5 pixels inside the header of column 1 (Count). The first click sorts
          // ascending, [1, 2, 3], and the second reverses it to [3, 2, 1]. The values are read
          // from the model, so the sort reorders the model's own rows.
          header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0, 0,
                                              header.getHeaderRect(1).x + 5, 5, 1, false));
          counts[click] = new Object[] { model.getValueAt(0, 1), model.getValueAt(1, 1), model.getValueAt(2, 1) };
        }
      }
    });
    assertEquals("[1, 2, 3]", Arrays.asList(counts[0]).toString());
    assertEquals("[3, 2, 1]", Arrays.asList(counts[1]).toString());
  }

  @Test
  public void droppedCallBecomesAnElapsedTimeChartOfItsMethod() throws Exception {
    showRequests(LAST_FIVE_MINUTES);
    select(call);
    final View view = shownView("requests");
    onEdt(new Callable() {
      public Object call() throws Exception {
        // The transferable is the one the tree gives for a drag of the selected call, so pasting
        // it is what a drop does.
        view.pasteNew(tree.createTransferable(tree));
        return null;
      }
    });

    WLDFChart chart = view.getFirstChart();
    // The pasted call gives a chart of type 2 whose first raw metric is an elapsed-time series for
    // the call's method.
    assertEquals(2, chart.getChartType());
    Object series = chart.getRawMetrics().get(0);
    assertTrue(series instanceof WLSMethodElapsedTimeSeries);
    assertEquals(call.getRecord()[EventsBrowser.METHODNAME],
                 ((WLSMethodElapsedTimeSeries) series).getEventMetric().getMethodName());
  }
}
