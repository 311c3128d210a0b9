package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * Builds dashboard UI strings from localized patterns. Every getter follows the same steps. It
 * looks up a pattern by a fixed key and fills the placeholders from its arguments in order. When
 * getExtendedFormat() is true, it also adds a prefix of timestamp, source name and key. The key
 * strings must match the catalog keys character for character.
 */
public class DashboardTextFormatter {
  /**
   * Every getter dereferences this field, so it must be set before any getter is called.
   */
  private Localizer l10n;

  public String getCMENameFieldLabel() {
    String prefix = "";
    String key = "CMENameFieldLabel";
    String src = "WLDF Dashboard";
    // An empty array still sends the pattern through MessageFormat, so quote escapes in plain
    // labels are processed like those in messages with arguments.
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    // MessageFormat treats single quotes as escapes even with no arguments. A stored "can''t"
    // prints as "can't", but "don't" prints as "dont", with the text after the lone quote taken
    // literally. A placeholder with no matching argument is printed as is, for example "{0}". A
    // malformed pattern throws IllegalArgumentException.
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      // Style 2 is DateFormat.MEDIUM for the date and 1 is DateFormat.LONG for the time, both in
      // the default locale. A new formatter is built on each call because DateFormat instances are
      // not thread-safe, and sharing one would need locking.
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      // With extended format on, the result has the shape "<date time><WLDF
      // Dashboard><CMENameFieldLabel> text". The key appears in this prefix, so renaming a key
      // changes the visible output as well as the lookup. Each call stamps its own current time.
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    // With extended format off the prefix stays empty and only the formatted message is returned.
    return prefix + msg;
  }

