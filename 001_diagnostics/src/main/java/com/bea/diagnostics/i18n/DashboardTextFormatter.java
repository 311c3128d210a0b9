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
     * Uses the JVM default locale as it is at construction time. Changing the default afterwards
     * does not affect this instance.
     */
    public DashboardTextFormatter() {
	// The bundle name and this class's loader go together to the lookup. Moving the bundle or this
	// class to a different loader changes what is found.
	l10n = 
	    L10nLookup.getLocalizer(Locale.getDefault(), 
                                    "com.bea.diagnostics.i18n.DashboardTextLocalizer",
                                    DashboardTextFormatter.class.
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
                                    DashboardTextFormatter.class.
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

    // ---- getters moved in from DashboardTextFormatter.2.java ----



     
    /**
     * The "Create" button in a view configuration wizard
     */
       public String getCreateText() {
    	// This stays empty unless extended format is on, so the plain result is the formatted
    	// message alone.
    	String ext = "";
        // This must match a key in the localizer's catalog, and it is also written verbatim into
        // the extended header.
        String txtid = "CreateText";
        String component = "WLDF Dashboard";
		// An empty array still sends the pattern through MessageFormat. A literal apostrophe in
		// the catalog text must therefore be written as two, or it is taken as a quote mark and
		// dropped. A stray {0} in the pattern is printed as the text "{0}", because no argument
		// fills it.
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          // A new formatter is made on each call, because DateFormat instances are not thread-safe
          // and a local one is never shared. The date style is MEDIUM and the time style LONG, in
          // the JVM default locale rather than the localizer's. The timestamp is taken when the
          // text is built, not when the reported event happened.
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          // The header for this key has the shape "<date time><WLDF Dashboard><CreateText> ", with
          // one trailing space before the message text.
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	// The header, when present, always comes before the message, never after it.
    	return ext + text;
    }
          
     
    /**
     * Tooltip text for the "Create" button in a view configuration wizard
     */
       public String getCreateViewToolTipText() {
    	String ext = "";
        String txtid = "CreateViewToolTipText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The "Clone" button in a view configuration wizard
     */
       public String getCloneText() {
    	String ext = "";
        String txtid = "CloneText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Tooltip text for the "Clone" button in a view configuration wizard
     */
       public String getCloneViewToolTipText() {
    	String ext = "";
        String txtid = "CloneViewToolTipText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Message to indicate that a view was deleted successfully.
     */
       public String getViewDeletedText(String viewName) {
    	String ext = "";
        String txtid = "ViewDeletedText";
        String component = "WLDF Dashboard";
		// The view name fills {0}, and a null name is printed as "null".
		java.lang.Object[] args = {		viewName 		 };
    	// The view name is passed as a String. If the catalog pattern asks for {0,number} or
    	// {0,date}, MessageFormat throws IllegalArgumentException, so the entry must use a plain
    	// {0}.
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Indicate that a view cannot be deleted.
     */
       public String getViewCannotBeDeletedText() {
    	String ext = "";
        String txtid = "ViewCannotBeDeletedText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * If a view is cloned, the cloned version will have its name start 
     * with this text. 
     */
       public String getViewNamePrefix() {
    	String ext = "";
        String txtid = "ViewNamePrefix";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	// With extended format on, the returned prefix carries the timestamp header as well, so
    	// any view name built from it contains that header too.
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The input for a view's name is invalid.
     */
       public String getNameInvalidText() {
    	String ext = "";
        String txtid = "NameInvalidText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The root node representing WLDF reporting views
     */
       public String getViewsNodeText() {
    	String ext = "";
        String txtid = "ViewsNodeText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The node containing the built-in views.
     */
       public String getBuiltinViewsNodeText() {
    	String ext = "";
        // The key spells "Builtin" as one word, and the catalog entry must match that spelling
        // exactly.
        String txtid = "BuiltinViewsNodeText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The node containing the custom views.
     */
       public String getCustomViewsNodeText() {
    	String ext = "";
        String txtid = "CustomViewsNodeText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Marks a view as active.
     */
       public String getActiveViewText() {
    	String ext = "";
        String txtid = "ActiveViewText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Marks a view as inactive.
     */
       public String getInactiveViewText() {
    	String ext = "";
        String txtid = "InactiveViewText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The "Discard Changes" button
     */
       public String getDiscardChangesText() {
    	String ext = "";
        String txtid = "DiscardChangesText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The "Rename" action
     */
       public String getRenameText() {
    	String ext = "";
        String txtid = "RenameText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The "Save Changes" button
     */
       public String getSaveChangesText() {
    	String ext = "";
        String txtid = "SaveChangesText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The "Start" button
     */
       public String getStartText() {
    	String ext = "";
        String txtid = "StartText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The "Stop" button
     */
       public String getStopText() {
    	String ext = "";
        String txtid = "StopText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * A view was renamed successfully. 
     */
       public String getViewRenamedText(String oldName, String newName) {
    	String ext = "";
        String txtid = "ViewRenamedText";
        String component = "WLDF Dashboard";
		// Order matters here: oldName is {0} and newName is {1}. A translation may place them in
		// either order by index, but it must not swap their meaning.
		java.lang.Object[] args = {		oldName, 		newName 		 };
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * A view was not renamed.
     */
       public String getViewNotRenamedText() {
    	String ext = "";
        String txtid = "ViewNotRenamedText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Editing of a view attribute was cancelled.
     */
       public String getViewEditingCancelledText(String attributeName) {
    	String ext = "";
        String txtid = "ViewEditingCancelledText";
        String component = "WLDF Dashboard";
		// This uses its own key, separate from EditingCancelledText, so the two catalog entries
		// can be worded differently even though both take the attribute name as {0}.
		java.lang.Object[] args = {		attributeName 		 };
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * A requested metric's type is not suitable for charting. 
     */
       public String getTypeIncompatibleForChartingText(String type) {
    	String ext = "";
        String txtid = "TypeIncompatibleForChartingText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {		type 		 };
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Getting values failed with the given error.
     */
       public String getGetValuesErrorText(Throwable ex) {
    	String ext = "";
        String txtid = "GetValuesErrorText";
        String component = "WLDF Dashboard";
		// The throwable fills {0} through its toString(), which gives the class name and message
		// but no stack trace.
		java.lang.Object[] args = {		ex 		 };
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * A HTTP request failed to complete
     */
       public String getHTTPRequestFailureText() {
    	String ext = "";
        // This takes no argument, so the message cannot name the URL or the status of the failed
        // request.
        String txtid = "HTTPRequestFailureText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * A scrolling series generated an error
     */
       public String getExceptionScrollingSeriesText(String seriesName, Exception ex) {
    	String ext = "";
        String txtid = "ExceptionScrollingSeriesText";
        String component = "WLDF Dashboard";
		// seriesName fills {0} and the exception fills {1}. The exception is rendered through its
		// toString(), so only its class name and message appear.
		java.lang.Object[] args = {		seriesName, 		ex 		 };
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * An invalid preferences object was given.
     */
       public String getInvalidPreferencesObjectText(String obj) {
    	String ext = "";
        String txtid = "InvalidPreferencesObjectText";
        String component = "WLDF Dashboard";
		// obj is already a String and appears as given; a null prints as "null".
		java.lang.Object[] args = {		obj 		 };
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Text for the area where charts and metrics can be dropped.
     */
       public String getDropChartsAndMetricsText() {
    	String ext = "";
        String txtid = "DropChartsAndMetricsText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Label for the "above" position
     */
       public String getAboveText() {
    	String ext = "";
        String txtid = "AboveText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Label for the "below" position
     */
       public String getBelowText() {
    	String ext = "";
        String txtid = "BelowText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Label for the "left of" position
     */
       public String getLeftOfText() {
    	String ext = "";
        String txtid = "LeftOfText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Label for the "right of" position
     */
       public String getRightOfText() {
    	String ext = "";
        String txtid = "RightOfText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Text about the maximum number of characters.
     */
       public String getMaxCharsText() {
    	String ext = "";
        String txtid = "MaxCharsText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	// No argument is passed, so any character limit shown to the user must be written into the
    	// catalog text itself.
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * An entered value is not a positive integer.
     */
       public String getValueNotPositiveIntegerText() {
    	String ext = "";
        String txtid = "ValueNotPositiveIntegerText";
        String component = "WLDF Dashboard";
		// No argument is passed, so the message cannot echo the rejected value.
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Message to indicate that a value has changed
     */
       public String getValueChangedText(String oldValue, String newValue) {
    	String ext = "";
        String txtid = "ValueChangedText";
        String component = "WLDF Dashboard";
		// oldValue is {0} and newValue is {1}. Both are passed as text, so a number or date format
		// in the pattern would reject them.
		java.lang.Object[] args = {		oldValue, 		newValue 		 };
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Editing of an attribute was cancelled.
     */
       public String getEditingCancelledText(String attributeName) {
    	String ext = "";
        String txtid = "EditingCancelledText";
        String component = "WLDF Dashboard";
		// The attribute name fills {0}. This key is separate from ViewEditingCancelledText,
		// although the argument is the same.
		java.lang.Object[] args = {		attributeName 		 };
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * Explains why an item is disabled.
     */
       public String getDisabledBecauseText() {
    	String ext = "";
        String txtid = "DisabledBecauseText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    /**
     * The data poller has started.
     */
       public String getDataPollerStartedText() {
    	String ext = "";
        String txtid = "DataPollerStartedText";
        String component = "WLDF Dashboard";
		java.lang.Object[] args = {};
    	String text = MessageFormat.format(l10n.get(txtid), args);
    	if (this.getExtendedFormat()) {
          DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
          ext = "<" + df.format(new Date()) + "><" + component + "><" + txtid + "> ";
        }
    	return ext + text;
    }
          
     
    // ---- getters moved in from DashboardTextFormatter.3.java ----
    // -----------------------------------------------------------------------
    // Instance variables
    // -----------------------------------------------------------------------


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

    // ---- getters moved in from DashboardTextFormatter.4.java ----


    /**
     * Argument-free label; it follows the same lookup, format and optional-prefix steps as every
     * getter here.
     */
    public String getSelectedItemPropertiesLabel() {
	String bundleText = "";
	// The message ID serves both as the bundle lookup key and as the tag inside the extended
	// prefix. Renaming it therefore requires a bundle entry under the new key.
	String messageID = "SelectedItemPropertiesLabel";
	// This subsystem literal is repeated in every getter. Changing the prefix tag means changing
	// every copy, or prefixes will differ between messages.
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	// MessageFormat parses the looked-up text as a pattern even when the argument array is empty.
	// A lone apostrophe in a translation is taken as a quote character and dropped, so it must be
	// doubled in the bundle. Any {n} placeholder with no matching argument stays in the output as
	// literal text.
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	// The flag is read on each call rather than stored in this formatter, so every returned string
	// reflects the flag's value at the moment it was built.
	if (getExtendedFormat()) {
	    // A fresh DateFormat is created on every call because DateFormat instances are not
	    // thread-safe. Sharing one across getters would need synchronization. The date uses MEDIUM
	    // style and the time uses LONG style, both in the default locale; LONG time includes the
	    // time zone.
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    // The prefix has the shape "<date time><WLDF Dashboard><SelectedItemPropertiesLabel> ",
	    // and the trailing space separates it from the localized text. new Date() is evaluated
	    // when the getter runs, so a caller that keeps the returned string keeps that moment's
	    // timestamp.
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	// With extended format off, bundleText stays empty and the formatted text is returned
	// unchanged. The prefix is only ever prepended, never appended.
	return bundleText + forDate;
    }

    public String getSelectedItemPropertiesTooltip() {
	String bundleText = "";
	String messageID = "SelectedItemPropertiesTooltip";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getResetDefaultsLabel() {
	String bundleText = "";
	String messageID = "ResetDefaultsLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getResetDefaultsTooltip() {
	String bundleText = "";
	String messageID = "ResetDefaultsTooltip";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getDiscardChangesLabel() {
	String bundleText = "";
	String messageID = "DiscardChangesLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getDiscardChangesTooltip() {
	String bundleText = "";
	String messageID = "DiscardChangesTooltip";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getApplyChangesLabel() {
	String bundleText = "";
	String messageID = "ApplyChangesLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getApplyChangesTooltip() {
	String bundleText = "";
	String messageID = "ApplyChangesTooltip";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getSaveLabel() {
	String bundleText = "";
	String messageID = "SaveLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getSaveAsLabel() {
	String bundleText = "";
	String messageID = "SaveAsLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getCancelLabel() {
	String bundleText = "";
	String messageID = "CancelLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getPropertiesOfLabel() {
	String bundleText = "";
	String messageID = "PropertiesOfLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getSelectChartOrGraphLabel() {
	String bundleText = "";
	String messageID = "SelectChartOrGraphLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    /**
     * An argument-free message, so any {n} in its translation appears literally rather than being
     * filled.
     */
    public String getInvalidPropertyValuesMessage() {
	String bundleText = "";
	String messageID = "InvalidPropertyValuesMessage";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getNoPropertyUpdatedMessage() {
	String bundleText = "";
	String messageID = "NoPropertyUpdatedMessage";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getNoPropertyModifiedSinceLastSaveMessage() {
	String bundleText = "";
	String messageID = "NoPropertyModifiedSinceLastSaveMessage";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getAllPropertiesHaveDefaultValuesMessage() {
	String bundleText = "";
	String messageID = "AllPropertiesHaveDefaultValuesMessage";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    /**
     * Type names such as this one and ChartObjectType and GraphObjectType also receive the prefix
     * when extended format is on. A caller comparing them against fixed strings will see different
     * values depending on the flag.
     */
    public String getGlobalPropertiesType() {
	String bundleText = "";
	String messageID = "GlobalPropertiesType";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getChartObjectType() {
	String bundleText = "";
	String messageID = "ChartObjectType";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getGraphObjectType() {
	String bundleText = "";
	String messageID = "GraphObjectType";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getItemText() {
	String bundleText = "";
	String messageID = "ItemText";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    /**
     * Status text reporting that the named property was restored; the name goes into placeholder
     * {0} of the bundle text.
     */
    public String getPropertyRestoreStatusMessage(String name) {
	String bundleText = "";
	String messageID = "PropertyRestoreStatusMessage";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{name};
	// The name fills placeholder {0}. For a bundle pattern "Restored {0}" and name "Scale", the
	// result is "Restored Scale". A null name is rendered as the text "null". Placeholders
	// numbered {1} or higher stay unreplaced because only one argument is passed.
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    /**
     * Status text for a discarded change to the named property; the name fills {0}, and a null
     * name prints as "null".
     */
    public String getPropertyChangeDiscardStatusMessage(String name) {
	String bundleText = "";
	String messageID = "PropertyChangeDiscardStatusMessage";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{name};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    /**
     * Status text for an applied change to the named property; the name fills {0}, and only one
     * argument is available to the pattern.
     */
    public String getPropertyChangeApplyStatusMessage(String name) {
	String bundleText = "";
	String messageID = "PropertyChangeApplyStatusMessage";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{name};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getGeneralTabLabel() {
	String bundleText = "";
	String messageID = "GeneralTabLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getColorsTabLabel() {
	String bundleText = "";
	String messageID = "ColorsTabLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getGeneralGraphTooltip() {
	String bundleText = "";
	String messageID = "GeneralGraphTooltip";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getViewPropLabel() {
	String bundleText = "";
	String messageID = "ViewPropLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getNamePropLabel() {
	String bundleText = "";
	String messageID = "NamePropLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getScalePropLabel() {
	String bundleText = "";
	String messageID = "ScalePropLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getGraphViewTooltip() {
	String bundleText = "";
	String messageID = "GraphViewTooltip";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getGraphNameTooltip() {
	String bundleText = "";
	String messageID = "GraphNameTooltip";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getGraphScaleTooltip() {
	String bundleText = "";
	String messageID = "GraphScaleTooltip";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getGraphColorTooltip() {
	String bundleText = "";
	String messageID = "GraphColorTooltip";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getLineColorTabLabel() {
	String bundleText = "";
	String messageID = "LineColorTabLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    public String getFillColorTabLabel() {
	String bundleText = "";
	String messageID = "FillColorTabLabel";
	String subsystem = "WLDF Dashboard";
	Object[] args = new Object[]{};
	String forDate = MessageFormat.format(l10n.get(messageID), args);
	if (getExtendedFormat()) {
	    DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
		    DateFormat.LONG);
	    bundleText = "<" + df.format(new Date()) + ">" + "<" + subsystem
		    + ">" + "<" + messageID + "> ";
	}
	return bundleText + forDate;
    }

    // ---- getters moved in from DashboardTextFormatter.5.java ----

  /**
   * Every getter in this class follows the same steps: look up the key, format it, then prepend a
   * prefix only when getExtendedFormat() returns true. A new getter has to repeat these steps to
   * produce the same output shape.
   */
  public String getLineColorTooltip() {
    String PREFIX = "";
    String MSG_KEY = "LineColorTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    // Even with no arguments the localized text goes through MessageFormat, so a single apostrophe
    // in the resource starts a quoted section and disappears; a literal apostrophe must be written
    // as two. A placeholder such as {0} with no matching argument is left in the output as the
    // text "{0}".
    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    // getExtendedFormat() is consulted again on every call, so one instance can return prefixed
    // and plain text on successive calls if that flag changes. When it returns false, PREFIX stays
    // empty and only the formatted message is returned.
    if (getExtendedFormat()) {
      // A new DateFormat is created on every call. DateFormat is not synchronized, so moving it
      // into a shared field would need locking if these getters can run on several threads. The
      // date part uses MEDIUM style and the time part uses LONG style, both in the default locale,
      // so a time zone name usually appears.
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      // The extended form is "<timestamp><WLDF Dashboard><MSG_KEY> " followed by the message. It
      // always ends with one space before the text. The key shown here is the same string used for
      // the lookup, so renaming a key changes both the resource entry read and the tag the caller
      // sees.
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    // The timestamp is taken after the message lookup. It therefore records when the text was
    // returned, not when the lookup started.
    return PREFIX + txt;

  }


  public String getFillColorTooltip() {
    String PREFIX = "";
    String MSG_KEY = "FillColorTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getGraphLineColorChooserTooltip() {
    String PREFIX = "";
    String MSG_KEY = "GraphLineColorChooserTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getGraphFillColorChooserTooltip() {
    String PREFIX = "";
    String MSG_KEY = "GraphFillColorChooserTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getGeneralChartTooltip() {
    String PREFIX = "";
    String MSG_KEY = "GeneralChartTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartViewTooltip() {
    String PREFIX = "";
    String MSG_KEY = "ChartViewTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartNameTooltip() {
    String PREFIX = "";
    String MSG_KEY = "ChartNameTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getYAxisPropLabel() {
    String PREFIX = "";
    String MSG_KEY = "YAxisPropLabel";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartYAxisTooltip() {
    String PREFIX = "";
    String MSG_KEY = "ChartYAxisTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getStylePropLabel() {
    String PREFIX = "";
    String MSG_KEY = "StylePropLabel";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getGaugeOrientationPropLabel() {
    String PREFIX = "";
    String MSG_KEY = "GaugeOrientationPropLabel";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartScaleMinPropLabel() {
    String PREFIX = "";
    String MSG_KEY = "ChartScaleMinPropLabel";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartScaleMaxPropLabel() {
    String PREFIX = "";
    String MSG_KEY = "ChartScaleMaxPropLabel";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartThresholdPropLabel() {
    String PREFIX = "";
    String MSG_KEY = "ChartThresholdPropLabel";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getDefaultChartStylePropLabel() {
    String PREFIX = "";
    String MSG_KEY = "DefaultChartStylePropLabel";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartScaleMinTooltip() {
    String PREFIX = "";
    String MSG_KEY = "ChartScaleMinTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartScaleMaxTooltip() {
    String PREFIX = "";
    String MSG_KEY = "ChartScaleMaxTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartThresholdTooltip() {
    String PREFIX = "";
    String MSG_KEY = "ChartThresholdTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  /**
   * Both doubles are boxed and handed to the pattern unchanged. NaN and infinities are rendered by
   * the locale's number format rather than rejected here.
   */
  public String getGaugeThresholdExceedsMin(double val, double limit) {
    String PREFIX = "";
    String MSG_KEY = "GaugeThresholdExceedsMin";
    String TEXT_SRC = "WLDF Dashboard";

    // The order sets the placeholders: val fills {0} and limit fills {1}. Swapping them would make
    // the resource text report the values reversed.
    Object[] ARGS = new Object[] { new Double(val), new Double(limit) };

    // MessageFormat renders each Double with the default locale's number format, so fractions are
    // rounded to at most three digits and large values are grouped. In a US locale, val 1234.5678
    // appears as "1,234.568". Use a choice or number pattern in the resource text if more
    // precision is needed.
    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  /**
   * Same two-argument shape as getGaugeThresholdExceedsMin: val is {0} and limit is {1}. Only the
   * resource key differs.
   */
  public String getGaugeThresholdExceedsMax(double val, double limit) {
    String PREFIX = "";
    String MSG_KEY = "GaugeThresholdExceedsMax";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[] { new Double(val), new Double(limit) };

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  /**
   * Same argument order as the other gauge checks: val is {0} and limit is {1}. Only the resource
   * key differs from getGaugeMaxExceedsMin.
   */
  public String getGaugeMinExceedsMax(double val, double limit) {
    String PREFIX = "";
    String MSG_KEY = "GaugeMinExceedsMax";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[] { new Double(val), new Double(limit) };

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  /**
   * Same argument order as the other gauge checks: val is {0} and limit is {1}. Only the resource
   * key differs from getGaugeMinExceedsMax.
   */
  public String getGaugeMaxExceedsMin(double val, double limit) {
    String PREFIX = "";
    String MSG_KEY = "GaugeMaxExceedsMin";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[] { new Double(val), new Double(limit) };

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  /**
   * The no-argument getters from here down differ only in the key they look up. Their resource
   * text must not depend on placeholders, because none are ever filled.
   */
  public String getGaugeScrollingDisabledTooltipText() {
    String PREFIX = "";
    String MSG_KEY = "GaugeScrollingDisabledTooltipText";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getGaugeZoomingDisabledTooltipText() {
    String PREFIX = "";
    String MSG_KEY = "GaugeZoomingDisabledTooltipText";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getGaugeOrientationTooltip() {
    String PREFIX = "";
    String MSG_KEY = "GaugeOrientationTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartStyleTooltip() {
    String PREFIX = "";
    String MSG_KEY = "ChartStyleTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getDefaultChartStyleTooltip() {
    String PREFIX = "";
    String MSG_KEY = "DefaultChartStyleTooltip";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartStyleTooltip_Plot() {
    String PREFIX = "";
    String MSG_KEY = "ChartStyleTooltip_Plot";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartStyleTooltip_StackingArea() {
    String PREFIX = "";
    String MSG_KEY = "ChartStyleTooltip_StackingArea";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartStyleTooltip_StackingBar() {
    String PREFIX = "";
    String MSG_KEY = "ChartStyleTooltip_StackingBar";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartStyleTooltip_ScatterPlot() {
    String PREFIX = "";
    String MSG_KEY = "ChartStyleTooltip_ScatterPlot";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartStyleTooltip_Area() {
    String PREFIX = "";
    String MSG_KEY = "ChartStyleTooltip_Area";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartStyleTooltip_AreaRadar() {
    String PREFIX = "";
    String MSG_KEY = "ChartStyleTooltip_AreaRadar";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartStyleTooltip_Bar() {
    String PREFIX = "";
    String MSG_KEY = "ChartStyleTooltip_Bar";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }


  public String getChartStyleTooltip_DialGauge() {
    String PREFIX = "";
    String MSG_KEY = "ChartStyleTooltip_DialGauge";
    String TEXT_SRC = "WLDF Dashboard";

    Object[] ARGS = new Object[0];

    String txt = MessageFormat.format(l10n.get(MSG_KEY), ARGS);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      PREFIX = "<" + df.format(new Date()) + "><" + TEXT_SRC + "><" + MSG_KEY + "> ";
    }

    return PREFIX + txt;

  }

    // ---- getters moved in from DashboardTextFormatter.6.java ----


  public String getChartStyleTooltip_LinearGauge() {
    String prefix = "";
    // The key does two jobs: it is the lookup key passed to l10n.get, and it is echoed in the
    // header. A key the catalog does not hold reaches MessageFormat as whatever l10n.get returns
    // for it.
    String key = "ChartStyleTooltip_LinearGauge";
    // This literal appears once per getter and goes only into the header, never into the lookup.
    String moduleName = "WLDF Dashboard";
    // No arguments are passed here, so the text for this key should have no placeholders.
    // MessageFormat leaves an unmatched "{0}" in the output as the literal text "{0}".
    Object[] args = new Object[0];
    // The text is parsed as a MessageFormat pattern even with no arguments. A single apostrophe
    // starts a quoted section and is dropped, so translations must write "''" to show one. An
    // unbalanced brace makes format throw IllegalArgumentException.
    String result = MessageFormat.format(l10n.get(key), args);
    // The message is formatted before this check, so a bad pattern fails the call whether or not
    // the header is on.
    if(getExtendedFormat()) {
      // The header uses a MEDIUM date, a LONG time, the default locale and the default time zone.
      // A fresh DateFormat is built on every call, so no DateFormat instance is shared between
      // threads.
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      // The header reads "<formatted date and time><WLDF Dashboard><ChartStyleTooltip_LinearGauge>
      // ", followed by one space before the message text. The time is taken at the call, not when
      // the message was loaded.
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    // When the extended format is off, prefix stays "" and only the formatted message is returned.
    return prefix+result;
  }

  public String getChartStyleWhyNotTooltip_GaugeMetricLimit() {
    String prefix = "";
    String key = "ChartStyleWhyNotTooltip_GaugeMetricLimit";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getGaugeMetricLimitText() {
    String prefix = "";
    String key = "GaugeMetricLimitText";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getGaugeMetricMergeLimitText() {
    String prefix = "";
    String key = "GaugeMetricMergeLimitText";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getOrientation_Vertical() {
    String prefix = "";
    String key = "Orientation_Vertical";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getOrientation_Horizontal() {
    String prefix = "";
    String key = "Orientation_Horizontal";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getGaugeOrientation_VerticalTooltip() {
    String prefix = "";
    String key = "GaugeOrientation_VerticalTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getGaugeOrientation_HorizontalTooltip() {
    String prefix = "";
    String key = "GaugeOrientation_HorizontalTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getSampleIntervalPropLabel() {
    String prefix = "";
    String key = "SampleIntervalPropLabel";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getChartSampleIntervalTooltip() {
    String prefix = "";
    String key = "ChartSampleIntervalTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getLegendPropLabel() {
    String prefix = "";
    String key = "LegendPropLabel";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getChartLegendTooltip() {
    String prefix = "";
    String key = "ChartLegendTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getScrollbarPropLabel() {
    String prefix = "";
    String key = "ScrollbarPropLabel";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getChartScrollbarTooltip() {
    String prefix = "";
    String key = "ChartScrollbarTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getChartColorTooltip() {
    String prefix = "";
    String key = "ChartColorTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getForegroundColorPropLabel() {
    String prefix = "";
    String key = "ForegroundColorPropLabel";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getChartForegroundColorTooltip() {
    String prefix = "";
    String key = "ChartForegroundColorTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getChartForegroundColorchooserTooltip() {
    String prefix = "";
    String key = "ChartForegroundColorchooserTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getBackgroundColorPropLabel() {
    String prefix = "";
    String key = "BackgroundColorPropLabel";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getHighlightColorPropLabel() {
    String prefix = "";
    String key = "HighlightColorPropLabel";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getChartBackgroundColorTooltip() {
    String prefix = "";
    String key = "ChartBackgroundColorTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getChartHighlightColorTooltip() {
    String prefix = "";
    String key = "ChartHighlightColorTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getChartBackgroundColorchooserTooltip() {
    String prefix = "";
    String key = "ChartBackgroundColorchooserTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getChartHighlightColorchooserTooltip() {
    String prefix = "";
    // This method sends the string below, as written, both to l10n.get and into the header.
    String key = "getChartHighlightColorchooserTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getPolledDataSetSizePropLabel() {
    String prefix = "";
    String key = "PolledDataSetSizePropLabel";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getPolledDataSetSizeTooltip() {
    String prefix = "";
    String key = "PolledDataSetSizeTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getAutoscrollSpeedPropLabel() {
    String prefix = "";
    String key = "AutoscrollSpeedPropLabel";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getAutoscrollSpeedTooltip() {
    String prefix = "";
    String key = "AutoscrollSpeedTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getAutoscrollInsetPropLabel() {
    String prefix = "";
    String key = "AutoscrollInsetPropLabel";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getAutoscrollInsetTooltip() {
    String prefix = "";
    String key = "AutoscrollInsetTooltip";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getBrowserIDText() {
    String prefix = "";
    String key = "BrowserIDText";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getMetricBrowserTreeIDText() {
    String prefix = "";
    String key = "MetricBrowserTreeIDText";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getViewBrowserTreeIDText() {
    String prefix = "";
    String key = "ViewBrowserTreeIDText";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  public String getEventsBrowserTreeIDText() {
    String prefix = "";
    String key = "EventsBrowserTreeIDText";
    String moduleName = "WLDF Dashboard";
    Object[] args = new Object[0];
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  /**
   * subText fills placeholder {0} of the "BrowserIDSubText" pattern.
   */
  public String getBrowserIDSubText(String subText) {
    String prefix = "";
    String key = "BrowserIDSubText";
    String moduleName = "WLDF Dashboard";
    // A null subText is shown by MessageFormat as the text "null".
    Object[] args = new Object[]{subText};
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

  /**
   * sliderIndex fills placeholder {0} of the "SliderIDText" pattern.
   */
  public String getSliderIDText(int sliderIndex) {
    String prefix = "";
    String key = "SliderIDText";
    String moduleName = "WLDF Dashboard";
    // The index is boxed so that MessageFormat formats it as a number. A plain {0} uses the
    // locale's number format, so 1234 shows as "1,234" in an English locale. A pattern that needs
    // raw digits must say {0,number,#}.
    Object[] args = new Object[]{new Integer(sliderIndex)};
    String result = MessageFormat.format(l10n.get(key), args);
    if(getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<"+df.format(new Date())+"><"+moduleName+"><"+key+"> ";
    }
    return prefix+result;
  }

    // ---- getters moved in from DashboardTextFormatter.7.java ----

  /**
   * Takes no argument, so a {0} in the stored pattern is not substituted and comes out as the
   * literal text "{0}".
   */
  public String getSamplesText() {
    String prefix = "";
    String key = "SamplesText";
    // Used only inside the extended prefix; the plain message never contains it.
    String dashboardName = "WLDF Dashboard";

    // Even argument-free text passes through MessageFormat, so the stored pattern must follow its
    // syntax. A single apostrophe starts a quoted section and is itself dropped, so a literal
    // apostrophe must be written as two. An unmatched brace makes format throw
    // IllegalArgumentException.
    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      // The LONG time includes the time zone. Both styles follow the default locale. A new
      // instance per call means no DateFormat, which is not thread-safe, is shared between callers.
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      // For key "EditLabel" the result is "<", the formatted current time, "><WLDF
      // Dashboard><EditLabel> " and then the message. The trailing space separates the prefix from
      // the text. When the extended format is off the prefix stays empty and only the message is
      // returned.
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getCheckBoxIDText(String value) {
    String prefix = "";
    String key = "CheckBoxIDText";
    String dashboardName = "WLDF Dashboard";

    // A null value is formatted as the text "null" rather than throwing.
    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getTextFieldIDText(String value) {
    String prefix = "";
    String key = "TextFieldIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  /**
   * Unlike the sibling getters this takes any Object, and MessageFormat formats a plain {0} by the
   * argument's type. A Number goes through the locale's NumberFormat, so 1234 becomes "1,234" in
   * an English locale. A Date goes through DateFormat, and anything else through toString().
   */
  public String getComboBoxIDText(Object value) {
    String prefix = "";
    String key = "ComboBoxIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getButtonIDText(String value) {
    String prefix = "";
    String key = "ButtonIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getScrollbarIDText() {
    String prefix = "";
    String key = "ScrollbarIDText";
    String dashboardName = "WLDF Dashboard";

    // No argument is passed, so the stored text should hold no placeholders; any that it holds are
    // printed unreplaced.
    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getUnlabeledButtonIDText() {
    String prefix = "";
    String key = "UnlabeledButtonIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getColorChooserIDText() {
    String prefix = "";
    String key = "ColorChooserIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  /**
   * The value is inserted as given, so any case or wording it carries shows up unchanged in the
   * message.
   */
  public String getFocusOrientationText(String value) {
    String prefix = "";
    String key = "FocusOrientationText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getFocusSetOrientationText(String value) {
    String prefix = "";
    String key = "FocusSetOrientationText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getFocusRightInvalidCuzEmptyText() {
    String prefix = "";
    String key = "FocusRightInvalidCuzEmptyText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getOrientationLeftText() {
    String prefix = "";
    String key = "OrientationLeftText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getOrientationRightText() {
    String prefix = "";
    String key = "OrientationRightText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getUnchangedValueMessage() {
    String prefix = "";
    String key = "UnchangedValueMessage";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getEditLabel() {
    String prefix = "";
    String key = "EditLabel";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getChartIDText(String value) {
    String prefix = "";
    String key = "ChartIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getGraphIDText(String value) {
    String prefix = "";
    String key = "GraphIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getViewLabel() {
    String prefix = "";
    String key = "ViewLabel";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getDefaultViewLabel() {
    String prefix = "";
    String key = "DefaultViewLabel";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getMetricBrowserPluginName() {
    String prefix = "";
    String key = "MetricBrowserPluginName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getMetricBrowserPluginCustomTypesName() {
    String prefix = "";
    String key = "MetricBrowserPluginCustomTypesName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  /**
   * The method name drops the "Name" suffix that the key below carries.
   */
  public String getMetricBrowserPluginJMXTypes() {
    String prefix = "";
    // The key ends in "Name" while the method name does not. Renaming it to match the method would
    // miss the existing resource entry.
    String key = "MetricBrowserPluginJMXTypesName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getMetricBrowserPluginPlatformTypes() {
    String prefix = "";
    String key = "MetricBrowserPluginPlatformTypes";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getMetricBrowserPluginRFIDTypes() {
    String prefix = "";
    String key = "MetricBrowserPluginRFIDTypes";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getMetricBrowserPluginWLSTypes() {
    String prefix = "";
    String key = "MetricBrowserPluginWLSTypes";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getJDBCDataSourceRuntimesViewName() {
    String prefix = "";
    String key = "JDBCDataSourceRuntimesViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getJVMRuntimeViewName() {
    String prefix = "";
    String key = "JVMRuntimeViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getJMSServerRuntimesViewName() {
    String prefix = "";
    String key = "JMSServerRuntimesViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getJMSRuntimeViewName() {
    String prefix = "";
    String key = "JMSRuntimeViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getWorkManagerRuntimesViewName() {
    String prefix = "";
    String key = "WorkManagerRuntimesViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getServerChannelBytesReceivedSentViewName() {
    String prefix = "";
    String key = "ServerChannelBytesReceivedSentViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getServerChannelMessagesReceivedSentViewName() {
    String prefix = "";
    String key = "ServerChannelMessagesReceivedSentViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getServerChannelConnectionsViewName() {
    String prefix = "";
    String key = "ServerChannelConnectionsViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getServerChannelAcceptCountViewName() {
    String prefix = "";
    String key = "ServerChannelAcceptCountViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getThreadPoolRuntimeViewName() {
    String prefix = "";
    String key = "ThreadPoolRuntimeViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getServerLabel() {
    String prefix = "";
    String key = "ServerLabel";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }
    // ---- getters moved in from DashboardTextFormatter.8.java ----


    /**
     * The text labeling the root of the application tree in the UI for the Dashboard
     * Text formatter: Localizer
     * arguments: none
     */
    public String getApplicationLabel()  {
    	String msgTag = "";
        String msgId = "ApplicationLabel";
        // msgHdr is used only in the extended-format tag. It never affects the catalog lookup.
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        // The catalog text is parsed as a pattern on every call, using the JVM default locale
        // rather than necessarily the Localizer's locale. A malformed pattern makes this
        // constructor throw IllegalArgumentException. This getter passes no arguments, so a stray
        // {0} in the text is printed literally.
        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        // format replaces each {n} with args[n]. Placeholders with no matching element stay in the
        // text literally, and surplus elements are ignored.
        String formattedMsg = mf.format(args);

        if (getExtendedFormat()) {
			// A new DateFormat is built on each call because DateFormat instances are not
			// thread-safe. MEDIUM is the date style and LONG is the time style, both in the
			// default locale, so the stamp also carries the time zone.
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			// The tag has the form <date time><WLDF Dashboard><ApplicationLabel> with one trailing
			// space, and the message follows it. msgId is both the catalog key and the third tag
			// field, so renaming it changes the lookup and the tag together.
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        // When extended format is off, msgTag stays empty and only the localized text is returned.
        return msgTag + formattedMsg;
    }
    /**
     * The exception thrown when an expression contains a node of an unsupported
     * type
     * Text formatter: Localizer
     * arguments: ExpressionNode (parse tree node)
     */
    public String getBadExpressionNodeTypeExcp( Object arg0 )  {
    	String msgTag = "";
        String msgId = "BadExpressionNodeTypeExcp";
        String msgHdr = "WLDF Dashboard";
        // arg0 may be any object. Unless it is a Number or a Date, it is printed through toString,
        // and null prints as "null".
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The exception thrown when an constraint is verified but the contents are missing
     * Text formatter: Localizer
     * arguments: String
     */
    public String getMissingContentsForExcp( String arg0 )  {
    	String msgTag = "";
        String msgId = "MissingContentsForExcp";
        String msgHdr = "WLDF Dashboard";
        // Only the catalog pattern is parsed. Braces or single quotes inside arg0 are inserted
        // verbatim and are not treated as placeholders. A null arg0 prints as "null".
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The text of the exception that is thrown when a View cannot be found.
     * Text formatter: Localizer
     * arguments: String
     */
    public String getViewDoesNotExistExcp( String arg0 )  {
    	String msgTag = "";
        String msgId = "ViewDoesNotExistExcp";
        String msgHdr = "WLDF Dashboard";
        // arg0 is the view name as passed in. It is inserted verbatim, and null prints as "null".
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The text of the exception that is thrown when a View with a duplicate name 
     * is added.
     * Text formatter: Localizer
     * arguments: String
     */
    public String getViewAlreadyExistsExcp( String arg0 )  {
    	String msgTag = "";
        String msgId = "ViewAlreadyExistsExcp";
        String msgHdr = "WLDF Dashboard";
        // arg0 is the duplicate view name as passed in. It is inserted verbatim, and null prints
        // as "null".
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The exception thrown when an expression is parsed incorrectly and describes
     * one cause for an incorrect parse - a tree structure did not conform to the
     * predefined model.
     * Text formatter: Localizer
     * arguments: String
     */
    public String getInvalidViewExcp( String arg0 )  {
    	String msgTag = "";
        String msgId = "InvalidViewExcp";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The text labeling the canned root of the Views tree in the UI for the Dashboard
     * Text formatter: Localizer
     * arguments: none
     */
    public String getCannedViewLabel()  {
    	String msgTag = "";
        String msgId = "CannedViewLabel";
        String msgHdr = "WLDF Dashboard";
        // The argument array is empty, but the text is still parsed as a pattern, so the quoting
        // rules for MessageFormat apply to this label as well.
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Text formatter: Localizer
     * arguments: none
     */
    public String getCustomViewLabel()  {
    	String msgTag = "";
        String msgId = "CustomViewLabel";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        // No arguments are passed, so any placeholder left in the catalog text for this label is
        // printed literally.
        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The label used when building the default view name for views of charts
     * Text formatter: Localizer
     * arguments: none
     */
    public String getGraphOfLabel()  {
    	String msgTag = "";
        String msgId = "GraphOfLabel";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The event metric label text
     * Text formatter: Localizer
     * arguments: none
     */
    public String getEventMetricLabel()  {
    	String msgTag = "";
        String msgId = "EventMetricLabel";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Text formatter: Localizer
     * arguments: none
     */
    public String getPolledMetricLabel()  {
    	String msgTag = "";
        String msgId = "PolledMetricLabel";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Text formatter: Localizer
     * arguments: String
     */
    public String getUseAlternateMethodExcp( String arg0 )  {
    	String msgTag = "";
        String msgId = "UseAlternateMethodExcp";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Text formatter: Localizer
     * arguments: String
     */
    public String getRestoreFailedNoUniqueName( String arg0 )  {
    	String msgTag = "";
        String msgId = "RestoreFailedNoUniqueName";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Text formatter: Localizer
     * arguments: String
     */
    public String getMetricTypeAlreadyRegisteredExcp( String arg0 )  {
    	String msgTag = "";
        // msgId must match the catalog key exactly. A key the Localizer does not know is handled
        // by the Localizer itself, before any formatting.
        String msgId = "MetricTypeAlreadyRegisteredExcp";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Text formatter: Localizer
     * arguments: long
     */
    public String getIllegalMetricDeregisterExcp( long arg0 )  {
    	String msgTag = "";
        String msgId = "IllegalMetricDeregisterExcp";
        String msgHdr = "WLDF Dashboard";
        // The long is boxed so it fits the Object array. A plain {0} formats numbers with
        // default-locale grouping, so 1234567 prints as 1,234,567 under an English locale. A
        // {0,number,#} placeholder in the catalog text would print 1234567.
        Object[] args = new Object[] {
            new Long(arg0),
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Text formatter: Localizer
     * arguments: char
     */
    public String getUnmarshallCharFailureInPrefsExcp( char arg0 )  {
    	String msgTag = "";
        String msgId = "UnmarshallCharFailureInPrefsExcp";
        String msgHdr = "WLDF Dashboard";
        // Character is neither a Number nor a Date, so MessageFormat prints it through toString as
        // the single character, with no quoting or escaping added.
        Object[] args = new Object[] {
            new Character(arg0),
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Text formatter: Localizer
     * arguments: none
     */
    public String getUnmarshallUnevenStringInPrefsExcp()  {
    	String msgTag = "";
        String msgId = "UnmarshallUnevenStringInPrefsExcp";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        // No arguments are passed, so the catalog text must not rely on a placeholder to describe
        // the uneven string.
        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The text used in the Orientation button before a tree dialog. The full button text is
     * 'This View's {BEFORE} is the Chart`(Button )
     * Text formatter: Localizer
     * arguments: none
     */
    public String getOrientationBefore()  {
    	String msgTag = "";
        String msgId = "OrientationBefore";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        // Every getter runs the text through MessageFormat, even with no arguments. So if this
        // text carries the apostrophe of the button wording quoted above, the catalog must write
        // it as two single quotes. A lone single quote opens a quoted section and is dropped from
        // the output.
        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The text used in the Orientation button after a tree dialog. The full button text is
     * 'This View's {AFTER} is the Chart`(Button )
     * Text formatter: Localizer
     * arguments: none
     */
    public String getOrientationAfter()  {
    	String msgTag = "";
        String msgId = "OrientationAfter";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The exception thrown when an expression does not have a component of
     * a type that should be present in all trees
     * Text formatter: Localizer
     * arguments: Class
     */
    public String getMissingComponentExcp( Object arg0 )  {
    	String msgTag = "";
        String msgId = "MissingComponentExcp";
        String msgHdr = "WLDF Dashboard";
        // The parameter is typed Object, although the documented argument is a Class. A Class
        // prints through toString as "class " followed by its fully qualified name, and null
        // prints as "null".
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The exception thrown when an expression is parsed incorrectly and describes
     * one cause for an incorrect parse - an operator (such as + or >) was missing
     * Text formatter: Localizer
     * arguments: none
     */
    public String getInvalidStateExcp()  {
    	String msgTag = "";
        String msgId = "InvalidStateExcp";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        // No arguments are passed. A placeholder in this catalog entry would be printed literally
        // rather than filled.
        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The exception thrown when an expression is parsed incorrectly and describes
     * one cause for an incorrect parse - an unexpected context was encountered
     * Text formatter: Localizer
     * arguments: int
     */
    public String getBadContextExcp( int arg0 )  {
    	String msgTag = "";
        String msgId = "BadContextExcp";
        String msgHdr = "WLDF Dashboard";
        // The int follows the same grouping rule as other numbers: 1500 prints as 1,500 under an
        // English locale, while 42 prints unchanged.
        Object[] args = new Object[] {
            new Integer(arg0),
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Reason why expression failed to parse or compile, or Why not?
     * Text formatter: Localizer
     * arguments: String
     */
    public String getNoWhyNotExcp( Object arg0 )  {
    	String msgTag = "";
        String msgId = "NoWhyNotExcp";
        String msgHdr = "WLDF Dashboard";
        // The documented argument is a String, but any object is accepted and printed through
        // toString, unless it is a Number or a Date.
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Text formatter: Localizer
     * arguments: int, int
     */
    public String getSampleIntervalOOBExcp( int arg0, int arg1 )  {
    	String msgTag = "";
        String msgId = "SampleIntervalOOBExcp";
        String msgHdr = "WLDF Dashboard";
        // Position decides the placeholder: arg0 fills {0} and arg1 fills {1}. Swapping the two
        // arguments at a call site swaps the printed values without any error.
        Object[] args = new Object[] {
            new Integer(arg0),
            new Integer(arg1),
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * Text formatter: Localizer
     * arguments: int
     */
    public String getUnsupportedSeriesTypeExcp( int arg0 )  {
    	String msgTag = "";
        String msgId = "UnsupportedSeriesTypeExcp";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
            new Integer(arg0),
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The exception is thrown when you request something from the WLDFManagerRuntime
     * MBean using a metric type that is not supported by the dashboard.  Any extension 
     * of the diagnostics framework to include new types
     * of metric will require updates to the dashboard to ensure this does not happen.
     * Text formatter: Localizer
     * arguments: String
     */
    public String getUnsupportedMetricTypeExcp( String arg0 )  {
    	String msgTag = "";
        String msgId = "UnsupportedMetricTypeExcp";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The exception thrown when the dashboard component fails to get a HTTP Response 
     * of 200 from the diagnostics servlet.
     * Text formatter: Localizer
     * arguments: none
     */
    public String getHTTPRequestFailureExcp()  {
    	// Extended format prefixes a stamp taken at the moment this text is built. That may differ
    	// from when the failure itself occurred.
    	String msgTag = "";
        String msgId = "HTTPRequestFailureExcp";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The exception thrown when the HTTP response from the diagnostics servlet 
     * contains an error response code - a 5xx series code.
     * Text formatter: Localizer
     * arguments: String
     */
    public String getServerSideErrorExcp( Object arg0 )  {
    	String msgTag = "";
        String msgId = "ServerSideErrorExcp";
        String msgHdr = "WLDF Dashboard";
        // Any object is accepted and printed through toString, unless it is a Number or a Date.
        // Whatever the caller passes appears as-is, and null prints as "null".
        Object[] args = new Object[] {
            arg0,
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The exception thrown when the HTTP response from the diagnostics servlet 
     * does not contain a 200 response code nor does it contain an error code.
     * Text formatter: Localizer
     * arguments: none
     */
    public String getNoHttpOKresponse()  {
    	String msgTag = "";
        String msgId = "NoHttpOKresponse";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The error message logged, and thrown as an exception, when a function that should only
     * be performed before anything else is performed, AFTER other things have been done.
     * Text formatter: Localizer
     * arguments: none
     */
    public String getCodeBaseAlreadyInited()  {
    	// This text is built the same way as the others. The extended-format stamp, if enabled,
    	// records when the text was formatted.
    	String msgTag = "";
        String msgId = "CodeBaseAlreadyInited";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The Tooltip (hover text) to apply to the Instance Expression constructor dialog's Save button
     * Text formatter: Localizer
     * arguments: none
     */
    public String getCMESaveTooltip()  {
    	String msgTag = "";
        String msgId = "CMESaveTooltip";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The Tooltip (hover text) to apply to the Instance Expression constructor dialog's Save As button
     * Text formatter: Localizer
     * arguments: none
     */
    public String getCMESaveAsTooltip()  {
    	String msgTag = "";
        String msgId = "CMESaveAsTooltip";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The Tooltip (hover text) to apply to the Instance Expression constructor dialog's Cancel button
     * Text formatter: Localizer
     * arguments: none
     */
    public String getCMECancelTooltip()  {
    	String msgTag = "";
        String msgId = "CMECancelTooltip";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The Tooltip (hover text) to apply to the Instance Expression constructor dialog's editable text field
     * Text formatter: Localizer
     * arguments: none
     */
    public String getCMEExpressionFieldTooltip()  {
    	String msgTag = "";
        String msgId = "CMEExpressionFieldTooltip";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The text for the Drag-and-Drop cue dialog hover-on/return
     * of the mouse pointer while dragging a node over the
     * Instance Expression constructor dialog expression field.
     * Text formatter: Localizer
     * arguments: none
     */
    public String getCMEExpressionDragEnterAdvice()  {
    	String msgTag = "";
        String msgId = "CMEExpressionDragEnterAdvice";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    /**
     * The Tooltip (hover text) to apply to the Instance Expression constructor dialog's Inserts button
     * Text formatter: Localizer
     * arguments: none
     */
    public String getCMEShowInsertsTooltip()  {
    	String msgTag = "";
        String msgId = "CMEShowInsertsTooltip";
        String msgHdr = "WLDF Dashboard";
        Object[] args = new Object[] {
        };

        java.text.MessageFormat mf = new java.text.MessageFormat(l10n.get(msgId));
        String formattedMsg = mf.format(args);

		if (getExtendedFormat()) {
			java.text.DateFormat df = java.text.DateFormat.getDateTimeInstance(java.text.DateFormat.MEDIUM, java.text.DateFormat.LONG);
			msgTag = "<" + df.format(new java.util.Date()) + "><" + msgHdr + "><" + msgId + "> " ;
        }
        return msgTag + formattedMsg;
    }
    // ---- getters moved in from DashboardTextFormatter.9.java ----

  public String getCMENameFieldLabel() {
    String prefix = "";
    String key = "CMENameFieldLabel";
    String src = "WLDF Dashboard";
    // An empty array still sends the pattern through MessageFormat, so quote escapes in plain
    // labels are processed like those in messages with arguments.
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    // MessageFormat treats single quotes as escapes even with no arguments. A stored "can''t"
    // prints as "can't", but "don't" prints as "dont", with the text after the lone quote taken
    // literally. A placeholder with no matching argument is printed as is, for example "{0}". A
    // malformed pattern throws IllegalArgumentException.
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      // Both styles follow the default locale. A new formatter is built on each call because
      // DateFormat instances are not thread-safe, and sharing one would need locking.
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      // With extended format on, the result has the shape "<date time><WLDF
      // Dashboard><CMENameFieldLabel> text". The key appears in this prefix, so renaming a key
      // changes the visible output as well as the lookup. Each call stamps its own current time.
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    // With extended format off the prefix stays empty and only the formatted message is returned.
    return prefix + msg;
  }

  public String getCMEFunctionListLabel() {
    String prefix = "";
    String key = "CMEFunctionListLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEExpressionFieldLabel() {
    String prefix = "";
    String key = "CMEExpressionFieldLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEShowInsertsLabel() {
    String prefix = "";
    String key = "CMEShowInsertsLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMECancelledCreationStatusMessage(String insertTermStr) {
    String prefix = "";
    String key = "CMECancelledCreationStatusMessage";
    String src = "WLDF Dashboard";
    // A null insertTermStr is printed as the text "null" rather than throwing.
    Object[] args = { insertTermStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMECreationStatusMessage(String aliasPathStr, String aliasPreviewStr) {
    String prefix = "";
    String key = "CMECreationStatusMessage";
    String src = "WLDF Dashboard";
    // aliasPathStr fills {0} and aliasPreviewStr fills {1}. The array order, not the parameter
    // names, decides the placement.
    Object[] args = { aliasPathStr, aliasPreviewStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * aliasPathStr fills {0} and aliasPreviewStr fills {1}, in the same order as the creation status
   * message.
   */
  public String getCMEEditStatusMessage(String aliasPathStr, String aliasPreviewStr) {
    String prefix = "";
    String key = "CMEEditStatusMessage";
    String src = "WLDF Dashboard";
    Object[] args = { aliasPathStr, aliasPreviewStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * aliasPathStr fills {0}; a pattern using {1} would show it literally.
   */
  public String getCMEEditorContextSwitchMessage(String aliasPathStr) {
    String prefix = "";
    String key = "CMEEditorContextSwitchMessage";
    String src = "WLDF Dashboard";
    Object[] args = { aliasPathStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEGeneralDropAdvice() {
    String prefix = "";
    String key = "CMEGeneralDropAdvice";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMECircularReferenceWarning() {
    String prefix = "";
    String key = "CMECircularReferenceWarning";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEDropOntoScalarWarning() {
    String prefix = "";
    String key = "CMEDropOntoScalarWarning";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * dataTypeStr fills {0}.
   */
  public String getCMEMetricDropResolutionMessage(String dataTypeStr) {
    String prefix = "";
    String key = "CMEMetricDropResolutionMessage";
    String src = "WLDF Dashboard";
    Object[] args = { dataTypeStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEDropResolutionAdvice() {
    String prefix = "";
    String key = "CMEDropResolutionAdvice";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEDropReplaceMessage(String oldNameStr, String newNameStr, String termNameStr, String resolutionStatement) {
    String prefix = "";
    String key = "CMEDropReplaceMessage";
    String src = "WLDF Dashboard";
    // oldNameStr, newNameStr, termNameStr and resolutionStatement fill {0} to {3} in that order.
    // Reordering them changes which value lands where in every translation.
    Object[] args = { oldNameStr, newNameStr, termNameStr, resolutionStatement };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getFunctionLabel() {
    String prefix = "";
    String key = "FunctionLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getMetricLabel() {
    String prefix = "";
    String key = "MetricLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getSecondsLabel() {
    String prefix = "";
    String key = "SecondsLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getMillisecondsLabelShort() {
    String prefix = "";
    String key = "MillisecondsLabelShort";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEDropOntoInsetWarning() {
    String prefix = "";
    String key = "CMEDropOntoInsetWarning";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * dataTypeStr fills {0}; the argument shape matches the metric drop resolution message.
   */
  public String getCMEDropFromAnotherTypeWarning(String dataTypeStr) {
    String prefix = "";
    String key = "CMEDropFromAnotherTypeWarning";
    String src = "WLDF Dashboard";
    Object[] args = { dataTypeStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * tempStr fills {0}.
   */
  public String getCMEFunctionWrapMessage(String tempStr) {
    String prefix = "";
    String key = "CMEFunctionWrapMessage";
    String src = "WLDF Dashboard";
    Object[] args = { tempStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEFunctionWrapAdvice() {
    String prefix = "";
    String key = "CMEFunctionWrapAdvice";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * intoFunctionStr fills {0}.
   */
  public String getCMEResolveWithFunctionMessage(String intoFunctionStr) {
    String prefix = "";
    String key = "CMEResolveWithFunctionMessage";
    String src = "WLDF Dashboard";
    Object[] args = { intoFunctionStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * assignVal fills {0} and targetType fills {1}. A Class is formatted through toString(), so
   * String.class appears as "class java.lang.String".
   */
  public String getBadTypeAssignmentExcp(Object assignVal, Class targetType) {
    String prefix = "";
    String key = "BadTypeAssignmentExcp";
    String src = "WLDF Dashboard";
    Object[] args = { assignVal, targetType };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEUsePopupToEditAdviceMessage() {
    String prefix = "";
    String key = "CMEUsePopupToEditAdviceMessage";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEUsePopupToDeleteAdviceMessage() {
    String prefix = "";
    String key = "CMEUsePopupToDeleteAdviceMessage";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * maximumStr fills {0} and largestValStr fills {1}. Both arrive as strings, so no locale number
   * formatting is applied, and the caller decides how the numbers look.
   */
  public String getMaximumExceededWarning(String maximumStr, String largestValStr) {
    String prefix = "";
    String key = "MaximumExceededWarning";
    String src = "WLDF Dashboard";
    Object[] args = { maximumStr, largestValStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * minimumStr fills {0} and smallestValStr fills {1}, pre-formatted as strings just like the
   * maximum warning.
   */
  public String getMimimumUnderrunWarning(String minimumStr, String smallestValStr) {
    String prefix = "";
    String key = "MimimumUnderrunWarning";
    String src = "WLDF Dashboard";
    Object[] args = { minimumStr, smallestValStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getFloatingPointText() {
    String prefix = "";
    String key = "FloatingPointText";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getIntegerText() {
    String prefix = "";
    String key = "IntegerText";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * valStr is an Object. If it is a Number, MessageFormat applies the locale's number format, so
   * 1234567 shows as "1,234,567" in an English locale. A String is shown unchanged.
   */
  public String getInvalidNumericValueWarning(Object valStr, String dataTypeLabel) {
    String prefix = "";
    String key = "InvalidNumericValueWarning";
    String src = "WLDF Dashboard";
    Object[] args = { valStr, dataTypeLabel };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMETermSeparatorDefinition() {
    String prefix = "";
    String key = "CMETermSeparatorDefinition";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEDeleteTermAdvice() {
    String prefix = "";
    String key = "CMEDeleteTermAdvice";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getNewChartMenuLabel() {
    String prefix = "";
    String key = "NewChartMenuLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getNewChartMenuTooltip() {
    String prefix = "";
    String key = "NewChartMenuTooltip";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }
    // ---- getters moved in from DashboardTextFormatter.10.java ----

  /**
   * Returns the label for the menu item that moves a chart. Every getter in this class follows the
   * same steps: look up the pattern for its key, fill placeholders from its arguments, then
   * optionally add a prefix with the time, subsystem and key. Only the key and the argument list
   * differ between getters, and each key must match an entry the localizer holds.
   */
  public String getMoveChartMenuLabel()
  {
    String prefix = "";
    String msgKey = "MoveChartMenuLabel";
    // Each getter holds its own copy of the subsystem name and key. Changing one here affects only
    // this method's prefix and lookup.
    String subsystem = "WLDF Dashboard";
    // The array is empty, so a placeholder in this key's text is not filled. MessageFormat leaves
    // it in the output as the literal "{0}".
    Object[] args = new Object[0];

    // The text always passes through MessageFormat, even when there are no arguments. A single
    // quote in the localized text must therefore be written as two quotes. Otherwise it opens a
    // quoted section and is dropped from the output. A literal brace must be quoted too, and an
    // unmatched one makes format throw IllegalArgumentException.
    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    // The prefix is added only when getExtendedFormat() returns true. Otherwise prefix stays empty
    // and the formatted text is returned unchanged.
    if (getExtendedFormat())
    {
      // A new formatter is built on every call because DateFormat instances are not thread-safe,
      // so sharing one would need locking. It uses the default locale and time zone, with the
      // medium date style and the long time style.
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      // The time is read on every call, so the prefix records when the string was built, not when
      // it is displayed.
      Date date = new Date();

      // The result looks like "<date time><WLDF Dashboard><MoveChartMenuLabel> " followed by the
      // message. The trailing space separates the prefix from the text. The key shown is the same
      // key used for the lookup.
      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getDeleteChartMenuLabel()
  {
    String prefix = "";
    String msgKey = "DeleteChartMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getMoveChartAboveTooltip()
  {
    String prefix = "";
    String msgKey = "MoveChartAboveTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getMoveChartBelowTooltip()
  {
    String prefix = "";
    String msgKey = "MoveChartBelowTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getMoveChartLeftTooltip()
  {
    String prefix = "";
    String msgKey = "MoveChartLeftTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getMoveChartRightTooltip()
  {
    String prefix = "";
    String msgKey = "MoveChartRightTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getDeleteChartTooltip()
  {
    String prefix = "";
    String msgKey = "DeleteChartTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills placeholder {0}. MessageFormat prints a null argument as the word "null". A
   * placeholder with no matching argument, such as {1}, stays in the text unchanged.
   */
  public String getCopyMenuLabel(String value)
  {
    String prefix = "";
    String msgKey = "CopyMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. A null value appears in the tooltip as the word "null".
   */
  public String getCopyMenuTooltip(String value)
  {
    String prefix = "";
    String msgKey = "CopyMenuTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. A placeholder beyond {0} in the translation is left in the label unfilled.
   */
  public String getCutMenuLabel(String value)
  {
    String prefix = "";
    String msgKey = "CutMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * The args array is empty. Any placeholder in this text shows through literally.
   */
  public String getCutCopyWhyNotText()
  {
    String prefix = "";
    String msgKey = "CutCopyWhyNotText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. A null value appears in the tooltip as the word "null".
   */
  public String getCutMenuTooltip(String value)
  {
    String prefix = "";
    String msgKey = "CutMenuTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. A placeholder beyond {0} in the translation is left in the label unfilled.
   */
  public String getPasteMenuLabel(String value)
  {
    String prefix = "";
    String msgKey = "PasteMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. A placeholder beyond {0} in the translation is left in the label unfilled.
   */
  public String getPasteToNewChartMenuLabel(String value)
  {
    String prefix = "";
    String msgKey = "PasteToNewChartMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value1 fills {0} and value2 fills {1}. A translation may place them in either order, so
   * swapping the arguments here swaps their meaning in every locale.
   */
  public String getPasteMenuTooltip(String value1, String value2)
  {
    String prefix = "";
    String msgKey = "PasteMenuTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value1, value2 };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value1 fills {0} and value2 fills {1}, in that order, the same as the paste tooltip.
   */
  public String getPasteToNewChartMenuTooltip(String value1, String value2)
  {
    String prefix = "";
    String msgKey = "PasteToNewChartMenuTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value1, value2 };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getPasteChartMenuExtensionTooltip()
  {
    String prefix = "";
    String msgKey = "PasteChartMenuExtensionTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getEnableGaugeAutoScaleLabel()
  {
    String prefix = "";
    String msgKey = "EnableGaugeAutoScaleLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. It is passed as a String, so MessageFormat inserts it as is, with no number
   * or date formatting for the locale.
   */
  public String getGaugeAutoScaleEnabledText(String value)
  {
    String prefix = "";
    String msgKey = "GaugeAutoScaleEnabledText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. Like the enabled text, it is inserted as a String without locale formatting.
   */
  public String getGaugeAutoScaleFinishedText(String value)
  {
    String prefix = "";
    String msgKey = "GaugeAutoScaleFinishedText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getEnableGaugeAutoScaleTooltip()
  {
    String prefix = "";
    String msgKey = "EnableGaugeAutoScaleTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getEnableGaugeAutoScaleWhyNotTooltip()
  {
    String prefix = "";
    String msgKey = "EnableGaugeAutoScaleWhyNotTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * The args array is empty. Any placeholder in this tooltip shows through literally.
   */
  public String getEnableGaugeAutoScaleInProgressWhyNotTooltip()
  {
    String prefix = "";
    String msgKey = "EnableGaugeAutoScaleInProgressWhyNotTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getDeleteGraphMenuLabel()
  {
    String prefix = "";
    String msgKey = "DeleteGraphMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getDeleteGraphMenuTooltip()
  {
    String prefix = "";
    String msgKey = "DeleteGraphMenuTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getNoGraphInChartMessage()
  {
    String prefix = "";
    String msgKey = "NoGraphInChartMessage";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getHideLegendMenuLabel()
  {
    String prefix = "";
    String msgKey = "HideLegendMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getShowLegendMenuLabel()
  {
    String prefix = "";
    String msgKey = "ShowLegendMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getHideLegendTooltip()
  {
    String prefix = "";
    String msgKey = "HideLegendTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getShowLegendTooltip()
  {
    String prefix = "";
    String msgKey = "ShowLegendTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getZoomOutText()
  {
    String prefix = "";
    String msgKey = "ZoomOutText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getZoomInText()
  {
    String prefix = "";
    String msgKey = "ZoomInText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getZoomResetText()
  {
    String prefix = "";
    String msgKey = "ZoomResetText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getHideScrollbarText()
  {
    String prefix = "";
    String msgKey = "HideScrollbarText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getShowScrollbarText()
  {
    String prefix = "";
    String msgKey = "ShowScrollbarText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getCurrentViewTooltip()
  {
    String prefix = "";
    String msgKey = "CurrentViewTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }


    // ---- getters moved in from DashboardTextFormatter.11.java ----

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
            // Both styles follow the default locale. A new formatter is built on every call because
            // DateFormat instances are not thread-safe, so no instance is shared between callers.
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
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
            DateFormat formatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
            prefix = "<" + formatter.format(new Date()) + ">" + "<" + source + ">" + "<" + key + "> ";
        }

        return prefix + message;
    }
    // ---- getters moved in from DashboardTextFormatter.12.java ----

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
    // ---- getters moved in from DashboardTextFormatter.13.java ----


  /**
   * Fills {0} of the "EventsPanelServerStateLabel" pattern with state. A null state is rendered by
   * MessageFormat as the text "null", not rejected.
   */
  public String getEventsPanelServerStateLabel(String state) { // @locvar state
    String prefix = "";
    // The id does two jobs. It is the lookup key passed to l10n.get and also the third tag of the
    // extended prefix. Renaming it changes both the resource key that must exist and the text
    // callers see.
    String msgId = "EventsPanelServerStateLabel";
    // The same literal appears in every getter, so all prefixes carry an identical subsystem tag.
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {state};
    // The fetched text is parsed as a MessageFormat pattern, not used verbatim. A lone apostrophe
    // in the resource starts a quoted section and is dropped, so a literal apostrophe must be
    // written as two. A malformed brace makes format throw IllegalArgumentException.
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    // The message is already formatted before this branch runs. The flag only decides whether a
    // prefix goes in front of it and never alters the message body.
    if (this.getExtendedFormat()) {
      // Date style MEDIUM and time style LONG, in the JVM default locale. The LONG time style
      // includes the time zone, so the stamp's length and wording vary by locale. A fresh
      // formatter is built on each call, so no DateFormat instance is shared between calls or
      // threads.
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      // Produces "<ts><WLDF Dashboard><msgId> " with one trailing space before the message. For
      // example, with msgId "UnknownVersionText" the result is "<ts><WLDF
      // Dashboard><UnknownVersionText> " followed by the localized text.
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    // When the flag is false the prefix is still "", so the return value is exactly the formatted
    // message with nothing added.
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * Fills {0} of the "DeleteGraphMenuItemText" pattern with objectName.
   */
  public String getDeleteGraphMenuItemText(String objectName) { // @locvar objectName
    String prefix = "";
    String msgId = "DeleteGraphMenuItemText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {objectName};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNameValidatorEmptyNameErrorText() {
    String prefix = "";
    String msgId = "NameValidatorEmptyNameErrorText";
    String subsystem = "WLDF Dashboard";
    // The argument array is empty, so any {n} left in this pattern comes out as literal "{n}" text
    // rather than failing. Apostrophe rules still apply, because the text still goes through
    // MessageFormat.
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNameValidatorLeadingWSErrorText() {
    String prefix = "";
    String msgId = "NameValidatorLeadingWSErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNameValidatorTrailingWSErrorText() {
    String prefix = "";
    String msgId = "NameValidatorTrailingWSErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNameValidatorNameNotAvailable() {
    String prefix = "";
    String msgId = "NameValidatorNameNotAvailable";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNameValidatorNameContainsIllegalCharacters() {
    String prefix = "";
    String msgId = "NameValidatorNameContainsIllegalCharacters";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getPropertyPanelSaveErrorText() {
    String prefix = "";
    String msgId = "PropertyPanelSaveErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getPropertyPanelApplyErrorText() {
    String prefix = "";
    String msgId = "PropertyPanelApplyErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getUnknownVersionText() {
    String prefix = "";
    String msgId = "UnknownVersionText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNoChangesSinceLastSaveText() {
    String prefix = "";
    String msgId = "NoChangesSinceLastSaveText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCreateCloneViewTipText() {
    String prefix = "";
    String msgId = "CreateCloneViewTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * Fills {0} of the "RestoreViewErrorText" pattern with fileName, as given and without any path
   * handling.
   */
  public String getRestoreViewErrorText(String fileName) { // @locvar fileName
    String prefix = "";
    String msgId = "RestoreViewErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {fileName};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getDeleteCustomViewTipText() {
    String prefix = "";
    String msgId = "DeleteCustomViewTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getDiscardViewChangesTipText() {
    String prefix = "";
    String msgId = "DiscardViewChangesTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getRenameViewTipText() {
    String prefix = "";
    String msgId = "RenameViewTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getViewSaveAllChangesTipText() {
    String prefix = "";
    String msgId = "ViewSaveAllChangesTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getStartViewTipText() {
    String prefix = "";
    String msgId = "StartViewTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getStopViewTipText() {
    String prefix = "";
    String msgId = "StopViewTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * The Throwable is the only argument. MessageFormat renders a non-number, non-date object
   * through toString(), so {0} typically shows the exception class name and its message. A null ex
   * renders as "null".
   */
  public String getCreateSeriesErrorText(Throwable ex) { // @locvar ex
    String prefix = "";
    String msgId = "CreateSeriesErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {ex};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getChartDragDropExceptionText() {
    String prefix = "";
    String msgId = "ChartDragDropExceptionText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getChartDragDropUnsupportedFlavorExceptionText() {
    String prefix = "";
    String msgId = "ChartDragDropUnsupportedFlavorExceptionText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNoFlavorSupportedText() {
    String prefix = "";
    String msgId = "NoFlavorSupportedText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getChartDragDropIOExceptionText() {
    String prefix = "";
    String msgId = "ChartDragDropIOExceptionText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getGraphTypeText() {
    String prefix = "";
    String msgId = "GraphTypeText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * Argument order is fixed by the array: text fills {0} and ex fills {1}. Swapping them in the
   * resource pattern swaps what the user sees. ex is rendered through toString() like any other
   * non-number, non-date object.
   */
  public String getScaleFactorErrorText(String text, Throwable ex) { // @locvar text @locvar ex
    String prefix = "";
    String msgId = "ScaleFactorErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {text, ex};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCMEUnresolvedArgumentIndicator() {
    String prefix = "";
    String msgId = "CMEUnresolvedArgumentIndicator";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCMEUnresolvedArgumentExplanation() {
    String prefix = "";
    String msgId = "CMEUnresolvedArgumentExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCMEScalarValueExplanation() {
    String prefix = "";
    String msgId = "CMEScalarValueExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCMETimeIntervalValueExplanation() {
    String prefix = "";
    String msgId = "CMETimeIntervalValueExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * The lookup key here is "CMEIntervalMinError", without the "Text" suffix the method name
   * carries. The resource entry and the prefix tag use that shorter id.
   */
  public String getCMEIntervalMinErrorText() {
    String prefix = "";
    String msgId = "CMEIntervalMinError";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCMEThresholdValueExplanation() {
    String prefix = "";
    String msgId = "CMEThresholdValueExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * level fills {0} and splitPane fills {1}, both inserted as plain strings. A pattern that refers
   * only to {0} silently ignores splitPane.
   */
  public String getCMEMetricResolutionDescription(String level, String splitPane) { // @locvar level @locvar splitPane
    String prefix = "";
    String msgId = "CMEMetricResolutionDescription";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {level, splitPane};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * Takes no arguments, like the other explanation getters. The extended prefix, when enabled, is
   * tagged "CMEFunctionAreaExplanation".
   */
  public String getCMEFunctionAreaExplanation() {
    String prefix = "";
    String msgId = "CMEFunctionAreaExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * Takes no arguments. In extended format the returned string starts with the timestamp prefix,
   * so callers that place the text in a fixed-width field get the prefix length as well.
   */
  public String getCMENameFieldExplanation() {
    String prefix = "";
    String msgId = "CMENameFieldExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }
    // ---- getters moved in from DashboardTextFormatter.14.java ----


	/*
	 *  ****************************************************************
	 *  ***  D A S H B O A R D   M E T R I C S   C R E A T I O N   ****
	 *  ****************************************************************
	 */

	/*
	 *   -- P R E -- S E L E C T  -- V A L I D A T I O N   --
	 */

	public String getCMEExpressionFieldUnresolvedWhyNot() {
		// No arguments are passed, so any placeholder in this entry's pattern is left unfilled.
		Object[] args = { };
		// This string is used twice: as the lookup key and as the key shown in the extended
		// prefix. It must match the bundle entry exactly.
		String key = "CMEExpressionFieldUnresolvedWhyNot";
		// Every getter in this class uses the same category. It appears only in the extended
		// prefix, never in the plain text.
		String category = "WLDF Dashboard";
		// MessageFormat still parses the pattern when there are no arguments. A single apostrophe
		// in the localized text opens a quoted section and is dropped, so translators must write
		// '' to get one quote. A placeholder such as {0} with no argument stays in the output as
		// the literal "{0}". An unbalanced brace throws IllegalArgumentException.
		String formatted = MessageFormat.format(l10n.get(key), args);
		// The result starts empty, so in plain mode it is exactly the formatted text with no
		// leading space or brackets.
		String decorated = "";
		if (this.getExtendedFormat()) {
			// A new DateFormat is built on every call because DateFormat instances are not
			// thread-safe, and sharing one would need synchronization. The date uses MEDIUM style
			// and the time uses LONG style, both in the default locale and time zone, so the
			// prefix changes with the JVM's settings.
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			// The prefix has the form <timestamp><category><key> followed by one space, for
			// example "<date time><WLDF Dashboard><CMEExpressionFieldUnresolvedWhyNot> text". The
			// key is printed here, so renaming a key changes this output as well as the bundle
			// lookup.
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		// The message text is appended last, so the prefix, when present, always comes first on
		// the line.
		decorated += formatted;
		return(decorated);
	}

	public String getCMEExpressionFieldSaveAsCreatingWhyNot() {
		Object[] args = { };
		String key = "CMEExpressionFieldSaveAsCreatingWhyNot";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEExpressionFieldSaveAsNoNewNameWhyNot() {
		Object[] args = { };
		String key = "CMEExpressionFieldSaveAsNoNewNameWhyNot";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}


	/*
	 *   -- O v e r a l l -- */

	public String getCMETitle(String modeLabel) {
		// modeLabel fills {0} in the pattern. MessageFormat renders a null label as the text
		// "null" rather than failing.
		Object[] args = { modeLabel };
		String key = "CMETitle";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}


	/*
	 *   --  C r e a t o r   -- */

	public String getCMECustomMetricDefaultName(int ix) {
		// MessageFormat formats an Integer argument with the locale's number format when the
		// placeholder is a plain {0}, so grouping separators appear. In an English locale ix 1234
		// becomes "1,234" and ix 7 becomes "7". A pattern that needs the bare digits must use
		// {0,number,#} instead.
		Object[] args = { new Integer(ix) };
		String key = "CMECustomMetricDefaultName";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}


	/*
	 *   --  E x p r e s s i o n   -- 
	 *   --  P a n e l  --  
	 *   --  F u n c t i o n s   -- */

	public String getCMEFunctionTooltipPrefix() {
		// With no arguments the returned text is the pattern as written, apart from
		// MessageFormat's quote handling. Any trailing space or separator must be part of the
		// localized text itself.
		Object[] args = { };
		String key = "CMEFunctionTooltipPrefix";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	/*
	 *   --  E x p r e s s i o n   -- 
	 *   --  P a n e l  --  
	 *   --  V a l u e   F u n c t i o n s   -- */

	public String getCMEFunctionNegative() {
		Object[] args = { };
		String key = "CMEFunctionNegative";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionInverse() {
		Object[] args = { };
		String key = "CMEFunctionInverse";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionMin() {
		Object[] args = { };
		String key = "CMEFunctionMin";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionMax() {
		Object[] args = { };
		String key = "CMEFunctionMax";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionAbs() {
		Object[] args = { };
		String key = "CMEFunctionAbs";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionMean() {
		Object[] args = { };
		String key = "CMEFunctionMean";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionStandardDeviation() {
		Object[] args = { };
		String key = "CMEFunctionStandardDeviation";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionSummation() {
		Object[] args = { };
		String key = "CMEFunctionSummation";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionChange() {
		Object[] args = { };
		String key = "CMEFunctionChange";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionCount() {
		Object[] args = { };
		String key = "CMEFunctionCount";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	/*
	 *   --  E x p r e s s i o n   -- 
	 *   --  P a n e l  --  
	 *   --  S u b -- E x p r e s s i o n s   -- */

	public String getCMEFunctionSum() {
		// CMEFunctionSum and CMEFunctionSummation are different keys with separate bundle entries.
		// A change to one does not change the other.
		Object[] args = { };
		String key = "CMEFunctionSum";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionDifference() {
		Object[] args = { };
		String key = "CMEFunctionDifference";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}
	public String getCMEFunctionRatio() {
		Object[] args = { };
		String key = "CMEFunctionRatio";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}
	public String getCMEFunctionProduct() {
		Object[] args = { };
		String key = "CMEFunctionProduct";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}
	public String getCMEFunctionMedian() {
		Object[] args = { };
		String key = "CMEFunctionMedian";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}
	public String getCMEFunctionHighMode() {
		Object[] args = { };
		String key = "CMEFunctionHighMode";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}
	public String getCMEFunctionLowMode() {
		Object[] args = { };
		String key = "CMEFunctionLowMode";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}
	public String getCMEFunctionUnder() {
		Object[] args = { };
		String key = "CMEFunctionUnder";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}
	public String getCMEFunctionOver() {
		Object[] args = { };
		String key = "CMEFunctionOver";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	/*
	 *   --  E x p r e s s i o n   -- 
	 *   --  P a n e l  --  
	 *   --  F u n c t i o n s   -- */

	public String getCMEFunctionTTNegative() {
		// The TT getters read their own keys, separate from the matching getters above (for
		// example CMEFunctionTTMin versus CMEFunctionMin). Each needs its own bundle entry, and
		// editing one text leaves the other unchanged.
		Object[] args = { };
		String key = "CMEFunctionTTNegative";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionTTInverse() {
		Object[] args = { };
		String key = "CMEFunctionTTInverse";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionTTMin() {
		Object[] args = { };
		String key = "CMEFunctionTTMin";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionTTMax() {
		Object[] args = { };
		String key = "CMEFunctionTTMax";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionTTAbs() {
		Object[] args = { };
		String key = "CMEFunctionTTAbs";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionTTMean() {
		Object[] args = { };
		String key = "CMEFunctionTTMean";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionTTStandardDeviation() {
		Object[] args = { };
		String key = "CMEFunctionTTStandardDeviation";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionTTCount() {
		Object[] args = { };
		String key = "CMEFunctionTTCount";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionTTSummation() {
		Object[] args = { };
		String key = "CMEFunctionTTSummation";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	public String getCMEFunctionTTChange() {
		Object[] args = { };
		String key = "CMEFunctionTTChange";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

	/*
	 *   --  E x p r e s s i o n   -- 
	 *   --  P a n e l  --  
	 *   --  F u n c t i o n s   --
	 *   --  S u b -- E x p r e s s i o n s   -- */

	public String getCMEFunctionTTSum() {
		// CMEFunctionTTSum is separate from CMEFunctionTTSummation and from CMEFunctionSum, and
		// each needs its own bundle entry.
		Object[] args = { };
		String key = "CMEFunctionTTSum";
		String category = "WLDF Dashboard";
		String formatted = MessageFormat.format(l10n.get(key), args);
		String decorated = "";
		if (this.getExtendedFormat()) {
			DateFormat df  = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			decorated += "<" + df.format(new Date()) + ">" + "<" + category + ">" + "<" + key + ">" + " ";
		}
		decorated += formatted;
		return(decorated);
	}

    // ---- getters moved in from DashboardTextFormatter.15.java ----
	
    
    /**
	 * Returns the difference over time of the specified metric.
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTDifference() {
		// Stays empty unless the extended prefix is built, so the plain form returns only the
		// formatted catalog text. Every getter in this class has this same shape; only the key and
		// the argument array differ.
		String ss = "";
		// Serves as both the catalog key and the id shown in the extended prefix, so renaming it
		// changes the lookup and the visible tag together.
		String messageId = "CMEFunctionTTDifference";
		// Fixed tag for the prefix. It is never looked up in the catalog, so it is not localized.
		String subsystem = "WLDF Dashboard";

		String message;
		// The catalog text still goes through MessageFormat even with no arguments. A single quote
		// in it starts a quoted section and must be written as two quotes to appear. A placeholder
		// such as {0} left in the text is printed literally as "{0}", because the array has no
		// element 0.
		Object[] messageArgs = { };
		// The text is looked up and formatted before the extended-format check, so the message
		// body is the same in both modes and the flag only adds a prefix.
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		// The flag is read on every call, so a change applies to the next message built.
		if (getExtendedFormat())
		{			
			// A new DateFormat is made per call because DateFormat instances are not thread-safe,
			// and sharing one between concurrent callers could garble the output. It also follows
			// the default locale in effect at call time. The date part uses the MEDIUM style and
			// the time part the LONG style, which in common locales includes the time zone.
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			// The prefix reads "<timestamp><WLDF Dashboard><id> ". For getReloadText the message
			// follows "<...><WLDF Dashboard><ReloadText> ". The timestamp marks when this getter
			// was called, not any event the message describes.
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			// The trailing space separates the last bracket from the message text.
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTRatio() {
		String ss = "";
		String messageId = "CMEFunctionTTRatio";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTProduct() {
		String ss = "";
		String messageId = "CMEFunctionTTProduct";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * Returns the difference of the metric from the provided scalar.
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTDifferenceWithScalar() {
		String ss = "";
		String messageId = "CMEFunctionTTDifferenceWithScalar";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTProductWithScalar() {
		String ss = "";
		String messageId = "CMEFunctionTTProductWithScalar";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTSumWithScalar() {
		String ss = "";
		String messageId = "CMEFunctionTTSumWithScalar";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTRatioWithScalar() {
		String ss = "";
		String messageId = "CMEFunctionTTRatioWithScalar";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTMedianOverInterval() {
		String ss = "";
		String messageId = "CMEFunctionTTMedianOverInterval";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTHighModeOverInterval() {
		String ss = "";
		String messageId = "CMEFunctionTTHighModeOverInterval";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTLowModeOverInterval() {
		String ss = "";
		String messageId = "CMEFunctionTTLowModeOverInterval";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTChangeOverInterval() {
		String ss = "";
		String messageId = "CMEFunctionTTChangeOverInterval";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * 
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTUnder() {
		String ss = "";
		String messageId = "CMEFunctionTTUnder";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * 
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTOver() {
		String ss = "";
		String messageId = "CMEFunctionTTOver";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTUnderMetric() {
		String ss = "";
		String messageId = "CMEFunctionTTUnderMetric";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCMEFunctionTTOverMetric() {
		String ss = "";
		String messageId = "CMEFunctionTTOverMetric";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * Displayed when merging metrics is unsucessful.
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getErrorMergingChartText() {
		String ss = "";
		// The key drops the "Text" suffix that the getter name carries, so keys cannot be derived
		// from method names. The catalog entry must match this string exactly.
		String messageId = "ErrorMergingChart";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * Used when creating the metrics browser.
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getErrorCreatingCustomPropsText() {
		String ss = "";
		// As with the merge-error getter, the key omits the getter's "Text" suffix and must match
		// the catalog entry exactly.
		String messageId = "ErrorCreatingCustomProps";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * 
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getChooseServerText() {
		String ss = "";
		String messageId = "ChooseServerText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * 
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getReloadText() {
		String ss = "";
		String messageId = "ReloadText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * 
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getUpdateDisplayText() {
		String ss = "";
		String messageId = "UpdateDisplayText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * Used when populating the servers list in the metrics browser.
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getErrorPopulatingServerListModelText() {
		String ss = "";
		String messageId = "ErrorPopulatingServerListModelText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * Used for the root node in the browsers trees.
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getMetricsBrowserTreeRootText() {
		String ss = "";
		String messageId = "MetricsBrowserTreeRootText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * {0} = number of children; {1} = type name
	 * 
	 * @return String
	 */
	public String getExpanedTypeNodeText( int numberOfChildren, String typeName) {
		String ss = "";
		// The key must match the catalog entry character for character, as it stands here.
		String messageId = "ExpanedTypeNodeText";
		String subsystem = "WLDF Dashboard";

		String message;
		// The catalog text fixes the argument order: index 0 is the child count and index 1 the
		// type name. Swapping them swaps what each placeholder shows. The count is boxed as a
		// Number, so MessageFormat formats it with the locale's grouping. For example, 1234
		// becomes "1,234" in an English locale.
		Object[] messageArgs = { new Integer(numberOfChildren), typeName };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * {0} = type name
	 * 
	 * @return String
	 */
	public String getNoTypeNodeChildrentText( String typeName) {
		String ss = "";
		String messageId = "NoTypeNodeChildrentText";
		String subsystem = "WLDF Dashboard";

		String message;
		// A null type name is printed as the word "null" and does not cause a failure.
		Object[] messageArgs = { typeName };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * {0} = instance/type name
	 * 
	 * @return String
	 */
	public String getCustomMetricExpressionTooltipText( String instanceNameOrRegularExpression) {
		String ss = "";
		String messageId = "CustomMetricExpressionTooltipText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { instanceNameOrRegularExpression };
		// The argument is inserted as plain text and is not re-parsed as a pattern. Braces or
		// quotes in a regular expression such as "a{2}" appear unchanged.
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * {0} = instance name
	 * 
	 * @return String
	 */
	public String getAllAttrsOfInstanceText( String instanceName) {
		String ss = "";
		String messageId = "AllAttrsOfInstanceText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { instanceName };
		// The instance name fills {0} unchanged; a null prints as "null".
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * {0} = type name
	 * 
	 * @return String
	 */
	public String getAllAttrsOfTypeText( String typeName) {
		String ss = "";
		String messageId = "AllAttrsOfTypeText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { typeName };
		// The type name fills {0} unchanged; a null prints as "null".
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * 
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getMetricEditorInUseText() {
		String ss = "";
		String messageId = "MetricEditorInUseText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * Text for a menu entry; {0} = metric descriptor, e.g. &quot;Copy JSP execution Time for war1 to custom metric&quot;.
	 * 
	 * @return String
	 */
	public String getCopyMetricText( String metricDescriptor) {
		String ss = "";
		String messageId = "CopyMetricText";
		String subsystem = "WLDF Dashboard";

		String message;
		// The descriptor fills {0} unchanged, so it must already be in display form.
		Object[] messageArgs = { metricDescriptor };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * 
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCopyMetricDescriptionText() {
		String ss = "";
		String messageId = "CopyMetricDescriptionText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * 
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getAddToChartText() {
		String ss = "";
		String messageId = "AddToChartText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * 
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getEditCustomMetricText() {
		String ss = "";
		String messageId = "EditCustomMetricText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * Menu text.
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCreateNewChartText() {
		String ss = "";
		String messageId = "CreateNewChartText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * Menu text.
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCreateCustomMetricText() {
		String ss = "";
		String messageId = "CreateCustomMetricText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * 
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getCreateCustomMetricDetailText() {
		String ss = "";
		String messageId = "CreateCustomMetricDetailText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
		
	/**
	 * Dialog text.
	 * No arguments are passed in.
	 * 
	 * @return String
	 */
	public String getErrorCreatingNewChartText() {
		String ss = "";
		String messageId = "ErrorCreatingNewChartText";
		String subsystem = "WLDF Dashboard";

		String message;
		Object[] messageArgs = { };
		message = MessageFormat.format(l10n.get(messageId), messageArgs);

		if (getExtendedFormat())
		{			
			DateFormat dateFormatter = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
			ss = "<" + dateFormatter.format(new java.util.Date()) + ">";
			ss += "<" + subsystem + ">";
			ss += "<" + messageId + ">";
			ss += " ";
		}
		return ss + message;
	}
    // ---- getters moved in from DashboardTextFormatter.16.java ----

  /** looks up the message text for each text ID. */

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CreateNewChartDescription</p>
   *
   */
  public String getCreateNewChartDescription() {
    // The prefix starts empty, so with the extended format off the result is the formatted message
    // alone, with no leading space.
    String prefix = "";
    // The ID is both the catalog lookup key and the third bracketed field of the prefix, so
    // renaming it changes both.
    String idText = "CreateNewChartDescription";
    String subsystem = "WLDF Dashboard";
    String message;
    // With an empty argument array, any placeholder in the catalog text is left as written. A text
    // holding {0} comes back with the literal "{0}" in it.
    Object [] args = {};
    // MessageFormat treats a single quote as a quoting character. An apostrophe in the catalog
    // text must be written as two quotes to appear once, and a lone quote hides the rest of the
    // text from placeholder substitution.
    message = MessageFormat.format(l10n.get
      (idText), args);
    // Extended output has the form <timestamp><WLDF Dashboard><CreateNewChartDescription> followed
    // by one space and then the message text.
    if (getExtendedFormat()) {
      // A new DateFormat is built on each call rather than kept in a field, because DateFormat
      // instances are not synchronized. The date uses the MEDIUM style and the time uses the LONG
      // style of the default locale, so the timestamp text depends on the platform locale.
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      // The timestamp is taken when the prefix is built, after the message has been formatted.
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      // This space separates the last bracket from the message text. Code that splits the prefix
      // from the message relies on it.
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : DeleteCustomMetricText</p>
   *
   */
  public String getDeleteCustomMetricText() {
    String prefix = "";
    String idText = "DeleteCustomMetricText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : AddToChartDescription</p>
   *
   */
  public String getAddToChartDescription() {
    String prefix = "";
    String idText = "AddToChartDescription";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : EditCustomMetricDescription</p>
   *
   */
  public String getEditCustomMetricDescription() {
    String prefix = "";
    String idText = "EditCustomMetricDescription";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : DeleteCustomMetricDescription</p>
   *
   */
  public String getDeleteCustomMetricDescription() {
    String prefix = "";
    String idText = "DeleteCustomMetricDescription";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CustomMetricText</p>
   *
   */
  public String getCustomMetricText() {
    String prefix = "";
    String idText = "CustomMetricText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ChartInViewDisplayText</p>
   *
   */
  public String getChartInViewDisplayText(String baseChartName, String viewName) {
    // baseChartName fills {0} and viewName fills {1}. Swapping their order in the array swaps them
    // in the output.
    String prefix = "";
    String idText = "ChartInViewDisplayText";
    String subsystem = "WLDF Dashboard";
    String message;
    // A null name is rendered as the text "null". Names are inserted as given, so braces or quotes
    // inside them are not read as pattern syntax.
    Object [] args = {baseChartName, viewName};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : MetricRefText</p>
   *
   */
  public String getMetricRefText(String metricRefString) {
    String prefix = "";
    String idText = "MetricRefText";
    String subsystem = "WLDF Dashboard";
    String message;
    // metricRefString fills {0}. If the catalog text also uses {1}, that placeholder stays
    // literally in the output because only one argument is passed.
    Object [] args = {metricRefString};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : AddMetricToChartDescription</p>
   *
   */
  public String getAddMetricToChartDescription(String displayName) {
    String prefix = "";
    String idText = "AddMetricToChartDescription";
    String subsystem = "WLDF Dashboard";
    String message;
    // displayName fills {0} and is inserted as given. Braces or quotes inside it are not parsed as
    // pattern syntax.
    Object [] args = {displayName};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : TypeHasNoInstancesText</p>
   *
   */
  public String getTypeHasNoInstancesText() {
    String prefix = "";
    String idText = "TypeHasNoInstancesText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : TypeHasNoAttrsText</p>
   *
   */
  public String getTypeHasNoAttrsText() {
    String prefix = "";
    String idText = "TypeHasNoAttrsText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : FocusButtonDescriptor</p>
   *
   */
  public String getFocusButtonDescriptor() {
    String prefix = "";
    String idText = "FocusButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : SaveViewsButtonDescriptor</p>
   *
   */
  public String getSaveViewsButtonDescriptor() {
    String prefix = "";
    String idText = "SaveViewsButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : DiscardViewChangesButtonDescriptor</p>
   *
   */
  public String getDiscardViewChangesButtonDescriptor() {
    String prefix = "";
    String idText = "DiscardViewChangesButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : DeleteSelectedButtonDescriptor</p>
   *
   */
  public String getDeleteSelectedButtonDescriptor() {
    String prefix = "";
    String idText = "DeleteSelectedButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : DebugMessagesButtonDescriptor</p>
   *
   */
  public String getDebugMessagesButtonDescriptor() {
    String prefix = "";
    String idText = "DebugMessagesButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : StopActiveViewsButtonDescriptor</p>
   *
   */
  public String getStopActiveViewsButtonDescriptor() {
    String prefix = "";
    String idText = "StopActiveViewsButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ServerStateString</p>
   *
   */
  public String getServerStateString(String serverState) {
    String prefix = "";
    String idText = "ServerStateString";
    String subsystem = "WLDF Dashboard";
    String message;
    // serverState fills {0}. A null state shows up as the text "null" rather than raising an
    // error.
    Object [] args = {serverState};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : FocusButtonTooltip</p>
   *
   */
  public String getFocusButtonTooltip(String instance) {
    String prefix = "";
    String idText = "FocusButtonTooltip";
    String subsystem = "WLDF Dashboard";
    String message;
    // instance fills {0}. A null value shows up as the text "null".
    Object [] args = {instance};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : FocusButtonItemFocusedDescriptor</p>
   *
   */
  public String getFocusButtonItemFocusedDescriptor(String instance) {
    String prefix = "";
    String idText = "FocusButtonItemFocusedDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    // instance fills {0}, the same argument as in getFocusButtonTooltip. The two texts differ only
    // by the ID they look up.
    Object [] args = {instance};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : EditLabelEditAdvice</p>
   *
   */
  public String getEditLabelEditAdvice() {
    String prefix = "";
    String idText = "EditLabelEditAdvice";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ViewTitleTooltip</p>
   *
   */
  public String getViewTitleTooltip() {
    String prefix = "";
    String idText = "ViewTitleTooltip";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CMEThresholdArgumentLabel</p>
   *
   */
  public String getCMEThresholdArgumentLabel() {
    String prefix = "";
    String idText = "CMEThresholdArgumentLabel";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CMEIntervalArgumentLabel</p>
   *
   */
  public String getCMEIntervalArgumentLabel() {
    String prefix = "";
    String idText = "CMEIntervalArgumentLabel";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CMENumericValueArgumentLabel</p>
   *
   */
  public String getCMENumericValueArgumentLabel() {
    String prefix = "";
    String idText = "CMENumericValueArgumentLabel";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : BaseChartNameText</p>
   *
   */
  public String getBaseChartNameText() {
    String prefix = "";
    String idText = "BaseChartNameText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : MetricChartNameText</p>
   *
   */
  public String getMetricChartNameText() {
    String prefix = "";
    String idText = "MetricChartNameText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : MethodPerformanceChartNameText</p>
   *
   */
  public String getMethodPerformanceChartNameText() {
    String prefix = "";
    String idText = "MethodPerformanceChartNameText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : NoItemOnClipboardMessage</p>
   *
   */
  public String getNoItemOnClipboardMessage() {
    String prefix = "";
    String idText = "NoItemOnClipboardMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ChartActionsText</p>
   *
   */
  public String getChartActionsText() {
    String prefix = "";
    String idText = "ChartActionsText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ChartAlreadyContainsMetricMessage</p>
   *
   */
  public String getChartAlreadyContainsMetricMessage() {
    String prefix = "";
    String idText = "ChartAlreadyContainsMetricMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CannotImportMetricAlreadyExistsMessage</p>
   *
   */
  public String getCannotImportMetricAlreadyExistsMessage() {
    String prefix = "";
    String idText = "CannotImportMetricAlreadyExistsMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CannotImportMetricInvalidTypeMessage</p>
   *
   */
  public String getCannotImportMetricInvalidTypeMessage(String metricType) {
    String prefix = "";
    String idText = "CannotImportMetricInvalidTypeMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    // metricType fills {0}. A null type shows up as the text "null", and an empty type leaves that
    // spot blank.
    Object [] args = {metricType};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : EmptyMetricTypeImportMessage</p>
   *
   */
  public String getEmptyMetricTypeImportMessage() {
    String prefix = "";
    // The argument array is empty here, so this text cannot name the type involved. Any {0} in the
    // catalog text stays literal.
    String idText = "EmptyMetricTypeImportMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ChartMergeDuplicateMetricsMessage</p>
   *
   */
  public String getChartMergeDuplicateMetricsMessage() {
    String prefix = "";
    String idText = "ChartMergeDuplicateMetricsMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ChartMergeExactDuplicateMessage</p>
   *
   */
  public String getChartMergeExactDuplicateMessage() {
    String prefix = "";
    String idText = "ChartMergeExactDuplicateMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }
  
    // ---- getters moved in from DashboardTextFormatter.17.java ----

  //  INSTANCE FIELDS

  /**
   * Returns the localized text for key "ChartMergeSelfCheckFailedText", with the header when
   * extended format is on. The other no-argument getters follow these same steps and differ only
   * in the key.
   */
  public String getChartMergeSelfCheckFailedText() {
    String prefix = "";
    // This string is both the lookup key and the tag in the header. Renaming it changes the bundle
    // entry the text is read from as well as what appears in the header.
    String errorId = "ChartMergeSelfCheckFailedText";
    String subSystem = "WLDF Dashboard";

    // With no arguments, any "{0}"-style placeholder in the pattern is left in the output
    // literally. MessageFormat still processes quotes, so an apostrophe in the bundle text has to
    // be written as two single quotes, or it is dropped and the text after it is not parsed for
    // placeholders.
    Object[] objArray = new Object[0];
    // The text is formatted before the header is built. If the lookup or the pattern fails, the
    // method throws before any date is read.
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    // The header is added only in extended format. Otherwise the prefix stays empty and the result
    // is exactly the localized text.
    if (getExtendedFormat()) {
      // The date is MEDIUM and the time is LONG, both in the JVM default locale and time zone. The
      // header is built from the clock at the moment of the call, not when the message was
      // defined. A new DateFormat is created on every call because DateFormat instances cannot be
      // shared between threads.
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      // The header layout is "<" + timestamp + "><" + subsystem + "><" + key + "> ". For example,
      // getPercentText in extended format returns "<timestamp><WLDF Dashboard><PercentText> "
      // followed by the localized text.
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    // The prefix is either empty or ends in a single space, so the text always starts immediately
    // after it.
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getChartMergeChartTypeMismatchText() {
    String prefix = "";
    String errorId = "ChartMergeChartTypeMismatchText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getChartMergeSourceChartEmptyMessage() {
    String prefix = "";
    String errorId = "ChartMergeSourceChartEmptyMessage";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getChartMergeDuplicateMessage() {
    String prefix = "";
    String errorId = "ChartMergeDuplicateMessage";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getSaveViewsConfirmationQueryString() {
    String prefix = "";
    String errorId = "SaveViewsConfirmationQueryString";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getSaveViewsConfirmationTitle() {
    String prefix = "";
    String errorId = "SaveViewsConfirmationTitle";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getSaveViewsFailureTitle() {
    String prefix = "";
    String errorId = "SaveViewsFailureTitle";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getSaveViewsFailureMessageText() {
    String prefix = "";
    String errorId = "SaveViewsFailureMessageText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  /**
   * The pattern under "RequestIDText" receives requestID as {0}. A null requestID is formatted as
   * the four letters "null" rather than causing an error.
   */
  public String getRequestIDText(String requestID) {
    String prefix = "";
    String errorId = "RequestIDText";
    String subSystem = "WLDF Dashboard";

    // Argument positions map to {0}, {1}, and so on in the bundle pattern. Extra elements are
    // ignored, and placeholders with no matching element are printed unchanged.
    Object[] objArray = new Object[]{requestID};
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  /**
   * The pattern under "MethodInvocationIDText" receives invocationID as {0}. A null value is
   * formatted as "null".
   */
  public String getMethodInvocationIDText(String invocationID) {
    String prefix = "";
    String errorId = "MethodInvocationIDText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[]{invocationID};
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  /**
   * The getters from here through getPercentText return single units or labels without arguments.
   * Their keys appear in the header when extended format is on, so these texts also carry a header
   * in that mode.
   */
  public String getCentimetersPerSecond() {
    String prefix = "";
    String errorId = "CentimetersPerSecond";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getCentimetersText() {
    String prefix = "";
    String errorId = "CentimetersText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getDefaultViewportSizePropLabel() {
    String prefix = "";
    String errorId = "DefaultViewportSizePropLabel";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getDefaultViewportSizeTooltip() {
    String prefix = "";
    String errorId = "DefaultViewportSizeTooltip";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getMinutesText() {
    String prefix = "";
    String errorId = "MinutesText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getZoomPercentagePropLabel() {
    String prefix = "";
    String errorId = "ZoomPercentagePropLabel";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getZoomPercentageTooltip() {
    String prefix = "";
    String errorId = "ZoomPercentageTooltip";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getPercentText() {
    String prefix = "";
    String errorId = "PercentText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  /**
   * serviceName is {0} and exc is {1} in the "ChartModelUpdateErrorText" pattern.
   */
  public String getChartModelUpdateErrorText(String serviceName, Throwable exc) {
    String prefix = "";
    String errorId = "ChartModelUpdateErrorText";
    String subSystem = "WLDF Dashboard";

    // A Throwable has no dedicated MessageFormat format, so unless the pattern names a format type
    // it is rendered through toString(). That gives its class name and message, but never its
    // stack trace. A null exc is printed as "null".
    Object[] objArray = new Object[]{serviceName, exc};
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getChartViewportExpiredText() {
    String prefix = "";
    String errorId = "ChartViewportExpiredText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getExpiredDataPointsLegendTipText() {
    String prefix = "";
    String errorId = "ExpiredDataPointsLegendTipText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  /**
   * The three labels fill {0}, {1} and {2} in that order. Swapping the parameters changes where
   * each label lands in the formatted text, and the compiler cannot catch it because all three are
   * Strings.
   */
  public String getDashboardPointLabelFormatterText(String yearLabel, String dateLabel, String labelSuffix) {
    String prefix = "";
    String errorId = "DashboardPointLabelFormatterText";
    String subSystem = "WLDF Dashboard";

    // The position of each label in the array has to match the placeholder numbers in the
    // "DashboardPointLabelFormatterText" pattern of every locale.
    Object[] objArray = new Object[]{yearLabel, dateLabel, labelSuffix};
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  /**
   * Same argument layout as getDashboardPointLabelFormatterText, but read from the
   * "ExpiredPointLabelFormatterText" pattern. The two patterns can therefore word the same three
   * labels differently.
   */
  public String getExpiredPointLabelFormatterText(String yearLabel, String dateLabel, String labelSuffix) {
    String prefix = "";
    String errorId = "ExpiredPointLabelFormatterText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[]{yearLabel, dateLabel, labelSuffix};
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  /**
   * chartName, resourceName and exc fill {0}, {1} and {2}. exc is rendered through toString(), so
   * only its class and message appear, without a stack trace.
   */
  public String getChartAddErrorText(String chartName, String resourceName, Throwable exc) {
    String prefix = "";
    String errorId = "ChartAddErrorText";
    String subSystem = "WLDF Dashboard";

    // The exception sits last, at position 2. A pattern that refers to the exception as {1} would
    // show the resource name in its place.
    Object[] objArray = new Object[]{chartName, resourceName, exc};
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  /**
   * The style-name getters from here through getLinearGaugeStyleText take no arguments. In
   * extended format they also carry the header, so a caller that shows them as plain display names
   * sees the timestamp and key as well.
   */
  public String getAreaStyleText() {
    String prefix = "";
    String errorId = "AreaStyleText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getAreaRadarStyleText() {
    String prefix = "";
    String errorId = "AreaRadarStyleText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getBarStyleText() {
    String prefix = "";
    String errorId = "BarStyleText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getPlotStyleText() {
    String prefix = "";
    String errorId = "PlotStyleText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getScatterPlotStyleText() {
    String prefix = "";
    String errorId = "ScatterPlotStyleText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getStackingAreaStyleText() {
    String prefix = "";
    String errorId = "StackingAreaStyleText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getStackingBarStyleText() {
    String prefix = "";
    String errorId = "StackingBarStyleText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getRadialGaugeStyleText() {
    String prefix = "";
    String errorId = "RadialGaugeStyleText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  public String getLinearGaugeStyleText() {
    String prefix = "";
    String errorId = "LinearGaugeStyleText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  /**
   * Same steps as the other no-argument getters, with the key "PasteNotAllowedText".
   */
  public String getPasteNotAllowedText() {
    String prefix = "";
    String errorId = "PasteNotAllowedText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

  /**
   * Same steps as the other no-argument getters, with the key "CurrentNodeCannotBeDeletedText".
   */
  public String getCurrentNodeCannotBeDeletedText() {
    String prefix = "";
    String errorId = "CurrentNodeCannotBeDeletedText";
    String subSystem = "WLDF Dashboard";

    Object[] objArray = new Object[0];
    String result = MessageFormat.format(l10n.get(errorId), objArray);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer()
          .append("<")
          .append(df.format(new Date()))
          .append("><")
          .append(subSystem)
          .append("><")
          .append(errorId)
          .append("> ")
          .toString();
    }
    return new StringBuffer().append(prefix).append(result).toString();
  }

}
