/*
 * Unary custom-metric function factory that pairs the localized Abs function name with
 * CustomMetricFunctions.FuncAbs. It passes its localized tooltip text to the base class for
 * formatting, and its static singletonInstance field starts as null.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactAbs extends UnaryFunctionFactory
{
  static final long                  serialVersionUID = -5161194363303806819L;
  public static CustomMetricExpressionTree.FunctionFactory singletonInstance   = null;


  FuncFactAbs()
  {
    super(TextUtil.getDashboardTextFormatter().getCMEFunctionAbs(),
        CustomMetricFunctions.FuncAbs.class);
  }


  public String getToolTip()
  {
    return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTAbs());
  }
}
