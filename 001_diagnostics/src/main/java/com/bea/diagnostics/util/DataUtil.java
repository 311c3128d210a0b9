package com.bea.diagnostics.util;

import com.bea.diagnostics.common.MetricValue;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public final class DataUtil {

    /**
     * One lock guards lazy creation of all three formatters; it covers creation only, and every
     * caller receives its own copy of the shared instance.
     */
    private static Object formatterLock = new Object();

    private static DecimalFormat intFormatter;
    private static DecimalFormat decimalFormatter;
    private static DecimalFormat expFormatter;

    public static DecimalFormat getIntFormatter() {
        synchronized (formatterLock) {
            if (intFormatter == null) {
                // "#" formats without fraction, e.g. 3.7 gives "4". Integer-only parsing stops at
                // '.', so "12.5" leaves unparsed text and toIntNumber rejects it.
                intFormatter = new DecimalFormat("#");
                // parse only the integer part
                intFormatter.setParseIntegerOnly(true);
                intFormatter.setParseBigDecimal(false);
            }
        }
        return (DecimalFormat) intFormatter.clone();
    }

    public static NumberFormat getNumberFormatter() {
        synchronized (formatterLock) {
            if (decimalFormatter == null) {
                // Up to 20 fraction digits, none forced: 0.25 gives "0.25", 3.0 gives "3".
                decimalFormatter = new DecimalFormat("#0.#");
                decimalFormatter.setParseBigDecimal(false);
                decimalFormatter.setMaximumFractionDigits(20);
            }
        }
        return (DecimalFormat) decimalFormatter.clone();
    }

    public static NumberFormat getExponentialFormatter() {
        synchronized (formatterLock) {
            if (expFormatter == null) {
                // Engineering notation, with the exponent a multiple of three: 12345 gives
                // "12.345E3".
                expFormatter = new DecimalFormat("##0.#####E0");
                expFormatter.setParseBigDecimal(false);
                expFormatter.setMaximumFractionDigits(20);
            }
        }
        return (DecimalFormat) expFormatter.clone();
    }

    public static Double toDoubleObject(Object value) {
        Number number = toDecimalNumber(value);
        if (number instanceof Double) {
            return (Double)number;
        } else {
            return new Double(number.doubleValue());
        }
    }

    public static double toDouble(Object value) {
            return toDecimalNumber(value).doubleValue();
    }

    /**
     * @noinspection UnnecessaryLocalVariable
     */
    public static Number toDecimalNumber(Object value) {
        // Numbers pass through unchanged, so an Integer stays an Integer. A null value ends up as
        // a RuntimeException.
        if (value instanceof Number) {
            return (Number)value;
        }
        try {
            Number retval;
            ParsePosition pos = new ParsePosition(0);
            String valueString = value.toString();

            // We allow for compact representation of Integers and Floating points
            retval = getNumberFormatter().parse(valueString, pos);
            // check if we parsed everything fine
            if ( (pos.getErrorIndex() > -1) || (pos.getIndex() < valueString.length())) {
                // Ok, we're not dealing with a compact Integer or non-exp Floating
                pos = new ParsePosition(0);
                retval = getExponentialFormatter().parse(valueString, pos);
                // check if we parsed everything fine
                if ( (pos.getErrorIndex() > -1) || (pos.getIndex() < valueString.length())) {
                    throw new IllegalArgumentException();
                }
            }
            return retval;
        } catch (IllegalArgumentException exc) {
            throw exc;
        } catch (Exception exc) {
            // Any other failure is rethrown unchecked.
            throw new RuntimeException(exc);
        }
    }

    /**
     * @noinspection UnnecessaryLocalVariable
     */
    public static Integer toIntNumber(Object value) {
        try {
            Integer retval;
            ParsePosition pos = new ParsePosition(0);
            // Only Strings are accepted; any other type fails this cast and surfaces as a
            // RuntimeException.
            String valueString = (String)value;

            Number numval = getIntFormatter().parse(valueString, pos);
            // check if we parsed everything fine
            if ( (pos.getErrorIndex() > -1) || (pos.getIndex() < valueString.length())) {
                throw new IllegalArgumentException();
            } else if (numval instanceof Integer) {
                retval = (Integer) numval;
            } else if (numval instanceof Long) {
                // Long results outside the int range are rejected, e.g. "3000000000".
                if (numval.longValue() != numval.intValue()) {
                    throw new IllegalArgumentException();
                }
                retval = new Integer(numval.intValue());
            } else {
                // Values beyond the long range parse as Double and are rejected here.
                throw new IllegalArgumentException();
            }
            return retval;
        } catch (IllegalArgumentException exc) {
            throw exc;
        } catch (Exception exc) {
            throw new RuntimeException(exc);
        }
    }

    public static int toInteger(Object value) {
        return toIntNumber(value);
    }

    public static String format(int value) {
        return getIntFormatter().format(value);
    }

    public static String format(double value) {
        // Zero prints as "0". Values up to Integer.MAX_VALUE with magnitude above 0.000001 use the
        // plain form. Larger or tinier values use the exponential form, e.g. 0.0000005 gives
        // "500E-9". Only the upper bound is checked, so large negatives stay in plain form.
        if (value == 0) {
            return getIntFormatter().format(value);
        } else if ((value <= Integer.MAX_VALUE) && (Math.abs(value) > 0.000001)) {
            return getNumberFormatter().format(value);
        } else {
            return getExponentialFormatter().format(value);
        }
    }

    public static String format(Object value) {
        if (value instanceof Number) {
            // Only Integer keeps integer formatting; Long and other Numbers go through the double
            // path.
            if (value instanceof Integer) {
                return format(((Integer) value).intValue());
            } else {
                return format(((Number) value).doubleValue());
            }
        } else {
            return value.toString();
        }
    }

    private static long nextId;

    /**
     * IDs start just above the first call's time in milliseconds and grow by one per call, e.g. a
     * first call at 1000 returns 1001; uniqueness holds within this JVM only.
     */
    public static final synchronized long generateId() {
        // initialize
        if (nextId == 0) {
            nextId = System.currentTimeMillis();
        }
        return ++nextId;
    }

    /**
     * Tries every divisor from 1 up to the minimum, e.g. {12, 18} gives 6. It returns 1 when the
     * minimum is below 1, and an empty array throws through getMin.
     */
    public static int getGCF(int[] array) {
        int gcf = 1;
        int min = getMin(array);

        for (int j = 1; j <= min; j++) {
            boolean divides = true;
            for (int i = 0; i < array.length; i++) {
                if ((array[i] % j) != 0) {
                    divides = false;
                    break;
                }
            }
            if (divides) {
                if (j > gcf) {
                    gcf = j;
                }
            }
        }
        return gcf;
    }

    public static int getMin(int[] array) {
        if (array.length <= 0) {
            throw new IllegalArgumentException();
        } else {
            int min = array[0];
            for (int i = 0; i < array.length; i++) {
                if (array[i] < min) {
                    min = array[i];
                }
            }
            return min;
        }
    }

    /**
     * Returns the contents of the MetricValue list as two arrays of X and Y values.
     * The X values are a result of calling getTimestamp(), the Y values are a result of
     * calling getDoubleValue().
     *
     * @param metricValues a List of MetricValue objects
     * @return a two-dimensional array of X and Y values.
     */
    public static double[][] getXYValues(List metricValues) {
        double[] xvals = new double[metricValues.size()];
        double[] yvals = new double[metricValues.size()];

        for (int i = 0; i < metricValues.size(); i++) {
            MetricValue point = (MetricValue) metricValues.get(i);
            xvals[i] = DataUtil.toDouble(new Long(point.getTimestamp()));
            yvals[i] = point.getDoubleValue();
        }
        return new double[][] {xvals, yvals};
    }

    /**
     * Add values of interest into the target list, which
     * contains only those values whose timestamps
     * are within a start and end time range.
     * @param unfilteredValues the values to be examined
     * @param filteredValues the list containing values meeting the filter criterium
     * @param startTime the start time, in epoch millis
     * @param endTime the end time, in epoch millis
     */
    public static void addMetricValuesInTimestampRange(
            List unfilteredValues, List filteredValues, long startTime, long endTime) {
        for (Iterator iterator = unfilteredValues.iterator(); iterator.hasNext();) {
            MetricValue metricValue = (MetricValue) iterator.next();
            long timestamp = metricValue.getTimestamp();
            // Both bounds are inclusive; matches are appended without clearing filteredValues.
            if (timestamp >= startTime && timestamp <= endTime) {
                filteredValues.add(metricValue);
            }
        }
    }

    /**
     * Normalize a list of increasing, arbitrarily spaced timestamps and values
     * into a list that is separated by a given period of time between each pair.
     * @param oldPoints a non-null list of MetricValue items.
     * @param intervalSize the distance desired between points.
     * @return a non-null list of MetricValue items.
     */
    public static List normalizeDataInterval(List oldPoints, long intervalSize) {
        // intervalSize must be positive: with zero, the inner loop never advances. Old points that
        // fall between grid positions are dropped.
        List newPoints = new LinkedList();
        MetricValue previous = null;
        MetricValue lastNewPoint = null;
        MetricValue current = null;
        for (Iterator iter = oldPoints.iterator(); iter.hasNext();) {
            current = (MetricValue) iter.next();
            if (previous != null) {
                long target = lastNewPoint.getTimestamp() + intervalSize;
                // When two old points share a timestamp, the target can only equal that timestamp,
                // so the exact-match branch runs and this value is never a divisor.
                double deltaXOld = current.getTimestamp() - previous.getTimestamp();
                if (target >= previous.getTimestamp() && target <= current.getTimestamp()) {
                    while (true) {
                        MetricValue newPoint = null;
                        // If the new point falls at exactly the time of an old point, use that old point.
                        if (target == previous.getTimestamp()) {
                            newPoint = previous;
                        }
                        // Ditto ...
                        else if (target == current.getTimestamp()) {
                            newPoint = current;
                        }
                        // Otherwise, linearly interpolate between the two points to obtain an intermediate value.
                        else {
                            double deltaXNew = target - previous.getTimestamp();
                            double deltaY = current.getDoubleValue() - previous.getDoubleValue();
                            // E.g. previous (0, 0), current (10, 10), target 5 gives 0 + 5/10 * 10
                            // = 5.
                            double newY = previous.getDoubleValue() + (deltaXNew / deltaXOld) * deltaY;
                            newPoint = new MetricValue(target, new Double(newY));
                        }
                        newPoints.add(newPoint);
                        lastNewPoint = newPoint;
                        target = target + intervalSize;
                        if (target <= current.getTimestamp())
                            continue;
                        else
                            break;
                    }
                }
            } else {
                // The first point is kept as-is and sets the origin of the grid.
                newPoints.add(current);
                lastNewPoint = current;
            }
            previous = current;
        }
        return newPoints;
    }

    public static void displayMetricValues(String msg, List values, boolean debug) {
        if (debug) {
            Log.debug(msg);
        } else {
            Log.log(msg);
        }
        int i = 0;
        for (Iterator it = values.iterator(); it.hasNext();) {
            MetricValue value = (MetricValue) it.next();
            String tmp =
            "\tpoint[" + (i++) + "]: ("
            + new Date(value.getTimestamp())
            + " [" + value.getTimestamp() + "]"
            + ", " + value.getDoubleValue() + ")";
            if (debug) {
                Log.debug(tmp);
            } else {
                Log.log(tmp);
            }
        }
    }

    /**
     * Given a method descriptor, return the argument types
     *
     * @param methodDescriptor e.g. "(IILjava/util/List;)V"
     * @return String e.g. "(int, int, java.util.List)"
     */
    public static String getArgumentTypes(String methodDescriptor) {
        // Text between '(' and ')'; without ')', indexOf returns -1 and substring throws. E.g.
        // "(IILjava/util/List;)V" gives "(int, int, java.util.List)".
        String temp = methodDescriptor.substring(1, methodDescriptor.indexOf(')'));
        StringBuffer buf = new StringBuffer("(");
        buf.append(parseArgTypes(temp));
        buf.append(')');
        return buf.toString();
    }

    /**
     * Given a method descriptor, return the return type
     *
     * @param methodDescriptor e.g. "(IILjava/util/List;)I"
     * @return String e.g. "int"
     */
    public static String getReturnType(String methodDescriptor) {
        // E.g. "(I)[Ljava/lang/String;" gives "java.lang.String[]".
        String temp = methodDescriptor.substring(methodDescriptor.indexOf(')') + 1);
        StringBuffer buf = new StringBuffer();
        buf.append(parseArgTypes(temp));
        return buf.toString();
    }

    /**
     * E.g. "add" and "(II)I" give "int add(int, int)".
     */
    public static String getFormattedMethodSignature(String methodName, String methodDescriptor) {
        StringBuffer buf = new StringBuffer();
        buf.append(getReturnType(methodDescriptor));
        buf.append(' ');
        buf.append(methodName);
        buf.append(getArgumentTypes(methodDescriptor));
        return buf.toString();
    }

    /**
     * Given an argument descriptor string, parse out the argument types
     */
    private static String parseArgTypes(String s) {
        int length = s.length();
        boolean firstArg = true;
        int dimCount = 0;
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < length; i++) {
            char c = s.charAt(i);
            // Each '[' adds an array dimension to the next type: "[[I" gives "int[][]".
            if (c == '[') {
                dimCount++;
                continue;
            }
            String type = null;
            switch (c) {
            case 'B':
                type = "byte";
                break;
            case 'C':
                type = "char";
                break;
            case 'D':
                type = "double";
                break;
            case 'F':
                type = "float";
                break;
            case 'I':
                type = "int";
                break;
            case 'J':
                type = "long";
                break;
            case 'L':
                int index = i + 1;
                // For object types, i jumps to the ';' so the loop resumes after it; without ';',
                // substring throws.
                i = s.indexOf(";", index);
                type = s.substring(index, i).replace('/', '.');
                break;
            case 'S':
                type = "short";
                break;
            case 'V':
                type = "void";
                break;
            case 'Z':
                type = "boolean";
                break;
            // Unknown characters are skipped without output.
            default:
            }
            if (type != null) {
                if (!firstArg) {
                    buf.append(", ");
                } else {
                    firstArg = false;
                }
                buf.append(type);
                for (int j = 0; j < dimCount; j++) {
                    buf.append("[]");
                }
                dimCount = 0;
            }
        }
        return buf.toString();
    }

    public static void main(String[] args) {
        MetricValue[] set1 = new MetricValue[] {
            new MetricValue(0, new Integer(0)),
            new MetricValue(10, new Integer(10)),
            new MetricValue(20, new Integer(20)),
            new MetricValue(30, new Integer(30)),
            new MetricValue(40, new Integer(40)),
            new MetricValue(50, new Integer(50)),
            new MetricValue(60, new Integer(60)),
        };
        ArrayList tmpSet = new ArrayList();
        Collections.addAll(tmpSet, set1);
        // Prints 13 points, one every 5 from 0 to 60; odd multiples of 5 are interpolated, and the
        // others reuse the original points.
        System.out.println(normalizeDataInterval(tmpSet, 5));
    }
}
