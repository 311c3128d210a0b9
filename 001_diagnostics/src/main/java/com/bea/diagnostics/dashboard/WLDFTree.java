/*
 * A Swing tree that registers itself with its chart panel's control adapter when built, and builds
 * a display name from the formatter's browser text, the optional title and the label of the node
 * selected last.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

class WLDFTree extends JTree
implements FocusableControl
{
    ChartPanel chartPanel;
    
    String name = null;

    WLDFTree(ChartPanel chartPanel)
    {
        this(chartPanel, null);
    }

    WLDFTree(ChartPanel chartPanel, String title)
    {
        super();
        
        setFocusable(true);

        this.chartPanel = chartPanel;
        this.name = title;
        // This runs in the constructor, so a null chartPanel fails here with a
        // NullPointerException.
        chartPanel.getControlAdapter().addItem(this);

    }

    public String getDisplayName()
    {
        String text = TextUtil.getDashboardTextFormatter().getBrowserIDText();

        if (name != null) text = text + ": " + name;

        DefaultMutableTreeNode node = 
            (DefaultMutableTreeNode)getLastSelectedPathComponent();

        // With no selection the name stops after the title; a node whose user object is null shows
        // "null" through the string concatenation.
        if (node != null) {
            text = text + " " + TextUtil.getDashboardTextFormatter().getBrowserIDSubText(node.getUserObject()+"");
        }
        return text;
    }


}
