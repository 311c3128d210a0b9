/*
 * Describes the sum-with-number function for custom metric expressions, implemented by
 * FuncSumWithNumericValue; its inherited parts are a metric parameter followed by a numeric value.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactSumWithScalar
        extends FunctionWithNumericValueFactory {
    static final long serialVersionUID = 7158263389247182562L;
    public static CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactSumWithScalar()
    {
        // This reuses the sum display name of FuncFactSum, so the part types and the tooltip are
        // what tell the two apart.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionSum(),
                CustomMetricFunctions.FuncSumWithNumericValue.class);
    }

    public String getToolTip()
    {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTSumWithScalar());
    }

}
