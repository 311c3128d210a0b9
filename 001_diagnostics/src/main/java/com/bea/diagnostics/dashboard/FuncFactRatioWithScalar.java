/*
 * Describes the ratio of a metric to a numeric value for the custom metric expression tree,
 * pairing a localized name and tip with the class that implements it.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactRatioWithScalar extends FunctionWithNumericValueFactory {

    static final long serialVersionUID = 2850376218980839695L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactRatioWithScalar() {
        // The display name equals FuncFactRatio's, so the tip key differs instead.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionRatio(), CustomMetricFunctions.FuncRatioWithNumericValue.class);
    }

    /**
     * The tip is built by the inherited getToolTip(String) from text that is fetched again on each
     * call.
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTRatioWithScalar());
    }

}
