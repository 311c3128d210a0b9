package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

class FuncFactSum
        extends BinaryFunctionFactory {
    static final long serialVersionUID = 5826575741769663052L;
    public static CustomMetricExpressionTree.FunctionFactory singletonInstance = null;
    static Class funcSumClass;

    /**
     * Class is looked up by name on first construction and cached in funcSumClass; later
     * constructions reuse it.
     */
    FuncFactSum()
    {
        super(TextUtil.getDashboardTextFormatter().getCMEFunctionSum(),
                funcSumClass != null ? funcSumClass :
                    (funcSumClass = loadClass("com.bea.diagnostics.dashboard.CustomMetricFunctions$FuncSum")));
    }

    public String getToolTip()
    {
        return super.getToolTip(TextUtil.getDashboardTextFormatter().getCMEFunctionTTSum());
    }

    /**
     * Wraps ClassNotFoundException in NoClassDefFoundError with the original as cause, so a
     * missing class fails unchecked.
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
