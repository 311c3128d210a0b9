package com.bea.diagnostics.dashboard.model;

import com.bea.diagnostics.common.MetricValue;
import com.bea.diagnostics.dashboard.WLDFChart;
import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * This object holds data for a given series. It holds MetricValue elements.
 */


class SeriesCacheImpl extends LinkedList implements SeriesCache{

  public SeriesCacheImpl(WLSDiagnosticDataSeries series) {
    this.series = series;
  }

  public double[][] getXYValues() {
    return DataUtil.getXYValues(this);
  }

  public double[][] getXYValues(long startDate, long endDate) {
    // Empty x and y arrays are returned when no list comes back.
    double[][] dd = new double[][]{new double[0], new double[0]};
    List list = findPointsInInterval(startDate,endDate);
      if (list != null) {
        dd = DataUtil.getXYValues(list);
      }
    return dd;
  }

  public void addValue(MetricValue mv) {
    this.add(mv);
    ageData();
    // Listeners run only after aging, so they see the trimmed list.
    if (changeListeners.size() > 0)
      fireChangeEvent();
  }

  public void addValues(Collection mv) {
    this.addAll(mv);
    ageData();
    if (changeListeners.size() > 0)
      fireChangeEvent();
  }

  public void insertValues(int index, Collection mv) {
    this.addAll(index, mv);
    ageData();
    if (changeListeners.size() > 0)
      fireChangeEvent();
  }

  /**
   *
   * @return this cache as a List containing all elements currently in the Cache.
   */
  public List getMetricValues() {
    return this;
  }

  public SeriesCacheIterator seriesIterator() {
    return new MetricValuesIteratorImpl();
  }

  public MetricValue getFirstValue() {
    if (size() > 0)
      return (MetricValue) this.getFirst();
    else
      return null;
  }

  public MetricValue getLastValue() {
    if (size() > 0)
      return (MetricValue) this.getLast();
    else
      return null;
  }

  public void metricsFetchComplete(WLDFChart xyChart) {

  }

  public int getMaxSize() {
    return maxSize;
  }

  public void setMaxSize(int maxSize) {
    this.maxSize = maxSize;
  }

  public SeriesCache cloneCache() {
    SeriesCacheImpl newCache = new SeriesCacheImpl(series);
    newCache.setMaxSize(getMaxSize());
    // addAll goes straight to the list, so the copy is not aged and no listeners are notified. The
    // copy starts with no listeners and holds the same MetricValue objects.
    newCache.addAll(this);

    return newCache;
  }

  protected void ageData() {
    if (Log.isDebugEnabled()) {
      Log.debug("Cache for series " +
          getSeriesDebugName() +
          " before aging: " + size());
    }
    int numToAgeOut = 0;
    synchronized (this) {
      // maxSize is 0 unless setMaxSize is called, and at 0 every add empties the cache. With size
      // 105 and maxSize 100, elements 0 to 4 are removed.
      numToAgeOut = this.size() - maxSize;
      if (numToAgeOut > 0) {
        if (Log.isDebugEnabled()) {
          Log.debug("Num to age out for series " + getSeriesDebugName()
              + ": " + numToAgeOut);
        }
        this.removeRange(0, numToAgeOut);
      }
    }
    if (Log.isDebugEnabled()) {
      Log.debug("Cache for series " +
          getSeriesDebugName() +
          " after aging: " + size());
    }
  }

  private String getSeriesDebugName() {
    if (series != null) {
      if (series.getChartModel() != null &&
          series.getChartModel().getWLDFChart() != null) {
        return series.getDisplayName()
            + "[" +
            series.getChartModel().getWLDFChart().getDisplayName()
            + "]";
      } else {
        return series.getDisplayName();
      }

    } else
      return "UNKNOWN";
  }

  /**
   * Bring back the last MetricValue element that occurs strictly before the timestamp.
   * @param timestamp timestamp to find. It need not be an exact match.
   * @return MetricValue closest before the timestamp, or null if there is none.
   */
  public MetricValue findPointBefore(long timestamp) {

    // Walks backward from the end, so the result is the latest element below the timestamp only if
    // timestamps ascend.
    ListIterator targetIterator = this.listIterator(this.size());
    while (targetIterator.hasPrevious()) {
      MetricValue mv = (MetricValue) targetIterator.previous();
      if (mv.getTimestamp() < timestamp)
        return mv;
    }

    return null;

  }

  /**
   * Find data points in cache within a given time frame.
   * @param startDate  starting date in ms since the epoch
   * @param endDate end date in ms since the epoch.
   * @return a list of MetricValue elements holding data within timeframe. This list is a
   * shallow copy and not the original data underlying the Cache.
   */
  public List findPointsInInterval(long startDate, long endDate) {
    LinkedList list = new LinkedList();
    DataUtil.addMetricValuesInTimestampRange(this, list, startDate,
        endDate);
    return list;
  }

