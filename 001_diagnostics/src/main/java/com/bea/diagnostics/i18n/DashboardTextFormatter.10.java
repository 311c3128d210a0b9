package com.bea.diagnostics.i18n;

import java.text.DateFormat;
import java.text.MessageFormat;
import java.util.Date;

import weblogic.i18n.Localizer;

/**
 * This class provides localization services for text displayed on the WLDF dashboard and
 * its charts.
 */
public class DashboardTextFormatter
{
  /**
   * Every getter dereferences this field without a check, so it must be assigned before any text
   * is requested.
   */
  private Localizer l10n;

  /**
   * Returns the label for the menu item that moves a chart. Every getter in this class follows the
   * same steps: look up the pattern for its key, fill placeholders from its arguments, then
   * optionally add a prefix with the time, subsystem and key. Only the key and the argument list
   * differ between getters, and each key must match an entry the localizer holds.
   */
  public String getMoveChartMenuLabel()
  {
    String prefix = "";
    String msgKey = "MoveChartMenuLabel";
    // Each getter holds its own copy of the subsystem name and key. Changing one here affects only
    // this method's prefix and lookup.
    String subsystem = "WLDF Dashboard";
    // The array is empty, so a placeholder in this key's text is not filled. MessageFormat leaves
    // it in the output as the literal "{0}".
    Object[] args = new Object[0];

    // The text always passes through MessageFormat, even when there are no arguments. A single
    // quote in the localized text must therefore be written as two quotes. Otherwise it opens a
    // quoted section and is dropped from the output. A literal brace must be quoted too, and an
    // unmatched one makes format throw IllegalArgumentException.
    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    // The prefix is added only when getExtendedFormat() returns true. Otherwise prefix stays empty
    // and the formatted text is returned unchanged.
    if (getExtendedFormat())
    {
      // A new formatter is built on every call because DateFormat instances are not thread-safe,
      // so sharing one would need locking. It uses the default locale and time zone, with the
      // medium date style and the long time style.
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      // The time is read on every call, so the prefix records when the string was built, not when
      // it is displayed.
      Date date = new Date();

      // The result looks like "<date time><WLDF Dashboard><MoveChartMenuLabel> " followed by the
      // message. The trailing space separates the prefix from the text. The key shown is the same
      // key used for the lookup.
      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getDeleteChartMenuLabel()
  {
    String prefix = "";
    String msgKey = "DeleteChartMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getMoveChartAboveTooltip()
  {
    String prefix = "";
    String msgKey = "MoveChartAboveTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getMoveChartBelowTooltip()
  {
    String prefix = "";
    String msgKey = "MoveChartBelowTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getMoveChartLeftTooltip()
  {
    String prefix = "";
    String msgKey = "MoveChartLeftTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getMoveChartRightTooltip()
  {
    String prefix = "";
    String msgKey = "MoveChartRightTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getDeleteChartTooltip()
  {
    String prefix = "";
    String msgKey = "DeleteChartTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills placeholder {0}. MessageFormat prints a null argument as the word "null". A
   * placeholder with no matching argument, such as {1}, stays in the text unchanged.
   */
  public String getCopyMenuLabel(String value)
  {
    String prefix = "";
    String msgKey = "CopyMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. A null value appears in the tooltip as the word "null".
   */
  public String getCopyMenuTooltip(String value)
  {
    String prefix = "";
    String msgKey = "CopyMenuTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. A placeholder beyond {0} in the translation is left in the label unfilled.
   */
  public String getCutMenuLabel(String value)
  {
    String prefix = "";
    String msgKey = "CutMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * The args array is empty. Any placeholder in this text shows through literally.
   */
  public String getCutCopyWhyNotText()
  {
    String prefix = "";
    String msgKey = "CutCopyWhyNotText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. A null value appears in the tooltip as the word "null".
   */
  public String getCutMenuTooltip(String value)
  {
    String prefix = "";
    String msgKey = "CutMenuTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. A placeholder beyond {0} in the translation is left in the label unfilled.
   */
  public String getPasteMenuLabel(String value)
  {
    String prefix = "";
    String msgKey = "PasteMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. A placeholder beyond {0} in the translation is left in the label unfilled.
   */
  public String getPasteToNewChartMenuLabel(String value)
  {
    String prefix = "";
    String msgKey = "PasteToNewChartMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value1 fills {0} and value2 fills {1}. A translation may place them in either order, so
   * swapping the arguments here swaps their meaning in every locale.
   */
  public String getPasteMenuTooltip(String value1, String value2)
  {
    String prefix = "";
    String msgKey = "PasteMenuTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value1, value2 };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value1 fills {0} and value2 fills {1}, in that order, the same as the paste tooltip.
   */
  public String getPasteToNewChartMenuTooltip(String value1, String value2)
  {
    String prefix = "";
    String msgKey = "PasteToNewChartMenuTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value1, value2 };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getPasteChartMenuExtensionTooltip()
  {
    String prefix = "";
    String msgKey = "PasteChartMenuExtensionTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getEnableGaugeAutoScaleLabel()
  {
    String prefix = "";
    String msgKey = "EnableGaugeAutoScaleLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. It is passed as a String, so MessageFormat inserts it as is, with no number
   * or date formatting for the locale.
   */
  public String getGaugeAutoScaleEnabledText(String value)
  {
    String prefix = "";
    String msgKey = "GaugeAutoScaleEnabledText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * value fills {0}. Like the enabled text, it is inserted as a String without locale formatting.
   */
  public String getGaugeAutoScaleFinishedText(String value)
  {
    String prefix = "";
    String msgKey = "GaugeAutoScaleFinishedText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[]{ value };

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getEnableGaugeAutoScaleTooltip()
  {
    String prefix = "";
    String msgKey = "EnableGaugeAutoScaleTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getEnableGaugeAutoScaleWhyNotTooltip()
  {
    String prefix = "";
    String msgKey = "EnableGaugeAutoScaleWhyNotTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  /**
   * The args array is empty. Any placeholder in this tooltip shows through literally.
   */
  public String getEnableGaugeAutoScaleInProgressWhyNotTooltip()
  {
    String prefix = "";
    String msgKey = "EnableGaugeAutoScaleInProgressWhyNotTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getDeleteGraphMenuLabel()
  {
    String prefix = "";
    String msgKey = "DeleteGraphMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getDeleteGraphMenuTooltip()
  {
    String prefix = "";
    String msgKey = "DeleteGraphMenuTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getNoGraphInChartMessage()
  {
    String prefix = "";
    String msgKey = "NoGraphInChartMessage";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getHideLegendMenuLabel()
  {
    String prefix = "";
    String msgKey = "HideLegendMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getShowLegendMenuLabel()
  {
    String prefix = "";
    String msgKey = "ShowLegendMenuLabel";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getHideLegendTooltip()
  {
    String prefix = "";
    String msgKey = "HideLegendTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getShowLegendTooltip()
  {
    String prefix = "";
    String msgKey = "ShowLegendTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getZoomOutText()
  {
    String prefix = "";
    String msgKey = "ZoomOutText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getZoomInText()
  {
    String prefix = "";
    String msgKey = "ZoomInText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getZoomResetText()
  {
    String prefix = "";
    String msgKey = "ZoomResetText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getHideScrollbarText()
  {
    String prefix = "";
    String msgKey = "HideScrollbarText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getShowScrollbarText()
  {
    String prefix = "";
    String msgKey = "ShowScrollbarText";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }

  public String getCurrentViewTooltip()
  {
    String prefix = "";
    String msgKey = "CurrentViewTooltip";
    String subsystem = "WLDF Dashboard";
    Object[] args = new Object[0];

    String formattedMsg = MessageFormat.format(l10n.get(msgKey), args);

    if (getExtendedFormat())
    {
      DateFormat formatter = DateFormat.getDateTimeInstance(
        DateFormat.MEDIUM, DateFormat.LONG);
      Date date = new Date();

      prefix = "<" + formatter.format(date) + ">" + "<"
        + subsystem + ">" + "<" + msgKey + "> ";    
    }
    
    return prefix + formattedMsg;
  }


}
