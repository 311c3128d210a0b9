/*
 * Base for per-server browser panels. init creates the root panel and picks up the chart panel's
 * data server. start then builds, only once, a top row with a server label, a server combo box, a
 * reload button and an optional control from the subclass, above a card-layout area that holds one
 * subclass-built card per server name. Choosing a server in the combo flips to that server's card,
 * and reload queries the data server again and rebuilds all cards. init must run before start,
 * because start uses rootPanel and chartPanel.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.plugins.browsers.BrowserPluginProvider;
import com.bea.diagnostics.dashboard.plugins.data.DiagnosticDataServerPlugin;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public abstract class DomainViewPanel extends BrowserPluginProvider implements ActionListener
{
    protected ChartPanel chartPanel;


    /**
     * Holds the server names obtained from the data server. It drives both the combo box and the
     * set of cards, and its selected item names the card to show.
     */
    private DefaultComboBoxModel serverListModel = new DefaultComboBoxModel();
    private JPanel serverSelectionPanel;
    JPanel rootPanel;
    private JPanel contentPanel;
    private CardLayout cardLayout;

    private String adminServerName = "";
    private boolean initialized = false;

    /** server drop-down list */
    WLDFComboBox serverSelectionList;

    /** update button for the server drop-down list */
    WLDFButton reloadButton;

    /**
     * Maps each server name to the card built for it, and is rebuilt together with the content
     * panel.
     */
    private Map contentMap = new HashMap();

    private DiagnosticDataServerPlugin dataServer = null;


    // subclasses need to implement these
    abstract public JComponent createControlComponent();
    abstract public JComponent  createComponentForServer(String serverName);


    public JComponent init(ChartPanel chartPanel)
    {
	  rootPanel = new JPanel(new BorderLayout());

      this.chartPanel = chartPanel;
      this.dataServer = chartPanel.getDiagnosticDataServerPlugin();

      return rootPanel;
    }


  public JComponent getDisplayComponent(){
	return rootPanel;
  }


    /**
     * The lock and the initialized flag together ensure that repeated calls build the UI and add
     * it to the control adapter only once.
     */
    public synchronized void start()
    {
      if (this.initialized)
      {
        return;
      }

      this.serverSelectionPanel = new JPanel(new FlowLayout());
      // This fills the server list model. It must happen before initContentPanel below, which
      // creates one card per model entry.
      initServerSelectionPanel();
      JComponent controlPanel   = createControlComponent();
      if (controlPanel != null){
          this.serverSelectionPanel.add(controlPanel);
      }
      this.rootPanel.add(serverSelectionPanel, BorderLayout.NORTH);

      // set up the content panel, one card per server.
      cardLayout = new CardLayout(2, 2);
      this.contentPanel = new JPanel(cardLayout);
      this.initContentPanel();
      rootPanel.add(this.contentPanel);

      this.chartPanel.getControlAdapter().addItem(this.rootPanel);
      this.initialized = true;
    }


    public void actionPerformed(ActionEvent e)
    {
      String serverName = (String)this.serverListModel.getSelectedItem();

      if (Log.isDebugEnabled())
      {
        Log.debug("Selected server "+serverName);
      }

      serverSelectionChanged(serverName);
    }

    /**
     * Card names are the server names, so this shows the card that initContentPanel added under
     * that name.
     */
    public void serverSelectionChanged(String serverName)
    {
      cardLayout.show(this.contentPanel, serverName);
    }




    // health state of the given server, as reported by the data server plugin.
    protected String getServerState(String serverName)
    {
        return this.dataServer.getServerHealthState(serverName);
	}


    private void initServerSelectionPanel()
    {
      /* Server selection: */
      JLabel serverSelectionLabel = new JLabel(
        TextUtil.getDashboardTextFormatter().getServerLabel());
      this.serverSelectionPanel.add(serverSelectionLabel);

        populateServerListModel();

      /* combo box: */
      this.serverSelectionList = new WLDFComboBox(serverListModel, this.chartPanel);
      serverSelectionList.setToolTipText(TextUtil.getDashboardTextFormatter().getChooseServerText());
      serverSelectionList.addActionListener(this);
      this.serverSelectionPanel.add(serverSelectionList);

      /* Reload button: */
      this.reloadButton = new WLDFButton(TextUtil.getDashboardTextFormatter().getReloadText(),this.chartPanel);
      this.reloadButton.setToolTipText(TextUtil.getDashboardTextFormatter().getUpdateDisplayText());

      this.reloadButton.addActionListener(new ActionListener()
      {
        public void actionPerformed(ActionEvent e)
        {
          populateServerListModel();
          initContentPanel();
        }
      });
      this.serverSelectionPanel.add(reloadButton);
    }


    /**
     * If querying the data server fails, the error is logged and the model keeps whatever names
     * were added before the failure, which may be none.
     */
    private void populateServerListModel()
    {
        // populate the list model.
      serverListModel.removeAllElements();
      try
      {
        this.dataServer.refreshServerInfo();
        this.adminServerName = this.dataServer.getAdminServerName();

        String[] serverNames = this.dataServer.getAvailableServerNames();

        for (int i=0; i < serverNames.length; i++){
          this.serverListModel.addElement(serverNames[i]);
        }
        // The administration server starts out selected, so its card is the one shown first.
        serverListModel.setSelectedItem(this.adminServerName);
      }
      catch (Exception e)
      {
        String msg = TextUtil.getDashboardTextFormatter().getErrorPopulatingServerListModelText();
        Log.error(msg, e);
      }
    }


    private void initContentPanel()
    {
      // Old cards and map entries are dropped first, so servers that are no longer listed
      // disappear after a reload.
      contentPanel.removeAll();
      contentMap.clear();
      for (int i=0; i < serverListModel.getSize(); i++)
      {
        String serverName = (String)serverListModel.getElementAt(i);
        JComponent content = createComponentForServer(serverName);
        contentPanel.add(content, serverName);
		contentMap.put(serverName, content);
      }

      cardLayout.show(this.contentPanel, (String)this.serverListModel.getSelectedItem());
    }

  /**
   * The array follows HashMap iteration order, not the order of the combo box.
   */
  protected Component [] getComponents(){
      Component []  components = new  Component[contentMap.size()];
	  components = (Component [] ) contentMap.values().toArray(components);
      return components;
  }

  /**
   * Returns null when no card exists for the selected name, for example when the server list is
   * empty.
   */
  protected Component getSelectedComponent(){
	String serverName = (String)serverListModel.getSelectedItem();

	return (Component) contentMap.get(serverName);
  }






}
