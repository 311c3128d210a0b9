package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactSummation
        extends UnaryFunctionFactory {
    static final long serialVersionUID = -4529964783506475856L;
    public static CustomMetricExpressionTree.FunctionFactory singletonInstance = null;
    static Class funcSummationClass;

    /**
     * FuncSummation is resolved by name on first construction and kept in funcSummationClass for
     * later instances.
     */
    FuncFactSummation()
    {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionSummation(),
                funcSummationClass != null ? funcSummationClass :
                    (funcSummationClass = loadClass("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncSummation")));
    }

    public String getToolTip()
    {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTSummation());
    }

    /**
     * A missing class is rethrown as NoClassDefFoundError, keeping the ClassNotFoundException as
     * its cause.
     */
    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
