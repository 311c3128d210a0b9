/*
 * Describes the over function that compares two metrics to the custom metric expression tree, as a
 * binary function with a localized name and tip.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactOverMetric extends BinaryFunctionFactory {

    /**
     * This fixed serialization version must stay the same, or instances that were serialized
     * earlier will fail to deserialize.
     */
    static final long serialVersionUID = 1L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactOverMetric() {
        // Same display name as FuncFactOver, but the function class differs.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionOver(), CustomMetricFunctions.FuncOverMetric.class);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTOverMetric());
    }

}
