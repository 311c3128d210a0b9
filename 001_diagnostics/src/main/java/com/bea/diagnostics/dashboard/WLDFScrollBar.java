package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import javax.swing.JScrollBar;
import javax.swing.JToolTip;
import javax.swing.ToolTipManager;

/**
   Scroll bar for the chart panel with "why not" tooltips and a display name
   for focus messages.
*/
class WLDFScrollBar extends JScrollBar implements FocusableControl
{

  private ChartPanel chartPanel;
  private WLDFEnablementAdapter enablementAdapter;
  private String toolTipText;
  private String whyNotHelp;
  //store here what to call it
  private String descriptor;

public WLDFScrollBar(ChartPanel cp)
  {
    super();
    init(cp);
  }

  public WLDFScrollBar(ChartPanel cp, int orientation)
  {
    super(orientation);
    init(cp);
  }

  public WLDFScrollBar(ChartPanel cp, int orientation, int value, int extent,
                       int min, int max)
  {
    super(orientation,value,extent,min,max);
    init(cp);
  }

  private void init(ChartPanel cp)
  {
		// The bar is registered with the control adapter before chartPanel is stored.
		cp.getControlAdapter().addItem(this);
		chartPanel=cp;

		// setEnabled also creates the adapter when it is missing, so only create one if none
		// exists yet.
		if (enablementAdapter==null)
		{	enablementAdapter = new WLDFEnablementAdapter(this,cp);
		}

		registerForTooltips();
  }

  public JToolTip createToolTip()
  {
    // we are going to customize the tooltip.
    // make the call into the helper to do this
    WLDFToolTip tip= new WLDFToolTip();
    tip.setComponent(this);
    return tip;
  }

  private void registerForTooltips()
  {
    ToolTipManager.sharedInstance().registerComponent(this);
  }

  /**
   * The text becomes the base tooltip rather than the tooltip itself. setEnabled then rebuilds the
   * shown text so any why-not reason stays included.
   */
  public void setToolTipText(String s)
  {  enablementAdapter.setBaseToolTip(s);
    setEnabled(isEnabled(), whyNotHelp);
  }


  public String getToolTipText()
  { String result = null;
    // Returning null when there is no text makes ToolTipManager show no tip.
    if(toolTipText!=null) result=WLDFToolTip.prepare(toolTipText,this);
    return result;
  }

  /**
  Normally, setEnabled should be passed a "whyNot" argument. But, you can call
  setEnabled(b) and the last saved whyNotHelp will be used.
  */
  public void setEnabled(boolean b)
  {
  setEnabled(b, whyNotHelp);
  }

  /**
  In normal operation, this is called whenever the Enabled state of the component changes.
  It is ok if the whyNot == null ONLY when b is true.
  */
  void setEnabled(boolean b, String saveWhyNot)
  {
    // The bar is disabled before the reason is checked, so a null reason throws with the bar
    // already disabled.
    super.setEnabled(b);

    if (! b)
    {
      if (saveWhyNot == null)
      {
      throw new IllegalArgumentException(TextUtil.getDashboardTextFormatter().getNoWhyNotExcp(this));
      }
      else
      {
        whyNotHelp = saveWhyNot;
      }
    }

    // chartPanel may still be null if this runs before init.
    if (enablementAdapter==null)
    {	enablementAdapter = new WLDFEnablementAdapter(this,chartPanel);
    }

    // toolTipText always reflects the latest state and reason. getToolTipText and getDisplayName
    // both read it.
    toolTipText = enablementAdapter.setEnabled(b,saveWhyNot);

  }


  /**
   * Calls this.setEnabled(false) using whyNotHelp as the argument to setEnabled.
   */
  public void setDisabled()
  {
  this.setEnabled(false, whyNotHelp);
  }

  /**
   * Calls this.setEnabled(false) using whyNot as the argument to setEnabled.
   * Note that whyNot is saved as the new value of whyNotHelp.
   */
  public void setDisabled(String whyNot)
  {
    this.setEnabled(false, whyNot);
  }



public void setDescriptor(String des)
	//this is used for 'tab' messages
	//by default, this is null.
	//this can be null here because the getDisplayName()
	//method performs the overriding check.
	//if it is not null, then that String is used, unchanged.
	//otherwise the scrollbar id text (plus the tooltip, if any) is returned.
{
	descriptor = des;
}
//returns the descriptor if set, otherwise the scrollbar id text
//followed by the current tooltip text, if any
public String getDisplayName()
{
	String result;
	// A set descriptor is returned unchanged. Otherwise the raw tooltip text, not the prepared
	// one, is appended. For example, a tooltip of "Zoom" gives the scrollbar id text followed by "
	// - Zoom".
	if (descriptor != null)
	{
		result = descriptor;
	}
	else
	{
		String tempName = TextUtil.getDashboardTextFormatter().getScrollbarIDText();
		String tempToolTipText = this.toolTipText;
		if (tempToolTipText != null)
		{
			//there is text
			tempName += " - "+ tempToolTipText;
		}
		result = tempName;
	}
	return result;
}
}
