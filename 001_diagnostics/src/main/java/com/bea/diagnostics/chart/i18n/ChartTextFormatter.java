package com.bea.diagnostics.chart.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;
import java.util.Locale;

import weblogic.i18n.Localizer;
import weblogic.i18ntools.L10nLookup;

/**
 * Builds localized chart messages from the ChartTextLocalizer catalog. Each getter looks up the
 * key equal to its own name without "get", for example "InvalidSeriesTypeText". It fills the
 * placeholders with MessageFormat. In extended format it also prefixes a header.
 */
public class ChartTextFormatter
{
  private Localizer l10n;
  private boolean format = false;
  // Lazily resolved class, used for its class loader
  static Class chartTextFormatterClass;

  /**
   * Uses the default locale at construction time. The class is resolved once and cached in a
   * static field, and its class loader is passed to the localizer lookup.
   */
  public ChartTextFormatter() {
    this.l10n = L10nLookup.getLocalizer(
      Locale.getDefault(), 
      "com.bea.diagnostics.chart.i18n.ChartTextLocalizer", 
      ((chartTextFormatterClass == null) ? (
      chartTextFormatterClass = classForName("com.bea.diagnostics.chart.i18n.ChartTextFormatter")) : chartTextFormatterClass).getClassLoader());
  }
  /**
   * Same as above, but for an explicit locale.
   */
  public ChartTextFormatter(Locale paramLocale) {
    this.l10n = L10nLookup.getLocalizer(paramLocale, "com.bea.diagnostics.chart.i18n.ChartTextLocalizer", 
      ((chartTextFormatterClass == null) ? (chartTextFormatterClass = classForName("com.bea.diagnostics.chart.i18n.ChartTextFormatter")) : 
      chartTextFormatterClass).getClassLoader());
  }

  /**
   * Every call returns a new formatter. The extended-format flag set on one therefore never
   * carries over to another.
   */
  public static ChartTextFormatter getInstance() {
    return new ChartTextFormatter();
  }
  public static ChartTextFormatter getInstance(Locale paramLocale) {
    return new ChartTextFormatter(paramLocale);
  }

  /**
   * When true, each message starts with a header such as "<date time><WLDF
   * Chart><InvalidSeriesTypeText> ", followed by the localized text.
   */
  public void setExtendedFormat(boolean paramBoolean)
  {
    this.format = paramBoolean;
  }

  public boolean getExtendedFormat()
  {
    return this.format;
  }

  public String getInvalidAxisIdentifierText(String paramString) {
    String str1 = "";
    String str2 = "InvalidAxisIdentifierText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString };
    // Arguments fill {0}, {1} and so on in array order. A single quote in a catalog pattern starts
    // quoted text, so a literal quote must be doubled there.
    String str4 = MessageFormat.format(this.l10n.get("InvalidAxisIdentifierText"), arrayOfObject);

    if (getExtendedFormat()) {
      // Style 2 is DateFormat.MEDIUM for the date and 1 is DateFormat.LONG for the time. Both use
      // the JVM default locale, not the locale given to this formatter.
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getIllegalMaxMinValuesText(String paramString1, String paramString2) {
    String str1 = "";
    String str2 = "IllegalMaxMinValuesText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString1, paramString2 };
    String str4 = MessageFormat.format(this.l10n.get("IllegalMaxMinValuesText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getInvalidPlotTypeText(String paramString) {
    String str1 = "";
    String str2 = "InvalidPlotTypeText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString };
    String str4 = MessageFormat.format(this.l10n.get("InvalidPlotTypeText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getInvalidSymbolNameText(String paramString) {
    String str1 = "";
    String str2 = "InvalidSymbolNameText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString };
    String str4 = MessageFormat.format(this.l10n.get("InvalidSymbolNameText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getInvalidNativeSymbolTypeText(int paramInt) {
    String str1 = "";
    String str2 = "InvalidNativeSymbolTypeText";
    String str3 = "WLDF Chart";
    // The int is boxed so MessageFormat formats it as a number. With a plain {0}, 1000 prints as
    // "1,000" in an English default locale.
    Object[] arrayOfObject = { new Integer(paramInt) };
    String str4 = MessageFormat.format(this.l10n.get("InvalidNativeSymbolTypeText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getInvalidSeriesTypeText(String paramString) {
    String str1 = "";
    String str2 = "InvalidSeriesTypeText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString };
    String str4 = MessageFormat.format(this.l10n.get("InvalidSeriesTypeText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getDefaultPointLabelFormatterText(String paramString1, String paramString2, String paramString3) {
    String str1 = "";
    String str2 = "DefaultPointLabelFormatterText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString1, paramString2, paramString3 };
    String str4 = MessageFormat.format(this.l10n.get("DefaultPointLabelFormatterText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getExhaustedStylesText() {
    String str1 = "";
    String str2 = "ExhaustedStylesText";
    String str3 = "WLDF Chart";
    // No arguments are passed, so any placeholder in this pattern would print as written, for
    // example "{0}".
    Object[] arrayOfObject = new Object[0];
    String str4 = MessageFormat.format(this.l10n.get("ExhaustedStylesText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getGraphTypeText() {
    String str1 = "";
    String str2 = "GraphTypeText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = new Object[0];
    String str4 = MessageFormat.format(this.l10n.get("GraphTypeText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getUnsupportedChartOperationText(String paramString1, String paramString2) {
    String str1 = "";
    String str2 = "UnsupportedChartOperationText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString1, paramString2 };
    String str4 = MessageFormat.format(this.l10n.get("UnsupportedChartOperationText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getInvalidGaugeComponentTypeText(String paramString) {
    String str1 = "";
    String str2 = "InvalidGaugeComponentTypeText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString };
    String str4 = MessageFormat.format(this.l10n.get("InvalidGaugeComponentTypeText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getIllegalChartOrientationText(int paramInt) {
    String str1 = "";
    String str2 = "IllegalChartOrientationText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { new Integer(paramInt) };
    String str4 = MessageFormat.format(this.l10n.get("IllegalChartOrientationText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getInvalidChartComponentText(String paramString) {
    String str1 = "";
    String str2 = "InvalidChartComponentText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString };
    String str4 = MessageFormat.format(this.l10n.get("InvalidChartComponentText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getGaugeValueText(String paramString) {
    String str1 = "";
    String str2 = "GaugeValueText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString };
    String str4 = MessageFormat.format(this.l10n.get("GaugeValueText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  public String getUnsupportedChartComponentStyleText(String paramString) {
    String str1 = "";
    String str2 = "UnsupportedChartComponentStyleText";
    String str3 = "WLDF Chart";
    Object[] arrayOfObject = { paramString };
    String str4 = MessageFormat.format(this.l10n.get("UnsupportedChartComponentStyleText"), arrayOfObject);

    if (getExtendedFormat()) {
      DateFormat localDateFormat = DateFormat.getDateTimeInstance(2, 1);
      str1 = new StringBuffer().append("<").append(localDateFormat.format(new Date())).append("><").append(str3).append("><").append(str2).append("> ").toString();
    }
    return new StringBuffer().append(str1).append(str4).toString();
  }

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps the
   * original as its cause. This lets the constructors call it without a throws clause.
   */
  static Class classForName(String paramString) {
    try {
      return Class.forName(paramString);
    } catch (ClassNotFoundException localClassNotFoundException) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(localClassNotFoundException);
    }
  }
}
