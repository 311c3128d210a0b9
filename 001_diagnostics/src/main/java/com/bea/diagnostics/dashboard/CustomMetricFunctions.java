/*
 * Implements the functions a custom metric expression tree applies to metric data: arithmetic with
 * a constant or a second metric, threshold and metric comparisons, running statistics, and
 * interval-based change, median and mode. Each function is an inner class with one evaluate
 * overload for a single MetricPoint and one for a whole PointSet. Point overloads carry state
 * between calls in the EvalContext that makeEvalContext creates. PointSet overloads rebuild that
 * state as of the first input timestamp from stored context elements plus earlier samples fetched
 * from the AbstractSimpleDataProvider, using the RunningValueHandler classes, which drive a
 * ValueUpdater in the order init, update per point, compute. Binary set functions pair the tails
 * of their two inputs through IntersectedPointSetData, and set results are either a new
 * PointSetImpl or the shared EMPTY_POINTSET.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;

/**
 * Enclosing instance for the non-static function classes below; they reach its getPreviousValue
 * through CustomMetricFunctions.this, and getInstance hands out one shared instance.
 */
public class CustomMetricFunctions
implements Serializable {
    /**
     * Created eagerly when the class loads, so the debug switch in the constructor runs at least
     * once, and getInstance returns this same object on every call.
     */
    private static CustomMetricFunctions singleton = new CustomMetricFunctions();
    
    /**
     * One zero-size set shared by the functions for null or empty input and for a change over an
     * interval that finds no earlier data, so those results are the same object rather than fresh
     * sets.
     */
    static final PointSet EMPTY_POINTSET = new PointSetImpl(0);

    /**
     * Turns on Log debugging when the system property read below is the string true, which
     * Boolean.getBoolean matches ignoring case. Any Throwable, such as a SecurityException from
     * reading system properties, is swallowed, so reading the flag cannot make construction throw.
     */
    public CustomMetricFunctions() {
        try {
            if (Boolean.getBoolean("com.bea.diagnostics.dashboard.DBG_Functions"))
                Log.setDebugEnabled(true);
        } catch (Throwable t) {
        }
    }

    static CustomMetricFunctions getInstance() {
        return singleton;
    }

    /**
     * Change of a metric across a fixed interval: each output is the current value minus the value
     * one interval earlier, taken from stored provider data or from earlier points of the same
     * input.
     */
    class FuncChangeOverInterval
    extends CustomMetricExpressionTreeImpl.FunctionWithInterval {
        static final long serialVersionUID = 1234L;

        public FuncChangeOverInterval() {
            this(null, null);
        }

        FuncChangeOverInterval(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.Interval interval) {
            // The superclass is an inner class of CustomMetricExpressionTreeImpl, so its
            // constructor needs an enclosing instance, which getInstance() supplies.
            CustomMetricExpressionTreeImpl.getInstance().super(param, interval,
                    FuncFactChangeOverInterval.class);
        }

        /**
         * Looks up the provider sample before x - duration + 1 and subtracts its value from the
         * point's value at the point's time. For x = 100000 and an interval of 60000 the lookup
         * time is 40001, one unit after the moment exactly one interval back. A null from the
         * lookup means no earlier sample, and the whole result is then null.
         */
        Object evaluate(MetricPoint point, Number number, 
                CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double firstValue = point.getY();
            double duration = number.doubleValue();
            double previousTimestamp = 
                point.getX() - duration + 1;
            MetricPoint previousMemberInSet = 
                    CustomMetricFunctions.this.getPreviousValue(provider, previousTimestamp, samplingInterval);
            if (previousMemberInSet == null) {
                return null;
            }
            double secondValue = previousMemberInSet.getY();
            double outputX = point.getX();
            if (Log.isDebugEnabled()) {
                this.debugSimple("", "ChangeOverInterval", 
                        (new StringBuffer()).append("").append(firstValue).append(" - ").append(secondValue).append(" = ").append(firstValue - secondValue).toString(), 
                        point, number, provider, samplingInterval);
            }
            return new OrphanPointImpl(outputX, 
                    firstValue - secondValue);
        }

        /**
         * Pairs each input point with the value about one interval earlier. It fetches provider
         * samples around the input range shifted back by the interval, picks where in that history
         * pairing starts, then walks the history and, once it runs out, the input itself,
         * subtracting paired values. The output can be shorter than the input because leading
         * inputs without a partner get no output.
         */
        Object evaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            boolean isFirstValueFromInput;
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "ChangeOverInterval", set, number, provider, samplingInterval); }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                int outputSize = set.getSize();
                double inputStartTime = set.getX(0);
                double inputEndTime = set.getX(set.getSize() - 1);
                double duration = number.doubleValue();
                // Input start and end shifted back by one interval: for inputs from 200000 to
                // 260000 and an interval of 60000 these are 140000 and 200000.
                double previousTimestamp = 
                    inputStartTime - duration;
                double previousEndTime = 
                    inputEndTime - duration;
                // Start of the fetch window, half a sampling interval before the shifted start so
                // a sample stamped slightly early is still caught. samplingInterval / 2 is integer
                // division: 10000 gives 5000, so the window starts at 135000 in the example.
                double previousEndTimeForFetch = 
                    previousTimestamp - samplingInterval / 2;
                // End of the fetch window, one sampling interval past the shifted end: 210000 in
                // the example.
                double inputStartTimeForFetch = 
                    previousEndTime + samplingInterval;
                boolean warningIssued = false;
                // The fetch window must stay before the input. When the interval is short enough
                // that the end reaches the first input, as 210000 >= 200000 does here, the end is
                // pulled back to one unit before the input and warningIssued selects the overlap
                // branch below, where the input also supplies partners.
                if (inputStartTimeForFetch >= inputStartTime) {
                    inputStartTimeForFetch = inputStartTime - 1;
                    warningIssued = true;
                }
                PointSet previousPoints = provider.getValues(previousEndTimeForFetch, inputStartTimeForFetch, samplingInterval);
                // Without overlap every partner has to come from history, so an empty fetch means
                // there is nothing to pair and the shared empty set is returned.
                if ((previousPoints.getSize() == 0) && (!warningIssued))
                    return CustomMetricFunctions.EMPTY_POINTSET;
                // indexLastNeededValue is the first partner position, isFirstValueFromInput says
                // whether partners start in the input rather than the history, and
                // indexFirstOutputValue is the first input position that gets an output.
                int indexLastNeededValue = 0;
                isFirstValueFromInput = false;
                int indexFirstOutputValue = -1;
                // Skips history samples stamped at or before the shifted start and backs up one,
                // so pairing starts at the last such sample; with zero or one of them it stays at
                // 0. History stamped 135000, 140000, 150000 with shifted start 140000 stops the
                // scan at index 2, and pairing starts at index 1.
                if (previousPoints.getSize() != 0) {
                    int index = 0;
                    while ((index < previousPoints.getSize()) && !(previousPoints.getX(index) > previousTimestamp))
                        ++index;
                    if (index > 1)
                        indexLastNeededValue = index - 1;
                }
                int sizeSubtraction;
                // nextIndex counts the history samples from the pairing start onward. If they
                // cover the whole input, output starts at input 0; otherwise the shortfall sets
                // the first output position. With 3 usable samples and 5 inputs the difference is
                // -2, negated to 2, and output starts at input 5 - 2 = 3.
                if (!warningIssued) {
                    int nextIndex = previousPoints.getSize() - indexLastNeededValue;
                    int unusedPositionsInSet = nextIndex - set.getSize();
                    if (unusedPositionsInSet >= 0) {
                        indexFirstOutputValue = 0;
                    } else {
                        unusedPositionsInSet = -unusedPositionsInSet;
                        indexFirstOutputValue = set.getSize() - unusedPositionsInSet;
                    }
                } else {
                    // Overlap case: the X of the first partner, from history if any was fetched or
                    // else from input position 0, is compared with each input time minus the
                    // interval. Output starts at the first input whose shifted time is not earlier
                    // than that X; if none qualifies, the start equals the input size and the
                    // result has no points.
                    double previousCumulativeValue;
                    if (previousPoints.getSize() != 0) {
                        previousCumulativeValue = 
                            previousPoints.getX(indexLastNeededValue);
                        isFirstValueFromInput = false;
                    } else {
                        previousCumulativeValue = 
                            set.getX(indexLastNeededValue);
                        isFirstValueFromInput = true;
                    }
                    for (sizeSubtraction = 0; (sizeSubtraction < set.getSize()); ++sizeSubtraction)
                        if (previousCumulativeValue <= (set.getX(sizeSubtraction) - duration))
                            break;
                    indexFirstOutputValue = sizeSubtraction;
                }
                // One output per input from indexFirstOutputValue on, so the result is shorter by
                // exactly that many leading inputs.
                result = new PointSetImpl(outputSize - indexFirstOutputValue);
                if (Log.isDebugEnabled())
                    this.debugEntry("", "ChangeOverInterval", set, number, provider, samplingInterval); 
                PointSet previousCumProvider = null;
                // Partners come from the fetched history unless the overlap branch found none, in
                // which case the input serves as its own history from position 0.
                previousCumProvider = isFirstValueFromInput ? set : previousPoints;
                int outputIdx = 0;
                // Each pass subtracts the partner's value from the input value at the same offset
                // and then advances the partner index by one, so partners and inputs move in
                // lockstep.
                for (; outputIdx < result.getSize(); ++outputIdx) {
                    double outputX = set.getX(outputIdx + indexFirstOutputValue);
                    double secondValue = set.getY(outputIdx + indexFirstOutputValue);
                    // Once the fetched previous values run out, continue with the input values.
                    if ((previousCumProvider == previousPoints) && 
                            (indexLastNeededValue == previousPoints.getSize())) {
                        previousCumProvider = set;
                        indexLastNeededValue = 0;
                    }
                    double firstValue = previousCumProvider.getY(indexLastNeededValue);
                    double cumulativeValue = secondValue - firstValue;
                    if (Log.isDebugEnabled())
                        this.debugSimple("  ", "ChangeOverInterval", (new StringBuffer()).append("").append(secondValue).append(" - ").append(firstValue).append(" = ").append(cumulativeValue).toString(), set, outputIdx, number, provider, samplingInterval); 
                    result.setXY(outputIdx, outputX, 
                            cumulativeValue);
                    ++indexLastNeededValue;
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * Median of the values inside a trailing time window that ends at each point.
     */
    class FuncMedianOverInterval
    extends CustomMetricExpressionTreeImpl.FunctionWithInterval {
        static final long serialVersionUID = 1234L;

        public FuncMedianOverInterval() {
            this(null, null);
        }

        FuncMedianOverInterval(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.Interval interval) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, interval,
                    FuncFactMedianOverInterval.class);
        }

        /**
         * Fetches provider values from x - interval to x, both cast to long, and returns their
         * median at the point's time. When the provider returns null or an empty set, the point's
         * own value is returned at its time instead.
         */
        Object evaluate(MetricPoint point, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double doubleIntervalData = number.doubleValue();
            double previousEndTime = point.getX();
            PointSet previousData = provider.getValues((long)(previousEndTime - doubleIntervalData), 
                    (long)previousEndTime, samplingInterval);
            double median = 0.0;
            double currentTimeInNanoSeconds = point.getX();
            if (Log.isDebugEnabled())
                this.debugEntry("", "MedianOverInterval", point, number, provider, samplingInterval); 
            if ((previousData == null) || (previousData.getSize() <= 0)) {
                return new OrphanPointImpl(currentTimeInNanoSeconds, point.getY());
            }
            // calcMedian copies and sorts only its own range, so the order of this clone is never
            // changed; the clone keeps the set's Y array out of its reach altogether.
            double[] throwAwayCopy = previousData.getYValues().clone();
            median = this.calcMedian(throwAwayCopy, 0, previousData.getSize() - 1);
            if (Log.isDebugEnabled()) {
                this.debugSimple("", "MedianOverInterval", (new StringBuffer()).append("").append(median).toString(), point, number, provider, samplingInterval);
                if (Log.isDebugEnabled()) {
                    this.debugExit("");
                }
            }
            return new OrphanPointImpl(currentTimeInNanoSeconds, median);
        }

        /**
         * Copies values[from..to] inclusive into a fresh array, sorts it with Arrays.sort and
         * picks the middle, so the caller's array keeps its order. A range of one value returns
         * that value.
         */
        double calcMedian(double[] values, int from, int to) {
            int dataWindowSize = to - from + 1;
            double[] data = new double[dataWindowSize];
            System.arraycopy(values, from, data, 0, dataWindowSize);
            if (Log.isDebugEnabled()) {
                this.debugAny("  ", "Initial values:");
                for (int i = 0; i < dataWindowSize; ++i) {
                    this.debugAnyNR(" ", (new StringBuffer()).append("").append(data[i]).toString());
                }
                this.debugAny("", "");
            }
            Arrays.sort(data);
            double median = 0.0;
            if (Log.isDebugEnabled()) {
                this.debugAnyNR("", "  Sorted values:");
                for (int i = 0; i < dataWindowSize; ++i) {
                    this.debugAnyNR(" ", (new StringBuffer()).append("").append(data[i]).toString());
                }
                if (Log.isDebugEnabled())
                    this.debugAny("", ""); 
            }
            // Zero-based middle position (n + 1) / 2 - 1. For n = 5 it is 2.0, an exact index, so
            // data[2] is the median; for n = 4 it is 1.5, truncated to 1, and because 1.5 differs
            // from 1 the mean of data[1] and data[2] is used instead.
            double FuncMedianOverIntervalNumDataPointsEvenOdd = (dataWindowSize + 1.0d) / 2.0d - 1;
            int FuncMedianOverIntervalIntIndexDataPoint = (int)FuncMedianOverIntervalNumDataPointsEvenOdd;
            median = data[FuncMedianOverIntervalIntIndexDataPoint];
            if (FuncMedianOverIntervalNumDataPointsEvenOdd != FuncMedianOverIntervalIntIndexDataPoint)
                median = 
                    (data[FuncMedianOverIntervalIntIndexDataPoint] + data[FuncMedianOverIntervalIntIndexDataPoint + 1]) / 2.0d; 
            return median;
        }

        /**
         * Lays the provider history for the interval before the first input in front of the input
         * in one combined array, then computes for each input the median of a window of positions
         * over that array that ends at the input.
         */
        Object evaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "MedianOverInterval", set, number, provider, samplingInterval); }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                double doubleIntervalData = number.doubleValue();
                // Number of sample positions the interval spans: 60000 / 10000 gives 6, and the
                // int cast truncates, so 65000 also gives 6.
                int intervalWithInValues = (int)(doubleIntervalData / samplingInterval);
                double inputStartX = set.getX(0);
                // History covers firstX - interval up to firstX - 1, so it ends just before the
                // first input and the combined array does not hold the first input twice.
                PointSet input = provider.getValues((long)(inputStartX - doubleIntervalData), 
                        (long)(inputStartX - 1), samplingInterval);
                PointSet inputAndPrevious = new PointSetImpl(input.getSize() + set.getSize());
                inputAndPrevious.copyInto(input, 0, 0, input.getSize());
                inputAndPrevious.copyInto(set, 0, input.getSize(), set.getSize());
                // nextIndex is how far the history falls short of a full interval, floored at 0:
                // with 6 positions and 4 history samples it is 2.
                int nextIndex = intervalWithInValues - input.getSize();
                if (nextIndex < 0)
                    nextIndex = 0; 
                result = new PointSetImpl(set.getSize());
                if (Log.isDebugEnabled()) {
                    this.debugEntry("", "MedianOverInterval", set, number, provider, samplingInterval);
                }
                int i;
                if (Log.isDebugEnabled()) {
                    this.debugAny("  ", "All values:");
                    for (i = 0; i < inputAndPrevious.getSize(); ++i) {
                        this.debugAnyNR(" ", (new StringBuffer()).append("").append(inputAndPrevious.getY(i)).toString());
                    }
                    this.debugAny("", "");
                }
                // Window for input i runs from i - nextIndex, clamped at 0, to i + positions -
                // nextIndex inclusive. With 4 history samples, 6 positions and nextIndex 2, input
                // 0 at combined index 4 uses indices 0 to 4, input 1 uses 0 to 5, and input 3 uses
                // 1 to 7, so each window ends at its own input.
                for (i = 0; i < set.getSize(); ++i) {
                    int fromPos = i;
                    fromPos -= nextIndex;
                    if (fromPos < 0)
                        fromPos = 0; 
                    int toPos = i;
                    toPos += intervalWithInValues - nextIndex;
                    if (Log.isDebugEnabled()) {
                        this.debugAny("", (new StringBuffer()).append("Calculating median for values from ").append(fromPos).append(" to ").append(" ").append(toPos).toString());
                    }
                    // The clone gives calcMedian a separate array on every pass, so no window is
                    // computed over a reordered array.
                    double median = this.calcMedian(inputAndPrevious.getYValues().clone(), fromPos, toPos);
                    if (Log.isDebugEnabled()) {
                        this.debugSimple("  ", "MedianOverInterval", (new StringBuffer()).append("").append(median).toString(), set, i, number, provider, samplingInterval);
                    }
                    result.setXY(i, set.getX(i), median);
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * Mode over an interval whose count ties go to the smallest value (isHigh false).
     */
    class FuncLowModeOverInterval
    extends FuncModeOverInterval {
        static final long serialVersionUID = 1234L;

        public FuncLowModeOverInterval() {
            this(null, null);
        }

        FuncLowModeOverInterval(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.Interval interval) {
            super(param, interval, FuncFactLowModeOverInterval.class, false);
        }
    }

    /**
     * Mode over an interval whose count ties go to the largest value (isHigh true).
     */
    class FuncHighModeOverInterval
    extends FuncModeOverInterval {
        static final long serialVersionUID = 1234L;

        public FuncHighModeOverInterval() {
            this(null, null);
        }

        FuncHighModeOverInterval(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.Interval interval) {
            super(param, interval, FuncFactHighModeOverInterval.class, true);
        }
    }

    /**
     * Most frequent value within a trailing interval. The class is also its own ValueUpdater, so
     * an IntervalCalculator can fold points into a ModeData tally through initRunningValues,
     * updateRunningValues and compute.
     */
    abstract class FuncModeOverInterval
    extends CustomMetricExpressionTreeImpl.FunctionWithInterval
    implements ValueUpdater {
        /**
         * Tie-break rule read by updateRunningValue: when counts are equal the larger value wins
         * if true, the smaller if false.
         */
        boolean isHigh;
        static final long serialVersionUID = 1234L;

        FuncModeOverInterval(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.Interval interval, Class factoryClass, 
                boolean isHigh) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, interval, factoryClass);
            this.isHigh = isHigh;
        }

        /**
         * Mutable counter kept per distinct value so a repeat can be incremented in place without
         * putting a new entry in the map.
         */
        class Count {
            int i;

            Count(int i) {
                this.i = i;
            }
        }

        /**
         * Running tally for one window: the map from each distinct value to its Count, plus the
         * current mode and its count. Both start at 0, so the first value added always becomes the
         * mode with count 1.
         */
        class ModeData
        extends RunningDataElement {
            int count = 0;
            double value = 0.0d;

            String getDisplayString() {
                return (new StringBuffer()).append("MDE[").append(this.value).append("(").append(this.count).append(")]").toString();
            }
            
            /**
             * Raw HashMap keyed by Double; Double.equals makes 0.0 and -0.0 separate keys and
             * counts every NaN under one key.
             */
            HashMap map = new HashMap();
        }

        /**
         * Returns the point itself, without fetching anything, when its value equals the mode
         * remembered in the ModeContext. Otherwise it tallies provider values from x - interval to
         * x - 1, adds the current value, stores the resulting mode in the context and returns it
         * at the point's time. currModeVal starts at 0.0, so a first point whose value is 0 takes
         * the shortcut.
         */
        Object evaluate(MetricPoint point, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            Object val = point.getY();
            ModeContext mc = (ModeContext)evalContext;
            if (mc.currModeVal == ((Double)val).doubleValue()) {
                return point;
            }
            IntervalCalculator calc = new IntervalCalculator(this);
            double doubleIntervalData = number.doubleValue();
            double previousEndTime = point.getX();
            PointSet previousData = provider.getValues(previousEndTime - doubleIntervalData,
                                            previousEndTime - 1,
                                            samplingInterval);
            if (Log.isDebugEnabled()) {
                this.debugEntry("", this.isHigh ? "HighMode" : "LowMode", point, number, provider, samplingInterval);
            }
            // establishContext starts from initRunningValues, which always makes a new ModeData,
            // so this tally covers only the fetched interval.
            ModeData impl = (ModeData)calc.establishContext(previousData, "", this);
            impl = this.updateRunningValue(previousEndTime, ((Double)val).doubleValue(), impl);
            this.debugAny("  ", "RESULT");
            this.debugAny("    ", (new StringBuffer()).append(point.toString()).append("=>").append(impl.getDisplayString()).toString());
            if (Log.isDebugEnabled()) {
                this.debugAny("", "");
                this.debugSimple("  ", this.isHigh ? "HighMode" : "LowMode", 
                        (new StringBuffer()).append("").append(impl.value).toString(), 
                        point, number, provider, samplingInterval);
                if (Log.isDebugEnabled()) {
                    this.debugExit("");
                }
            }
            mc.currModeVal = impl.value;
            return new OrphanPointImpl(previousEndTime, impl.value);
        }

        /**
         * Lays the history for the interval before the first input in front of the input and
         * computes one mode per input, tallying every window afresh. Inputs for which history is
         * short are handled by the first loop with windows that grow from the start of the data;
         * the rest use the second loop's fixed-length window.
         */
        Object evaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", this.isHigh ? "HighMode" : "LowMode", set, number, provider, samplingInterval); }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set...");
            } else {
                IntervalCalculator calc = new IntervalCalculator(this);
                double doubleIntervalData = number.doubleValue();
                int intervalWithInValues = (int)(doubleIntervalData / samplingInterval);
                double inputStartX = set.getX(0);
                PointSet input = provider.getValues((long)(inputStartX - doubleIntervalData), 
                    (long)(inputStartX - 1), samplingInterval);
                PointSet inputAndPrevious = new PointSetImpl(input.getSize() + set.getSize());
                inputAndPrevious.copyInto(input, 0, 0, input.getSize());
                inputAndPrevious.copyInto(set, 0, input.getSize(), set.getSize());
                int nextIndex = intervalWithInValues - input.getSize();
                if (nextIndex < 0) {
                    nextIndex = 0;
                }
                result = new PointSetImpl(set.getSize());
                PointSet output = CustomMetricFunctions.EMPTY_POINTSET;

                PointSet inVal = null;
                int startPos = 0;
                int i = 0;
                ModeData impl = null;
                // Window length in samples; both names hold the same number of positions the
                // interval spans.
                int maxValsInInterval = intervalWithInValues;
                int maxValsInWindow = maxValsInInterval;
                ModeData result_value = null;
                MetricPoint outPoint = null;
                // For the first nextIndex inputs the window is everything before the input, since
                // startPos works out to history size + i. With 6 positions and 4 history samples,
                // input 0 at combined index 4 is tallied over indices 0 to 3 and then added; input
                // 1 over 0 to 4 and then index 5.
                for (i = 0; i < nextIndex; ++i) {
                    startPos = maxValsInWindow - nextIndex + i;
                    inVal = new PointSetImpl(startPos);
                    inVal.copyInto(inputAndPrevious, 0, 0, startPos);
                    impl = (ModeData)calc.establishContext(inVal, "  ", this);
                    // Stops once startPos runs past the combined data, which happens when there
                    // are fewer inputs than nextIndex; the second loop then has a negative bound
                    // and does not run.
                    if (startPos >= inputAndPrevious.getSize())
                        break; 
                    double key = inputAndPrevious.getX(startPos);
                    result_value = this.updateRunningValue(key, inputAndPrevious.getY(startPos), impl);
                    outPoint = new OrphanPointImpl(key, result_value.value);
                    this.debugAny("  ", "RESULT");
                    this.debugAny("    ", (new StringBuffer()).append(outPoint.toString()).append("=>").append(result_value.getDisplayString()).toString());
                    result.setPoint(i, outPoint);
                }
                // Remaining inputs use a window of exactly positions samples: for output slot i +
                // nextIndex it tallies combined indices i to i + positions - 1, then adds index i
                // + positions. Continuing the example, output 2 tallies 0 to 5 and adds index 6,
                // the third input. inVal is reused and fully overwritten on each pass.
                inVal = new PointSetImpl(maxValsInWindow);
                for (i = 0; i < result.getSize() - nextIndex; ++i) {
                    inVal.copyInto(inputAndPrevious, i, 0, maxValsInWindow);
                    impl = (ModeData)calc.establishContext(inVal, "  ", this);
                    double key = inputAndPrevious.getX(i + maxValsInWindow);
                    result_value = this.updateRunningValue(key, inputAndPrevious.getY(i + maxValsInWindow), impl);
                    result.setPoint(i + nextIndex, new OrphanPointImpl(key, result_value.value));
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        /**
         * Recomputes the whole set and stores its last mode in the ModeContext, so the next
         * single-point call compares against it.
         */
        Object reevaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            this.debugAny("", "****************** Reevaluating *********************");
            if (Log.isDebugEnabled()) {
                this.debugEntry("", (new StringBuffer()).append(this.isHigh ? "HighMode" : "LowMode").append("[redeux]").toString(), set, number, provider, samplingInterval);
            }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                ModeContext mc = (ModeContext)evalContext;
                result = (PointSet)this.evaluate(set, number, evalContext, provider, samplingInterval);
                mc.currModeVal = result.getY(result.getSize() - 1);
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        /**
         * Ignores the element passed in and always returns a fresh ModeData, so every window is
         * counted from zero instead of continuing an earlier tally.
         */
        public RunningDataElement initRunningValues(RunningDataElement element) {
            if (Log.isDebugEnabled()) {
                this.debugAnyNR("  ", "Mode values:");
            }
            return new ModeData();
        }

        /**
         * Increments the count for the value, and makes it the mode if its count is now higher
         * than the mode's, or equal and favored by isHigh. For 3, 5, 3, 5 both values reach count
         * 2: the high variant ends on 5 and the low variant on 3, because the fourth value only
         * ties.
         */
        private ModeData updateRunningValue(double timestamp, double value, ModeData data) {
            Double key = new Double(value);
            Count thisVal = (Count)data.map.get(key);
            if (thisVal == null) {
                data.map.put(key, thisVal = new Count(1));
            } else
                ++thisVal.i;
            if (thisVal.i > data.count) {
                data.value = key;
                data.count = thisVal.i;
            } else if (thisVal.i == data.count) {
                if (this.isHigh) {
                    if (key > data.value)
                        data.value = key; 
                } else if (key < data.value) {
                    data.value = key;
                }
            }
            data.setTimestamp(timestamp);
            return data;
        }

        /**
         * ValueUpdater hook used by RunningValueHandler.initContext: folds the point at index into
         * the tally.
         */
        public RunningDataElement updateRunningValues(PointSet set, int index, RunningDataElement element) {
            ModeData impl = (ModeData)element;
            return this.updateRunningValue(set.getX(index), set.getY(index), impl);
        }

        /**
         * Running value of a tally is just its current mode.
         */
        public double compute(RunningDataElement element) {
            ModeData impl = (ModeData)element;
            return impl.value;
        }

        /**
         * Gives the point evaluate a ModeContext to remember the last mode between calls.
         */
        protected CustomMetricExpressionTree.EvalContext makeEvalContext() {
            return new ModeContext();
        }
    }

    /**
     * Multiplies every value by a constant and keeps the timestamps.
     */
    class FuncProductWithNumericValue
    extends CustomMetricExpressionTreeImpl.FunctionWithNumericValue {
        static final long serialVersionUID = 1234L;

        public FuncProductWithNumericValue() {
            this(null, null);
        }

        FuncProductWithNumericValue(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.NumericValue value) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, value,
                    FuncFactProductWithScalar.class);
        }

        Object evaluate(MetricPoint point, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double prodX = point.getX();
            double prodY = point.getY();
            double val = number.doubleValue();
            double result = prodY * val;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Product", 
                        (new StringBuffer()).append("").append(prodY).append(" * ").append(val).append(" = ").append(result).toString(), 
                        point, number, provider, samplingInterval);
            return new OrphanPointImpl(prodX, result);
        }

        /**
         * Output has the input's size and timestamps; an empty input gives an empty result of size
         * 0 rather than the shared empty set.
         */
        Object evaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Product", set, number, provider, samplingInterval); }
            int size = set.getSize();
            PointSet result = new PointSetImpl(size);
            int i = 0;
            for (; i < size; ++i) {
                double prodX = set.getX(i);
                double prodY = set.getY(i);
                double val = number.doubleValue();
                double prodResult = prodY * val;
                if (Log.isDebugEnabled())
                    this.debugSimple("", "Product", 
                            (new StringBuffer()).append("").append(prodY).append(" * ").append(val).append(" = ").append(prodResult).toString(), 
                            set, i, number, provider, samplingInterval); 
                result.setXY(i, prodX, prodResult);
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * Divides every value by a constant using double arithmetic, so a zero divisor yields an
     * infinity, or NaN for 0 / 0, rather than an exception.
     */
    class FuncRatioWithNumericValue
    extends CustomMetricExpressionTreeImpl.FunctionWithNumericValue {
        static final long serialVersionUID = 1234L;

        public FuncRatioWithNumericValue() {
            this(null, null);
        }

        FuncRatioWithNumericValue(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.NumericValue value) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, value,
                    FuncFactRatioWithScalar.class);
        }

        Object evaluate(MetricPoint point, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double nextX = point.getX();
            double nextY = point.getY();
            double val = number.doubleValue();
            double result = nextY / val;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Ratio", 
                        (new StringBuffer()).append("").append(nextY).append(" / ").append(val).append(" = ").append(result).toString(), 
                        point, number, provider, samplingInterval);
            return new OrphanPointImpl(nextX, result);
        }

        Object evaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Ratio", set, number, provider, samplingInterval); }
            int size = set.getSize();
            PointSet result = new PointSetImpl(size);
            int i = 0;
            for (; i < size; ++i) {
                double nextX = set.getX(i);
                double nextY = set.getY(i);
                double val = number.doubleValue();
                double quotient = nextY / val;
                if (Log.isDebugEnabled())
                    this.debugSimple("", "Ratio", 
                            (new StringBuffer()).append("").append(nextY).append(" / ").append(val).append(" = ").append(quotient).toString(), 
                            set, i, number, provider, samplingInterval); 
                result.setXY(i, nextX, quotient);
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * Subtracts a constant from every value and keeps the timestamps.
     */
    class FuncDifferenceWithNumericValue
    extends CustomMetricExpressionTreeImpl.FunctionWithNumericValue {
        static final long serialVersionUID = 1234L;

        public FuncDifferenceWithNumericValue() {
            this(null, null);
        }

        FuncDifferenceWithNumericValue(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.NumericValue value) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, value,
                    FuncFactDifferenceWithScalar.class);
        }

        Object evaluate(MetricPoint point, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double nextX = point.getX();
            double nextY = point.getY();
            double val = number.doubleValue();
            double result = nextY - val;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Difference", 
                        (new StringBuffer()).append("").append(nextY).append(" - ").append(val).append(" = ").append(result).toString(), 
                        point, number, provider, samplingInterval);
            return new OrphanPointImpl(nextX, result);
        }

        Object evaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Difference", set, number, provider, samplingInterval); }
            int size = set.getSize();
            PointSet result = new PointSetImpl(size);
            int i = 0;
            for (; i < size; ++i) {
                double aX = set.getX(i);
                double aY = set.getY(i);
                double val = number.doubleValue();
                double diffResult = aY - val;
                if (Log.isDebugEnabled())
                    this.debugSimple("", "Difference", 
                            (new StringBuffer()).append("").append(aY).append(" - ").append(val).append(" = ").append(diffResult).toString(), 
                            set, i, number, provider, samplingInterval); 
                result.setXY(i, aX, diffResult);
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * Adds a constant to every value and keeps the timestamps.
     */
    class FuncSumWithNumericValue
    extends CustomMetricExpressionTreeImpl.FunctionWithNumericValue {
        static final long serialVersionUID = 1234L;

        public FuncSumWithNumericValue() {
            this(null, null);
        }

        FuncSumWithNumericValue(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.NumericValue value) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, value,
                    FuncFactSumWithScalar.class);
        }

        Object evaluate(MetricPoint point, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double resultX = point.getX();
            double resultY = point.getY();
            double val = number.doubleValue();
            double result = resultY + val;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Sum", 
                        (new StringBuffer()).append("").append(resultY).append(" + ").append(val).append(" = ").append(result).toString(), 
                        point, number, provider, samplingInterval);
            return new OrphanPointImpl(resultX, result);
        }

        Object evaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Sum", set, number, provider, samplingInterval); }
            int size = set.getSize();
            PointSet result = new PointSetImpl(size);
            int i = 0;
            for (; i < size; ++i) {
                double resultX = set.getX(i);
                double resultY = set.getY(i);
                double val = number.doubleValue();
                double sumResult = resultY + val;
                if (Log.isDebugEnabled())
                    this.debugSimple("", "Sum", 
                            (new StringBuffer()).append("").append(resultY).append(" + ").append(val).append(" = ").append(sumResult).toString(), 
                            set, i, number, provider, samplingInterval); 
                result.setXY(i, resultX, sumResult);
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * Multiplies two metrics position by position.
     */
    class FuncProduct
    extends CustomMetricExpressionTreeImpl.BinaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncProduct() {
            this(null, null);
        }

        FuncProduct(CustomMetricExpressionTree.MetricParam param1, CustomMetricExpressionTree.MetricParam param2) {
            CustomMetricExpressionTreeImpl.getInstance().super(param1, param2,
                    FuncFactProduct.class);
        }

        /**
         * The timestamp comes from the first operand only; point2's time is neither used nor
         * compared.
         */
        Object evaluate(MetricPoint point1, MetricPoint point2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            double productX = point1.getX();
            double value1 = point1.getY();
            double value2 = point2.getY();
            double product = value1 * value2;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Product", 
                        (new StringBuffer()).append("").append(value1).append(" * ").append(value2).append(" = ").append(product).toString(), 
                        point1, point2, provider1, provider2, samplingInterval);
            return new OrphanPointImpl(productX, product);
        }

        /**
         * Pairs the last k points of both sets, k being the smaller size, starting at the offsets
         * from IntersectedPointSetData: for sizes 5 and 3, set1 indices 2 to 4 meet set2 indices 0
         * to 2. Output timestamps come from set1, and the timestamps of the two sets are not
         * compared.
         */
        Object evaluate(PointSet set1, PointSet set2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Product", set1, set2, provider1, provider2, samplingInterval); }
            IntersectedPointSetData intersectedData = new IntersectedPointSetData(set1, set2);
            PointSet pCopy = intersectedData.getPointSet();
            int offset1 = intersectedData.getOff1();
            int offset2 = intersectedData.getOff2();
            int i = 0;
            for (; i < pCopy.getSize(); ++i) {
                double productX = set1.getX(offset1);
                double value1 = set1.getY(offset1);
                double value2 = set2.getY(offset2);
                double product = value1 * value2;
                if (Log.isDebugEnabled())
                    this.debugSimple("", "Product", 
                            (new StringBuffer()).append("").append(value1).append(" * ").append(value2).append(" = ").append(product).toString(), 
                            set1, offset1, set2, offset2, provider1, provider2, samplingInterval); 
                pCopy.setXY(i, productX, product);
                ++offset1;
                ++offset2;
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return pCopy;
        }

    }

    /**
     * Divides the first metric by the second position by position; a zero divisor gives an
     * infinity or NaN under double arithmetic.
     */
    class FuncRatio
    extends CustomMetricExpressionTreeImpl.BinaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncRatio() {
            this(null, null);
        }

        FuncRatio(CustomMetricExpressionTree.MetricParam param1, CustomMetricExpressionTree.MetricParam param2) {
            CustomMetricExpressionTreeImpl.getInstance().super(param1, param2,
                    FuncFactRatio.class);
        }

        Object evaluate(MetricPoint point1, MetricPoint point2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            double nextX1 = point1.getX();
            double value1 = point1.getY();
            double value2 = point2.getY();
            double result = value1 / value2;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Ratio", 
                        (new StringBuffer()).append("").append(value1).append(" / ").append(value2).append(" = ").append(result).toString(), 
                        point1, point2, provider1, provider2, samplingInterval);
            return new OrphanPointImpl(nextX1, result);
        }

        /**
         * Same tail pairing as FuncProduct: the result has the shorter set's length and takes
         * set1's timestamps.
         */
        Object evaluate(PointSet set1, PointSet set2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Ratio", set1, set2, provider1, provider2, samplingInterval); }
            IntersectedPointSetData intersectedData = new IntersectedPointSetData(set1, set2);
            PointSet pCopy = intersectedData.getPointSet();
            int offset1 = intersectedData.getOff1();
            int offset2 = intersectedData.getOff2();
            int i = 0;
            for (; i < pCopy.getSize(); ++i) {
                double nextX1 = set1.getX(offset1);
                double value1 = set1.getY(offset1);
                double value2 = set2.getY(offset2);
                double result = value1 / value2;
                if (Log.isDebugEnabled())
                    this.debugSimple("", "Ratio", 
                            (new StringBuffer()).append("").append(value1).append(" / ").append(value2).append(" = ").append(result).toString(), 
                            set1, offset1, set2, offset2, provider1, provider2, samplingInterval); 
                pCopy.setXY(i, nextX1, result);
                ++offset1;
                ++offset2;
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return pCopy;
        }
    }

    /**
     * Subtracts the second metric from the first position by position.
     */
    class FuncDifference
    extends CustomMetricExpressionTreeImpl.BinaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncDifference() {
            this(null, null);
        }

        FuncDifference(CustomMetricExpressionTree.MetricParam param1, CustomMetricExpressionTree.MetricParam param2) {
            CustomMetricExpressionTreeImpl.getInstance().super(param1, param2,
                    FuncFactDifference.class);
        }

        Object evaluate(MetricPoint point1, MetricPoint point2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            double firstX = point1.getX();
            double value1 = point1.getY();
            double value2 = point2.getY();
            double result = value1 - value2;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Difference", 
                        (new StringBuffer()).append("").append(value1).append(" - ").append(value2).append(" = ").append(result).toString(), 
                        point1, point2, provider1, provider2, samplingInterval);
            return new OrphanPointImpl(firstX, result);
        }

        /**
         * Same tail pairing as FuncProduct: the result has the shorter set's length and takes
         * set1's timestamps.
         */
        Object evaluate(PointSet set1, PointSet set2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Difference", set1, set2, provider1, provider2, samplingInterval); }
            IntersectedPointSetData intersectedData = new IntersectedPointSetData(set1, set2);
            PointSet pCopy = intersectedData.getPointSet();
            int offset1 = intersectedData.getOff1();
            int offset2 = intersectedData.getOff2();
            int i = 0;
            for (; i < pCopy.getSize(); ++i) {
                double value = set1.getX(offset1);
                double value1 = set1.getY(offset1);
                double value2 = set2.getY(offset2);
                double difference = value1 - value2;
                if (Log.isDebugEnabled())
                    this.debugSimple("", "Difference", 
                            (new StringBuffer()).append("").append(value1).append(" - ").append(value2).append(" = ").append(difference).toString(), 
                            set1, offset1, set2, offset2, provider1, provider2, samplingInterval); 
                pCopy.setXY(i, value, difference);
                ++offset1;
                ++offset2;
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return pCopy;
        }
    }

    /**
     * Adds two metrics position by position.
     */
    class FuncSum
    extends CustomMetricExpressionTreeImpl.BinaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncSum() {
            this(null, null);
        }

        FuncSum(CustomMetricExpressionTree.MetricParam param1, CustomMetricExpressionTree.MetricParam param2) {
            CustomMetricExpressionTreeImpl.getInstance().super(param1, param2, 
                    FuncFactSum.class);
        }

        Object evaluate(MetricPoint point1, MetricPoint point2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            double sumX0 = point1.getX();
            double sumOp0 = point1.getY();
            double sumOp1 = point2.getY();
            double sumResult = sumOp0 + sumOp1;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Sum", 
                        (new StringBuffer()).append("").append(sumOp0).append(" + ").append(sumOp1).append(" = ").append(sumResult).toString(), 
                        point1, point2, provider1, provider2, samplingInterval);
            return new OrphanPointImpl(sumX0, sumResult);
        }

        /**
         * Same tail pairing as FuncProduct: the result has the shorter set's length and takes
         * set1's timestamps.
         */
        Object evaluate(PointSet set1, PointSet set2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Sum", set1, set2, provider1, provider2, samplingInterval); }
            IntersectedPointSetData intersectedData = new IntersectedPointSetData(set1, set2);
            PointSet pCopy = intersectedData.getPointSet();
            int offset1 = intersectedData.getOff1();
            int offset2 = intersectedData.getOff2();
            int i = 0;
            for (; i < pCopy.getSize(); ++i) {
                double value = set1.getX(offset1);
                double value1 = set1.getY(offset1);
                double value2 = set2.getY(offset2);
                double sum = value1 + value2;
                if (Log.isDebugEnabled())
                    this.debugSimple("", "Sum", 
                            (new StringBuffer()).append("").append(value1).append(" + ").append(value2).append(" = ").append(sum).toString(), 
                            set1, offset1, set2, offset2, provider1, provider2, samplingInterval); 
                pCopy.setXY(i, value, sum);
                ++offset1;
                ++offset2;
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return pCopy;
        }
    }

    /**
     * Running sample standard deviation of every value seen so far, kept as cumulative count, sum
     * and sum of squares per timestamp in a RunningStdDevContext.
     */
    class FuncStandardDeviation
    extends CustomMetricExpressionTreeImpl.UnaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncStandardDeviation() {
            this(null);
        }

        FuncStandardDeviation(CustomMetricExpressionTree.MetricParam param) {
            CustomMetricExpressionTreeImpl.getInstance().super(param,
                    FuncFactStandardDeviation.class);
        }

        /**
         * Extends the latest stored totals, or zeros when none are stored, by this point, stores
         * the new totals at the point's time and returns the deviation. While only one value has
         * been seen, calcStdDev yields NaN and null is returned instead of a point.
         */
        Object evaluate(MetricPoint point, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            RunningStdDevContext context = (RunningStdDevContext)evalContext;
            RunningStdDevContext.StdDevContextElement previousValue = context.getLatest();
            boolean isPreviousNull = previousValue == null;
            double count = 0.0d;
            double sum = 0.0d;
            double sumOfSquares = 0.0d;
            double stddev = 0.0d;
            if (!isPreviousNull) {
                count = previousValue.getCount();
                sum = previousValue.getSum();
                sumOfSquares = previousValue.getSumOfSquares();
            }
            double nextX = point.getX();
            double nextVal = point.getY();
            count += 1.0d;
            sum += nextVal;
            sumOfSquares += nextVal * nextVal;
            context.addElement(nextX, sum, sumOfSquares, count);
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "StandardDeviation", point, provider, samplingInterval);
                this.debugAny("  ", 
                        (new StringBuffer()).append("New input value: ").append(nextVal).toString());
            }
            stddev = this.calcStdDev(sum, sumOfSquares, count);
            if (Log.isDebugEnabled()) {
                this.debugSimple("  ", "StandardDeviation", (new StringBuffer()).append("").append(stddev).toString(), point, provider, samplingInterval);
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return Double.isNaN(stddev) ? 
                    null : 
                    new OrphanPointImpl(nextX, stddev);
        }

        Object evaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "StandardDeviation", set, provider, samplingInterval); }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                // Restores the totals as of the first input time from the context plus provider
                // data, then extends them one input at a time and reports the deviation after
                // each.
                double firstX = set.getX(0);
                RunningStdDevContext.StdDevContextElement startTimeValue = 
                    (RunningStdDevContext.StdDevContextElement)new RunningValueInitializer(new ValueUpdater() {
                    public RunningDataElement initRunningValues(RunningDataElement element) {
                        if (element == null) {
                            return ((RunningStdDevContext)evalContext).new StdDevContextElement(0.0d, 0.0d, 0.0d, 0.0d); }
                        // Works on a clone so the updates below leave the element held in the
                        // context unchanged.
                        return ((RunningStdDevContext.StdDevContextElement)element).replicate();
                    }

                    public RunningDataElement updateRunningValues(PointSet data, int index, RunningDataElement element) {
                        RunningStdDevContext.StdDevContextElement thisVal = (RunningStdDevContext.StdDevContextElement)element;
                        double sum = thisVal.getSum();
                        double sumOfSquares = thisVal.getSumOfSquares();
                        double count = thisVal.getCount();
                        thisVal.setSum(sum + data.getY(index));
                        sumOfSquares += data.getY(index) * data.getY(index);
                        thisVal.setSumOfSquares(sumOfSquares);
                        thisVal.setCount(count + 1.0d);
                        return thisVal;
                    }

                    public double compute(RunningDataElement element) {
                        RunningStdDevContext.StdDevContextElement thisVal = (RunningStdDevContext.StdDevContextElement)element;
                        double sum = thisVal.getSum();
                        double sumOfSquares = thisVal.getSumOfSquares();
                        double count = thisVal.getCount();
                        return FuncStandardDeviation.this.calcStdDev(sum, sumOfSquares, count);
                    }
                }).getContextDataForStartTime(firstX, (RunningMetricData)evalContext, provider, samplingInterval, "", this);
                // A restored count of exactly 1 would make the first deviation NaN, so the first
                // input is skipped and the result is one point shorter.
                int initialPointCount = 0;
                if (startTimeValue.getCount() == 1.0)
                    initialPointCount = -1; 
                result = new PointSetImpl(set.getSize() + initialPointCount);
                int cur = 0;
                int i = 0;
                // Input 0 uses the restored totals as they stand; each later input adds its value,
                // its square and one to the count before the deviation is computed.
                for (; i < set.getSize(); ++i) {
                    if (i > 0) {
                        startTimeValue.setSum(startTimeValue.getSum() + set.getY(i));
                        startTimeValue.setSumOfSquares(startTimeValue.getSumOfSquares() + set.getY(i) * set.getY(i));
                        startTimeValue.setCount(startTimeValue.getCount() + 1.0d);
                    } else if (startTimeValue.getCount() == 1.0)
                        continue; 
                    double stdDev = this.calcStdDev(startTimeValue.getSum(), startTimeValue.getSumOfSquares(), startTimeValue.getCount());
                    result.setXY(cur, set.getX(i), stdDev);
                    ++cur;
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        /**
         * With stored history this is plain evaluate. With an empty context it rebuilds the totals
         * from the set alone, stores each cumulative element, and outputs n - 1 points, because
         * the first value on its own has no sample deviation.
         */
        Object reevaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            this.debugAny("", "****************** Reevaluating *********************");
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "StandardDeviation[redeux]", set, provider, samplingInterval);
            }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                RunningStdDevContext context = (RunningStdDevContext)evalContext;
                if (context.getLatest() != null) {
                    result = (PointSet)this.evaluate(set, evalContext, provider, samplingInterval);
                } else {
                    result = new PointSetImpl(set.getSize() - 1);
                    double sum = 0.0d;
                    double sumOfSquares = 0.0d;
                    double count = 0.0d;
                    int j = 0;
                    for (; j < set.getSize(); ++j) {
                        double nextX = set.getX(j);
                        double nextVal = set.getY(j);
                        count += 1.0d;
                        sum += nextVal;
                        sumOfSquares += nextVal * nextVal;
                        context.addElement(nextX, sum, sumOfSquares, count);
                        if (Log.isDebugEnabled()) {
                            this.debugEntry("", "StandardDeviation[redeux]", set.getPoint(j), provider, samplingInterval);
                            this.debugAny("  ", 
                                    (new StringBuffer()).append("New input value: ").append(nextVal).toString());
                        }
                        if (j != 0)
                            result.setXY(j - 1, nextX, this.calcStdDev(sum, sumOfSquares, count)); 
                    }
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        /**
         * Sample standard deviation from running totals: sqrt((sumOfSquares - sum * sum / count) /
         * (count - 1)). For 2, 4, 6: sum 12, sumOfSquares 56, count 3, giving (56 - 48) / 2 = 4
         * and a result of 2. A count of 1 gives 0 / 0, so NaN.
         */
        double calcStdDev(double sum, double sumOfSquares, double count) {
            double result = 
                Math.sqrt((sumOfSquares - sum * sum / count) / (count - 1.0d));
            if (Log.isDebugEnabled())
                this.debugAny("  ", 
                        (new StringBuffer()).append("sqrt((").append(sumOfSquares).append(" - ((").append(sum).append("*"). 
                                append(sum).append(") / ").append(count).append("))/(").append(count).append(" - ").append("1))").
                                        append(" = ").append(result).toString()); 
            return result;
        }

        /**
         * Gives point evaluation a RunningStdDevContext, where each call appends one cumulative
         * element.
         */
        protected CustomMetricExpressionTree.EvalContext makeEvalContext() {
            return new RunningStdDevContext();
        }
    }

    /**
     * Running mean of every value seen so far, kept as cumulative sum and count per timestamp in a
     * RunningMeanContext.
     */
    class FuncMean
    extends CustomMetricExpressionTreeImpl.UnaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncMean() {
            this(null);
        }

        FuncMean(CustomMetricExpressionTree.MetricParam param) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, 
                    FuncFactMean.class);
        }

        /**
         * Adds the value to the latest stored sum and count, or to zeros, stores the new totals at
         * the point's time and returns sum / count. With a stored sum of 10 over 4 values and a
         * new value of 5 the result is 15 / 5 = 3.
         */
        Object evaluate(MetricPoint point, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            RunningMeanContext context = (RunningMeanContext)evalContext;
            RunningMeanContext.MeanContextElement previousValue = context.getLatest();
            boolean isPreviousNull = previousValue == null;
            double result = 0.0d;
            double count = 0.0d;
            double sum = 0.0d;
            if (!isPreviousNull) {
                count = previousValue.getCount();
                sum = previousValue.getSum();
            }
            double nextX = point.getX();
            double nextVal = point.getY();
            count += 1.0d;
            double previousSum = sum;
            sum += nextVal;
            context.addElement(nextX, sum, count);
            result = sum / count;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Mean", 
                        (new StringBuffer()).append("(").append(previousSum).append(" + ").append(nextVal).append(") / (").append((int)(count - 1.0d)).append("+1) = ").append(result).toString(), 
                        point, provider, samplingInterval);
            return new OrphanPointImpl(nextX, result);
        }

        Object evaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Mean", set, provider, samplingInterval); }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                double firstX = set.getX(0);
                // Restores sum and count as of the first input time; the anonymous updater starts
                // from a copy of the stored element, or from zeros, and adds each fetched value.
                RunningMeanContext.MeanContextElement startTimeValue = 
                    (RunningMeanContext.MeanContextElement)new RunningValueInitializer(new ValueUpdater() {
                    public RunningDataElement initRunningValues(RunningDataElement element) {
                        if (element == null) {
                            return ((RunningMeanContext)evalContext).new MeanContextElement(0.0d, 0.0d, 0.0d); }
                        return ((RunningMeanContext.MeanContextElement)element).replicate();
                    }

                    public RunningDataElement updateRunningValues(PointSet data, int index, RunningDataElement element) {
                        RunningMeanContext.MeanContextElement thisVal = (RunningMeanContext.MeanContextElement)element;
                        double sum = thisVal.getSum();
                        double count = thisVal.getCount();
                        thisVal.setSum(sum + data.getY(index));
                        thisVal.setCount(count + 1.0d);
                        return thisVal;
                    }

                    public double compute(RunningDataElement element) {
                        RunningMeanContext.MeanContextElement thisVal = (RunningMeanContext.MeanContextElement)element;
                        return thisVal.getSum() / thisVal.getCount();
                    }
                }).getContextDataForStartTime(firstX, (RunningMetricData)evalContext, provider, samplingInterval, "", this);
                int initialPointCount = 0;
                initialPointCount = set.getSize();
                result = new PointSetImpl(set.getSize());
                double mean = 0.0;
                int cur = 0;
                int i = 0;
                // Input 0 reports the mean of the restored totals as they stand; each later input
                // adds its value and one to the count first.
                for (; i < initialPointCount; ++i) {
                    double nextVal = set.getY(i);
                    if (i != 0) {
                        startTimeValue.setSum(startTimeValue.getSum() + nextVal);
                        startTimeValue.setCount(startTimeValue.getCount() + 1.0d);
                    }
                    mean = startTimeValue.getSum() / startTimeValue.getCount();
                    if (Log.isDebugEnabled())
                        this.debugSimple("", "Mean", 
                                (new StringBuffer()).append("").append(startTimeValue.getSum()).append("/").append(startTimeValue.getCount()).append(" = ").append(mean).toString(), 
                                set, i, provider, samplingInterval); 
                    result.setXY(cur, set.getX(i), mean);
                    ++cur;
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        /**
         * With stored history this is plain evaluate; with an empty context it rebuilds running
         * totals from the set alone, stores each cumulative element and outputs one mean per
         * input.
         */
        Object reevaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            this.debugAny("", "****************** Reevaluating *********************");
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Mean[redeux]", set, provider, samplingInterval);
            }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                RunningMeanContext context = (RunningMeanContext)evalContext;
                if (context.getLatest() != null) {
                    result = (PointSet)this.evaluate(set, evalContext, provider, samplingInterval);
                } else {
                    result = new PointSetImpl(set.getSize());
                    double sum = 0.0d;
                    double count = 0.0d;
                    int j = 0;
                    for (; j < set.getSize(); ++j) {
                        double nextX = set.getX(j);
                        double nextVal = set.getY(j);
                        count += 1.0d;
                        sum += nextVal;
                        context.addElement(nextX, sum, count);
                        double result1 = sum / count;
                        if (Log.isDebugEnabled())
                            this.debugSimple("", "Mean[redeux]", (new StringBuffer()).append("(").append(sum - nextVal).append(" + ").append(nextVal).append(") / "). 
                                    append(count).append(" = ").append(result1).toString(), 
                                    set.getPoint(j), provider, samplingInterval);
                        result.setXY(j, nextX, result1);
                    }
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        /**
         * Gives point evaluation a RunningMeanContext, where each call appends one cumulative
         * element.
         */
        protected CustomMetricExpressionTree.EvalContext makeEvalContext() {
            return new RunningMeanContext();
        }
    }

    /**
     * Running total of every value seen so far, kept per timestamp in a RunningScalarContext.
     */
    class FuncSummation
    extends CustomMetricExpressionTreeImpl.UnaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncSummation() {
            this(null);
        }

        FuncSummation(CustomMetricExpressionTree.MetricParam param) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, 
                    FuncFactSummation.class);
        }

        /**
         * Adds the value to the latest stored total, or to 0 when nothing is stored, stores the
         * new total at the point's time and returns it.
         */
        Object evaluate(MetricPoint point, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            RunningScalarContext context = (RunningScalarContext) evalContext;
            RunningScalarContext.ScalarContextElement previousValue = context.getLatest();
            boolean isPreviousNull = previousValue == null;
            double result = 0.0d;
            if (!isPreviousNull) {
                result = previousValue.getValue();
            }
            double nextX = point.getX();
            double nextVal = point.getY();
            double previousResult = result;
            result += nextVal;
            context.addElement(nextX, result);
            if (Log.isDebugEnabled())
                this.debugSimple("", "Summation", (new StringBuffer()).append(previousResult).append(" + ").append(nextVal).append(" = ").append(result).toString(), point, provider, samplingInterval);
            return new OrphanPointImpl(nextX, result);
        }

        Object evaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Summation", set, provider, samplingInterval); }
            RunningScalarContext sContext = (RunningScalarContext)evalContext;
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                double firstX = set.getX(0);
                // Total as of the first input time, rebuilt from the context and provider data;
                // calculateValueAtStartTime falls back to 0.0 when no stored element is found.
                double startTimeValue = 
                    new RunningValueInitializer(new ValueUpdater() {
                    public RunningDataElement initRunningValues(RunningDataElement element) {
                        if (element == null) {
                            return sContext.new ScalarContextElement(0.0d, 0.0d); }
                        return ((RunningScalarContext.ScalarContextElement)element).replicate();
                    }

                    public RunningDataElement updateRunningValues(PointSet data, int index, RunningDataElement element) {
                        RunningScalarContext.ScalarContextElement thisVal = (RunningScalarContext.ScalarContextElement)element;
                        thisVal.setValue(thisVal.getValue() + data.getY(index));
                        return thisVal;
                    }

                    public double compute(RunningDataElement element) {
                        RunningScalarContext.ScalarContextElement thisVal = (RunningScalarContext.ScalarContextElement)element;
                        return thisVal.getValue();
                    }
                }).calculateValueAtStartTime(firstX, sContext, provider, samplingInterval, 0.0, "", this);
                int initialPointCount = 0;
                initialPointCount = set.getSize();
                result = new PointSetImpl(set.getSize());
                int i = 0;
                // Input 0 reports the restored total itself and each later input adds its value: a
                // restored total of 50 with inputs 5 and 7 gives outputs 50 and 57.
                for (; i < initialPointCount; ++i) {
                    double nextVal = set.getY(i);
                    if (i != 0)
                        startTimeValue += nextVal; 
                    if (Log.isDebugEnabled())
                        this.debugSimple("  ", "Summation", 
                                (new StringBuffer()).append("").append(startTimeValue).append(" for input value ").append(nextVal).toString(), 
                                set, i, provider, samplingInterval); 
                    result.setXY(i, set.getX(i), startTimeValue);
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        /**
         * With stored history this is plain evaluate; with an empty context it rebuilds the
         * running total from the set alone, storing each partial sum, so the outputs are the
         * prefix sums of the input.
         */
        Object reevaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            this.debugAny("", "****************** Reevaluating *********************");
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Summation[redeux]", set, provider, samplingInterval);
            }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                RunningScalarContext context = (RunningScalarContext)evalContext;
                if (context.getLatest() != null) {
                    result = (PointSet)this.evaluate(set, evalContext, provider, samplingInterval);
                } else {
                    result = new PointSetImpl(set.getSize());
                    double sum = 0.0d;
                    int j = 0;
                    for (; j < set.getSize(); ++j) {
                        double nextX = set.getX(j);
                        double nextVal = set.getY(j);
                        sum += nextVal;
                        context.addElement(nextX, sum);
                        if (Log.isDebugEnabled())
                            this.debugSimple("", "Summation[redeux]", 
                                    (new StringBuffer()).append(sum - nextVal).append(" + ").append(nextVal).append(" = ").append(sum).toString(), 
                                    set.getPoint(j), provider, samplingInterval); 
                        result.setXY(j, nextX, sum);
                    }
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        protected CustomMetricExpressionTree.EvalContext makeEvalContext() {
            return new RunningScalarContext();
        }
    }

    /**
     * Running count of points seen so far, kept per timestamp in a RunningScalarContext; values
     * are ignored, only their number matters.
     */
    class FuncCount
    extends CustomMetricExpressionTreeImpl.UnaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncCount() {
            this(null);
        }

        FuncCount(CustomMetricExpressionTree.MetricParam param) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, 
                    FuncFactCount.class);
        }

        /**
         * Adds one to the latest stored count, or to 0 when nothing is stored, and stores and
         * returns the new count at the point's time.
         */
        Object evaluate(MetricPoint point, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            RunningScalarContext context = (RunningScalarContext)evalContext;
            RunningScalarContext.ScalarContextElement previousValue = context.getLatest();
            boolean isPreviousNull = previousValue == null;
            double result = 0.0d;
            if (!isPreviousNull)
                result = previousValue.getValue(); 
            double nextX = point.getX();
            result += 1.0d;
            context.addElement(nextX, result);
            if ((Log.isDebugEnabled()) && 
                    (Log.isDebugEnabled()))
                this.debugSimple("", "Count", (new StringBuffer()).append("value=").append(result).toString(), point, provider, samplingInterval); 
            return new OrphanPointImpl(nextX, result);
        }

        Object evaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Count", set, provider, samplingInterval); }
            RunningScalarContext sContext = (RunningScalarContext)evalContext;
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                double firstX = set.getX(0);
                // Count as of the first input time from the context plus one per fetched sample,
                // or 0.0 when no stored element is found.
                double startTimeValue = 
                    new RunningValueInitializer(new ValueUpdater() {
                    public RunningDataElement initRunningValues(RunningDataElement element) {
                        if (element == null) {
                            return sContext.new ScalarContextElement(0.0d, 0.0d); }
                        return ((RunningScalarContext.ScalarContextElement)element).replicate();
                    }

                    public RunningDataElement updateRunningValues(PointSet data, int index, RunningDataElement element) {
                        RunningScalarContext.ScalarContextElement thisVal = (RunningScalarContext.ScalarContextElement)element;
                        thisVal.setValue(thisVal.getValue() + 1.0d);
                        return thisVal;
                    }

                    public double compute(RunningDataElement element) {
                        RunningScalarContext.ScalarContextElement thisVal = (RunningScalarContext.ScalarContextElement)element;
                        return thisVal.getValue();
                    }
                }).calculateValueAtStartTime(firstX, sContext, provider, samplingInterval, 0.0, "", this);
                int initialPointCount = 0;
                initialPointCount = set.getSize();
                result = new PointSetImpl(set.getSize());
                int i = 0;
                // Same shape as Summation: input 0 reports the restored count and each later input
                // adds one, so a restored count of 3 with three inputs gives 3, 4 and 5.
                for (; i < initialPointCount; ++i) {
                    if (i != 0)
                        startTimeValue += 1.0d; 
                    double nextX = set.getX(i);
                    if (Log.isDebugEnabled())
                        this.debugAnyNR("  ", (new StringBuffer()).append("").append(nextX).append("/").append(startTimeValue).append(" ").toString()); 
                    result.setXY(i, set.getX(i), startTimeValue);
                }
                if (Log.isDebugEnabled()) {
                    this.debugAny("", "");
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        /**
         * With stored history this is plain evaluate; with an empty context the outputs are simply
         * 1, 2, 3 and so on, each stored as it is produced.
         */
        Object reevaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            this.debugAny("", "****************** Reevaluating *********************");
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Count[redeux]", set, provider, samplingInterval);
            }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                RunningScalarContext context = (RunningScalarContext)evalContext;
                if (context.getLatest() != null) {
                    result = (PointSet)this.evaluate(set, evalContext, provider, samplingInterval);
                } else {
                    result = new PointSetImpl(set.getSize());
                    double count = 0.0d;
                    int j = 0;
                    for (; j < set.getSize(); ++j) {
                        double nextX = set.getX(j);
                        double nextVal = set.getY(j);
                        count += 1.0d;
                        context.addElement(nextX, count);
                        if (Log.isDebugEnabled())
                            this.debugSimple("", "Count[redeux]", 
                                    (new StringBuffer()).append(count - 1.0d).append(" + ").append(nextVal).append(" = ").append(count).toString(), 
                                    set.getPoint(j), provider, samplingInterval); 
                        result.setXY(j, nextX, count);
                    }
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        protected CustomMetricExpressionTree.EvalContext makeEvalContext() {
            return new RunningScalarContext();
        }
    }

    /**
     * Running maximum; FuncMinMax with isMax true.
     */
    class FuncMax
    extends FuncMinMax {
        static final long serialVersionUID = 1234L;

        public FuncMax() {
            this(null);
        }

        FuncMax(CustomMetricExpressionTree.MetricParam param) {
            super(param, FuncFactMax.class, true);
        }
    }

    /**
     * Running minimum; FuncMinMax with isMax false.
     */
    class FuncMin
    extends FuncMinMax {
        static final long serialVersionUID = 1234L;

        public FuncMin() {
            this(null);
        }

        FuncMin(CustomMetricExpressionTree.MetricParam param) {
            super(param, FuncFactMin.class, false);
        }
    }
	/**
	 * Running maximum or minimum of every value seen so far, chosen by isMax and kept in a
	 * RunningScalarContext. Negative infinity for max and positive infinity for min act as the
	 * starting value, so the first real value always replaces it.
	 */
	abstract class FuncMinMax extends CustomMetricExpressionTreeImpl.UnaryFunction {
		final boolean isMax;
		static final long serialVersionUID = -6954827270390176743L;

		FuncMinMax(CustomMetricExpressionTree.MetricParam param, Class factoryClass, 
	    		boolean isMax) {
			CustomMetricExpressionTreeImpl.getInstance().super(param, factoryClass);
			this.isMax = isMax;
		}

		/**
		 * Compares the value with the latest stored extreme, or the infinity start, keeps the
		 * winner, stores it at the point's time and returns it; a NaN value never wins because
		 * both comparisons are false.
		 */
		Object evaluate(MetricPoint point, CustomMetricExpressionTree.EvalContext evalContext, 
				AbstractSimpleDataProvider provider, int samplingInterval) {
			RunningScalarContext context = (RunningScalarContext) evalContext;
			RunningScalarContext.ScalarContextElement previousValue = context
					.getLatest();
			boolean isPreviousNull = previousValue == null;
			double result = isPreviousNull ? (isMax ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY)
					: previousValue.getValue();
			double nextX = point.getX();
			double nextVal = point.getY();
			if ((isMax && nextVal > result) || (!isMax && nextVal < result)) result = nextVal;
			context.addElement(nextX, result);
			if (Log.isDebugEnabled())
				debugSimple("", isMax ? "Max" : "Min",
					(new StringBuffer())
							.append("value=")
							.append(result)
							.append(" per new input value ")
							.append(nextVal)
							.toString(),
					point, provider, samplingInterval);
			return new OrphanPointImpl(nextX, result);
		}

		Object evaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
				AbstractSimpleDataProvider provider, int samplingInterval) {
			if (Log.isDebugEnabled())
				debugEntry("", isMax ? "Max" : "Min", set, provider, samplingInterval);
			RunningScalarContext sContext = (RunningScalarContext) evalContext;
			PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
			if ((set == null) || (set.getSize() == 0)) {
				if (Log.isDebugEnabled())
					debugAny("  ", "No input data, returning empty set...");
			} else {
				double firstX = set.getX(0);
				// Extreme as of the first input time from the context plus fetched samples,
				// defaulting to the matching infinity when no stored element is found.
				double startTimeValue = (new RunningValueInitializer(new ValueUpdater() {
					public RunningDataElement initRunningValues(RunningDataElement element) {
						if (element == null)
							return sContext.new ScalarContextElement(0.0,
								isMax ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY);
						return ((RunningScalarContext.ScalarContextElement) element).replicate();
					}

					public RunningDataElement updateRunningValues(PointSet data, int index, RunningDataElement element) {
						RunningScalarContext.ScalarContextElement thisVal = (RunningScalarContext.ScalarContextElement) element;
						double oldValue = thisVal.getValue();
						double thisYValue = data.getY(index);
						if ((isMax && (thisYValue > oldValue)) || (!isMax && (thisYValue < oldValue)))
							thisVal.setValue(data.getY(index));
						return (RunningDataElement) thisVal;
					}

					public double compute(RunningDataElement element) {
						RunningScalarContext.ScalarContextElement thisVal = (RunningScalarContext.ScalarContextElement) element;
						return thisVal.getValue();
					}
				}).calculateValueAtStartTime(firstX, sContext, provider, samplingInterval,
					isMax ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY, "", this));

				result = new PointSetImpl(set.getSize());
				int initialPointCount = 0;
				initialPointCount = set.getSize();
				final String funcName = isMax ? "Max" : "Min";
				int i = 0;
				// Unlike Summation and Count, input 0 is compared too; applying max or min with a
				// value already included leaves the result unchanged.
				for (; i < initialPointCount; ++i) {
					double nextVal = set.getY(i);
					if ((isMax && nextVal > startTimeValue) || (!isMax && nextVal < startTimeValue))
						startTimeValue = nextVal;
					if (Log.isDebugEnabled())
						debugSimple("", funcName,
							(new StringBuffer())
									.append("value=")
									.append(startTimeValue)
									.append(" per new input value ")
									.append(nextVal)
									.toString(),
							set, i, provider, samplingInterval);
					result.setXY(i, set.getX(i), startTimeValue);
				}
			}
			if (Log.isDebugEnabled())
				debugExit("");
			return result;
		}

		/**
		 * With stored history this is plain evaluate; with an empty context it rebuilds the
		 * running extreme from the set alone, storing it after each input.
		 */
		Object reevaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
				AbstractSimpleDataProvider provider, int samplingInterval) {
			debugAny("", "****************** Reevaluating *********************");
			String funcName = isMax ? "Max" : "Min";
			if (Log.isDebugEnabled())
				debugEntry("", (new StringBuffer()).append(funcName).append("[redeux]").toString(), set, provider, samplingInterval);
			PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
			if ((set == null) || (set.getSize() == 0)) {
				if (Log.isDebugEnabled()) debugAny("  ", "No input data, returning empty set...");
			} else {
				RunningScalarContext context = (RunningScalarContext) evalContext;
				if (context.getLatest() != null) {
					result = (PointSet) evaluate(set, evalContext, provider, samplingInterval);
				} else {
					result = new PointSetImpl(set.getSize());
					double expectedOldVal = isMax ? Double.NEGATIVE_INFINITY : Double.POSITIVE_INFINITY;
					int j = 0;
					for (; j < set.getSize(); ++j) {
						double nextX = set.getX(j);
						double nextVal = set.getY(j);
						if ((isMax && nextVal > expectedOldVal) || (!isMax && nextVal < expectedOldVal))
							expectedOldVal = nextVal;
						context.addElement(nextX, expectedOldVal);
						if (Log.isDebugEnabled())
							debugSimple(
								"",
								(new StringBuffer()).append(funcName).append("[redeux]").toString(),
								(new StringBuffer())
										.append("value=")
										.append(expectedOldVal)
										.append(" per new input value ")
										.append(nextVal)
										.toString(),
								set.getPoint(j), provider, samplingInterval);
						result.setXY(j, nextX, expectedOldVal);
					}

				}
			}
			if (Log.isDebugEnabled()) debugExit("");
			return result;
		}

		protected CustomMetricExpressionTree.EvalContext makeEvalContext() {
			return new RunningScalarContext();
		}
	}
    /**
     * Outputs 1 where the first metric is strictly below the second and 0 otherwise, including
     * equal values and NaN.
     */
    class FuncUnderMetric
    extends CustomMetricExpressionTreeImpl.BinaryFunction {
        static final long serialVersionUID = 1L;

        public FuncUnderMetric() {
            this(null, null);
        }

        FuncUnderMetric(CustomMetricExpressionTree.MetricParam param1, CustomMetricExpressionTree.MetricParam param2) {
            CustomMetricExpressionTreeImpl.getInstance().super(param1, param2,
                    FuncFactUnderMetric.class);
        }

        Object evaluate(MetricPoint point1, MetricPoint point2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            double mpX = point1.getX();
            boolean isUnder = point1.getY() < point2.getY();
            double isUnderResult = isUnder ? 1 : 0;
            if (Log.isDebugEnabled())
                this.debugSimple("", "UnderMetric", (new StringBuffer()).append("").append(isUnderResult).toString(), 
                        point1, point2, provider1, provider2, samplingInterval);
            return new OrphanPointImpl(mpX, isUnderResult);
        }

        /**
         * Same tail pairing as FuncProduct; timestamps come from set1.
         */
        Object evaluate(PointSet set1, PointSet set2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "UnderMetric", set1, set2, provider1, provider2, samplingInterval); }
            IntersectedPointSetData intersectedData = new IntersectedPointSetData(set1, set2);
            PointSet pCopy = intersectedData.getPointSet();
            int offset1 = intersectedData.getOff1();
            int offset2 = intersectedData.getOff2();
            int i = 0;
            for (; i < pCopy.getSize(); ++i) {
                double mpX = set1.getX(offset1);
                boolean isUnder = set1.getY(offset1) < set2.getY(offset2);
                double isUnderResult = isUnder ? 1 : 0;
                if (Log.isDebugEnabled())
                    this.debugSimple("", "UnderMetric", (new StringBuffer()).append("").append(isUnderResult).toString(), 
                            set1, offset1, set2, offset2, provider1, provider2, samplingInterval); 
                pCopy.setXY(i, mpX, isUnderResult);
                ++offset1;
                ++offset2;
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return pCopy;
        }
    }

    /**
     * Outputs 1 where the first metric is strictly above the second and 0 otherwise, including
     * equal values and NaN.
     */
    class FuncOverMetric
    extends CustomMetricExpressionTreeImpl.BinaryFunction {
        static final long serialVersionUID = 1L;

        public FuncOverMetric() {
            this(null, null);
        }

        FuncOverMetric(CustomMetricExpressionTree.MetricParam param1, CustomMetricExpressionTree.MetricParam param2) {
            CustomMetricExpressionTreeImpl.getInstance().super(param1, param2,
                    FuncFactOverMetric.class);
        }

        Object evaluate(MetricPoint point1, MetricPoint point2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            double mpX = point1.getX();
            boolean isOver = point1.getY() > point2.getY();
            double isOverResult = isOver ? 1 : 0;
            if (Log.isDebugEnabled())
                this.debugSimple("", "OverMetric", (new StringBuffer()).append("").append(isOverResult).toString(), 
                        point1, point2, provider1, provider2, samplingInterval);
            return new OrphanPointImpl(mpX, isOverResult);
        }

        /**
         * Same tail pairing as FuncProduct; timestamps come from set1.
         */
        Object evaluate(PointSet set1, PointSet set2, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider1, AbstractSimpleDataProvider provider2, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "OverMetric", set1, set2, provider1, provider2, samplingInterval); }
            IntersectedPointSetData intersectedData = new IntersectedPointSetData(set1, set2);
            PointSet pCopy = intersectedData.getPointSet();
            int offset1 = intersectedData.getOff1();
            int offset2 = intersectedData.getOff2();
            int i = 0;
            for (; i < pCopy.getSize(); ++i) {
                double mpX = set1.getX(offset1);
                boolean isOver = set1.getY(offset1) > set2.getY(offset2);
                double isOverResult = isOver ? 1 : 0;
                if (Log.isDebugEnabled())
                    this.debugSimple("", "OverMetric", (new StringBuffer()).append("").append(isOverResult).toString(), 
                            set1, offset1, set2, offset2, provider1, provider2, samplingInterval); 
                pCopy.setXY(i, mpX, isOverResult);
                ++offset1;
                ++offset2;
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return pCopy;
        }
    }

    /**
     * Outputs 1 where the value is strictly above the threshold and 0 otherwise, so a value equal
     * to the threshold gives 0.
     */
    class FuncOver
    extends CustomMetricExpressionTreeImpl.FunctionWithThreshold {
        static final long serialVersionUID = 1234L;

        public FuncOver() {
            this(null, null);
        }

        FuncOver(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.Threshold threshold) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, threshold,
                    FuncFactOver.class);
        }

        Object evaluate(MetricPoint point, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double mpX = point.getX();
            if (Log.isDebugEnabled())
                this.debugSimple("", "Over", 
                        (new StringBuffer()).append("").append(point.getY() > number.doubleValue()).toString(), 
                        point, number, provider, samplingInterval);
            if (point.getY() > number.doubleValue())
                return new OrphanPointImpl(mpX, 1); 
            return new OrphanPointImpl(mpX, 0);
        }

        Object evaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Over", set, number, provider, samplingInterval); }
            int size = set.getSize();
            PointSet result = new PointSetImpl(size);
            int i = 0;
            for (; i < size; ++i) {
                double thisY = set.getY(i);
                if (Log.isDebugEnabled())
                    this.debugSimple("", "Over", 
                            (new StringBuffer()).append("").append(thisY > number.doubleValue()).toString(), 
                            set, i, number, provider, samplingInterval); 
                if (thisY > number.doubleValue())
                    result.setXY(i, set.getX(i), 1); 
                else
                    result.setXY(i, set.getX(i), 0);
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * Outputs 1 where the value is strictly below the threshold and 0 otherwise, so a value equal
     * to the threshold gives 0.
     */
    class FuncUnder
    extends CustomMetricExpressionTreeImpl.FunctionWithThreshold {
        static final long serialVersionUID = 1234L;

        public FuncUnder() {
            this(null, null);
        }

        FuncUnder(CustomMetricExpressionTree.MetricParam param, CustomMetricExpressionTree.Threshold threshold) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, threshold,
                    FuncFactUnder.class);
        }

        Object evaluate(MetricPoint point, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double mpX = point.getX();
            if (Log.isDebugEnabled())
                this.debugSimple("", "Under", 
                        (new StringBuffer()).append("").append(point.getY() < number.doubleValue()).toString(), 
                        point, number, provider, samplingInterval);
            if (point.getY() < number.doubleValue())
                return new OrphanPointImpl(mpX, 1); 
            return new OrphanPointImpl(mpX, 0);
        }

        Object evaluate(PointSet set, Number number, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Under", set, number, provider, samplingInterval); }
            int size = set.getSize();
            PointSet result = new PointSetImpl(size);
            int i = 0;
            for (; i < size; ++i) {
                double thisY = set.getY(i);
                if (Log.isDebugEnabled())
                    this.debugSimple("", "Under", 
                            (new StringBuffer()).append("").append(thisY < number.doubleValue()).toString(), 
                            set, i, number, provider, samplingInterval); 
                if (thisY < number.doubleValue())
                    result.setXY(i, set.getX(i), 1); 
                else
                    result.setXY(i, set.getX(i), 0);
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * Change from the previous value of the same metric.
     */
    class FuncChange
    extends CustomMetricExpressionTreeImpl.UnaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncChange() {
            this(null);
        }

        FuncChange(CustomMetricExpressionTree.MetricParam param) {
            CustomMetricExpressionTreeImpl.getInstance().super(param,
                    FuncFactChange.class);
        }

        /**
         * The first call only records the value in the ScalarContext and returns null, since there
         * is nothing to subtract; each later call returns the current value minus the recorded one
         * and then records the current value. Inputs 10, 13, 11 give null, 3 and -2.
         */
        Object evaluate(MetricPoint point, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double currY = point.getY();
            ScalarContext context = (ScalarContext)evalContext;
            if (!context.hasValue()) {
                context.setValue(currY);
                return null;
            }
            double prev = 0.0d;
            prev = context.getValue();
            context.setValue(currY);
            double result = 0.0d;
            double currX = point.getX();
            result = currY - prev;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Change", 
                        (new StringBuffer()).append("").append(currY).append(" - ").append(prev).append(" = ").append(result).toString(), 
                        point, provider, samplingInterval);
            return new OrphanPointImpl(currX, result);
        }

        /**
         * The first input is paired with the provider's sample before it; each later input is
         * paired with the input just before it in the set.
         */
        Object evaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Change", set, provider, samplingInterval); }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled()) this.debugAny("  ", "No input data, returning empty set...");
            } else {
                MetricPoint previousMember = set.getPoint(0);
                double previousX = previousMember.getX();
                MetricPoint previousValue = CustomMetricFunctions.this.getPreviousValue(provider, previousX, samplingInterval);
                int readingIndex = 0;
                int writingIndex = 0;
                writingIndex = 1;
                // With no earlier sample the first input gets no output, the result is one point
                // shorter, and writing starts at slot 0 for the second input.
                if (previousValue != null) {
                    result = new PointSetImpl(set.getSize());
                    result.setXY(0, set.getX(0), set.getY(0) - previousValue.getY());
                } else {
                    result = new PointSetImpl(set.getSize() - 1);
                    writingIndex = 0;
                }
                readingIndex = 1;
                for (; readingIndex < set.getSize(); ++readingIndex, ++writingIndex) {
                    double readingX = set.getX(readingIndex);
                    double currY = set.getY(readingIndex);
                    double prev = set.getY(readingIndex - 1);
                    double prevX = set.getX(readingIndex - 1);
                    double result1 = 0.0d;
                    result1 = currY - prev;
                    if (Log.isDebugEnabled())
                        this.debugSimple("  ", "Change", (new StringBuffer()).append(currY).append(" - "). 
                        append(prev).append(" = ").append(result1).
                        append(" (previous value at time: ").
                        append(new Date((long)prevX)).append(")").toString(), 
                                set, readingIndex, provider, samplingInterval); 
                    result.setXY(writingIndex, readingX, result1);
                }
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        /**
         * Records the last input value so the next single-point evaluate subtracts from it rather
         * than returning null.
         */
        Object reevaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            this.debugAny("", "****************** Reevaluating *********************");
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Change[redeux]", set, provider, samplingInterval);
            }
            PointSet result = CustomMetricFunctions.EMPTY_POINTSET;
            if ((set == null) || (set.getSize() == 0)) {
                if (Log.isDebugEnabled())
                    this.debugAny("  ", "No input data, returning empty set..."); 
            } else {
                ScalarContext context = (ScalarContext)evalContext;
                result = (PointSet)this.evaluate(set, evalContext, provider, samplingInterval);
                context.setValue(set.getY(set.getSize() - 1));
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }

        protected CustomMetricExpressionTree.EvalContext makeEvalContext() {
            return new ScalarContext();
        }
    }

    /**
     * Reciprocal of each value; double division turns 0 into an infinity rather than an exception.
     */
    class FuncInverse
    extends CustomMetricExpressionTreeImpl.UnaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncInverse() {
            this(null);
        }

        FuncInverse(CustomMetricExpressionTree.MetricParam param) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, 
                    FuncFactInverse.class);
        }

        Object evaluate(MetricPoint point, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double result = 0.0d;
            double mpX = point.getX();
            double argY = point.getY();
            result = 1 / argY;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Inverse", 
                        (new StringBuffer()).append("1 / ").append(argY).append(" = ").append(result).toString(), 
                        point, provider, samplingInterval);
            return new OrphanPointImpl(mpX, result);
        }

        Object evaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Inverse", set, provider, samplingInterval); }
            int size = set.getSize();
            // The result is built from the input set and then has every position overwritten with
            // the reciprocal.
            PointSet result = new PointSetImpl(set);
            int i = 0;
            for (; i < size; ++i) {
                double argY = set.getY(i);
                double resY = 1 / argY;
                double resX = set.getX(i);
                if (Log.isDebugEnabled())
                    this.debugSimple("  ", "Inverse", (new StringBuffer()).append("").append(resY).append(" for input value ").append(argY).toString(), 
                            set, i, provider, samplingInterval); 
                result.setXY(i, resX, resY);
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * Negates each value as 0.0 - y, so an input of 0.0 gives 0.0 rather than -0.0.
     */
    class FuncNegative
    extends CustomMetricExpressionTreeImpl.UnaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncNegative() {
            this(null);
        }

        FuncNegative(CustomMetricExpressionTree.MetricParam param) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, 
                    FuncFactNegative.class);
        }

        Object evaluate(MetricPoint point, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double result = 0.0d;
            double mpX = point.getX();
            double argY = point.getY();
            result = 0.0d - argY;
            if (Log.isDebugEnabled())
                this.debugSimple("", "Negative", 
                        (new StringBuffer()).append("neg(").append(argY).append(") = ").append(result).toString(), 
                        point, provider, samplingInterval);
            return new OrphanPointImpl(mpX, result);
        }

        Object evaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Negative", set, provider, samplingInterval); }
            int size = set.getSize();
            PointSet result = new PointSetImpl(set);
            int i = 0;
            for (; i < size; ++i) {
                double argY = set.getY(i);
                double resY = 0.0d - argY;
                double resX = set.getX(i);
                if (Log.isDebugEnabled())
                    this.debugSimple("  ", "Negative", (new StringBuffer()).append("").append(resY).append(" for input value ").append(argY).toString(), 
                            set, i, provider, samplingInterval); 
                result.setXY(i, resX, resY);
            }
            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * Absolute value of each point.
     */
    class FuncAbs
    extends CustomMetricExpressionTreeImpl.UnaryFunction {
        static final long serialVersionUID = 1234L;

        public FuncAbs() {
            this(null);
        }

        FuncAbs(CustomMetricExpressionTree.MetricParam param) {
            CustomMetricExpressionTreeImpl.getInstance().super(param, 
                    FuncFactAbs.class);
        }

        Object evaluate(MetricPoint point, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            double mpX = point.getX();
            double argY = point.getY();
            if (Log.isDebugEnabled()) {
                double result = 0.0d;
                result = (argY >= 0) ? argY : 0.0d - argY;
                this.debugSimple("", "Abs", 
                        (new StringBuffer()).append("abs(").append(argY).append(") = ").append(result).toString(), 
                        point, provider, samplingInterval);
            }
            // Non-negative values return the input point object itself; only negative values get a
            // new point.
            if (argY >= 0) return point; 
            return new OrphanPointImpl(mpX, 0.0d - argY);
        }

        /**
         * The function keeps no state, so reevaluation is the same as evaluation.
         */
        Object reevaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            return this.evaluate(set, evalContext, provider, samplingInterval);
        }

        Object evaluate(PointSet set, CustomMetricExpressionTree.EvalContext evalContext, 
                AbstractSimpleDataProvider provider, int samplingInterval) {
            if (Log.isDebugEnabled()) {
                this.debugEntry("", "Abs", set, provider, samplingInterval); }
            int size = set.getSize();
            PointSet result = new PointSetImpl(set);
            int i = 0;
            for (; i < size; ++i) {
                double argY = set.getY(i);
                double resY = 0.0d;
                resY = (argY < 0) ? 0.0d - argY : argY;
                if (Log.isDebugEnabled())
                    this.debugSimple("  ", "Abs", (new StringBuffer()).append("").append(resY).append(" for input value ").append(argY).toString(), 
                            set, i, provider, samplingInterval); 
                double resX = set.getX(i);
                // Negative values get a new point with the flipped value; all others reuse the
                // input's own point through setPoint.
                if (argY < 0) {
                    result.setXY(i, resX, resY); continue;
                }
                result.setPoint(i, set.getPoint(i));
            }

            if (Log.isDebugEnabled()) {
                this.debugExit("");
            }
            return result;
        }
    }

    /**
     * RunningValueHandler used by the mode functions to tally a whole window from scratch, or to
     * emit one running value per point.
     */
    class IntervalCalculator
    extends RunningValueHandler {
        IntervalCalculator(ValueUpdater updater) {
            super(updater);
        }

        /**
         * Passes null as the starting element, so the updater's initRunningValues decides the
         * starting state for the window.
         */
        RunningDataElement establishContext(PointSet dataset, String indent, 
                CustomMetricExpressionTreeImpl.Function func) {
            RunningDataElement newImpl = this.initContext(null, dataset, indent, func);
            return newImpl;
        }

        /**
         * Folds each point into currentState in order and writes the running value at that point's
         * time. Infinite or NaN values are not written, so those positions keep whatever the new
         * PointSetImpl holds.
         */
        PointSet genOutputArray(RunningDataElement currentState, PointSet dataset, String indent, 
                CustomMetricExpressionTreeImpl.Function func) {
            PointSet result = new PointSetImpl(dataset.getSize());
            if (Log.isDebugEnabled())
                func.debugAny(indent, "  OutputValues:"); 
            int j = 0;
            for (; j < dataset.getSize(); ++j) {
                this.updater.updateRunningValues(dataset, j, currentState);
                double currentVal = this.updater.compute(currentState);
                double thisTimestamp = dataset.getX(j);
                if (Log.isDebugEnabled()) {
                    func.debugAny((new StringBuffer()).append(indent).append("  ").toString(), 
                            (new StringBuffer()).
                                    append(currentVal).append(" at time ").append(new Date((long)thisTimestamp)).
                                    toString());
                }
                if ((!Double.isInfinite(currentVal))
                        && (!Double.isNaN(currentVal))) result.setXY(j, thisTimestamp, currentVal);
            }
            if (Log.isDebugEnabled()) {
                func.debugExit(indent);
            }
            return result;
        }
    }

    /**
     * Restores running state at an output start time from the nearest stored context element plus
     * provider samples that follow it.
     */
    class RunningValueInitializer
    extends RunningValueHandler {
        RunningValueInitializer(ValueUpdater updater) {
            super(updater);
        }

        /**
         * Takes the most recent stored element at or before outputStartTime; if there is none, or
         * its timestamp is not positive, that element or null is returned as it is. Otherwise
         * samples from one unit after its timestamp through outputStartTime are fetched and folded
         * onto initRunningValues of it. An element at 1000 with outputStartTime 5000 fetches 1001
         * to 5000.
         */
        RunningDataElement getContextDataForStartTime(double outputStartTime, 
                RunningMetricData rmd, AbstractSimpleDataProvider provider, int samplingIntervalMillis, 
                String indent, CustomMetricExpressionTreeImpl.Function func) {
            double startTime = 0.0;
            RunningDataElement nearestPrevious = rmd.getMostRecentElementNoLaterThan(outputStartTime);
            PointSet pointsFromStartTime = null;
            startTime = (nearestPrevious != null) ? nearestPrevious.getTimestamp() : 0.0;
            if (startTime <= 0.0) return nearestPrevious;
            // A stored element's totals already include the value at its own timestamp, since
            // addElement is called after adding it, so starting one unit later keeps that sample
            // from being counted twice.
            startTime += 1.0;
            pointsFromStartTime = provider.getValues(startTime, outputStartTime, samplingIntervalMillis);
            return this.initContext(nearestPrevious, pointsFromStartTime, indent, func);
        }

        /**
         * Scalar form of getContextDataForStartTime: the updater's value of the restored element,
         * or defaultValue when no element was found.
         */
        double calculateValueAtStartTime(double outputStartTime, RunningMetricData rmd, 
                AbstractSimpleDataProvider provider, int samplingIntervalMillis, double defaultValue, 
                String indent, CustomMetricExpressionTreeImpl.Function func) {
            RunningDataElement startElement = this.getContextDataForStartTime(outputStartTime, rmd, provider, samplingIntervalMillis, indent, func);
            if (startElement == null)
                return defaultValue; 
            return this.updater.compute(startElement);
        }
    }

    /**
     * Common base that runs a ValueUpdater over a PointSet.
     */
    class RunningValueHandler {
        ValueUpdater updater;

        RunningValueHandler(ValueUpdater updater) {
            this.updater = updater;
        }

        /**
         * Starts from updater.initRunningValues(currentValue) and folds every point of the dataset
         * through updateRunningValues in order, returning the final element; an empty dataset
         * returns the initialized element unchanged.
         */
        RunningDataElement initContext(RunningDataElement currentValue, PointSet dataset, String indent, 
                CustomMetricExpressionTreeImpl.Function func) {
            currentValue = this.updater.initRunningValues(currentValue);
            if (Log.isDebugEnabled())
                func.debugAny((new StringBuffer()).append(indent).append("  ").toString(), "initContext: ");
            int j = 0;
            for (; j < dataset.getSize(); ++j) {
                currentValue = this.updater.updateRunningValues(dataset, j, currentValue);
                if (Log.isDebugEnabled()) {
                    func.debugAny("    ", 
                            (new StringBuffer()).append(dataset.toString(j)).append("=>"). 
                                    append(currentValue.getDisplayString()).toString());
                }
            }
            return currentValue;
        }
    }

    /**
     * Three-step contract for a running statistic: initRunningValues gives a starting element
     * (fresh for null, or a copy), updateRunningValues folds one point into it, and compute turns
     * it into the reported double.
     */
    interface ValueUpdater {
        RunningDataElement initRunningValues(RunningDataElement element);

        RunningDataElement updateRunningValues(PointSet set, int index, RunningDataElement element);

        double compute(RunningDataElement element);
    }
    /**
     * State between single-point mode evaluations: the last mode returned, starting at 0.0; it is
     * also a RunningDataElement so it can show itself in debug output.
     */
    class ModeContext
    extends RunningDataElement
    implements CustomMetricExpressionTree.EvalContext {
        double currModeVal;

        String getDisplayString() {
            return (new StringBuffer()).append("MDE[").append(this.currModeVal).append("]").toString();
        }
    }

    /**
     * Typed view of RunningMetricData whose elements are StdDevContextElement snapshots of count,
     * sum and sum of squares by timestamp.
     */
    class RunningStdDevContext
    extends RunningMetricData
    implements CustomMetricExpressionTree.EvalContext {
        StdDevContextElement getElement(long timestamp) {
            return (StdDevContextElement)this.getMostRecentElementNoLaterThan(timestamp);
        }

        StdDevContextElement getLatest() {
            return (StdDevContextElement)this.getMostRecentElement();
        }

        /**
         * Stores the cumulative totals reached at the timestamp as a new element; callers pass
         * totals that already include the value at that timestamp.
         */
        void addElement(double timestamp, double sum, double sumOfSquares, double count) {
            this.addElement(new StdDevContextElement(timestamp, sum, sumOfSquares, count));
        }

        /**
         * Cumulative totals as of its timestamp; count is a double so it enters calcStdDev without
         * conversion.
         */
        class StdDevContextElement
        extends RunningDataElement
        implements Cloneable {
            double sum;
            double sumOfSquares;
            double count;

            StdDevContextElement(double timestamp, double sum, double sumOfSquares, double count) {
                this.sum = sum;
                this.sumOfSquares = sumOfSquares;
                this.count = count;
                this.setTimestamp(timestamp);
            }

            double getSum() {
                return this.sum;
            }

            double getSumOfSquares() {
                return this.sumOfSquares;
            }

            double getCount() {
                return this.count;
            }

            void setSum(double sum) {
                this.sum = sum;
            }

            void setSumOfSquares(double sumOfSquares) {
                this.sumOfSquares = sumOfSquares;
            }

            void setCount(double count) {
                this.count = count;
            }

            /**
             * Copy made with Object.clone; the totals are primitive doubles, so the copy's totals
             * change independently of the original. The checked exception is rethrown as
             * unchecked.
             */
            StdDevContextElement replicate() {
                try {
                    return (StdDevContextElement)this.clone();
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException(e);
                }
            }

            String getDisplayString() {
                return (new StringBuffer()).append("SDE[").append(this.getTimestamp()).append(":"). 
                        append(this.count).append(",").append(this.sum).append(",").append(this.sumOfSquares).append("]").toString();
            }
        }

    }

    /**
     * Typed view of RunningMetricData whose elements are MeanContextElement snapshots of sum and
     * count by timestamp.
     */
    class RunningMeanContext
    extends RunningMetricData
    implements CustomMetricExpressionTree.EvalContext {
        MeanContextElement getElement(double timestamp) {
            return (MeanContextElement)this.getMostRecentElementNoLaterThan(timestamp);
        }

        MeanContextElement getLatest() {
            return (MeanContextElement)this.getMostRecentElement();
        }

        void addElement(double timestamp, double sum, double count) {
            this.addElement(new MeanContextElement(timestamp, sum, count));
        }

        /**
         * Cumulative sum and count as of its timestamp; replicate gives a copy whose totals change
         * independently.
         */
        class MeanContextElement
        extends RunningDataElement
        implements Cloneable {
            double sum;
            double count;

            MeanContextElement(double timestamp, double sum, double count) {
                this.sum = sum;
                this.count = count;
                this.setTimestamp(timestamp);
            }

            double getSum() {
                return this.sum;
            }

            double getCount() {
                return this.count;
            }

            void setSum(double sum) {
                this.sum = sum;
            }

            void setCount(double count) {
                this.count = count;
            }

            MeanContextElement replicate() {
                try {
                    return (MeanContextElement)this.clone();
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException(e);
                }
            }

            String getDisplayString() {
                return (new StringBuffer()).append("MEE[").append(this.getTimestamp()).append(":"). 
                        append(this.count).append(",").append(this.sum).append("]").toString();
            }
        }

    }

    /**
     * Typed view of RunningMetricData holding one running value per timestamp: a total, a count,
     * or a running maximum or minimum, depending on the function using it.
     */
    class RunningScalarContext
    extends RunningMetricData
    implements CustomMetricExpressionTree.EvalContext {
        ScalarContextElement getElement(long timestamp) {
            return (ScalarContextElement)this.getMostRecentElementNoLaterThan(timestamp);
        }

        ScalarContextElement getLatest() {
            return (ScalarContextElement)this.getMostRecentElement();
        }

        void addElement(double timestamp, double value) {
            this.addElement(new ScalarContextElement(timestamp, value));
        }

        /**
         * Single running value as of its timestamp; replicate gives a copy the updaters can change
         * without altering the stored element.
         */
        class ScalarContextElement
        extends RunningDataElement
        implements Cloneable {
            double value;

            ScalarContextElement(double timestamp, double value) {
                this.value = value;
                this.setTimestamp(timestamp);
            }

            double getValue() {
                return this.value;
            }

            void setValue(double value) {
                this.value = value;
            }

            ScalarContextElement replicate() {
                try {
                    return (ScalarContextElement)this.clone();
                } catch (CloneNotSupportedException e) {
                    throw new RuntimeException(e);
                }
            }

            String getDisplayString() {
                return (new StringBuffer()).append("SCE[").append(this.getTimestamp()).append(":").
                        append(this.value).append("]").toString();
            }
        }

    }

    /**
     * The one previous value FuncChange needs; hasValue separates having nothing yet from a stored
     * value of 0.0.
     */
    class ScalarContext
    implements CustomMetricExpressionTree.EvalContext {
        private boolean hasValue = false;
        private double value;

        boolean hasValue() {
            return this.hasValue;
        }

        double getValue() {
            return this.value;
        }

        void setValue(double value) {
            this.value = value;
            this.hasValue = true;
        }
    }

    static class SetData {
        static int off1;
        static int off2;

        /**
         * Sizes a result to the shorter set and records in the static off1 and off2 how far into
         * the longer set its tail starts, matching what IntersectedPointSetData computes per
         * instance.
         */
        static PointSet prime(PointSet data1, PointSet data2) {
            int size1 = data1.getSize();
            int size2 = data2.getSize();
            int smallestSize = size1;
            off1 = off2 = 0;
            if (size1 < size2) {
                smallestSize = size1;
                off2 = size2 - size1;
            } else if (size2 < size1) {
                smallestSize = size2;
                off1 = size1 - size2;
            }
            return new PointSetImpl(smallestSize);
        }

        static int getOff1() {
            return off1;
        }

        static int getOff2() {
            return off2;
        }
    }

    /**
     * Aligns two sets by their ends: the result set has the shorter length, and the offset into
     * the longer set is the size difference, so the last points of the two sets are paired.
     */
    private class IntersectedPointSetData {
        PointSet pointSet;
        int off1;
        int off2;

        int getOff1() {
            return this.off1;
        }

        int getOff2() {
            return this.off2;
        }

        PointSet getPointSet() {
            return this.pointSet;
        }

        /**
         * Sizes 3 and 7 give a result of 3 points, off1 = 0 and off2 = 4, so data1[0..2] pairs
         * with data2[4..6]; equal sizes leave both offsets at 0.
         */
        IntersectedPointSetData(PointSet data1, PointSet data2) {
            int size1 = data1.getSize();
            int size2 = data2.getSize();
            int smallestSize = size1;
            this.off1 = this.off2 = 0;
            if (size1 < size2) {
                smallestSize = size1;
                this.off2 = size2 - size1;
            } else if (size2 < size1) {
                smallestSize = size2;
                this.off1 = size1 - size2;
            }
            this.pointSet = new PointSetImpl(smallestSize);
        }
    }
    static final long serialVersionUID = 1234L;

    /**
     * Shared lookup of the provider sample before a timestamp, used by FuncChange and
     * FuncChangeOverInterval; both callers treat a null result as having no earlier sample.
     */
    MetricPoint getPreviousValue(AbstractSimpleDataProvider provider, double timestamp, int samplingIntervalMillis) {
        return provider.getValueBefore(timestamp, samplingIntervalMillis);
    }
}