  public String getCMEFunctionListLabel() {
    String prefix = "";
    String key = "CMEFunctionListLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEExpressionFieldLabel() {
    String prefix = "";
    String key = "CMEExpressionFieldLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEShowInsertsLabel() {
    String prefix = "";
    String key = "CMEShowInsertsLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMECancelledCreationStatusMessage(String insertTermStr) {
    String prefix = "";
    String key = "CMECancelledCreationStatusMessage";
    String src = "WLDF Dashboard";
    // A null insertTermStr is printed as the text "null" rather than throwing.
    Object[] args = { insertTermStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMECreationStatusMessage(String aliasPathStr, String aliasPreviewStr) {
    String prefix = "";
    String key = "CMECreationStatusMessage";
    String src = "WLDF Dashboard";
    // aliasPathStr fills {0} and aliasPreviewStr fills {1}. The array order, not the parameter
    // names, decides the placement.
    Object[] args = { aliasPathStr, aliasPreviewStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * aliasPathStr fills {0} and aliasPreviewStr fills {1}, in the same order as the creation status
   * message.
   */
  public String getCMEEditStatusMessage(String aliasPathStr, String aliasPreviewStr) {
    String prefix = "";
    String key = "CMEEditStatusMessage";
    String src = "WLDF Dashboard";
    Object[] args = { aliasPathStr, aliasPreviewStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * aliasPathStr fills {0}; a pattern using {1} would show it literally.
   */
  public String getCMEEditorContextSwitchMessage(String aliasPathStr) {
    String prefix = "";
    String key = "CMEEditorContextSwitchMessage";
    String src = "WLDF Dashboard";
    Object[] args = { aliasPathStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEGeneralDropAdvice() {
    String prefix = "";
    String key = "CMEGeneralDropAdvice";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMECircularReferenceWarning() {
    String prefix = "";
    String key = "CMECircularReferenceWarning";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEDropOntoScalarWarning() {
    String prefix = "";
    String key = "CMEDropOntoScalarWarning";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * dataTypeStr fills {0}.
   */
  public String getCMEMetricDropResolutionMessage(String dataTypeStr) {
    String prefix = "";
    String key = "CMEMetricDropResolutionMessage";
    String src = "WLDF Dashboard";
    Object[] args = { dataTypeStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEDropResolutionAdvice() {
    String prefix = "";
    String key = "CMEDropResolutionAdvice";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEDropReplaceMessage(String oldNameStr, String newNameStr, String termNameStr, String resolutionStatement) {
    String prefix = "";
    String key = "CMEDropReplaceMessage";
    String src = "WLDF Dashboard";
    // oldNameStr, newNameStr, termNameStr and resolutionStatement fill {0} to {3} in that order.
    // Reordering them changes which value lands where in every translation.
    Object[] args = { oldNameStr, newNameStr, termNameStr, resolutionStatement };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getFunctionLabel() {
    String prefix = "";
    String key = "FunctionLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getMetricLabel() {
    String prefix = "";
    String key = "MetricLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getSecondsLabel() {
    String prefix = "";
    String key = "SecondsLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getMillisecondsLabelShort() {
    String prefix = "";
    String key = "MillisecondsLabelShort";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEDropOntoInsetWarning() {
    String prefix = "";
    String key = "CMEDropOntoInsetWarning";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * dataTypeStr fills {0}; the argument shape matches the metric drop resolution message.
   */
  public String getCMEDropFromAnotherTypeWarning(String dataTypeStr) {
    String prefix = "";
    String key = "CMEDropFromAnotherTypeWarning";
    String src = "WLDF Dashboard";
    Object[] args = { dataTypeStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * tempStr fills {0}.
   */
  public String getCMEFunctionWrapMessage(String tempStr) {
    String prefix = "";
    String key = "CMEFunctionWrapMessage";
    String src = "WLDF Dashboard";
    Object[] args = { tempStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEFunctionWrapAdvice() {
    String prefix = "";
    String key = "CMEFunctionWrapAdvice";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * intoFunctionStr fills {0}.
   */
  public String getCMEResolveWithFunctionMessage(String intoFunctionStr) {
    String prefix = "";
    String key = "CMEResolveWithFunctionMessage";
    String src = "WLDF Dashboard";
    Object[] args = { intoFunctionStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * assignVal fills {0} and targetType fills {1}. A Class is formatted through toString(), so
   * String.class appears as "class java.lang.String".
   */
  public String getBadTypeAssignmentExcp(Object assignVal, Class targetType) {
    String prefix = "";
    String key = "BadTypeAssignmentExcp";
    String src = "WLDF Dashboard";
    Object[] args = { assignVal, targetType };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEUsePopupToEditAdviceMessage() {
    String prefix = "";
    String key = "CMEUsePopupToEditAdviceMessage";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEUsePopupToDeleteAdviceMessage() {
    String prefix = "";
    String key = "CMEUsePopupToDeleteAdviceMessage";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * maximumStr fills {0} and largestValStr fills {1}. Both arrive as strings, so no locale number
   * formatting is applied, and the caller decides how the numbers look.
   */
  public String getMaximumExceededWarning(String maximumStr, String largestValStr) {
    String prefix = "";
    String key = "MaximumExceededWarning";
    String src = "WLDF Dashboard";
    Object[] args = { maximumStr, largestValStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * minimumStr fills {0} and smallestValStr fills {1}, pre-formatted as strings just like the
   * maximum warning.
   */
  public String getMimimumUnderrunWarning(String minimumStr, String smallestValStr) {
    String prefix = "";
    String key = "MimimumUnderrunWarning";
    String src = "WLDF Dashboard";
    Object[] args = { minimumStr, smallestValStr };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getFloatingPointText() {
    String prefix = "";
    String key = "FloatingPointText";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getIntegerText() {
    String prefix = "";
    String key = "IntegerText";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  /**
   * valStr is an Object. If it is a Number, MessageFormat applies the locale's number format, so
   * 1234567 shows as "1,234,567" in an English locale. A String is shown unchanged.
   */
  public String getInvalidNumericValueWarning(Object valStr, String dataTypeLabel) {
    String prefix = "";
    String key = "InvalidNumericValueWarning";
    String src = "WLDF Dashboard";
    Object[] args = { valStr, dataTypeLabel };
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMETermSeparatorDefinition() {
    String prefix = "";
    String key = "CMETermSeparatorDefinition";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getCMEDeleteTermAdvice() {
    String prefix = "";
    String key = "CMEDeleteTermAdvice";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getNewChartMenuLabel() {
    String prefix = "";
    String key = "NewChartMenuLabel";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }

  public String getNewChartMenuTooltip() {
    String prefix = "";
    String key = "NewChartMenuTooltip";
    String src = "WLDF Dashboard";
    Object[] args = new Object[0];
    String rawMsg = l10n.get(key);
    String msg = MessageFormat.format(rawMsg, args);
    if (getExtendedFormat()) {
      DateFormat fmt = DateFormat.getDateTimeInstance(2, 1);
      prefix = "<" + fmt.format(new Date()) + "><" + src + "><" + key + "> ";
    }
    return prefix + msg;
  }
}
