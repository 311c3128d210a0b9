/*
 * Describes the low mode over interval function to the custom metric expression tree by pairing a
 * localized display name with the class that implements it.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactLowModeOverInterval extends FunctionWithIntervalFactory {

    static final long serialVersionUID = 5059209643707863401L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactLowModeOverInterval() {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionLowMode(), CustomMetricFunctions.FuncLowModeOverInterval.class);
    }
    
    /**
     * The tip text is looked up again on each call and passed to the inherited getToolTip(String),
     * which produces the result.
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTLowModeOverInterval());
    }

}
