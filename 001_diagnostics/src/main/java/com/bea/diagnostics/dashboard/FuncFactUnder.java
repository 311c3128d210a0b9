package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactUnder
        extends FunctionWithThresholdFactory {
    static final long serialVersionUID = 3361041378389507527L;
    public static CustomMetricExpressionTree.FunctionFactory singletonInstance = null;
    static Class funcUnderClass;

    /**
     * Shares its display name with FuncFactUnderMetric; this variant takes a threshold as its
     * second part.
     */
    FuncFactUnder()
    {
        // FuncUnder is loaded on first construction only, then served from funcUnderClass.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionUnder(),
                funcUnderClass != null ? funcUnderClass :
                    (funcUnderClass = loadClass("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncUnder")));
    }

    public String getToolTip()
    {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTUnder());
    }

    static Class loadClass(String className)
    {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
