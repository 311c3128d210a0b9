package com.bea.diagnostics.i18n;

import weblogic.i18n.Localizer;

/**
 * This class uses a WebLogic Localizer to retrieve localized
 * messages and then format them with parameter sustitution according to the
 * arguments provided.
 *
 */
public class DashboardTextFormatter {

    /**
     * Every getter dereferences l10n, so it must be set before the first call. If it is null, each
     * getter throws NullPointerException before any formatting happens. All getters share one
     * shape: look up msgId, format the result with MessageFormat, and optionally prefix a tag.
     */
    private Localizer l10n;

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
}
