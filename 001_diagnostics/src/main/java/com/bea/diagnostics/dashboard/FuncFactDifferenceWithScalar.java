/*
 * Custom-metric function factory that takes a numeric value and builds
 * CustomMetricFunctions.FuncDifferenceWithNumericValue. It shares its localized name with the
 * binary difference function, so the two differ only by base class and tooltip text, and its
 * static singletonInstance field starts as null.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactDifferenceWithScalar extends FunctionWithNumericValueFactory
{
  static final long                  serialVersionUID = -5054913850833770107L;
  public static CustomMetricExpressionTree.FunctionFactory singletonInstance   = null;


  FuncFactDifferenceWithScalar()
  {
    super(TextUtil.getDashboardTextFormatter().getCMEFunctionDifference(),
        CustomMetricFunctions.FuncDifferenceWithNumericValue.class);
  }


  public String getToolTip()
  {
    return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTDifferenceWithScalar());
  }
}
