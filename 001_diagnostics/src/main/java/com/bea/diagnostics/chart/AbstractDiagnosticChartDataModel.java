package com.bea.diagnostics.chart;

import com.bea.diagnostics.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

/**
 * Base model that keeps an ordered list of series and a list of listeners. A series index is its
 * position in that list, so removing a series shifts the indices of all later ones.
 */
public abstract class AbstractDiagnosticChartDataModel
implements DiagnosticChartDataModel
{
  public AbstractDiagnosticChartDataModel(DiagnosticChartComponent paramDiagnosticChartComponent)
  {
    chart = paramDiagnosticChartComponent;
  }

  /**
   * Listeners are told after the series is in the list, so they can already look it up by index.
   * Adding the same series twice stores it twice.
   */
  public int addSeries(DiagnosticDataSeries paramDiagnosticDataSeries)
  {
    dataSeriesList.add(paramDiagnosticDataSeries);

    fireSeriesAdded(paramDiagnosticDataSeries);

    return dataSeriesList.size() - 1;
  }

  /**
   * Returns the first position of the series, or -1 when it is not in the model.
   */
  public int getSeriesIndex(DiagnosticDataSeries paramDiagnosticDataSeries)
  {
    return dataSeriesList.indexOf(paramDiagnosticDataSeries);
  }

  public void removeSeries(DiagnosticDataSeries paramDiagnosticDataSeries)
  {
    removeSeriesSupport(paramDiagnosticDataSeries, -1);
  }

  public void removeSeries(int paramInt)
  {
    removeSeriesSupport(null, paramInt);
  }

  public int getNumDataSeries()
  {
    return dataSeriesList.size();
  }

  public String[] getSeriesLabels()
  {
    int i = dataSeriesList.size();
    String[] arrayOfString = new String[i];
    for (int j = 0; j < i; ++j) {
      arrayOfString[j] = ((DiagnosticDataSeries)dataSeriesList.get(j)).getSeriesName();
    }

    return arrayOfString;
  }

  public boolean isSelfUpdating()
  {
    return true;
  }

  /**
   * Only one of the two arguments is used. A non-null series wins and the index is ignored. With
   * null, the series is fetched by index, which throws for an index outside the list. Returns the
   * removed series.
   */
  protected DiagnosticDataSeries removeSeriesSupport(DiagnosticDataSeries paramDiagnosticDataSeries, int paramInt)
  {
    DiagnosticDataSeries localDiagnosticDataSeries = paramDiagnosticDataSeries;

    if (localDiagnosticDataSeries == null) {
      localDiagnosticDataSeries = (DiagnosticDataSeries)getDataSources().get(paramInt);
    }

    dataSeriesList.remove(localDiagnosticDataSeries);
    fireSeriesRemoved(localDiagnosticDataSeries);

    return localDiagnosticDataSeries;
  }

  /**
   * One row per series, in list order. An empty model gives an outer array of length zero.
   */
  public double[][] getXValues()
  {
    double[][] arrayOfDouble = new double[dataSeriesList.size()][];
    Iterator localIterator = dataSeriesList.iterator();

    int i = 0;
    while (localIterator.hasNext()) {
      arrayOfDouble[i++] = ((DiagnosticDataSeries)localIterator.next()).getXValues();
    }

    return arrayOfDouble;
  }

  public double[][] getYValues()
  {
    double[][] arrayOfDouble = new double[dataSeriesList.size()][];
    Iterator localIterator = dataSeriesList.iterator();

    int i = 0;
    while (localIterator.hasNext()) {
      arrayOfDouble[i++] = ((DiagnosticDataSeries)localIterator.next()).getYValues();
    }

    return arrayOfDouble;
  }

  public DiagnosticDataSeries getSeries(int paramInt)
  {
    return (DiagnosticDataSeries)dataSeriesList.get(paramInt);
  }

  public int indexOf(DiagnosticDataSeries paramDiagnosticDataSeries)
  {
    return dataSeriesList.indexOf(paramDiagnosticDataSeries);
  }

  /**
   * Returns the first series whose name equals the argument, or null when none matches, including
   * for a null argument.
   */
  public DiagnosticDataSeries getSeries(String paramString) {
    Iterator localIterator = dataSeriesList.iterator();
    while (localIterator.hasNext()) {
      DiagnosticDataSeries localDiagnosticDataSeries = (DiagnosticDataSeries)localIterator.next();
      if (localDiagnosticDataSeries.getSeriesName().equals(paramString)) {
        return localDiagnosticDataSeries;
      }
    }
    return null;
  }

  public List getDataSources()
  {
    return dataSeriesList;
  }

  public DiagnosticChartComponent getChart()
  {
    return chart;
  }

  public void setChart(DiagnosticChartComponent paramDiagnosticChartComponent)
  {
    chart = paramDiagnosticChartComponent;
  }

  public void addChartModelListener(ChartModelListener paramChartModelListener)
  {
    if (!modelListeners.contains(paramChartModelListener))
      modelListeners.add(paramChartModelListener);
  }

  public void removeChartModelListener(ChartModelListener paramChartModelListener)
  {
    modelListeners.remove(paramChartModelListener);
  }

  public boolean containsListener(ChartModelListener paramChartModelListener)
  {
    return modelListeners.contains(paramChartModelListener);
  }

  public void dispose()
  {
    removeAllSeries();
  }

  /**
   * Removes from the last index down, so each removal leaves the lower indices valid. Listeners
   * get one seriesRemoved per series.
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
   * Only the latest Y value of each series is consulted. The range is kept in fields between calls
   * and is only ever widened.
   */
  protected void calcCurrentMinMaxValues()
  {
    Iterator localIterator = dataSeriesList.iterator();
    while (localIterator.hasNext()) {
      DiagnosticDataSeries localDiagnosticDataSeries = (DiagnosticDataSeries)localIterator.next();
      double d = localDiagnosticDataSeries.getLastYValue();

      if (d < this.currentMinValue) {
        this.currentMinValue = d;
      }
      if (d > this.currentMaxValue) {
        this.currentMaxValue = d;
      }
    }
    if (Log.isDebugEnabled()) {
      // Logging needs a chart. Values go through its label generator when there is one; otherwise
      // they are printed raw.
      LabelGenerator localLabelGenerator = this.chart.getValueLabelGenerator();
      Log.debug("AbstractDiagnosticChartDataModel: current min/max values: [" + (
        (localLabelGenerator == null) ? ("" + this.currentMinValue) : localLabelGenerator.formatValue(this.currentMinValue)) + 
        " : " + ((localLabelGenerator == null) ? ("" + this.currentMaxValue) : 
        localLabelGenerator.formatValue(this.currentMaxValue)) + "]");
    }
  }

  protected void fireChartModelUpdate() {
    // Listeners are notified from a copy, so a listener that adds or removes listeners during the
    // callback does not disturb this loop. Such a change takes effect from the next event.
    ArrayList localArrayList = (ArrayList)this.modelListeners.clone();
    for (int i = 0; i < localArrayList.size(); ++i)
      ((ChartModelListener)localArrayList.get(i)).modelUpdated(this);
  }

  protected void fireSeriesAdded(DiagnosticDataSeries paramDiagnosticDataSeries)
  {
    ArrayList localArrayList = (ArrayList)this.modelListeners.clone();
    for (int i = 0; i < localArrayList.size(); ++i)
      ((ChartModelListener)localArrayList.get(i)).seriesAdded(paramDiagnosticDataSeries);
  }

  protected void fireSeriesRemoved(DiagnosticDataSeries paramDiagnosticDataSeries)
  {
    ArrayList localArrayList = (ArrayList)this.modelListeners.clone();
    for (int i = 0; i < localArrayList.size(); ++i)
      ((ChartModelListener)localArrayList.get(i)).seriesRemoved(paramDiagnosticDataSeries);
  }

  protected void firePropertyChanged(String paramString, Object paramObject1, Object paramObject2)
  {
    ArrayList localArrayList = (ArrayList)this.modelListeners.clone();
    for (int i = 0; i < localArrayList.size(); ++i)
      ((ChartModelListener)localArrayList.get(i)).propertyChanged(paramString, paramObject1, paramObject2);
  }

  private Vector dataSeriesList = new Vector();

  private DiagnosticChartComponent chart = null;
  private ArrayList modelListeners = new ArrayList();
  private double currentMinValue;
  private double currentMaxValue;
}
