package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactUnderMetric
        extends BinaryFunctionFactory {
    /**
     * Changing this value makes previously serialized instances fail to deserialize.
     */
    static final long serialVersionUID = 1L;
    public static CustomMetricExpressionTree.FunctionFactory singletonInstance = null;
    static Class funcUnderMetricClass;

    FuncFactUnderMetric()
    {
        // Same display name as FuncFactUnder; FuncUnderMetric and the tooltip text set this
        // variant apart.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionUnder(),
                funcUnderMetricClass != null ? funcUnderMetricClass :
                    (funcUnderMetricClass = loadClass("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncUnderMetric")));
    }

    public String getToolTip()
    {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTUnderMetric());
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
