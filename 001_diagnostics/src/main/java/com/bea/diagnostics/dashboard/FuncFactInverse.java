/*
 * Describes the inverse function to the custom metric expression tree as a unary function, giving
 * it a localized display name and its implementing class.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactInverse extends UnaryFunctionFactory {

    static final long serialVersionUID = 4347423327633167315L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactInverse() {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionInverse(), CustomMetricFunctions.FuncInverse.class);
    }

    /**
     * Each call fetches the localized tip text and passes it to the inherited getToolTip(String).
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTInverse());
    }

}
