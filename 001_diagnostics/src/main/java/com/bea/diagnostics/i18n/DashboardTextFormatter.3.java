package com.bea.diagnostics.i18n;

import java.text.MessageFormat;

import weblogic.i18n.Localizer;

/**
 * Builds the dashboard's user-facing and log strings from the localized message catalog. Every
 * getter follows one pattern. It looks up a pattern by a fixed key and fills it with
 * MessageFormat. When getExtendedFormat() is true, it also puts a timestamp, the subsystem and the
 * key in front. Every getter dereferences l10n, so l10n must be non-null before the first call or
 * the getter throws NullPointerException.
 */
public class DashboardTextFormatter
{
    // -----------------------------------------------------------------------
    // Instance variables
    // -----------------------------------------------------------------------

    private Localizer l10n = null;

    // -----------------------------------------------------------------------
    // Accessors
    // -----------------------------------------------------------------------

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getDataPollerStoppedText()
    {
        // Stays empty unless extended format is on, so in the plain form the result is just the
        // localized text with nothing in front.
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        // This key is used twice: as the catalog key for the pattern and as the third bracketed
        // field of the extended prefix. Renaming it means renaming the catalog entry in every
        // locale too.
        String messageName = "DataPollerStoppedText";
        // An empty array still runs the pattern through MessageFormat, so MessageFormat rules
        // apply even to a message with no arguments. A single apostrophe in the catalog text is
        // taken as a quote and dropped, so it must be written twice to show. Any "{0}" in the text
        // comes out literally because there is no argument to fill it.
        Object args[] = { };

        // MessageFormat throws IllegalArgumentException on a malformed pattern, such as an
        // unbalanced brace. A null pattern from the lookup also fails here. Nothing in this method
        // catches either, so the exception reaches the caller.
        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            // A new DateFormat is built on every call because DateFormat instances are not
            // thread-safe, and sharing one across callers would need synchronization. The date
            // uses the MEDIUM style and the time the LONG style, both in the default locale; the
            // LONG time style includes the time zone.
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            // The prefix has the shape "<date time><WLDF Dashboard><DataPollerStoppedText> " and
            // ends in one space, so the message text follows directly. The time is taken when the
            // string is built, not when the reported event happened.
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        // With extended format off, the result equals msgText exactly.
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getDataFetchText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "DataFetchText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getUpdatingChartsText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "UpdatingChartsText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getUpdatingChartsCompleteText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "UpdatingChartsCompleteText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: SampleDataSetSizeUpdateErrorText</p>
     *
     * <p> {1}: the exception thrown</p>
     *
     */
    public String getSampleDataSetSizeUpdateErrorText(String name, java.lang.Throwable cause)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "SampleDataSetSizeUpdateErrorText";
        // name fills {0} and cause fills {1}. A Throwable is neither a Number nor a Date, so
        // MessageFormat renders it with toString(), which gives the class name and, when present,
        // the message. A null cause renders as "null".
        Object args[] = { name, cause };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: SampleDataSetSizeInitErrorText</p>
     *
     * <p> {1}: the exception thrown</p>
     *
     */
    public String getSampleDataSetSizeInitErrorText(int size, java.lang.Throwable cause)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "SampleDataSetSizeInitErrorText";
        // Boxed so MessageFormat formats it as a number. A plain {0} placeholder uses the default
        // locale's number format, so a size of 12345 shows as "12,345" in an English locale. A
        // pattern written as {0,number,#} would print "12345" instead.
        Object args[] = { new Integer(size), cause };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: ChartRegistrationErrorText</p>
     *
     * <p> {0}: the chart name</p>
     * <p> {1}: the exception thrown</p>
     *
     */
    public String getChartRegistrationErrorText(String chartName, java.lang.Throwable cause)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "ChartRegistrationErrorText";
        // chartName fills {0} and cause fills {1}, matching the order listed above. Changing the
        // array order would swap the two in every translation at once.
        Object args[] = { chartName, cause };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: ChartUnregistrationErrorText</p>
     *
     * <p> {0}: the chart name</p>
     * <p> {1}: the exception thrown</p>
     *
     */
    public String getChartUnregistrationErrorText(String chartName, java.lang.Throwable cause)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "ChartUnregistrationErrorText";
        Object args[] = { chartName, cause };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: SeriesRegistrationErrorText</p>
     *
     * <p> {0}: the name of the series</p>
     * <p> {1}: the exception thrown</p>
     *
     */
    public String getSeriesRegistrationErrorText(String seriesName, java.lang.Throwable cause)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "SeriesRegistrationErrorText";
        Object args[] = { seriesName, cause };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: SeriesUnregistrationErrorText</p>
     *
     * <p> {0}: the series name</p>
     * <p> {1}: the exception thrown</p>
     *
     */
    public String getSeriesUnregistrationErrorText(String seriesName, java.lang.Throwable cause)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "SeriesUnregistrationErrorText";
        Object args[] = { seriesName, cause };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: PollingErrorText</p>
     *
     * <p> {0}: the exception thrown</p>
     *
     */
    public String getPollingErrorText(java.lang.Throwable cause)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "PollingErrorText";
        // The single argument, cause, fills {0}. A translated pattern that refers to {1} would
        // print "{1}" literally.
        Object args[] = { cause };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: ErrorAddingTypeNodeChildrenText</p>
     *
     * <p> {0}: the name of type node</p>
     * <p> {1}: the exception thrown</p>
     *
     */
    public String getErrorAddingTypeNodeChildrenText(String typeNodeName, java.lang.Throwable cause)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "ErrorAddingTypeNodeChildrenText";
        Object args[] = { typeNodeName, cause };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: ErrorConstructingMetricBrowserTreeText</p>
     *
     * <p> {0}: the exception thrown</p>
     *
     */
    public String getErrorConstructingMetricBrowserTreeText(java.lang.Throwable cause)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "ErrorConstructingMetricBrowserTreeText";
        Object args[] = { cause };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: CopyItemText</p>
     *
     * <p> {0}: the string name of the item</p>
     *
     */
    public String getCopyItemText(String itemName)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "CopyItemText";
        // itemName fills {0}. A null name is rendered as the text "null" rather than throwing.
        Object args[] = { itemName };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getClipboardEmptyText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "ClipboardEmptyText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: CutItemText</p>
     *
     * <p> {0}: the name of a dashboard element</p>
     *
     */
    public String getCutItemText(String itemName)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "CutItemText";
        Object args[] = { itemName };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: PasteItemText</p>
     *
     * <p> {0}: the name of a dashboard element</p>
     *
     */
    public String getPasteItemText(String itemName)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "PasteItemText";
        Object args[] = { itemName };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: MergeErrorText</p>
     *
     */
    public String getMergeErrorText(String first, String second)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "MergeErrorText";
        // first fills {0} and second fills {1}. Only the catalog pattern defines what each one
        // stands for, so callers must pass them in the order that pattern expects.
        Object args[] = { first, second };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getUndeleteViewLabel()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        // Labels and tooltips go through the same path as log messages. With extended format on,
        // they also get the timestamp prefix.
        String messageName = "UndeleteViewLabel";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getUndeleteCustomMetricLabel()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "UndeleteCustomMetricLabel";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getUndeleteViewTooltipText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "UndeleteViewTooltipText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getUndeleteCustomMetricTooltipText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "UndeleteCustomMetricTooltipText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getNoEligibleViewToUndeleteText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "NoEligibleViewToUndeleteText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getNoEligibleMetricToUndeleteText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "NoEligibleMetricToUndeleteText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: UndeleteViewText</p>
     *
     * <p> {0}: the name of the view</p>
     *
     */
    public String getUndeleteViewText(String viewName)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "UndeleteViewText";
        Object args[] = { viewName };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: UndeleteMetricText</p>
     *
     */
    public String getUndeleteMetricText(String first, String second)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "UndeleteMetricText";
        // As with the merge message, first fills {0} and second fills {1}, and the catalog pattern
        // fixes their meaning.
        Object args[] = { first, second };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: AddCustomMetricToUnknownTypeErrorMessage</p>
     *
     */
    public String getAddCustomMetricToUnknownTypeErrorMessage(String first, String second)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "AddCustomMetricToUnknownTypeErrorMessage";
        // first fills {0} and second fills {1}. Their order must match the catalog pattern for
        // this key.
        Object args[] = { first, second };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getZoomLimitReachedText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        // The catalog key is "ZoomLimitReached", without the "Text" suffix the method name
        // carries. The same string appears in the extended prefix, so the catalog entry has to use
        // exactly this key.
        String messageName = "ZoomLimitReached";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: ZoomActionText</p>
     *
     * <p> {0}: The zoom action being performed</p>
     *
     */
    public String getZoomActionText(String action)
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "ZoomActionText";
        // action is a plain String and is inserted verbatim. It is not looked up in the catalog
        // here, so it appears in whatever language the caller supplied.
        Object args[] = { action };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getChartMoveMenuDisabledTooltipText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "ChartMoveMenuDisabledTooltipText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getChartMoveMenuEnabledTooltipText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "ChartMoveMenuEnabledTooltipText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getErrorReadingUserPreferencesText()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "ErrorReadingUserPreferencesText";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getUnknownObjectType()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "UnknownObjectType";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getGlobalPropertiesLabel()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "GlobalPropertiesLabel";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

    /**
     *
     * <p>Message: No arguments.</p>
     *
     */
    public String getGlobalPropertiesTooltip()
    {
        String ts = "";
        String msgText = "";
        String logText = "";
        String subsystem = "WLDF Dashboard";
        String messageName = "GlobalPropertiesTooltip";
        Object args[] = { };

        msgText = MessageFormat.format(this.l10n.get(messageName), args);

        if (this.getExtendedFormat())
        {
            java.text.DateFormat format = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
            ts = "<" + format.format(new java.util.Date()) + "><" + subsystem + "><" + messageName + "> ";
        }
        logText = ts + msgText;
        return logText;
    }

}
