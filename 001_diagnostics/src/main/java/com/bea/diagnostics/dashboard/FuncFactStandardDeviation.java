package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactStandardDeviation extends UnaryFunctionFactory {

    /**
     * Changing this value makes previously serialized instances unreadable.
     */
    static final long serialVersionUID = 7704703749820063363L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class standardDeviationClass;

    FuncFactStandardDeviation() {
        // standardDeviationClass stays null until the first successful lookup. Each failed
        // construction retries Class.forName and throws NoClassDefFoundError.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionStandardDeviation(), standardDeviationClass == null ? (standardDeviationClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncStandardDeviation")) : standardDeviationClass);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTStandardDeviation());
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
