package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/*
 * Builds localized tooltip, label and error text. In extended format each message is
 * prefixed with a timestamp, the source name and the message key.
 */
public class DashboardTextFormatter {
    /**
     * Every getter dereferences this without a check, so it must be set before the first call.
     */
    private Localizer l10n;

    /**
     * Each getter follows the same steps. It looks up the pattern for its key, fills placeholders
     * from the arguments, and adds the tag block only when getExtendedFormat() is true. The
     * timestamp is taken after formatting, when the prefix is built, so it reflects the moment of
     * this call.
     */
    public String getAppletInitErrorText(Throwable cause) {
        // This stays empty in normal format, so the message is returned exactly as formatted.
        String prefix = "";
        String key = "AppletInitErrorText";
        // The source tag is the same literal in every getter. Only the key differs between tag
        // blocks.
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{cause};
        // MessageFormat renders the Throwable through its toString(). The text therefore shows the
        // exception class and message, not a stack trace. A null cause prints as "null" and does
        // not throw.
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            // Styles 2 and 1 are DateFormat.MEDIUM for the date and DateFormat.LONG for the time,
            // both in the default locale. A new formatter is built on every call because
            // DateFormat instances are not thread-safe, so no instance is shared between callers.
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            // In extended format the result reads "<date time><WLDF
            // Dashboard><AppletInitErrorText> " and then the message. The trailing space separates
            // the tag block from the text. The key string is used both for the bundle lookup and
            // as the visible tag, so renaming it changes both.
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    /**
     * The five strings fill {0} through {4} in the order given. Swapping two arguments swaps where
     * they appear in the localized pattern.
     */
    public String getMetricGraphLegendCustomMetricTipText(String first, String second, String third, String fourth, String fifth) {
        String prefix = "";
        String key = "MetricGraphLegendCustomMetricTipText";
        String source = "WLDF Dashboard";
        // A placeholder index beyond this array, such as {5}, is left in the output literally and
        // does not fail.
        Object[] args = new Object[]{first, second, third, fourth, fifth};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    /**
     * Three strings fill {0} through {2}. If the pattern uses fewer placeholders, the extra
     * arguments are ignored.
     */
    public String getEventGraphLegendTipText(String first, String second, String third) {
        String prefix = "";
        String key = "EventGraphLegendTipText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{first, second, third};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getViewportRangeTipText(String first, String second) {
        String prefix = "";
        String key = "ViewportRangeTipText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{first, second};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getChartErrorText(Throwable cause) {
        String prefix = "";
        String key = "ChartErrorText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{cause};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    /**
     * The Exception is shown through its toString(), the same way as the Throwable causes in the
     * other error getters.
     */
    public String getUnableToLoadZoomButtonIconText(Exception exception) {
        String prefix = "";
        String key = "UnableToLoadZoomButtonIconText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{exception};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getMetricGraphLegendTipText(String first, String second, String third, String fourth) {
        String prefix = "";
        String key = "MetricGraphLegendTipText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{first, second, third, fourth};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    /**
     * Column labels also get the tag block when extended format is on. The header text then
     * includes the timestamp and key.
     */
    public String getAttributeColumnName() {
        String prefix = "";
        String key = "AttributeColumnName";
        String source = "WLDF Dashboard";
        // Even with no arguments the pattern still goes through MessageFormat. A single quote in
        // the localized text must therefore be written as two quotes, or it opens a quoted section
        // and disappears from the output.
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getInvalidSeriesMouseSelectText(int seriesIndex) {
        String prefix = "";
        String key = "InvalidSeriesMouseSelectText";
        String source = "WLDF Dashboard";
        // A Number argument is formatted with the locale's number format. An index of 12345 shows
        // as "12,345" in an English locale unless the pattern uses {0,number,#}.
        Object[] args = new Object[]{new Integer(seriesIndex)};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getStartTimeTooltipText() {
        String prefix = "";
        String key = "StartTimeTooltipText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getZoomResetTooltip() {
        String prefix = "";
        String key = "ZoomResetTooltip";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getClassNameColumn() {
        String prefix = "";
        String key = "ClassNameColumn";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getZoomOutTooltip() {
        String prefix = "";
        String key = "ZoomOutTooltip";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getHideScrollbarTooltip() {
        String prefix = "";
        String key = "HideScrollbarTooltip";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getScrollToIntervalErrorText(Throwable cause) {
        String prefix = "";
        String key = "ScrollToIntervalErrorText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{cause};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getShowScrollbarTooltip() {
        String prefix = "";
        String key = "ShowScrollbarTooltip";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getDefaultZoomButtonText() {
        String prefix = "";
        String key = "DefaultZoomButtonText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getAverageTimeColumn() {
        String prefix = "";
        String key = "AverageTimeColumn";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getStartDayTooltipText() {
        String prefix = "";
        String key = "StartDayTooltipText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getRequestIntervalLabelText() {
        String prefix = "";
        String key = "RequestIntervalLabelText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getDurationTooltipText() {
        String prefix = "";
        String key = "DurationTooltipText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getMethodNameColumn() {
        String prefix = "";
        String key = "MethodNameColumn";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    /**
     * A null graphType prints as "null" in the message and does not throw.
     */
    public String getIncompatibleGraphTypesExceptionText(String graphType) {
        String prefix = "";
        String key = "IncompatibleGraphTypesExceptionText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{graphType};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getViewCurrentDataText() {
        String prefix = "";
        String key = "ViewCurrentDataText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getSigNameColumn() {
        String prefix = "";
        String key = "SigNameColumn";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    /**
     * The description is inserted as plain text. Only the pattern is parsed, so braces in the
     * argument are not treated as placeholders outside choice subformats.
     */
    public String getChartMoveMenuItemBaseDescriptionText(String description) {
        String prefix = "";
        String key = "ChartMoveMenuItemBaseDescriptionText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{description};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getTotalTimeColumn() {
        String prefix = "";
        String key = "TotalTimeColumn";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getModuleNameColumn() {
        String prefix = "";
        String key = "ModuleNameColumn";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getViewCurrentDataDisabledTooltip() {
        String prefix = "";
        String key = "ViewCurrentDataDisabledTooltip";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getScopeNameColumn() {
        String prefix = "";
        String key = "ScopeNameColumn";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getChartPanelInitErrorText(Throwable cause) {
        String prefix = "";
        String key = "ChartPanelInitErrorText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{cause};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getZoomInTooltip() {
        String prefix = "";
        String key = "ZoomInTooltip";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getZoomResetErrorText(Exception exception) {
        String prefix = "";
        String key = "ZoomResetErrorText";
        String source = "WLDF Dashboard";
        Object[] args = new Object[]{exception};
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getViewCurrentDataTooltip() {
        String prefix = "";
        String key = "ViewCurrentDataTooltip";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getCountColumn() {
        String prefix = "";
        String key = "CountColumn";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }

    public String getValueColumnName() {
        String prefix = "";
        String key = "ValueColumnName";
        String source = "WLDF Dashboard";
        Object[] args = new Object[0];
        String message = MessageFormat.format(this.l10n.get(key), args);
        if (this.getExtendedFormat()) {
            DateFormat formatter = DateFormat.getDateTimeInstance(2, 1);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }
}
