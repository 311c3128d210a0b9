package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * Formats the dashboard's user-facing strings from the DashboardTextLocalizer bundle. Each getter
 * looks up the key named by its msgName and feeds the result through MessageFormat. When extended
 * format is on, it prepends a "<timestamp><source><key> " prefix.
 */
public class DashboardTextFormatter {
    /**
     * Bound to one locale when the instance is built; there is no way to switch it later.
     */
    private Localizer l10n;
    /**
     * Per-instance and unsynchronized; toggling it affects every later getter call on this
     * instance only.
     */
    private boolean format = false;
    /**
     * Lazily filled cache of this class's Class object. It is used only to reach the class loader
     * handed to the localizer lookup.
     */
    static Class class$com$bea$diagnostics$i18n$DashboardTextFormatter;

    /**
     * Uses the JVM default locale as it is at construction time. Changing the default afterwards
     * does not affect this instance.
     */
    public DashboardTextFormatter() {
	// The bundle name and this class's loader go together to the lookup. Moving the bundle or this
	// class to a different loader changes what is found.
	l10n = 
	    L10nLookup.getLocalizer(Locale.getDefault(), 
                                    "com.bea.diagnostics.i18n.DashboardTextLocalizer",
                                    (class$com$bea$diagnostics$i18n$DashboardTextFormatter == null
                                    ? (class$com$bea$diagnostics$i18n$DashboardTextFormatter = class$("com.bea.diagnostics.i18n.DashboardTextFormatter"))
                                    : class$com$bea$diagnostics$i18n$DashboardTextFormatter).
				    	getClassLoader());
    }
    
    /**
     * Same lookup as the no-argument constructor but with the caller's locale. Only message text
     * follows this locale; the extended-format timestamp does not.
     */
    public DashboardTextFormatter(Locale locale) {
	l10n = 
	    L10nLookup.getLocalizer(locale, 
                                    "com.bea.diagnostics.i18n.DashboardTextLocalizer",
                                    (class$com$bea$diagnostics$i18n$DashboardTextFormatter == null
                                    ? (class$com$bea$diagnostics$i18n$DashboardTextFormatter = class$("com.bea.diagnostics.i18n.DashboardTextFormatter"))
                                    : class$com$bea$diagnostics$i18n$DashboardTextFormatter).
				    	getClassLoader());
    }
    
    /**
     * Returns a new formatter on every call, so extended-format settings are never shared between
     * callers.
     */
    public static DashboardTextFormatter getInstance() {
	return new DashboardTextFormatter();
    }
    
    /**
     * Returns a new formatter for the given locale; nothing is cached per locale.
     */
    public static DashboardTextFormatter getInstance(Locale locale) {
	return new DashboardTextFormatter(locale);
    }
    
    
    /**
     * Turns the "<timestamp><WLDF Dashboard><key> " prefix on or off for all getters of this
     * instance.
     */
    public void setExtendedFormat(boolean flag) {
	format = flag;
    }
    
    /**
     * The getters read the flag through this method on each call, so a change takes effect on the
     * next call.
     */
    public boolean getExtendedFormat() {
	return format;
    }
    
