/*
 * Describes the mean function to the custom metric expression tree as a unary function, giving it
 * a localized display name and its implementing class.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactMean extends UnaryFunctionFactory {

    static final long serialVersionUID = -1674696776492493544L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactMean() {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionMean(), CustomMetricFunctions.FuncMean.class);
    }

    /**
     * The localized tip text goes to the inherited getToolTip(String) on every call.
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTMean());
    }

}
