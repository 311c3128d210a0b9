/*
 * Called by a series on each of its changes, with an event describing it.
 */
package com.bea.diagnostics.chart;

public interface DiagnosticDataSeriesListener
{
  public void handleEvent(DiagnosticDataSeriesEvent event);
}
