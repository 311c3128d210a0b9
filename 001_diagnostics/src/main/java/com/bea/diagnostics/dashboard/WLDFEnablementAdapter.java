package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import javax.swing.JComponent;

/**
 * Keeps a component's base tool tip and, while the component is
 * disabled, extends it with the reason it is disabled.
 */
public class WLDFEnablementAdapter {

  ChartPanel chartPanel;
  String baseToolTip;
  String lastWhyNot;
  JComponent component;

  WLDFEnablementAdapter(JComponent component, ChartPanel chartPanel) {
    this.chartPanel = chartPanel;
    this.component  = component;
  }
  /**
   * Appends the disabled reason to the base tool tip.
   */
  private String formatDisabledToolTip(String baseToolTip, String why) {
    // Example: base "Color" with reason "no data" gives "Color\n-- ", then the disabled-because
    // text, then "no data&nbsp;--".
    String result = baseToolTip + "\n-- "
      + TextUtil.getDashboardTextFormatter().getDisabledBecauseText();
    result += why;
    result += "&nbsp;--";
    return result;
  }

  /**
   * Sets the base tool tip and returns the tool tip to show for the
   * component's current enablement.
   */
  String setBaseToolTip(String baseToolTip) {
    this.baseToolTip = baseToolTip;
    // The chooser and combo box ignore this result and call setEnabled again to obtain the text.
    if (component.isEnabled()) {
      return baseToolTip;
    } else {
      return formatDisabledToolTip(baseToolTip, lastWhyNot);
    }
  }

  /**
   * Use this utility to ensure proper operation of client's setEnabled method.
   */
  String setEnabled(boolean isEnabled, String whyNot) {
    if (isEnabled) {
      return baseToolTip;
    }
    else {
      // Disabling without a reason throws. The reason is kept for later setBaseToolTip calls.
      if (whyNot == null) {
        throw new IllegalArgumentException
          (TextUtil.getDashboardTextFormatter().getNoWhyNotExcp(component));
      }
      this.lastWhyNot = whyNot;
      return formatDisabledToolTip(baseToolTip, lastWhyNot);
    }
  }
}
