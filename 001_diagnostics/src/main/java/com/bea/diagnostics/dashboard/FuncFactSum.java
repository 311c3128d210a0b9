/*
 * Describes the sum function for custom metric expressions by pairing a localized display name
 * with the FuncSum implementation class.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactSum
        extends BinaryFunctionFactory {
    static final long serialVersionUID = 5826575741769663052L;
    public static CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactSum()
    {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionSum(),
                CustomMetricFunctions.FuncSum.class);
    }

    public String getToolTip()
    {
        // The localized sum text goes through the base factory's getToolTip rather than being
        // returned as is.
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTSum());
    }

}
