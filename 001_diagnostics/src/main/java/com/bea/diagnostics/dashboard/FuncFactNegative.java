/*
 * Describes the negation function to the custom metric expression tree as a unary function, giving
 * it a localized display name and its implementing class.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactNegative extends UnaryFunctionFactory {

    static final long serialVersionUID = 4788319269346051571L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactNegative() {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionNegative(), CustomMetricFunctions.FuncNegative.class);
    }

    /**
     * Each call fetches the localized tip text and passes it to the inherited getToolTip(String).
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTNegative());
    }

}
