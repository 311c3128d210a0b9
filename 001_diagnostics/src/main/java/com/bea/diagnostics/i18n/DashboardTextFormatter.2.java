package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Every getter follows one shape. The key in txtid picks a pattern from l10n, and MessageFormat
 * fills that pattern's placeholders from args. When getExtendedFormat() is true, a header of
 * timestamp, component and key is put in front. The key string is used twice, for the lookup and
 * in the header, so renaming it changes both the catalog entry it needs and the header readers
 * see.
 */
public class DashboardTextFormatter {


	/**
	 * This is the source of every message pattern. Each getter calls get on it with its own key,
	 * so it must be set before any getter runs.
	 */
	private Localizer l10n;

     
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
          
     
}
