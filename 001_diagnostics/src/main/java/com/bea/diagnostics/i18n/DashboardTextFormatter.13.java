package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Builds every user-visible WLDF Dashboard string the same way. It looks up a pattern by message
 * id through the Localizer, fills it with MessageFormat, and adds a tagged timestamp prefix only
 * when getExtendedFormat() returns true. Each getter repeats the whole pipeline inline, so a
 * change to the prefix layout or the date styles has to be made in every method to keep the output
 * consistent.
 */
public class DashboardTextFormatter {

  /**
   * Every getter dereferences this field before anything else, so it must be non-null before the
   * first call or each method throws NullPointerException. Nothing in this class assigns it.
   */
  private Localizer l10n;

  /**
   * Fills {0} of the "EventsPanelServerStateLabel" pattern with state. A null state is rendered by
   * MessageFormat as the text "null", not rejected.
   */
  public String getEventsPanelServerStateLabel(String state) { // @locvar state
    String prefix = "";
    // The id does two jobs. It is the lookup key passed to l10n.get and also the third tag of the
    // extended prefix. Renaming it changes both the resource key that must exist and the text
    // callers see.
    String msgId = "EventsPanelServerStateLabel";
    // The same literal appears in every getter, so all prefixes carry an identical subsystem tag.
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {state};
    // The fetched text is parsed as a MessageFormat pattern, not used verbatim. A lone apostrophe
    // in the resource starts a quoted section and is dropped, so a literal apostrophe must be
    // written as two. A malformed brace makes format throw IllegalArgumentException.
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    // The message is already formatted before this branch runs. The flag only decides whether a
    // prefix goes in front of it and never alters the message body.
    if (this.getExtendedFormat()) {
      // Date style MEDIUM and time style LONG, in the JVM default locale. The LONG time style
      // includes the time zone, so the stamp's length and wording vary by locale. A fresh
      // formatter is built on each call, so no DateFormat instance is shared between calls or
      // threads.
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      // Produces "<ts><WLDF Dashboard><msgId> " with one trailing space before the message. For
      // example, with msgId "UnknownVersionText" the result is "<ts><WLDF
      // Dashboard><UnknownVersionText> " followed by the localized text.
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    // When the flag is false the prefix is still "", so the return value is exactly the formatted
    // message with nothing added.
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * Fills {0} of the "DeleteGraphMenuItemText" pattern with objectName.
   */
  public String getDeleteGraphMenuItemText(String objectName) { // @locvar objectName
    String prefix = "";
    String msgId = "DeleteGraphMenuItemText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {objectName};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNameValidatorEmptyNameErrorText() {
    String prefix = "";
    String msgId = "NameValidatorEmptyNameErrorText";
    String subsystem = "WLDF Dashboard";
    // The argument array is empty, so any {n} left in this pattern comes out as literal "{n}" text
    // rather than failing. Apostrophe rules still apply, because the text still goes through
    // MessageFormat.
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNameValidatorLeadingWSErrorText() {
    String prefix = "";
    String msgId = "NameValidatorLeadingWSErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNameValidatorTrailingWSErrorText() {
    String prefix = "";
    String msgId = "NameValidatorTrailingWSErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNameValidatorNameNotAvailable() {
    String prefix = "";
    String msgId = "NameValidatorNameNotAvailable";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNameValidatorNameContainsIllegalCharacters() {
    String prefix = "";
    String msgId = "NameValidatorNameContainsIllegalCharacters";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getPropertyPanelSaveErrorText() {
    String prefix = "";
    String msgId = "PropertyPanelSaveErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getPropertyPanelApplyErrorText() {
    String prefix = "";
    String msgId = "PropertyPanelApplyErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getUnknownVersionText() {
    String prefix = "";
    String msgId = "UnknownVersionText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNoChangesSinceLastSaveText() {
    String prefix = "";
    String msgId = "NoChangesSinceLastSaveText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCreateCloneViewTipText() {
    String prefix = "";
    String msgId = "CreateCloneViewTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * Fills {0} of the "RestoreViewErrorText" pattern with fileName, as given and without any path
   * handling.
   */
  public String getRestoreViewErrorText(String fileName) { // @locvar fileName
    String prefix = "";
    String msgId = "RestoreViewErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {fileName};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getDeleteCustomViewTipText() {
    String prefix = "";
    String msgId = "DeleteCustomViewTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getDiscardViewChangesTipText() {
    String prefix = "";
    String msgId = "DiscardViewChangesTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getRenameViewTipText() {
    String prefix = "";
    String msgId = "RenameViewTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getViewSaveAllChangesTipText() {
    String prefix = "";
    String msgId = "ViewSaveAllChangesTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getStartViewTipText() {
    String prefix = "";
    String msgId = "StartViewTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getStopViewTipText() {
    String prefix = "";
    String msgId = "StopViewTipText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * The Throwable is the only argument. MessageFormat renders a non-number, non-date object
   * through toString(), so {0} typically shows the exception class name and its message. A null ex
   * renders as "null".
   */
  public String getCreateSeriesErrorText(Throwable ex) { // @locvar ex
    String prefix = "";
    String msgId = "CreateSeriesErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {ex};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getChartDragDropExceptionText() {
    String prefix = "";
    String msgId = "ChartDragDropExceptionText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getChartDragDropUnsupportedFlavorExceptionText() {
    String prefix = "";
    String msgId = "ChartDragDropUnsupportedFlavorExceptionText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getNoFlavorSupportedText() {
    String prefix = "";
    String msgId = "NoFlavorSupportedText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getChartDragDropIOExceptionText() {
    String prefix = "";
    String msgId = "ChartDragDropIOExceptionText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getGraphTypeText() {
    String prefix = "";
    String msgId = "GraphTypeText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * Argument order is fixed by the array: text fills {0} and ex fills {1}. Swapping them in the
   * resource pattern swaps what the user sees. ex is rendered through toString() like any other
   * non-number, non-date object.
   */
  public String getScaleFactorErrorText(String text, Throwable ex) { // @locvar text @locvar ex
    String prefix = "";
    String msgId = "ScaleFactorErrorText";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {text, ex};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCMEUnresolvedArgumentIndicator() {
    String prefix = "";
    String msgId = "CMEUnresolvedArgumentIndicator";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCMEUnresolvedArgumentExplanation() {
    String prefix = "";
    String msgId = "CMEUnresolvedArgumentExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCMEScalarValueExplanation() {
    String prefix = "";
    String msgId = "CMEScalarValueExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCMETimeIntervalValueExplanation() {
    String prefix = "";
    String msgId = "CMETimeIntervalValueExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * The lookup key here is "CMEIntervalMinError", without the "Text" suffix the method name
   * carries. The resource entry and the prefix tag use that shorter id.
   */
  public String getCMEIntervalMinErrorText() {
    String prefix = "";
    String msgId = "CMEIntervalMinError";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  public String getCMEThresholdValueExplanation() {
    String prefix = "";
    String msgId = "CMEThresholdValueExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * level fills {0} and splitPane fills {1}, both inserted as plain strings. A pattern that refers
   * only to {0} silently ignores splitPane.
   */
  public String getCMEMetricResolutionDescription(String level, String splitPane) { // @locvar level @locvar splitPane
    String prefix = "";
    String msgId = "CMEMetricResolutionDescription";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {level, splitPane};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * Takes no arguments, like the other explanation getters. The extended prefix, when enabled, is
   * tagged "CMEFunctionAreaExplanation".
   */
  public String getCMEFunctionAreaExplanation() {
    String prefix = "";
    String msgId = "CMEFunctionAreaExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }

  /**
   * Takes no arguments. In extended format the returned string starts with the timestamp prefix,
   * so callers that place the text in a fixed-width field get the prefix length as well.
   */
  public String getCMENameFieldExplanation() {
    String prefix = "";
    String msgId = "CMENameFieldExplanation";
    String subsystem = "WLDF Dashboard";
    Object[] objArray = {};
    String msg = MessageFormat.format(l10n.get(msgId), objArray);

    if (this.getExtendedFormat()) {
      DateFormat df = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG);
      String ts = df.format(new Date());
      prefix = new StringBuffer().append("<").
                                   append(ts).append("><").
                                   append(subsystem).append("><").
                                   append(msgId).append("> ").
                                   toString();
    }
    return new StringBuffer().append(prefix).append(msg).toString();
  }
}
