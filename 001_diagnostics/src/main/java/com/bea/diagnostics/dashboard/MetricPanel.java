package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;

/**
 * Contains the UI implementation of the metrics tab.
 */
public class MetricPanel extends DomainViewPanel
implements ActionListener {

    /* button to recover the last deleted custom metric: */
    private WLDFButton undeleteButton;

    public String getLabel() {
        return TextUtil.getDashboardTextFormatter().getMetricsTabName();
    }    

    public Icon getIcon() {
	return(ChartPanel.JMX_CHART_ICON);
    }
    
    public String getToolTip() {
        return TextUtil.getDashboardTextFormatter().getMetricsTabToolTip();
    }

    /**
     * Returns a panel that contains the user interface components that will
     * appear when the specified server is selected in the list. Creates a new 
     * metric browser for this server.
     */
    public JComponent createComponentForServer(String serverName) {
        String serverState = getServerState(serverName);
        Log.debug(new StringBuffer().append("Server state ")
                .append(serverState).toString());
        // Only RUNNING and ADMIN servers get a metric browser. Any other state shows a centered
        // label naming the state.
        if (serverState.equals("RUNNING")
                || serverState.equals("ADMIN"))
        {
            return(new MetricBrowser(chartPanel, this, serverName));
        }
        else
        {
            return new JLabel(TextUtil.getDashboardTextFormatter().getServerStateString(serverState), JLabel.CENTER);
        }
    }

    public String getPluginName() {
        return TextUtil.getDashboardTextFormatter().getMetricBrowserPluginName();
    }

    /**
     * Return the control components to be displayed in the control panel.
     * Creates the undelete custom metric button and returns it.
     */
    public JComponent createControlComponent() {
        // A new button is created on each call. Clearing the last deleted metric leaves it
        // disabled.
        undeleteButton = new WLDFButton(TextUtil.getDashboardTextFormatter().getUndeleteCustomMetricLabel(), chartPanel);
        undeleteButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                undeleteLastDeleted();
            }});
        setLastDeletedCustomMetric(null);
        return (undeleteButton);
    }
    
    private CustomMetricTypeDescriptorX lastDeletedCustomType;

    private void undeleteLastDeleted() {
        if(null != lastDeletedCustomType) {
            lastDeletedCustomType.getTypeName();
            // Only a MetricBrowser can undelete; with a server state label selected it stays pending.
            Object selected = getSelectedComponent();
            if (!(selected instanceof MetricBrowser)) {
                return;
            }
            ((MetricBrowser)selected).undeleteCustomMetric(lastDeletedCustomType);
        }
        // Cleared after use, so only the most recent deletion can be undone, and only once.
        setLastDeletedCustomMetric(null);
    }

    void setLastDeletedCustomMetric(CustomMetricTypeDescriptorX lastDeletedCustomType) {
        // An instance descriptor is reduced to its custom type descriptor, so undeleting adds back
        // the whole custom type.
        if(lastDeletedCustomType instanceof CustomMetricInstanceDescriptorX) {
            lastDeletedCustomType = ((CustomMetricInstanceDescriptorX)lastDeletedCustomType).getCustomTypeDescriptor();
        }
        this.lastDeletedCustomType = lastDeletedCustomType;
        // Uses undeleteButton, so createControlComponent must have run first.
        if(null != lastDeletedCustomType) {
            String toolTip = TextUtil.getDashboardTextFormatter()
                .getUndeleteMetricText(lastDeletedCustomType.getTypeName(),
                        lastDeletedCustomType.getAttributeName());
            undeleteButton.setToolTipText(toolTip);
            undeleteButton.setEnabled(true);
        }
        else {
            // The disabled button shows its own tooltip explaining that nothing can be undeleted.
            String disabledToolTip = TextUtil.getDashboardTextFormatter()
                .getNoEligibleMetricToUndeleteText();
            undeleteButton.setToolTipText(TextUtil.getDashboardTextFormatter()
                .getUndeleteCustomMetricTooltipText());
            undeleteButton.setEnabled(false, disabledToolTip);
        }
    }
}
