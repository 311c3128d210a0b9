package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactOver extends FunctionWithThresholdFactory {

    /**
     * Keep this value stable for serialized instances.
     */
    static final long serialVersionUID = -706683813886801174L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class overClass;

    FuncFactOver() {
        // Shares its display name with FuncFactOverMetric. The tip text and the cached function
        // class are what differ between the two.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionOver(), overClass == null ? (overClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncOver")) : overClass);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTOver());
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
