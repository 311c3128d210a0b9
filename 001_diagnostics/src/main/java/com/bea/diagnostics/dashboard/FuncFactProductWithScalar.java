/*
 * Describes the product of a metric and a numeric value to the custom metric expression tree,
 * pairing a localized name and tip with the class that implements it.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactProductWithScalar extends FunctionWithNumericValueFactory {

    static final long serialVersionUID = 7145777698294423105L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactProductWithScalar() {
        // The display name matches FuncFactProduct's.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionProduct(), CustomMetricFunctions.FuncProductWithNumericValue.class);
    }

    /**
     * Because the display name is shared, this tip key is the only text that marks the scalar
     * variant.
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTProductWithScalar());
    }

}
