package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactOver extends FunctionWithThresholdFactory {

    /**
     * Keep this value stable for serialized instances.
     */
    static final long serialVersionUID = -706683813886801174L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactOver() {
        // Shares its display name with FuncFactOverMetric. The tip text and the function
        // class are what differ between the two.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionOver(), CustomMetricFunctions.FuncOver.class);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTOver());
    }

}