    /**
     * msgName is both the bundle key and the tag shown in the extended prefix. Renaming it changes
     * both the lookup and the visible prefix.
     */
    public String getMetricsTabName() {
        String prefix = "";  // NOI18N
        String msgName = "MetricsTabName"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        // The text always passes through MessageFormat, even with no arguments. A single
        // apostrophe in the bundle text is treated as a quote and dropped unless it is doubled. A
        // stray "{0}" is left in the output as written.
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	// With the flag off, prefix stays empty and only the localized text is returned.
	if (getExtendedFormat()) {
	  // Built per call, so no DateFormat instance is shared between threads. MEDIUM date and LONG
	  // time use the JVM default locale, not the locale given to the constructor.
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  // The timestamp is taken after the message text is formatted. The result is
	  // "<timestamp><WLDF Dashboard><MetricsTabName> " followed by the text, with one space before
	  // the text.
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        // Prefix first, then text; callers that parse the extended form rely on this order.
        return prefix + msgText;
    }

    public String getMetricsTabToolTip() {
        String prefix = "";  // NOI18N
        String msgName = "MetricsTabToolTip"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getRequestsTabName() {
        String prefix = "";  // NOI18N
        String msgName = "RequestsTabName"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getRequestsTabToolTip() {
        String prefix = "";  // NOI18N
        String msgName = "RequestsTabToolTip"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getViewsTabName() {
        String prefix = "";  // NOI18N
        String msgName = "ViewsTabName"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getViewsTabToolTip() {
        String prefix = "";  // NOI18N
        String msgName = "ViewsTabToolTip"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getPropertiesTabName() {
        String prefix = "";  // NOI18N
        String msgName = "PropertiesTabName"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getPropertiesTabToolTip() {
        String prefix = "";  // NOI18N
        String msgName = "PropertiesTabToolTip"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getDashboardFrameTitle() {
        String prefix = "";  // NOI18N
        String msgName = "DashboardFrameTitle"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    /**
     * arg1 fills {0} and arg2 fills {1} in the bundle text. A null argument is rendered as the
     * text "null" rather than failing.
     */
    public String getDashboardWelcomeStatus(String arg1,String arg2) {
        String prefix = "";  // NOI18N
        String msgName = "DashboardWelcomeStatus"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        // The array length must match the number of parameters this key's text expects. Extra
        // placeholders stay unreplaced, and extra arguments are ignored.
        Object[] arguments = new Object[2];
        	arguments[0] = arg1;	
        	arguments[1] = arg2;	
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    /**
     * The four arguments map in order to {0} through {3}. Swapping parameters here changes where
     * each value appears in every translation.
     */
    public String getDashboardVersionErrorStatus(String arg1,String arg2,String arg3,String arg4) {
        String prefix = "";  // NOI18N
        String msgName = "DashboardVersionErrorStatus"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        // Sized to four so indexes 0 to 3 line up with the placeholders of
        // DashboardVersionErrorStatus.
        Object[] arguments = new Object[4];
        	arguments[0] = arg1;	
        	arguments[1] = arg2;	
        	arguments[2] = arg3;	
        	arguments[3] = arg4;	
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getDiagnosticDataPollerOKText() {
        String prefix = "";  // NOI18N
        String msgName = "DiagnosticDataPollerOKText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getDiagnosticDataPollerStoppedText() {
        String prefix = "";  // NOI18N
        String msgName = "DiagnosticDataPollerStoppedText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getDiagnosticDataPollerErrorText() {
        String prefix = "";  // NOI18N
        String msgName = "DiagnosticDataPollerErrorText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    /**
     * The Throwable fills {0} through MessageFormat, which uses its toString(): class name plus
     * message, with no stack trace.
     */
    public String getDiagnosticDataPollerStateListenerErrorText(Throwable arg1) {
        String prefix = "";  // NOI18N
        String msgName = "DiagnosticDataPollerStateListenerErrorText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        // One slot for the Throwable; a null Throwable prints as "null".
        Object[] arguments = new Object[1];
        	arguments[0] = arg1;	
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    /**
     * Same handling as the state-listener variant: the Throwable's toString() fills {0} under a
     * different bundle key.
     */
    public String getDiagnosticDataPollerUpdateListenerErrorText(Throwable arg1) {
        String prefix = "";  // NOI18N
        String msgName = "DiagnosticDataPollerUpdateListenerErrorText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[1];
        	arguments[0] = arg1;	
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getSelectedText() {
        String prefix = "";  // NOI18N
        String msgName = "SelectedText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getDeselectedText() {
        String prefix = "";  // NOI18N
        String msgName = "DeselectedText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getNothingSelectedText() {
        String prefix = "";  // NOI18N
        String msgName = "NothingSelectedText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    /**
     * arg1 fills {0}. A null argument still yields text, with "null" in its place.
     */
    public String getSelectedItemNotVisibleText(String arg1) {
        String prefix = "";  // NOI18N
        String msgName = "SelectedItemNotVisibleText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[1];
        	arguments[0] = arg1;	
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getBuiltInViewsCannotBeDeletedText() {
        String prefix = "";  // NOI18N
        String msgName = "BuiltInViewsCannotBeDeletedText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getDeleteText() {
        String prefix = "";  // NOI18N
        String msgName = "DeleteText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getDeleteSelectedItemText() {
        String prefix = "";  // NOI18N
        String msgName = "DeleteSelectedItemText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getSaveAllModifiedViewsText() {
        String prefix = "";  // NOI18N
        String msgName = "SaveAllModifiedViewsText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getNoSaveableViewsModifiedText() {
        String prefix = "";  // NOI18N
        String msgName = "NoSaveableViewsModifiedText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getDiscardViewChangesText() {
        String prefix = "";  // NOI18N
        String msgName = "DiscardViewChangesText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getNoViewModifiedText() {
        String prefix = "";  // NOI18N
        String msgName = "NoViewModifiedText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getStopAllViewsText() {
        String prefix = "";  // NOI18N
        String msgName = "StopAllViewsText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getNoViewActiveText() {
        String prefix = "";  // NOI18N
        String msgName = "NoViewActiveText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getNoViewChangesPendingText() {
        String prefix = "";  // NOI18N
        String msgName = "NoViewChangesPendingText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    /**
     * arg1 fills {0} of the tooltip text. The extended prefix, if on, is also added to the
     * tooltip.
     */
    public String getDebugButtonToolTip(String arg1) {
        String prefix = "";  // NOI18N
        String msgName = "DebugButtonToolTip"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[1];
        	arguments[0] = arg1;	
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getEnabledStateText() {
        String prefix = "";  // NOI18N
        String msgName = "EnabledStateText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

    public String getDisabledStateText() {
        String prefix = "";  // NOI18N
        String msgName = "DisabledStateText"; // NOI18N
        String msgSource = "WLDF Dashboard"; // NOI18N
        Object[] arguments = new Object[0];
        String msgText = MessageFormat.format(l10n.get(msgName), arguments);
	if (getExtendedFormat()) {
	  DateFormat myDateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
	    			DateFormat.LONG);
	  prefix = "<" + myDateFormatter.format(new Date()) + ">" + "<" +
                    msgSource + "><" + msgName + "> ";  // NOI18N
	}

        return prefix + msgText;
    }

}