  /**
   * Iterator over the cache that marks itself dirty when the cache changes and
   * then re-synchronizes its position with the current content.
   */
  private class MetricValuesIteratorImpl implements SeriesCacheIterator, SeriesCacheChangeListener {
    private ListIterator targetIterator;

    public MetricValuesIteratorImpl() {
      // Registers itself so that every change to the cache marks this iterator dirty. dispose()
      // must be called to unregister it.
      targetIterator = SeriesCacheImpl.this.listIterator();
      addChangeListener(this);
    }


    public MetricValue next() {
      // The dirty flag is set from seriesChanged, so it is checked and cleared under the same lock
      // before the position is used.
      synchronized (MetricValuesIteratorImpl.this) {
        if (dirty) {
          refreshIterator();
          dirty = false;
        }
        currentValue = (MetricValue) targetIterator.next();
      }

      if (Log.isDebugEnabled()) {
        debugValue("next(): next value ", currentValue);
      }
      return currentValue;
    }

    public boolean hasNext() {
      boolean hadNext = false;
      synchronized (MetricValuesIteratorImpl.this) {
        if (dirty) {
          refreshIterator();
          dirty = false;
        }
        hadNext = targetIterator.hasNext();
      }
      return hadNext;
    }

    public void dispose() {
      removeChangeListener(this);
    }

    public void seriesChanged(SeriesCache seriesCache) {
      synchronized (MetricValuesIteratorImpl.this) {
        dirty = true;
      }
    }

    private synchronized void refreshIterator() {
      //continue with a new iterator, just recreate the same status that the marker
      //was in.

      //find last value in the new collection

      if (currentValue != null) {
        if (Log.isDebugEnabled()) {
          Log.debug("Series iterator: updating existing current value pointer");
          debugValue("Current value to find: ", currentValue);
        }
        // This is the last element strictly earlier than the one last returned. It is the anchor
        // for finding the old position again.
        MetricValue location = findPointBefore(currentValue.getTimestamp());
        if (location == null) {
          //nothing before the current value is left, restart and just put marker at front of list
          targetIterator = SeriesCacheImpl.this.listIterator();
          // Values up to the current timestamp were already returned; the marker stops before the
          // first later one, so nothing is skipped or repeated.
          while (targetIterator.hasNext()) {
            if (((MetricValue) targetIterator.next()).getTimestamp() > currentValue.getTimestamp()) {
              targetIterator.previous();
              break;
            }
          }
          return;
        }
        //synch listIterator with a new marker at the point where we were before. We
        // are not dealing with next element yet.


        if (Log.isDebugEnabled()) {
          Log.debug("Series iterator: found new location in list, finding next element");
          debugValue("new location: ", location);
        }
        // indexOf finds the anchor by equals, and scanning resumes from the anchor's position.
        targetIterator = SeriesCacheImpl.this.listIterator(SeriesCacheImpl.this.indexOf(location));

        //run through one element at the time either until we get
        //past the current element or up to the very end.
        while (targetIterator.hasNext()) {
          MetricValue mv = (MetricValue) targetIterator.next();
          // Elements with the same timestamp as currentValue are passed over. If no later element
          // exists, the loop stops at the end and previous() yields the last element.
          if (mv.getTimestamp() > currentValue.getTimestamp()) {
            if (Log.isDebugEnabled()) {
              Log.debug("Series iterator: found next element location");
            }
            break;
          }
        }
        //back up one element so the next call to next() returns the element
        //just visited; this may repeat an element but never skips one.
        currentValue = (MetricValue) targetIterator.previous();
        if (Log.isDebugEnabled()) {
          debugValue("new current value: ", currentValue);
        }
      } else {
        currentValue = null;
        targetIterator = SeriesCacheImpl.this.listIterator();
      }

    }

    private void debugValue(String prefix, MetricValue mv) {
      if (mv != null) {
        Log.debug(prefix + " metric value [" +
            new Date(mv.getTimestamp()).toString() + ", " + mv.getDoubleValue() + "]");
      }
    }

    protected void finalize() throws Throwable {
      dispose();
      super.finalize();
    }

    private MetricValue currentValue = null;
    private boolean dirty = false;
  }

  interface SeriesCacheChangeListener {
    void seriesChanged(SeriesCache seriesCache);

  }

  public void addChangeListener(SeriesCacheChangeListener listener) {
    synchronized (this) {
      changeListeners.add(listener);
    }
  }

  public void removeChangeListener(SeriesCacheChangeListener listener) {
    synchronized (this) {
      changeListeners.remove(listener);
    }
  }

  private void fireChangeEvent() {
    // Iterates by index under the lock that add and remove take.
    synchronized (this) {
      for (int i = 0; i < changeListeners.size(); i++) {
        ((SeriesCacheChangeListener) changeListeners.get(i)).seriesChanged(this);
      }
    }
  }


  private int maxSize;
  private WLSDiagnosticDataSeries series;

  private ArrayList changeListeners = new ArrayList();

}
