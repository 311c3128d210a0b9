package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Each getter looks up one message by its text ID, fills the message's placeholders through
 * MessageFormat, and, when getExtendedFormat() returns true, puts a timestamp, the subsystem name
 * and the ID in front. Every getter repeats the same steps, so a change to the prefix layout has
 * to be made in each one.
 */
public class DashboardTextFormatter {

  /** looks up the message text for each text ID. */
  private Localizer l10n;

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CreateNewChartDescription</p>
   *
   */
  public String getCreateNewChartDescription() {
    // The prefix starts empty, so with the extended format off the result is the formatted message
    // alone, with no leading space.
    String prefix = "";
    // The ID is both the catalog lookup key and the third bracketed field of the prefix, so
    // renaming it changes both.
    String idText = "CreateNewChartDescription";
    String subsystem = "WLDF Dashboard";
    String message;
    // With an empty argument array, any placeholder in the catalog text is left as written. A text
    // holding {0} comes back with the literal "{0}" in it.
    Object [] args = {};
    // MessageFormat treats a single quote as a quoting character. An apostrophe in the catalog
    // text must be written as two quotes to appear once, and a lone quote hides the rest of the
    // text from placeholder substitution.
    message = MessageFormat.format(l10n.get
      (idText), args);
    // Extended output has the form <timestamp><WLDF Dashboard><CreateNewChartDescription> followed
    // by one space and then the message text.
    if (getExtendedFormat()) {
      // A new DateFormat is built on each call rather than kept in a field, because DateFormat
      // instances are not synchronized. The date uses the MEDIUM style and the time uses the LONG
      // style of the default locale, so the timestamp text depends on the platform locale.
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      // The timestamp is taken when the prefix is built, after the message has been formatted.
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      // This space separates the last bracket from the message text. Code that splits the prefix
      // from the message relies on it.
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : DeleteCustomMetricText</p>
   *
   */
  public String getDeleteCustomMetricText() {
    String prefix = "";
    String idText = "DeleteCustomMetricText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : AddToChartDescription</p>
   *
   */
  public String getAddToChartDescription() {
    String prefix = "";
    String idText = "AddToChartDescription";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : EditCustomMetricDescription</p>
   *
   */
  public String getEditCustomMetricDescription() {
    String prefix = "";
    String idText = "EditCustomMetricDescription";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : DeleteCustomMetricDescription</p>
   *
   */
  public String getDeleteCustomMetricDescription() {
    String prefix = "";
    String idText = "DeleteCustomMetricDescription";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CustomMetricText</p>
   *
   */
  public String getCustomMetricText() {
    String prefix = "";
    String idText = "CustomMetricText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ChartInViewDisplayText</p>
   *
   */
  public String getChartInViewDisplayText(String baseChartName, String viewName) {
    // baseChartName fills {0} and viewName fills {1}. Swapping their order in the array swaps them
    // in the output.
    String prefix = "";
    String idText = "ChartInViewDisplayText";
    String subsystem = "WLDF Dashboard";
    String message;
    // A null name is rendered as the text "null". Names are inserted as given, so braces or quotes
    // inside them are not read as pattern syntax.
    Object [] args = {baseChartName, viewName};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : MetricRefText</p>
   *
   */
  public String getMetricRefText(String metricRefString) {
    String prefix = "";
    String idText = "MetricRefText";
    String subsystem = "WLDF Dashboard";
    String message;
    // metricRefString fills {0}. If the catalog text also uses {1}, that placeholder stays
    // literally in the output because only one argument is passed.
    Object [] args = {metricRefString};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : AddMetricToChartDescription</p>
   *
   */
  public String getAddMetricToChartDescription(String displayName) {
    String prefix = "";
    String idText = "AddMetricToChartDescription";
    String subsystem = "WLDF Dashboard";
    String message;
    // displayName fills {0} and is inserted as given. Braces or quotes inside it are not parsed as
    // pattern syntax.
    Object [] args = {displayName};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : TypeHasNoInstancesText</p>
   *
   */
  public String getTypeHasNoInstancesText() {
    String prefix = "";
    String idText = "TypeHasNoInstancesText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : TypeHasNoAttrsText</p>
   *
   */
  public String getTypeHasNoAttrsText() {
    String prefix = "";
    String idText = "TypeHasNoAttrsText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : FocusButtonDescriptor</p>
   *
   */
  public String getFocusButtonDescriptor() {
    String prefix = "";
    String idText = "FocusButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : SaveViewsButtonDescriptor</p>
   *
   */
  public String getSaveViewsButtonDescriptor() {
    String prefix = "";
    String idText = "SaveViewsButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : DiscardViewChangesButtonDescriptor</p>
   *
   */
  public String getDiscardViewChangesButtonDescriptor() {
    String prefix = "";
    String idText = "DiscardViewChangesButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : DeleteSelectedButtonDescriptor</p>
   *
   */
  public String getDeleteSelectedButtonDescriptor() {
    String prefix = "";
    String idText = "DeleteSelectedButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : DebugMessagesButtonDescriptor</p>
   *
   */
  public String getDebugMessagesButtonDescriptor() {
    String prefix = "";
    String idText = "DebugMessagesButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : StopActiveViewsButtonDescriptor</p>
   *
   */
  public String getStopActiveViewsButtonDescriptor() {
    String prefix = "";
    String idText = "StopActiveViewsButtonDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ServerStateString</p>
   *
   */
  public String getServerStateString(String serverState) {
    String prefix = "";
    String idText = "ServerStateString";
    String subsystem = "WLDF Dashboard";
    String message;
    // serverState fills {0}. A null state shows up as the text "null" rather than raising an
    // error.
    Object [] args = {serverState};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : FocusButtonTooltip</p>
   *
   */
  public String getFocusButtonTooltip(String instance) {
    String prefix = "";
    String idText = "FocusButtonTooltip";
    String subsystem = "WLDF Dashboard";
    String message;
    // instance fills {0}. A null value shows up as the text "null".
    Object [] args = {instance};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : FocusButtonItemFocusedDescriptor</p>
   *
   */
  public String getFocusButtonItemFocusedDescriptor(String instance) {
    String prefix = "";
    String idText = "FocusButtonItemFocusedDescriptor";
    String subsystem = "WLDF Dashboard";
    String message;
    // instance fills {0}, the same argument as in getFocusButtonTooltip. The two texts differ only
    // by the ID they look up.
    Object [] args = {instance};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : EditLabelEditAdvice</p>
   *
   */
  public String getEditLabelEditAdvice() {
    String prefix = "";
    String idText = "EditLabelEditAdvice";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ViewTitleTooltip</p>
   *
   */
  public String getViewTitleTooltip() {
    String prefix = "";
    String idText = "ViewTitleTooltip";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CMEThresholdArgumentLabel</p>
   *
   */
  public String getCMEThresholdArgumentLabel() {
    String prefix = "";
    String idText = "CMEThresholdArgumentLabel";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CMEIntervalArgumentLabel</p>
   *
   */
  public String getCMEIntervalArgumentLabel() {
    String prefix = "";
    String idText = "CMEIntervalArgumentLabel";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CMENumericValueArgumentLabel</p>
   *
   */
  public String getCMENumericValueArgumentLabel() {
    String prefix = "";
    String idText = "CMENumericValueArgumentLabel";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : BaseChartNameText</p>
   *
   */
  public String getBaseChartNameText() {
    String prefix = "";
    String idText = "BaseChartNameText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : MetricChartNameText</p>
   *
   */
  public String getMetricChartNameText() {
    String prefix = "";
    String idText = "MetricChartNameText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : MethodPerformanceChartNameText</p>
   *
   */
  public String getMethodPerformanceChartNameText() {
    String prefix = "";
    String idText = "MethodPerformanceChartNameText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : NoItemOnClipboardMessage</p>
   *
   */
  public String getNoItemOnClipboardMessage() {
    String prefix = "";
    String idText = "NoItemOnClipboardMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ChartActionsText</p>
   *
   */
  public String getChartActionsText() {
    String prefix = "";
    String idText = "ChartActionsText";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ChartAlreadyContainsMetricMessage</p>
   *
   */
  public String getChartAlreadyContainsMetricMessage() {
    String prefix = "";
    String idText = "ChartAlreadyContainsMetricMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CannotImportMetricAlreadyExistsMessage</p>
   *
   */
  public String getCannotImportMetricAlreadyExistsMessage() {
    String prefix = "";
    String idText = "CannotImportMetricAlreadyExistsMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : CannotImportMetricInvalidTypeMessage</p>
   *
   */
  public String getCannotImportMetricInvalidTypeMessage(String metricType) {
    String prefix = "";
    String idText = "CannotImportMetricInvalidTypeMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    // metricType fills {0}. A null type shows up as the text "null", and an empty type leaves that
    // spot blank.
    Object [] args = {metricType};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : EmptyMetricTypeImportMessage</p>
   *
   */
  public String getEmptyMetricTypeImportMessage() {
    String prefix = "";
    // The argument array is empty here, so this text cannot name the type involved. Any {0} in the
    // catalog text stays literal.
    String idText = "EmptyMetricTypeImportMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ChartMergeDuplicateMetricsMessage</p>
   *
   */
  public String getChartMergeDuplicateMetricsMessage() {
    String prefix = "";
    String idText = "ChartMergeDuplicateMetricsMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }

  /**
   *  Returns Resource
   *
   *  <p>WLDF Dashboard : ChartMergeExactDuplicateMessage</p>
   *
   */
  public String getChartMergeExactDuplicateMessage() {
    String prefix = "";
    String idText = "ChartMergeExactDuplicateMessage";
    String subsystem = "WLDF Dashboard";
    String message;
    Object [] args = {};
    message = MessageFormat.format(l10n.get
      (idText), args);
    if (getExtendedFormat()) {
      DateFormat format = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
        DateFormat.LONG);
      prefix += "<" + format.format(new Date()) + ">";
      prefix += "<" + subsystem + ">";
      prefix += "<" + idText + ">";
      prefix += " ";
    }
    return prefix + message;
  }
  
}
