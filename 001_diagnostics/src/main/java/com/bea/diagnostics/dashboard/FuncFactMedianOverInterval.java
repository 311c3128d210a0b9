/*
 * Describes the median over interval function to the custom metric expression tree by pairing a
 * localized name with its implementing class, as a function that takes an interval.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactMedianOverInterval extends FunctionWithIntervalFactory {

    static final long serialVersionUID = 5941387422946094941L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactMedianOverInterval() {
        // The display name comes from getCMEFunctionMedian, while the tip uses the OverInterval
        // key.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionMedian(), CustomMetricFunctions.FuncMedianOverInterval.class);
    }
    
    /**
     * The tip is built by the inherited getToolTip(String) from text that is fetched again on each
     * call.
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTMedianOverInterval());
    }

}
