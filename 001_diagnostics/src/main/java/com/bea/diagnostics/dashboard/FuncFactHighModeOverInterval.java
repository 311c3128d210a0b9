package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactHighModeOverInterval extends FunctionWithIntervalFactory {

    /**
     * Keep this value as it is, or instances serialized earlier can no longer be read.
     */
    static final long serialVersionUID = -7383159130244706691L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class highModeOverIntervalClass;

    FuncFactHighModeOverInterval() {
        // The function class is looked up by name on first construction and cached in
        // highModeOverIntervalClass. A missing class fails here with NoClassDefFoundError.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionHighMode(), highModeOverIntervalClass == null ? (highModeOverIntervalClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncHighModeOverInterval")) : highModeOverIntervalClass);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTHighModeOverInterval());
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
