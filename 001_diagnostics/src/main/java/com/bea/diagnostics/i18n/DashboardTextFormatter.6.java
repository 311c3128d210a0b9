package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Each getter looks up one message by key through l10n, runs it through MessageFormat and, when
 * getExtendedFormat() is true, puts a "<timestamp><module><key> " header in front. Every getter
 * repeats the same steps, so a change to the header or the lookup has to be made in each one.
 */
public class DashboardTextFormatter  {

  /**
   * Every getter dereferences this without a check, so it must be set before any getter runs.
   */
  private Localizer l10n;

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

}
