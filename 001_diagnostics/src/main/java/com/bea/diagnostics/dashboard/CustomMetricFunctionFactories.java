/*
 * Keeps a fixed, ordered array of FuncFact classes that getList hands out unchanged; nothing here
 * creates instances or checks the classes.
 */
package com.bea.diagnostics.dashboard;

class CustomMetricFunctionFactories {
    static Class[] funcFactClasses = {FuncFactAbs.class, FuncFactChange.class,
                        FuncFactChangeOverInterval.class, FuncFactCount.class,
                        FuncFactDifference.class, FuncFactDifferenceWithScalar.class,
                        FuncFactHighModeOverInterval.class, FuncFactInverse.class,
                        FuncFactLowModeOverInterval.class, FuncFactMax.class,
                        FuncFactMean.class, FuncFactMedianOverInterval.class,
                        FuncFactMin.class, FuncFactNegative.class,
                        FuncFactOver.class, FuncFactOverMetric.class,
                        FuncFactProduct.class, FuncFactProductWithScalar.class,
                        FuncFactRatio.class, FuncFactRatioWithScalar.class,
                        FuncFactSum.class, FuncFactSumWithScalar.class,
                        FuncFactStandardDeviation.class, FuncFactSummation.class,
                        FuncFactUnder.class, FuncFactUnderMetric.class};

    /**
     * Returns the shared static array itself rather than a copy, so any caller that writes into it
     * changes what every later caller receives.
     */
    static Class[] getList() {
        return funcFactClasses;
    }

}
