package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactProductWithScalar extends FunctionWithNumericValueFactory {

    static final long serialVersionUID = 7145777698294423105L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class productWithScalarClass;

    FuncFactProductWithScalar() {
        // Loads FuncProductWithNumericValue and caches it in productWithScalarClass. The display
        // name matches FuncFactProduct's.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionProduct(), productWithScalarClass == null ? (productWithScalarClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncProductWithNumericValue")) : productWithScalarClass);
    }

    public String getToolTip() {
        // The tip key is what separates this from the plain product factory in text.
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTProductWithScalar());
    }

    // Loads the named class, reporting a missing class as NoClassDefFoundError.
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
