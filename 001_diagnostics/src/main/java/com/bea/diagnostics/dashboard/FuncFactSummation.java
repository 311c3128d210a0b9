/*
 * Describes the summation function for custom metric expressions by pairing a localized display
 * name with the FuncSummation class and passing a localized tooltip through the base factory.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactSummation
        extends UnaryFunctionFactory {
    static final long serialVersionUID = -4529964783506475856L;
    public static CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactSummation()
    {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionSummation(),
                CustomMetricFunctions.FuncSummation.class);
    }

    public String getToolTip()
    {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTSummation());
    }

}
