package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactNegative extends UnaryFunctionFactory {

    /**
     * Keep this value unchanged for serialization compatibility.
     */
    static final long serialVersionUID = 4788319269346051571L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class negativeClass;

    FuncFactNegative() {
        // The class lookup runs only while negativeClass is null. After that, every instance
        // shares the cached Class object.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionNegative(), negativeClass == null ? (negativeClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncNegative")) : negativeClass);
    }

    public String getToolTip() {
        // Supplies negation's own tip text to the inherited getToolTip(String).
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTNegative());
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
