/*
 * Hosts a single ChartPanel as an applet. init sets debug logging from an applet parameter, sets
 * up login against the codebase URL and adds the panel. start and stop start and stop the panel,
 * and destroy saves its default view. If login setup or the panel's construction fails, chartPanel
 * stays null and those lifecycle calls do nothing.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.login.ConsoleLogin;
import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

import javax.swing.JApplet;
import javax.swing.JLabel;

public class ChartPanelApplet extends JApplet {

    private ChartPanel chartPanel;

    public void init() {
        Log.debug("Initializing applet " + this);
        try {

            // the applet parameter switches client-side debug logging
            String dbg = super.getParameter("weblogic.diagnostics.dashboard.applet.debug");
            // Boolean.valueOf enables logging only for "true" in any case. An absent parameter
            // disables it.
            if (dbg != null) {
                Log.setDebugEnabled(Boolean.valueOf(dbg));
            } else {
                Log.setDebugEnabled(false);
            }


            // we run against the codebase (server) endpoint
            ConsoleLogin.initialize(getCodeBase().toString());

            chartPanel = new ChartPanel(true);

            getContentPane().add(chartPanel);

            // give the chart panel keyboard focus
            chartPanel.getTheFocusFor(chartPanel);
        } catch (Exception e) {
            // On failure an error label takes the panel's place, and the stack trace goes to
            // standard error.
            getContentPane().add(new JLabel(TextUtil.getDashboardTextFormatter().getAppletInitErrorText(e)));

            e.printStackTrace();
        }
    }



    public void start() {
        Log.debug("Starting applet " + this);
        if (chartPanel != null) chartPanel.startRunning();
    }



    public void stop() {
        Log.debug("Stopping applet " + this);
        if (chartPanel != null) chartPanel.stopRunning();
    }



    public void destroy() {
        Log.debug("Destroying applet " + this);

        // leave behind our layout
        if (chartPanel != null) chartPanel.saveDefaultView();

    }

}
