package com.bea.diagnostics.chart;

/**
 * Thrown by a chart component provider for a style it cannot make a component for.
 */
public class UnsupportedChartStyleException extends Exception
{
  public UnsupportedChartStyleException(String message)
  {
    super(message);
  }
}
