package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactMin extends UnaryFunctionFactory {

    /**
     * Changing this value breaks deserialization of stored instances.
     */
    static final long serialVersionUID = 2456432604308377170L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class minClass;

    FuncFactMin() {
        // minClass starts null and is set by the first successful lookup. A missing class raises
        // NoClassDefFoundError from this constructor.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionMin(), minClass == null ? (minClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncMin")) : minClass);
    }

    public String getToolTip() {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTMin());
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
