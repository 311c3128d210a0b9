/*
 * Describes the max function to the custom metric expression tree as a unary function, giving it a
 * localized display name and its implementing class.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactMax extends UnaryFunctionFactory {

    static final long serialVersionUID = 5193714319198966721L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactMax() {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionMax(), CustomMetricFunctions.FuncMax.class);
    }

    /**
     * The localized tip text goes to the inherited getToolTip(String) on every call.
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTMax());
    }

}
