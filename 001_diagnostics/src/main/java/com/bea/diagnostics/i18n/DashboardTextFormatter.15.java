package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * This class implements a message catalog from which text can be retrieved for use by the
 * WLDF Dashboard application.
 *
 */
public class DashboardTextFormatter {
	
    /**
     * Catalog shared by every getter. It must be set before any getter runs, since each one
     * dereferences it without a check.
     */
    private Localizer l10n;
    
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
}
