package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Label, tooltip and status texts for the WLDF Dashboard, with one getter per message ID. Each
 * getter looks its ID up in the localizer and formats the result. When getExtendedFormat() returns
 * true, it also prepends a prefix of timestamp, subsystem and ID, built at call time.
 */
public class DashboardTextFormatter{

    /**
     * Every getter dereferences this localizer before checking the format flag, so it must be set
     * before any getter is called. Otherwise the lookup throws NullPointerException, even when
     * extended format is off.
     */
    private Localizer l10n;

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

}
