package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactSumWithScalar
        extends FunctionWithNumericValueFactory {
    static final long serialVersionUID = 7158263389247182562L;
    public static CustomMetricExpressionTree.FunctionFactory singletonInstance = null;
    static Class funcSumWithNumericValueClass;

    /**
     * Same display name as FuncFactSum; only the implementing class and the tooltip tell the two
     * apart.
     */
    FuncFactSumWithScalar()
    {
        // Lookup runs only while funcSumWithNumericValueClass is null; after that the cached class
        // is reused.
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionSum(),
                funcSumWithNumericValueClass != null ? funcSumWithNumericValueClass :
                    (funcSumWithNumericValueClass = loadClass("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncSumWithNumericValue")));
    }

    public String getToolTip()
    {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTSumWithScalar());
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
