package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactOverMetric extends BinaryFunctionFactory {

    /**
     * Unlike the other factories this uses 1L. Changing it still breaks reading stored instances.
     */
    static final long serialVersionUID = 1L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class overMetricClass;

    FuncFactOverMetric() {
        // Same display name as FuncFactOver, but the function class differs. It is resolved once
        // into overMetricClass.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionOver(), overMetricClass == null ? (overMetricClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncOverMetric")) : overMetricClass);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTOverMetric());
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
