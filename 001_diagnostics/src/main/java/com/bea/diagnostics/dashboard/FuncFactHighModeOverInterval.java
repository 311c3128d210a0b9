/*
 * Describes the high mode over interval function to the custom metric expression tree by pairing a
 * localized display name with the class that implements it.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactHighModeOverInterval extends FunctionWithIntervalFactory {

    static final long serialVersionUID = -7383159130244706691L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactHighModeOverInterval() {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionHighMode(), CustomMetricFunctions.FuncHighModeOverInterval.class);
    }

    /**
     * The tip text is looked up again on each call and passed to the inherited getToolTip(String),
     * which produces the result.
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTHighModeOverInterval());
    }

}
