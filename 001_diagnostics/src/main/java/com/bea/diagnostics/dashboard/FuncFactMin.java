/*
 * Describes the min function to the custom metric expression tree as a unary function, giving it a
 * localized display name and its implementing class.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactMin extends UnaryFunctionFactory {

    static final long serialVersionUID = 2456432604308377170L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactMin() {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionMin(), CustomMetricFunctions.FuncMin.class);
    }

    /**
     * The localized tip text goes to the inherited getToolTip(String) on every call.
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTMin());
    }

}
