package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Supplies the dashboard's user-visible strings. Every getter follows the same steps. It fetches
 * the pattern stored under a fixed key and runs it through MessageFormat with the getter's
 * arguments. When getExtendedFormat() returns true, it also prepends "<date time><WLDF
 * Dashboard><key> ". The key literal in each getter is the lookup key, so changing it breaks the
 * lookup unless the resource entry is renamed too.
 */
public class DashboardTextFormatter {
  /**
   * Every getter reads its pattern through this field, and no getter checks it for null first.
   */
  private Localizer l10n;

  /**
   * Takes no argument, so a {0} in the stored pattern is not substituted and comes out as the
   * literal text "{0}".
   */
  public String getSamplesText() {
    String prefix = "";
    String key = "SamplesText";
    // Used only inside the extended prefix; the plain message never contains it.
    String dashboardName = "WLDF Dashboard";

    // Even argument-free text passes through MessageFormat, so the stored pattern must follow its
    // syntax. A single apostrophe starts a quoted section and is itself dropped, so a literal
    // apostrophe must be written as two. An unmatched brace makes format throw
    // IllegalArgumentException.
    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      // Style 2 is DateFormat.MEDIUM for the date and 1 is DateFormat.LONG for the time, which
      // includes the time zone. Both follow the default locale. A new instance per call means no
      // DateFormat, which is not thread-safe, is shared between callers.
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      // For key "EditLabel" the result is "<", the formatted current time, "><WLDF
      // Dashboard><EditLabel> " and then the message. The trailing space separates the prefix from
      // the text. When the extended format is off the prefix stays empty and only the message is
      // returned.
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getCheckBoxIDText(String value) {
    String prefix = "";
    String key = "CheckBoxIDText";
    String dashboardName = "WLDF Dashboard";

    // A null value is formatted as the text "null" rather than throwing.
    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getTextFieldIDText(String value) {
    String prefix = "";
    String key = "TextFieldIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  /**
   * Unlike the sibling getters this takes any Object, and MessageFormat formats a plain {0} by the
   * argument's type. A Number goes through the locale's NumberFormat, so 1234 becomes "1,234" in
   * an English locale. A Date goes through DateFormat, and anything else through toString().
   */
  public String getComboBoxIDText(Object value) {
    String prefix = "";
    String key = "ComboBoxIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getButtonIDText(String value) {
    String prefix = "";
    String key = "ButtonIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getScrollbarIDText() {
    String prefix = "";
    String key = "ScrollbarIDText";
    String dashboardName = "WLDF Dashboard";

    // No argument is passed, so the stored text should hold no placeholders; any that it holds are
    // printed unreplaced.
    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getUnlabeledButtonIDText() {
    String prefix = "";
    String key = "UnlabeledButtonIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getColorChooserIDText() {
    String prefix = "";
    String key = "ColorChooserIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  /**
   * The value is inserted as given, so any case or wording it carries shows up unchanged in the
   * message.
   */
  public String getFocusOrientationText(String value) {
    String prefix = "";
    String key = "FocusOrientationText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getFocusSetOrientationText(String value) {
    String prefix = "";
    String key = "FocusSetOrientationText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getFocusRightInvalidCuzEmptyText() {
    String prefix = "";
    String key = "FocusRightInvalidCuzEmptyText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getOrientationLeftText() {
    String prefix = "";
    String key = "OrientationLeftText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getOrientationRightText() {
    String prefix = "";
    String key = "OrientationRightText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getUnchangedValueMessage() {
    String prefix = "";
    String key = "UnchangedValueMessage";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getEditLabel() {
    String prefix = "";
    String key = "EditLabel";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getChartIDText(String value) {
    String prefix = "";
    String key = "ChartIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getGraphIDText(String value) {
    String prefix = "";
    String key = "GraphIDText";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] { value });
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getViewLabel() {
    String prefix = "";
    String key = "ViewLabel";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getDefaultViewLabel() {
    String prefix = "";
    String key = "DefaultViewLabel";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getMetricBrowserPluginName() {
    String prefix = "";
    String key = "MetricBrowserPluginName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getMetricBrowserPluginCustomTypesName() {
    String prefix = "";
    String key = "MetricBrowserPluginCustomTypesName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  /**
   * The method name drops the "Name" suffix that the key below carries.
   */
  public String getMetricBrowserPluginJMXTypes() {
    String prefix = "";
    // The key ends in "Name" while the method name does not. Renaming it to match the method would
    // miss the existing resource entry.
    String key = "MetricBrowserPluginJMXTypesName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getMetricBrowserPluginPlatformTypes() {
    String prefix = "";
    String key = "MetricBrowserPluginPlatformTypes";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getMetricBrowserPluginRFIDTypes() {
    String prefix = "";
    String key = "MetricBrowserPluginRFIDTypes";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getMetricBrowserPluginWLSTypes() {
    String prefix = "";
    String key = "MetricBrowserPluginWLSTypes";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getJDBCDataSourceRuntimesViewName() {
    String prefix = "";
    String key = "JDBCDataSourceRuntimesViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getJVMRuntimeViewName() {
    String prefix = "";
    String key = "JVMRuntimeViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getJMSServerRuntimesViewName() {
    String prefix = "";
    String key = "JMSServerRuntimesViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getJMSRuntimeViewName() {
    String prefix = "";
    String key = "JMSRuntimeViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getWorkManagerRuntimesViewName() {
    String prefix = "";
    String key = "WorkManagerRuntimesViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getServerChannelBytesReceivedSentViewName() {
    String prefix = "";
    String key = "ServerChannelBytesReceivedSentViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getServerChannelMessagesReceivedSentViewName() {
    String prefix = "";
    String key = "ServerChannelMessagesReceivedSentViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getServerChannelConnectionsViewName() {
    String prefix = "";
    String key = "ServerChannelConnectionsViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getServerChannelAcceptCountViewName() {
    String prefix = "";
    String key = "ServerChannelAcceptCountViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getThreadPoolRuntimeViewName() {
    String prefix = "";
    String key = "ThreadPoolRuntimeViewName";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }

  public String getServerLabel() {
    String prefix = "";
    String key = "ServerLabel";
    String dashboardName = "WLDF Dashboard";

    String message = MessageFormat.format(l10n.get(key), new Object[] {});
    if (getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + df.format(new Date()) + ">" + "<" + dashboardName + ">" + "<" + key + "> ";
    }
    return prefix + message;
  }
}
