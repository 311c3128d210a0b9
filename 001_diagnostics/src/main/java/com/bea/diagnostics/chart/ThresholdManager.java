package com.bea.diagnostics.chart;

import java.awt.Color;
import java.util.List;

/**
 * Holds the thresholds of a gauge graph.
 */
public interface ThresholdManager
{
  /**
   * Returns the thresholds in the order they were added.
   */
  public List getThresholds();

  /**
   * Adds a copy, made by the manager's factory, of each threshold in the list.
   */
  public void addThresholds(List thresholds);

  /**
   * Makes the thresholds of one kind of graph.
   */
  public interface ThresholdFactory
  {
    public Threshold createThreshold(Double value, Color color);

    /**
     * Returns a threshold of the factory's own kind with the value and colour of the given one.
     */
    public Object createThreshold(Threshold threshold);
  }
}
