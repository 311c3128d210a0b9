/*
 * A popup menu that can be hidden by shrinking it to zero size: show checks the width after
 * showing and makes the popup invisible again if that width is zero.
 */
package com.bea.diagnostics.dashboard;

import java.awt.Component;

import javax.swing.JPopupMenu;

class WLDFPopupMenu extends JPopupMenu
{
    WLDFPopupMenu(ChartPanel cp)
    {
        this(cp, null);
    }

    WLDFPopupMenu(ChartPanel cp, String name) {
        super(name);
    }

  public void conceal()
  {
		this.setPopupSize(0,0);
  }

  public void reveal()
  {
		this.setPreferredSize(null);
  }
  
  public void show(Component c,int x,int y)
  {
		super.show(c,x,y);
		if (this.getWidth()==0) 
		{
		 this.setVisible(false);
		}
  }
}
