/*
 * Provides the requests tab of the per-server browser. For each server it builds an events browser
 * when the server is in a usable state and a status label otherwise, and it adds no extra control
 * beside the server selector.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class EventsPanel extends DomainViewPanel implements ActionListener
{

  public String getLabel()
  {
    return TextUtil.getDashboardTextFormatter().getRequestsTabName();
  }

  public Icon getIcon()
  {
    return ChartPanel.EVENT_CHART_ICON;
  }

  public String getToolTip()
  {
    return TextUtil.getDashboardTextFormatter().getRequestsTabToolTip();
  }

  public JComponent createComponentForServer(String serverName)
  {
    String serverState = this.getServerState(serverName);
    Log.debug("Server state "+serverState);

    // Only the RUNNING and ADMIN states get a browser. Any other state yields a centered label
    // that names the state, so a card still exists for that server and can be selected.
    if ((serverState.equals("RUNNING")) || serverState.equals("ADMIN")){
    	JComponent contentPanel = new EventsBrowser(chartPanel,serverName, this);
         return contentPanel;
    }
    else
    {
        JLabel label = new JLabel(TextUtil.getDashboardTextFormatter().getEventsPanelServerStateLabel(serverState),SwingConstants.CENTER);
        return label;
    }
  }

  public String getPluginName()
  {
    return "Requests Browser Plugin";
  }

    public JComponent createControlComponent()
    {
        return null;
    }
}
