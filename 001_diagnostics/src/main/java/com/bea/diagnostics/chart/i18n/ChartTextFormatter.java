/*
 * Builds localized chart error and label texts: each getter fetches a pattern by its key from a
 * localizer bundle and fills its numbered placeholders through MessageFormat in argument order.
 * With extended format on, the text is prefixed with "<", the current date and time, "><WLDF
 * Chart><", the key and "> ". The flag belongs to each instance, and getInstance returns a fresh
 * formatter per call, so a flag set on one formatter is not seen by another.
 */
package com.bea.diagnostics.chart.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

public class ChartTextFormatter
{
  /**
   * Resolved once at construction for one locale; every getter reads its pattern from it.
   */
  private Localizer l10n;
  /**
   * Off by default; when true every getter adds the timestamped prefix.
   */
  private boolean format = false;

  /**
   * Uses the default locale at construction time. This class's class loader is passed to the
   * localizer lookup.
   */
  public ChartTextFormatter() {
    this.l10n = L10nLookup.getLocalizer(
      Locale.getDefault(), 
      "com.bea.diagnostics.chart.i18n.ChartTextLocalizer", 
      ChartTextFormatter.class.getClassLoader());
  }
  /**
   * Like the default constructor, but patterns come from the bundle for the given locale.
   */
  public ChartTextFormatter(Locale locale) {
    this.l10n = L10nLookup.getLocalizer(locale, "com.bea.diagnostics.chart.i18n.ChartTextLocalizer", 
      ChartTextFormatter.class.getClassLoader());
  }

  /**
   * A new formatter per call, so its extended-format flag always starts off.
   */
  public static ChartTextFormatter getInstance() {
    return new ChartTextFormatter();
  }
  public static ChartTextFormatter getInstance(Locale locale) {
    return new ChartTextFormatter(locale);
  }

  public void setExtendedFormat(boolean extended)
  {
    this.format = extended;
  }

  public boolean getExtendedFormat()
  {
    return this.format;
  }

