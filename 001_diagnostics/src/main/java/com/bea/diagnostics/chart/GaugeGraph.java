package com.bea.diagnostics.chart;

/**
 * The needle of one series in a gauge, with the thresholds that colour it.
 */
public interface GaugeGraph extends DiagnosticGraph
{
  public ThresholdManager getThresholdManager();
}
