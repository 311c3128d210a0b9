/*
 * Describes the under function for custom metric expressions, implemented by FuncUnder; its
 * inherited parts are a metric parameter followed by a threshold.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactUnder
        extends FunctionWithThresholdFactory {
    static final long serialVersionUID = 3361041378389507527L;
    public static CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactUnder()
    {
        // FuncFactUnderMetric uses this same display name, so the part types and the tooltip tell
        // the two apart.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionUnder(),
                CustomMetricFunctions.FuncUnder.class);
    }

    public String getToolTip()
    {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTUnder());
    }

}