  /**
   * The value fills {0}. With extended format on, the result is the bracketed prefix, one space,
   * then the localized text.
   */
  public String getInvalidAxisIdentifierText(String value) {
    String prefix = "";
    String key = "InvalidAxisIdentifierText";
    String subsystem = "WLDF Chart";
    Object[] args = { value };
    String message = MessageFormat.format(this.l10n.get("InvalidAxisIdentifierText"), args);

    if (getExtendedFormat()) {
      // MEDIUM date and LONG time use the JVM default locale, not the locale given to this
      // formatter.
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      // A new DateFormat and Date are made per call, so the timestamp is the moment the text is
      // built.
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * value1 fills {0} and value2 fills {1}, so swapping the arguments swaps them in the text.
   */
  public String getIllegalMaxMinValuesText(String value1, String value2) {
    String prefix = "";
    String key = "IllegalMaxMinValuesText";
    String subsystem = "WLDF Chart";
    Object[] args = { value1, value2 };
    String message = MessageFormat.format(this.l10n.get("IllegalMaxMinValuesText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * The key written into the prefix is the same string passed to the localizer, so the prefix
   * names the pattern used.
   */
  public String getInvalidPlotTypeText(String value) {
    String prefix = "";
    String key = "InvalidPlotTypeText";
    String subsystem = "WLDF Chart";
    Object[] args = { value };
    String message = MessageFormat.format(this.l10n.get("InvalidPlotTypeText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * One argument, filling {0}.
   */
  public String getInvalidSymbolNameText(String value) {
    String prefix = "";
    String key = "InvalidSymbolNameText";
    String subsystem = "WLDF Chart";
    Object[] args = { value };
    String message = MessageFormat.format(this.l10n.get("InvalidSymbolNameText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * The int is boxed, so MessageFormat formats it as a number in the default locale: 12345 comes
   * out as "12,345" under a US English default, not as bare digits.
   */
  public String getInvalidNativeSymbolTypeText(int number) {
    String prefix = "";
    String key = "InvalidNativeSymbolTypeText";
    String subsystem = "WLDF Chart";
    Object[] args = { new Integer(number) };
    String message = MessageFormat.format(this.l10n.get("InvalidNativeSymbolTypeText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * HighLowOpenCloseChart passes the rejected series' class name here.
   */
  public String getInvalidSeriesTypeText(String value) {
    String prefix = "";
    String key = "InvalidSeriesTypeText";
    String subsystem = "WLDF Chart";
    Object[] args = { value };
    String message = MessageFormat.format(this.l10n.get("InvalidSeriesTypeText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * The three values fill {0}, {1} and {2} in that order.
   */
  public String getDefaultPointLabelFormatterText(String value1, String value2, String value3) {
    String prefix = "";
    String key = "DefaultPointLabelFormatterText";
    String subsystem = "WLDF Chart";
    Object[] args = { value1, value2, value3 };
    String message = MessageFormat.format(this.l10n.get("DefaultPointLabelFormatterText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * An empty argument array still runs the pattern through MessageFormat, so its quote rules
   * apply: a doubled apostrophe in the bundle text comes out as one.
   */
  public String getExhaustedStylesText() {
    String prefix = "";
    String key = "ExhaustedStylesText";
    String subsystem = "WLDF Chart";
    Object[] args = new Object[0];
    String message = MessageFormat.format(this.l10n.get("ExhaustedStylesText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * No arguments; the same quote handling as above applies.
   */
  public String getGraphTypeText() {
    String prefix = "";
    String key = "GraphTypeText";
    String subsystem = "WLDF Chart";
    Object[] args = new Object[0];
    String message = MessageFormat.format(this.l10n.get("GraphTypeText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * value1 fills {0} and value2 fills {1}.
   */
  public String getUnsupportedChartOperationText(String value1, String value2) {
    String prefix = "";
    String key = "UnsupportedChartOperationText";
    String subsystem = "WLDF Chart";
    Object[] args = { value1, value2 };
    String message = MessageFormat.format(this.l10n.get("UnsupportedChartOperationText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * One argument, filling {0}.
   */
  public String getInvalidGaugeComponentTypeText(String value) {
    String prefix = "";
    String key = "InvalidGaugeComponentTypeText";
    String subsystem = "WLDF Chart";
    Object[] args = { value };
    String message = MessageFormat.format(this.l10n.get("InvalidGaugeComponentTypeText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * Boxed like the native symbol type, so the number is grouped by the default locale's rules.
   */
  public String getIllegalChartOrientationText(int number) {
    String prefix = "";
    String key = "IllegalChartOrientationText";
    String subsystem = "WLDF Chart";
    Object[] args = { new Integer(number) };
    String message = MessageFormat.format(this.l10n.get("IllegalChartOrientationText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * HighLowOpenCloseChart passes the rejected component's class name here.
   */
  public String getInvalidChartComponentText(String value) {
    String prefix = "";
    String key = "InvalidChartComponentText";
    String subsystem = "WLDF Chart";
    Object[] args = { value };
    String message = MessageFormat.format(this.l10n.get("InvalidChartComponentText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * The value fills {0}; it arrives already as text, so no number formatting is applied to it
   * here.
   */
  public String getGaugeValueText(String value) {
    String prefix = "";
    String key = "GaugeValueText";
    String subsystem = "WLDF Chart";
    Object[] args = { value };
    String message = MessageFormat.format(this.l10n.get("GaugeValueText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }

  /**
   * One argument, filling {0}; the prefix key is this method's own pattern key.
   */
  public String getUnsupportedChartComponentStyleText(String value) {
    String prefix = "";
    String key = "UnsupportedChartComponentStyleText";
    String subsystem = "WLDF Chart";
    Object[] args = { value };
    String message = MessageFormat.format(this.l10n.get("UnsupportedChartComponentStyleText"), args);

    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      prefix = new StringBuffer().append("<").append(df.format(new Date())).append("><").append(subsystem).append("><").append(key).append("> ").toString();
    }
    return new StringBuffer().append(prefix).append(message).toString();
  }
}
