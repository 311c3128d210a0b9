/*
 * Builds JCTimeSeriesComponentImpl charts from in-memory Series stubs and checks the JClass data
 * source behind the chart's default data view. The tests cover values looked up by series index,
 * the chart event the data model fires when a series reports new data, values substituted by
 * setSeriesData, and index shifts when a graph is removed. Series keeps a plain listener list that
 * newData walks, so whatever listener the chart attached receives the event that becomes a JClass
 * chart event.
 */
package com.bea.diagnostics.chart.jclass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bea.diagnostics.chart.DiagnosticDataSeries;
import com.bea.diagnostics.chart.DiagnosticDataSeriesEvent;
import com.bea.diagnostics.chart.DiagnosticDataSeriesListener;
import com.bea.diagnostics.chart.DiagnosticGraph;
import com.klg.jclass.chart.ChartDataEvent;
import com.klg.jclass.chart.ChartDataListener;
import com.klg.jclass.chart.ChartDataModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.junit.Test;

/**
 * A time-series chart component with its own data model: the series' values reach the chart's
 * data view, and the view stays in step with the model when graphs come and go.
 */
public class JCTimeSeriesComponentImplTest
{
  /** A series with fixed values that can announce new data. */
  static class Series implements DiagnosticDataSeries
  {
    private final String name;
    private final double[] x;
    private final double[] y;
    /**
     * Holds DiagnosticDataSeriesListener objects only; the user object passed to
     * addDataSeriesListener is dropped.
     */
    private final List listeners = new ArrayList();

    Series(String name, double[] x, double[] y) {
      this.name = name;
      this.x = x;
      this.y = y;
    }

    public String getSeriesName() { return name; }
    public void setSeriesName(String name) { }
    /**
     * Every instance reports identifier 0, so nothing here can tell series apart by identifier.
     */
    public int getSeriesIdentifier() { return 0; }
    public double[] getXValues() { return x; }
    public double[] getYValues() { return y; }
    /**
     * The last element of the array; an empty array would throw ArrayIndexOutOfBoundsException,
     * and no test builds one.
     */
    public double getLastXValue() { return x[x.length - 1]; }
    public double getLastYValue() { return y[y.length - 1]; }
    /**
     * Scale is fixed at 1 and setScale ignores its argument, so values reach the chart unscaled.
     */
    public double getScale() { return 1; }
    public void setScale(double scale) { }
    public void addDataSeriesListener(DiagnosticDataSeriesListener l, Object user) { listeners.add(l); }
    public void removeDataSeriesListener(DiagnosticDataSeriesListener l) { listeners.remove(l); }
    /**
     * The clone shares the x and y arrays with this series rather than copying them.
     */
    public DiagnosticDataSeries cloneSeries() { return new Series(name, x, y); }

    void newData() {
      // Iterating over a copy lets a listener remove itself inside handleEvent without a
      // ConcurrentModificationException.
      for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();) {
        ((DiagnosticDataSeriesListener)it.next()).handleEvent(new DiagnosticDataSeriesEvent() {
          public Object getUserObject() { return null; }
          public DiagnosticDataSeries getSourceSeries() { return Series.this; }
          public int getEvent() { return 0; }
        });
      }
    }
  }

  @Test
  public void modelHandsSeriesValuesToTheChart() {
    JCTimeSeriesComponentImpl chart = new JCTimeSeriesComponentImpl(null);
    Series heap = new Series("heap", new double[] { 1000, 2000 }, new double[] { 5, 7 });
    Series threads = new Series("threads", new double[] { 1000, 2000 }, new double[] { 30, 31 });
    chart.addGraph(heap);
    chart.addGraph(threads);
    final List events = new ArrayList();
    ((JCTimeSeriesComponentImpl.JCTimeSeriesDataModel)chart.getModel()).getJclassSupport()
        .addChartDataListener(new ChartDataListener() {
          public void chartDataChange(ChartDataEvent event) { events.add(event); }
        });

    // Index 1 is threads, the second graph added, so series indices follow the order of addGraph
    // calls.
    ChartDataModel source = chart.getDefaultDataView().getDataSource();
    assertArrayEquals(threads.getXValues(), source.getXSeries(1), 0);
    assertArrayEquals(threads.getYValues(), source.getYSeries(1), 0);

    threads.newData();
    // One series event yields exactly one JClass chart event.
    assertEquals(1, events.size());
    // The event carries index 1, matching the threads graph that announced data, not heap at 0.
    assertEquals(1, ((ChartDataEvent)events.get(0)).getSeriesIndex());
  }

  /** Values handed over for a time window are shown until the chart goes back to the model's. */
  @Test
  public void handedOverValuesReplaceTheModelsUntilReset() {
    JCTimeSeriesComponentImpl chart = new JCTimeSeriesComponentImpl(null);
    Series heap = new Series("heap", new double[] { 1000, 2000 }, new double[] { 5, 7 });
    chart.addGraph(heap);
    // The source is fetched once, before setSeriesData; the checks below expect this same object
    // to return the new values.
    ChartDataModel source = chart.getDefaultDataView().getDataSource();

    // Arrays are indexed [series][point]: one series with a single point at x 1500, y 6, shown
    // instead of heap's two values.
    chart.setSeriesData(new double[][] { { 1500 } }, new double[][] { { 6 } });
    assertArrayEquals(new double[] { 6 }, source.getYSeries(0), 0);

    // The call without arguments brings back the model's own series values.
    chart.setSeriesData();
    assertArrayEquals(heap.getYValues(), source.getYSeries(0), 0);
  }

  /** Removing the first graph moves the second to index 0 in the model, the view and the list. */
  @Test
  public void removingAGraphKeepsViewAndModelInStep() {
    JCTimeSeriesComponentImpl chart = new JCTimeSeriesComponentImpl(null);
    Series heap = new Series("heap", new double[] { 1000 }, new double[] { 5 });
    Series threads = new Series("threads", new double[] { 1000 }, new double[] { 30 });
    chart.addGraph(heap);
    DiagnosticGraph second = chart.addGraph(threads);

    chart.removeGraph(heap);

    assertEquals(1, chart.getNumGraphs());
    assertEquals(1, chart.getDefaultDataView().getNumSeries());
    // The surviving graph's index drops from 1 to 0.
    assertEquals(0, second.getSeriesIndex());
    // The view's series 0 carries the second graph's style object, so the view's series shifted
    // together with the graph instead of keeping heap's style.
    assertSame(((JCGraphImpl)second).getStyle(), chart.getDefaultDataView().getSeries(0).getStyle());
    assertArrayEquals(threads.getYValues(), chart.getDefaultDataView().getDataSource().getYSeries(0), 0);
  }
}
