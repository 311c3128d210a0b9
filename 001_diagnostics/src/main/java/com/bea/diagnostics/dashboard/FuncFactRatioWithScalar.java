package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactRatioWithScalar extends FunctionWithNumericValueFactory {

    /**
     * Keep this value stable for serialized instances.
     */
    static final long serialVersionUID = 2850376218980839695L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class ratioWithScalarClass;

    FuncFactRatioWithScalar() {
        // Loads FuncRatioWithNumericValue and caches it in ratioWithScalarClass. The display name
        // equals FuncFactRatio's, so the tip key differs instead.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionRatio(), ratioWithScalarClass == null ? (ratioWithScalarClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncRatioWithNumericValue")) : ratioWithScalarClass);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTRatioWithScalar());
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
