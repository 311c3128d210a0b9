package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactMax extends UnaryFunctionFactory {

    /**
     * Keep this value unchanged for serialization compatibility.
     */
    static final long serialVersionUID = 5193714319198966721L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class maxClass;

    FuncFactMax() {
        // maxClass is filled on first construction. A failed lookup leaves it null, so the next
        // construction retries and throws again.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionMax(), maxClass == null ? (maxClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncMax")) : maxClass);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTMax());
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
