/*
 * Interval-taking custom-metric function factory for CustomMetricFunctions.FuncChangeOverInterval.
 * It reuses the localized name of the plain change function, so the two differ only by base class
 * and tooltip text, and its static singletonInstance field starts as null.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactChangeOverInterval extends FunctionWithIntervalFactory
{
  static final long                  serialVersionUID = -2168713130934539197L;
  public static CustomMetricExpressionTree.FunctionFactory singletonInstance   = null;


  FuncFactChangeOverInterval()
  {
    super(TextUtil.getDashboardTextFormatter().getCMEFunctionChange(),
        CustomMetricFunctions.FuncChangeOverInterval.class);
  }


  public String getToolTip()
  {
    return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTChangeOverInterval());
  }
}
