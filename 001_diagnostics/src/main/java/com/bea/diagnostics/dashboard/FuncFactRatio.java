/*
 * Describes the ratio of two metrics to the custom metric expression tree as a binary function,
 * pairing a localized name and tip with its implementing class.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactRatio extends BinaryFunctionFactory {

    static final long serialVersionUID = 7531418446391260959L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactRatio() {
        // The display name is shared with FuncFactRatioWithScalar.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionRatio(), CustomMetricFunctions.FuncRatio.class);
    }

    /**
     * Only this tip key tells the ratio apart from the scalar ratio in the UI text.
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTRatio());
    }

}
