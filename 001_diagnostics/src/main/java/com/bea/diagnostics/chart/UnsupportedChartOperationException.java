package com.bea.diagnostics.chart;

/**
 * Thrown by a chart component for an operation its kind of chart does not offer.
 */
public class UnsupportedChartOperationException extends RuntimeException
{
  public UnsupportedChartOperationException(String message)
  {
    super(message);
  }
}
