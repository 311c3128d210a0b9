/*
 * Describes the under variant implemented by FuncUnderMetric, built on the same base factory as
 * FuncFactSum instead of the threshold factory behind FuncFactUnder.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactUnderMetric
        extends BinaryFunctionFactory {
    static final long serialVersionUID = 1L;
    public static CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactUnderMetric()
    {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionUnder(),
                CustomMetricFunctions.FuncUnderMetric.class);
    }

    public String getToolTip()
    {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTUnderMetric());
    }

}
