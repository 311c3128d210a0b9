package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactMedianOverInterval extends FunctionWithIntervalFactory {

    /**
     * Keep this value stable so serialized factories still deserialize.
     */
    static final long serialVersionUID = 5941387422946094941L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class medianOverIntervalClass;

    FuncFactMedianOverInterval() {
        // The display name comes from getCMEFunctionMedian, while the tip uses the OverInterval
        // key. The class itself is resolved once and cached.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionMedian(), medianOverIntervalClass == null ? (medianOverIntervalClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncMedianOverInterval")) : medianOverIntervalClass);
    }
    
    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTMedianOverInterval());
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
