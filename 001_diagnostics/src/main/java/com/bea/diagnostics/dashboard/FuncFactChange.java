/*
 * Unary custom-metric function factory that pairs the localized Change function name with
 * CustomMetricFunctions.FuncChange. It passes its localized tooltip text to the base class for
 * formatting, and its static singletonInstance field starts as null.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactChange extends UnaryFunctionFactory
{
  static final long                  serialVersionUID = 4454194805196931716L;
  public static CustomMetricExpressionTree.FunctionFactory singletonInstance   = null;


  FuncFactChange()
  {
    super(TextUtil.getDashboardTextFormatter().getCMEFunctionChange(),
        CustomMetricFunctions.FuncChange.class);
  }


  public String getToolTip()
  {
    return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTChange());
  }
}
