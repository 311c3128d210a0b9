package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactInverse extends UnaryFunctionFactory {

    static final long serialVersionUID = 4347423327633167315L;

    static public CustomMetricExpressionTree.FunctionFactory singletonInstance = null;

    static Class inverseClass;

    FuncFactInverse() {
        // The class is resolved by reflection once and then reused from inverseClass. Construction
        // throws NoClassDefFoundError if the class is absent.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionInverse(), inverseClass == null ? (inverseClass = classForName("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncInverse")) : inverseClass);
    }

    public String getToolTip() {
        // Supplies this function's own tip text to the inherited getToolTip(String).
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTInverse());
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
