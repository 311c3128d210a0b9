/*
 * A Swing menu whose tooltip a WLDFEnablementAdapter builds from a base tooltip and, while the
 * menu is disabled, a required "why not" explanation. setEnabled and both setDisabled calls go
 * through setEnabled(boolean, String), which stores the explanation and recomputes toolTipText,
 * and getToolTipText formats that text through WLDFToolTip.prepare.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JMenu;
import javax.swing.ToolTipManager;

/**
   Implements JMenu for graphics editor.
   Disabling requires a "why not" explanation, which is shown
   in the tooltip while the menu is disabled.
*/

class WLDFMenu extends JMenu
{WLDFMenu(ChartPanel cp, String name, String s)
 {
  this(cp, name, s, null);
 }

 WLDFMenu(ChartPanel cp, String name, String s, String saveWhyNotHelp)
 {  super(name);
  whyNotHelp = saveWhyNotHelp;
  enablementAdapter=new WLDFEnablementAdapter(this,cp);
  enablementAdapter.setBaseToolTip(s);
  ToolTipManager.sharedInstance().registerComponent(this);
  toolTipText = enablementAdapter.setEnabled(isEnabled(),whyNotHelp);
  // Tooltips are switched off globally while the pointer is over an enabled menu; mouseExited
  // turns them back on whatever the state.
  addMouseListener(new MouseAdapter()
		   { public void mouseEntered(MouseEvent m)
		     { if (isEnabled())
			 { ToolTipManager.sharedInstance().setEnabled(false);
			 }
		     }
		     public void mouseExited(MouseEvent m)
		     { ToolTipManager.sharedInstance().setEnabled(true);
		     }
		   }
		   );
 }

 public String getToolTipText()
 { return WLDFToolTip.prepare(toolTipText, this);
 }

 public void setEnabled(boolean b)
 {  setEnabled(b, whyNotHelp);
 }

 void setEnabled(boolean b, String saveWhyNotHelp)
 {  super.setEnabled(b);
  // A null explanation is rejected only when disabling, and only after super.setEnabled has
  // applied the state, so toolTipText keeps its old value.
  if (!b)
    { if (saveWhyNotHelp == null)
	{throw new IllegalArgumentException(TextUtil.getDashboardTextFormatter().getNoWhyNotExcp(this));
	}
      whyNotHelp = saveWhyNotHelp;
    }
  toolTipText = enablementAdapter.setEnabled(b,saveWhyNotHelp);
 }

 public void setDisabled()
 {  setEnabled(false, whyNotHelp);
 }

 public void setDisabled(String saveWhyNotHelp)
 {  setEnabled(false, saveWhyNotHelp);
 }

 String toolTipText;
 String whyNotHelp=null;
 WLDFEnablementAdapter enablementAdapter;
}
