package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactMean extends UnaryFunctionFactory {

    /**
     * Keep this value unchanged for serialization compatibility.
     */
    static final long serialVersionUID = -1674696776492493544L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class meanClass;

    FuncFactMean() {
        // Resolves FuncMean once and keeps it in meanClass for every later instance. If the class
        // is absent, NoClassDefFoundError is thrown.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionMean(), meanClass == null ? (meanClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncMean")) : meanClass);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTMean());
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
