package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactLowModeOverInterval extends FunctionWithIntervalFactory {

    /**
     * Keep this value fixed so serialized instances stay readable.
     */
    static final long serialVersionUID = 5059209643707863401L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class lowModeOverIntervalClass;

    FuncFactLowModeOverInterval() {
        // As in the high-mode factory, Class.forName runs only while lowModeOverIntervalClass is
        // null. Every later instance shares the cached class.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionLowMode(), lowModeOverIntervalClass == null ? (lowModeOverIntervalClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncLowModeOverInterval")) : lowModeOverIntervalClass);
    }
    
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTLowModeOverInterval());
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
