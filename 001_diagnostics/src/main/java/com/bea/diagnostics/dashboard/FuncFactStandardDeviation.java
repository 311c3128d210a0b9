/*
 * Describes the standard deviation function to the custom metric expression tree as a unary
 * function, giving it a localized display name and its implementing class.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactStandardDeviation extends UnaryFunctionFactory {

    static final long serialVersionUID = 7704703749820063363L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactStandardDeviation() {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionStandardDeviation(), CustomMetricFunctions.FuncStandardDeviation.class);
    }

    /**
     * Each call fetches the localized tip text and passes it to the inherited getToolTip(String).
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTStandardDeviation());
    }

}
