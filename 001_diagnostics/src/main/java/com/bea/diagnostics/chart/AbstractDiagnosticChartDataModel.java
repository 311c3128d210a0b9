/*
 * Keeps an ordered list of data series for a chart, tells registered listeners when series are
 * added or removed, and exposes per-series X and Y arrays plus a running min/max of each series'
 * last Y value. Index lookups and removals all act on the same live Vector, so positions shift
 * down after any removal. Each fire method walks a copy of the listener list, so a listener may
 * register or unregister others while being notified.
 */
package com.bea.diagnostics.chart;

import com.bea.diagnostics.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class AbstractDiagnosticChartDataModel
implements DiagnosticChartDataModel
{
  public AbstractDiagnosticChartDataModel(DiagnosticChartComponent chart)
  {
    this.chart = chart;
  }

  /**
   * Appends at the end, so the returned index is the new series' position, e.g. 2 when two series
   * were already held; listeners hear of it only after it is in the list.
   */
  public int addSeries(DiagnosticDataSeries series)
  {
    dataSeriesList.add(series);

    fireSeriesAdded(series);

    return dataSeriesList.size() - 1;
  }

  public int getSeriesIndex(DiagnosticDataSeries series)
  {
    return dataSeriesList.indexOf(series);
  }

  public void removeSeries(DiagnosticDataSeries series)
  {
    removeSeriesSupport(series, -1);
  }

  public void removeSeries(int index)
  {
    removeSeriesSupport(null, index);
  }

  public int getNumDataSeries()
  {
    return dataSeriesList.size();
  }

  /**
   * Labels follow list order, so labels[j] names the series that getSeries(j) returns.
   */
  public String[] getSeriesLabels()
  {
    int i = dataSeriesList.size();
    String[] labels = new String[i];
    for (int j = 0; j < i; ++j) {
      labels[j] = ((DiagnosticDataSeries)dataSeriesList.get(j)).getSeriesName();
    }

    return labels;
  }

  public boolean isSelfUpdating()
  {
    return true;
  }

  /**
   * A null series means look it up by index in the live list; listeners are told only after it has
   * left the list.
   */
  protected DiagnosticDataSeries removeSeriesSupport(DiagnosticDataSeries series, int index)
  {
    if (series == null) {
      series = (DiagnosticDataSeries)getDataSources().get(index);
    }

    dataSeriesList.remove(series);
    fireSeriesRemoved(series);

    return series;
  }

  /**
   * One row per series in list order, each row being the array the series itself returns, so rows
   * can differ in length.
   */
  public double[][] getXValues()
  {
    double[][] values = new double[dataSeriesList.size()][];
    Iterator it = dataSeriesList.iterator();

    int i = 0;
    while (it.hasNext()) {
      values[i++] = ((DiagnosticDataSeries)it.next()).getXValues();
    }

    return values;
  }

  public double[][] getYValues()
  {
    double[][] values = new double[dataSeriesList.size()][];
    Iterator it = dataSeriesList.iterator();

    int i = 0;
    while (it.hasNext()) {
      values[i++] = ((DiagnosticDataSeries)it.next()).getYValues();
    }

    return values;
  }

  public DiagnosticDataSeries getSeries(int index)
  {
    return (DiagnosticDataSeries)dataSeriesList.get(index);
  }

  public int indexOf(DiagnosticDataSeries series)
  {
    return dataSeriesList.indexOf(series);
  }

  /**
   * First series whose name equals the given one exactly (case-sensitive), or null when none
   * matches.
   */
  public DiagnosticDataSeries getSeries(String name) {
    Iterator it = dataSeriesList.iterator();
    while (it.hasNext()) {
      DiagnosticDataSeries series = (DiagnosticDataSeries)it.next();
      if (series.getSeriesName().equals(name)) {
        return series;
      }
    }
    return null;
  }

  /**
   * Hands out the backing list itself, so changes made through it fire no listener events.
   */
  public List getDataSources()
  {
    return dataSeriesList;
  }

  public DiagnosticChartComponent getChart()
  {
    return chart;
  }

  public void setChart(DiagnosticChartComponent chart)
  {
    this.chart = chart;
  }

  /**
   * A listener already present by equals is not added twice, so it gets one callback per event.
   */
  public void addChartModelListener(ChartModelListener listener)
  {
    if (!modelListeners.contains(listener))
      modelListeners.add(listener);
  }

  public void removeChartModelListener(ChartModelListener listener)
  {
    modelListeners.remove(listener);
  }

  public boolean containsListener(ChartModelListener listener)
  {
    return modelListeners.contains(listener);
  }

  public void dispose()
  {
    removeAllSeries();
  }

  /**
   * Walks from the last index down so each removal leaves the lower indices valid; with three
   * series it removes 2, then 1, then 0, firing seriesRemoved each time.
   */
  public void removeAllSeries()
  {
    for (int i = getNumDataSeries() - 1; i >= 0; --i)
      removeSeries(i);
  }

  public double[] getCurrentMinMaxValues()
  {
    calcCurrentMinMaxValues();

    return new double[] { this.currentMinValue, this.currentMaxValue };
  }

  /**
   * Both bounds start at 0.0 and are only ever widened, never reset, so the range always includes
   * zero and keeps earlier extremes: last Y values 5 and 12 give [0, 12]. With debug logging on,
   * the chart must be set, since its label generator is read for the log text.
   */
  protected void calcCurrentMinMaxValues()
  {
    Iterator it = dataSeriesList.iterator();
    while (it.hasNext()) {
      DiagnosticDataSeries series = (DiagnosticDataSeries)it.next();
      double d = series.getLastYValue();

      if (d < this.currentMinValue) {
        this.currentMinValue = d;
      }
      if (d > this.currentMaxValue) {
        this.currentMaxValue = d;
      }
    }
    if (Log.isDebugEnabled()) {
      LabelGenerator labelGenerator = this.chart.getValueLabelGenerator();
      Log.debug("AbstractDiagnosticChartDataModel: current min/max values: [" + (
        (labelGenerator == null) ? ("" + this.currentMinValue) : labelGenerator.formatValue(this.currentMinValue)) + 
        " : " + ((labelGenerator == null) ? ("" + this.currentMaxValue) : 
        labelGenerator.formatValue(this.currentMaxValue)) + "]");
    }
  }

  protected void fireChartModelUpdate() {
    // Copying first means a listener that adds or removes listeners during its callback only
    // changes later dispatches, not this loop.
    ArrayList listeners = (ArrayList)this.modelListeners.clone();
    for (int i = 0; i < listeners.size(); ++i)
      ((ChartModelListener)listeners.get(i)).modelUpdated(this);
  }

  protected void fireSeriesAdded(DiagnosticDataSeries series)
  {
    ArrayList listeners = (ArrayList)this.modelListeners.clone();
    for (int i = 0; i < listeners.size(); ++i)
      ((ChartModelListener)listeners.get(i)).seriesAdded(series);
  }

  protected void fireSeriesRemoved(DiagnosticDataSeries series)
  {
    ArrayList listeners = (ArrayList)this.modelListeners.clone();
    for (int i = 0; i < listeners.size(); ++i)
      ((ChartModelListener)listeners.get(i)).seriesRemoved(series);
  }

  protected void firePropertyChanged(String name, Object oldValue, Object newValue)
  {
    ArrayList listeners = (ArrayList)this.modelListeners.clone();
    for (int i = 0; i < listeners.size(); ++i)
      ((ChartModelListener)listeners.get(i)).propertyChanged(name, oldValue, newValue);
  }

  private Vector dataSeriesList = new Vector();

  private DiagnosticChartComponent chart = null;
  private ArrayList modelListeners = new ArrayList();
  private double currentMinValue;
  private double currentMaxValue;
}
