package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Each getter looks up a message pattern in l10n under a key equal to its errorId and formats it
 * with MessageFormat. When getExtendedFormat() is true, it prepends a "<date time><WLDF
 * Dashboard><errorId> " header. Every getter repeats the same steps, so a change to the header
 * layout has to be made in each one.
 */
public class DashboardTextFormatter {

  //  INSTANCE FIELDS
  private Localizer l10n;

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
