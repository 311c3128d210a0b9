package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactProduct extends BinaryFunctionFactory {

    /**
     * Keep this value unchanged for serialization compatibility.
     */
    static final long serialVersionUID = 7868984827023895357L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class productClass;

    FuncFactProduct() {
        // The display name is shared with FuncFactProductWithScalar. productClass caches the
        // reflective lookup so it runs only on first construction.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionProduct(), productClass == null ? (productClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncProduct")) : productClass);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTProduct());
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
