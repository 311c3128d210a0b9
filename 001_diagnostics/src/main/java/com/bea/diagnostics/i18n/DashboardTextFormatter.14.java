package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Each public getter looks up one localized pattern by a fixed key and fills it with that method's
 * arguments. When getExtendedFormat() is true, the text is prefixed with a timestamp, the category
 * and the key. Every getter repeats the same steps, so a change to the output layout has to be
 * made in each method.
 */
public class DashboardTextFormatter {

	/**
	 * Every getter dereferences this field. It must be set before any getter runs, or the lookup
	 * throws NullPointerException.
	 */
	private Localizer l10n;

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

}
