package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.DataUtil;
import com.bea.diagnostics.util.TextUtil;

/**
 * Validators for numeric property fields.
 */
class Validators {

    private Validators() {
    }

    /**
     * Accepts any text DataUtil reads as a floating-point number.
     */
    static class NumValidator implements Validator {

        /**
         * A null return means valid. Any exception from the conversion yields the floating-point
         * warning for the value.
         */
        public String isValid(Object value) {
            try {
                DataUtil.toDoubleObject(value);
                return null;
            }
            catch (Exception e) {
                return TextUtil.getDashboardTextFormatter().getInvalidNumericValueWarning(
                    value,
                    TextUtil.getDashboardTextFormatter().getFloatingPointText());
            }
        }
    }

    /**
     * Accepts integers from 0 to max, both ends inclusive.
     */
    static class IntValidator implements Validator {
        int max;

        IntValidator(int max) {
            this.max = max;
        }

        /**
         * A null return means the value is valid. A negative value gets the not-positive text, a
         * value above max gets the maximum warning, and anything DataUtil.toInteger cannot convert
         * gets the integer-format warning.
         */
        public String isValid(Object value) {
            try {
                int intVal = DataUtil.toInteger(value);
                if (intVal < 0)
                    return TextUtil.getDashboardTextFormatter().getValueNotPositiveIntegerText();
                else if (intVal > max)
                    return TextUtil.getDashboardTextFormatter().getMaximumExceededWarning(
                        DataUtil.format(intVal),
                        DataUtil.format(max));
            }
            catch (Exception e) {
                return TextUtil.getDashboardTextFormatter().getInvalidNumericValueWarning(
                    value,
                    TextUtil.getDashboardTextFormatter().getIntegerText());
            }
            return null;
        }
    }
}
