package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/*
 * Text getters that look up a localized message by key, format it, and optionally
 * prefix it with a timestamp and dashboard header.
 */
public class DashboardTextFormatter {
    /**
     * Every getter dereferences this field, so it must be set before any of them is called. If it
     * is null, each getter throws NullPointerException before any text is built.
     */
    private Localizer l10n;

    /**
     * Every getter in this class follows this pattern and differs only in its key.
     * getElapsedTimeTipText also differs in its argument array. A change to the prefix layout or
     * the date styles must be repeated in every method, or the getters will produce prefixes in
     * different shapes.
     */
    public String getIntervalListTooltipText() {
        // Stays empty unless the extended format is on, so the plain result is exactly the
        // formatted message with nothing added.
        String result = "";
        // The key is both the catalog lookup and the third bracketed field of the prefix. It must
        // match the catalog entry exactly, and editing it changes both at once.
        String key = "IntervalListTooltipText";
        // Fixed text for the second bracketed field of the prefix. It is not looked up in the
        // catalog, so it is the same in every locale.
        String hdr = "WLDF Dashboard";

        // No arguments are passed, but the catalog text still goes through MessageFormat and is
        // parsed as a pattern. A single quote starts quoted text, so a literal apostrophe must be
        // written as two quotes. A placeholder such as {0} is printed literally as "{0}" because
        // there is no argument to fill it.
        Object[] args = new Object[0];
        // If the catalog text has an unmatched brace, MessageFormat throws
        // IllegalArgumentException here, before the prefix is considered. Number and date
        // placeholders are formatted in the default locale.
        String msg = MessageFormat.format(this.l10n.get(key), args);

        // This is checked on every call, so a change to the extended format takes effect on the
        // next getter call. Nothing is cached between calls.
        if (getExtendedFormat()) {
            // A new formatter is built on each call rather than kept in a field. DateFormat
            // instances are not safe for concurrent use, so a shared one would need
            // synchronization if the getters are ever called at the same time. It uses date style
            // MEDIUM and time style LONG in the default locale, and the LONG time style includes
            // the time zone.
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            // Builds "<timestamp><WLDF Dashboard><key> " with a single trailing space before the
            // message. For this method that is "<…><WLDF Dashboard><IntervalListTooltipText> "
            // followed by the localized tooltip. The clock is read after the message has been
            // formatted, once per call, so two getters called one after the other can carry
            // different stamps.
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        // Prefix first, then the message. With the extended format off, the prefix is empty and
        // this returns the formatted message alone.
        return result + msg;
    }

    public String getRefreshButtonLabelText() {
        String result = "";
        String key = "RefreshButtonLabelText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getRefreshButtonTooltipText() {
        String result = "";
        String key = "RefreshButtonTooltipText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getStartLabelText() {
        String result = "";
        String key = "StartLabelText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getDurationLabelText() {
        String result = "";
        String key = "DurationLabelText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getNoRequestsFoundLabelText() {
        String result = "";
        String key = "NoRequestsFoundLabelText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getRequestsLabelText() {
        String result = "";
        String key = "RequestsLabelText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    /**
     * The key must be spelled exactly as in the catalog. Renaming this method does not rename the
     * key, and the prefix shows the key, not the method name.
     */
    public String getFiveMinInervalItemText() {
        String result = "";
        String key = "FiveMinInervalItemText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getFifteenMinInervalItemText() {
        String result = "";
        String key = "FifteenMinInervalItemText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getThirtyMinInervalItemText() {
        String result = "";
        String key = "ThirtyMinInervalItemText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getOneHourInervalItemText() {
        String result = "";
        String key = "OneHourInervalItemText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getCustomLastIntervaltext() {
        String result = "";
        String key = "CustomLastIntervaltext";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getCustomInervalItemText() {
        String result = "";
        String key = "CustomInervalItemText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordRecordIDText() {
        String result = "";
        String key = "EventRecordRecordIDText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordTimestampText() {
        String result = "";
        String key = "EventRecordTimestampText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordDateText() {
        String result = "";
        String key = "EventRecordDateText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordContextIDText() {
        String result = "";
        String key = "EventRecordContextIDText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordTransactionIDText() {
        String result = "";
        String key = "EventRecordTransactionIDText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordUserText() {
        String result = "";
        String key = "EventRecordUserText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordTypeText() {
        String result = "";
        String key = "EventRecordTypeText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getDomainText() {
        String result = "";
        String key = "DomainText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordServerText() {
        String result = "";
        String key = "EventRecordServerText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordScopeText() {
        String result = "";
        String key = "EventRecordScopeText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordModuleText() {
        String result = "";
        String key = "EventRecordModuleText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordMonitorText() {
        String result = "";
        String key = "EventRecordMonitorText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordFileNameText() {
        String result = "";
        String key = "EventRecordFileNameText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordLineNumberText() {
        String result = "";
        String key = "EventRecordLineNumberText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordClassNameText() {
        String result = "";
        String key = "EventRecordClassNameText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordMethodNameText() {
        String result = "";
        String key = "EventRecordMethodNameText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordSigText() {
        String result = "";
        String key = "EventRecordSigText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordPayloadText() {
        String result = "";
        String key = "EventRecordPayloadText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordContextPayloadText() {
        String result = "";
        String key = "EventRecordContextPayloadText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getEventRecordDyesText() {
        String result = "";
        String key = "EventRecordDyesText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    /**
     * This is the only getter that takes an argument. The catalog text for this key fills {0} from
     * it. If that text has no placeholder, the value is dropped without any error.
     */
    public String getElapsedTimeTipText(double elapsedTime) {
        String result = "";
        String key = "ElapsedTimeTipText";
        String hdr = "WLDF Dashboard";

        // The double is boxed so MessageFormat treats it as a Number. A plain {0} formats it with
        // the default locale's number format, which keeps at most three fraction digits. For
        // example, 1234.5678 becomes "1,234.568" in an English locale. A sub-format in the catalog
        // text, such as {0,number,#.#}, overrides this.
        Object[] args = { new Double(elapsedTime) };
        // Only index 0 has a value. Any higher index in the text, such as {1}, is printed
        // literally.
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getStartedOnTipText() {
        String result = "";
        String key = "StartedOnTipText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }

    public String getGapNodeText() {
        String result = "";
        String key = "GapNodeText";
        String hdr = "WLDF Dashboard";

        Object[] args = new Object[0];
        String msg = MessageFormat.format(this.l10n.get(key), args);

        if (getExtendedFormat()) {
            DateFormat dft = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
                    DateFormat.LONG);
            result = "<" + dft.format(new Date())
                + ">"
                + "<"
                + hdr
                + ">"
                + "<"
                + key
                + "> ";
        }
        return result + msg;
    }
}
