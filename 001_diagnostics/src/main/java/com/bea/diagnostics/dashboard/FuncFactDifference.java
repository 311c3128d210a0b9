/*
 * Binary custom-metric function factory that pairs the localized Difference function name with
 * CustomMetricFunctions.FuncDifference. It passes its localized tooltip text to the base class for
 * formatting, and its static singletonInstance field starts as null.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactDifference extends BinaryFunctionFactory
{
  static final long                  serialVersionUID = -8728297491822091219L;
  public static CustomMetricExpressionTree.FunctionFactory singletonInstance   = null;


  FuncFactDifference()
  {
    super(TextUtil.getDashboardTextFormatter().getCMEFunctionDifference(),
        CustomMetricFunctions.FuncDifference.class);
  }


  public String getToolTip()
  {
    return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTDifference());
  }
}
