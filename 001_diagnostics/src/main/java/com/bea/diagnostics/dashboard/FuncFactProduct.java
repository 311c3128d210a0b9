/*
 * Describes the product of two metrics to the custom metric expression tree as a binary function,
 * pairing a localized name and tip with its implementing class.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactProduct extends BinaryFunctionFactory {

    static final long serialVersionUID = 7868984827023895357L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    FuncFactProduct() {
        // The display name is shared with FuncFactProductWithScalar.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionProduct(), CustomMetricFunctions.FuncProduct.class);
    }

    /**
     * Only this tip key tells the product apart from the scalar product in the UI text.
     */
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTProduct());
    }

}
