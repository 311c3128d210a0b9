package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

// Tooltip and label getters that each build a localized message, prefixed with a
// timestamp and dashboard tag when extended formatting is enabled.
public class DashboardTextFormatter {
  /**
   * Every getter reads this localizer before anything else. If it is null, each getter throws
   * NullPointerException before any prefix is built.
   */
  private Localizer l10n;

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

}
