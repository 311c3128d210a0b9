/*
 * Unary custom-metric function factory that pairs the localized Count function name with
 * CustomMetricFunctions.FuncCount. It passes its localized tooltip text to the base class for
 * formatting, and its static singletonInstance field starts as null.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactCount extends UnaryFunctionFactory
{
  static final long                  serialVersionUID = 5775977824916751163L;
  public static CustomMetricExpressionTree.FunctionFactory singletonInstance   = null;


  FuncFactCount()
  {
    super(TextUtil.getDashboardTextFormatter().getCMEFunctionCount(),
        CustomMetricFunctions.FuncCount.class);
  }


  public String getToolTip()
  {
    return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTCount());
  }
}
