/*
 * A Swing menu item with the same "why not" tooltip scheme as WLDFMenu: a WLDFEnablementAdapter
 * combines the base tooltip with the stored explanation, setEnabled(boolean, String) stores the
 * explanation and recomputes toolTipText, and getToolTipText formats the result through
 * WLDFToolTip.prepare.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import javax.swing.JMenuItem;
import javax.swing.ToolTipManager;

/**
   Implements JMenuItem for graphics editor.
   Disabling requires a "why not" explanation, which is shown
   in the tooltip while the item is disabled.
*/
class WLDFMenuItem extends JMenuItem
{
    WLDFMenuItem(ChartPanel cp, String name, String s)
    {
	this(cp, name, s, null);
    }

    WLDFMenuItem(ChartPanel cp, String name, String s, String saveWhyNotHelp)
    {  
    	super(name);
    	whyNotHelp = saveWhyNotHelp;
    	enablementAdapter=new WLDFEnablementAdapter(this,cp);
    	enablementAdapter.setBaseToolTip(s);
    	ToolTipManager.sharedInstance().registerComponent(this);
    	toolTipText = enablementAdapter.setEnabled(isEnabled(),whyNotHelp);
    }

    void setBaseToolTip(String s)
    {  enablementAdapter.setBaseToolTip(s);
       // Re-applying the current state makes the new base tooltip appear in toolTipText; on a
       // disabled item with no stored explanation this throws.
       setEnabled(isEnabled(), whyNotHelp);
    }

    public String getToolTipText()
    {
    	return WLDFToolTip.prepare(toolTipText, this);
    }

    public void setEnabled(boolean b)
    {  
    	setEnabled(b, whyNotHelp);
    }

    void setEnabled(boolean b, String saveWhyNotHelp)
    {
        super.setEnabled(b);
        // Enabling leaves the stored whyNotHelp in place, so a later setEnabled(false) or
        // setDisabled() can reuse it.
        if (!b) {
            if (saveWhyNotHelp == null) {
                throw new IllegalArgumentException(TextUtil.getDashboardTextFormatter().getNoWhyNotExcp(this));
	        }
            whyNotHelp = saveWhyNotHelp;
        }
        toolTipText = enablementAdapter.setEnabled(b,saveWhyNotHelp);
    }

    public void setDisabled()
    {
    	setEnabled(false, whyNotHelp);
    }

    public void setDisabled(String saveWhyNotHelp)
    {
    	setEnabled(false, saveWhyNotHelp);
    }

    String toolTipText;
    String whyNotHelp = null;
    WLDFEnablementAdapter enablementAdapter;
}
