package com.bea.diagnostics.chart;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps a graph's thresholds in the order they were added. Thresholds taken from elsewhere are
 * copied through the graph's factory, so each one belongs to this graph alone.
 */
public class ThresholdSupport implements ThresholdManager
{
  private ThresholdManager.ThresholdFactory factory;
  private List thresholds = new ArrayList();

  public ThresholdSupport(ThresholdManager.ThresholdFactory factory)
  {
    this.factory = factory;
  }

  /**
   * Returns a copy, so a caller may walk it while thresholds are added, even from this list.
   */
  public List getThresholds()
  {
    synchronized (thresholds) {
      return new ArrayList(thresholds);
    }
  }

  public void addThresholds(List newThresholds)
  {
    List copies = new ArrayList(newThresholds.size());
    for (Iterator iterator = newThresholds.iterator(); iterator.hasNext();) {
      Threshold threshold = (Threshold)iterator.next();
      if (threshold != null) {
        copies.add(factory.createThreshold(threshold));
      }
    }
    synchronized (thresholds) {
      thresholds.addAll(copies);
    }
  }
}
