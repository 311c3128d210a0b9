package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactRatio extends BinaryFunctionFactory {

    /**
     * Keep this value stable for serialized instances.
     */
    static final long serialVersionUID = 7531418446391260959L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class ratioClass;

    FuncFactRatio() {
        // ratioClass is set by the first successful lookup and reused afterwards. The display name
        // is shared with FuncFactRatioWithScalar.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionRatio(), ratioClass == null ? (ratioClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncRatio")) : ratioClass);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTRatio());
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
