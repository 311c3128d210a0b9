/*
 * Abstract base view that passes a ServerRuntimeMBean attribute name to a server-side JSP and
 * draws one chart per returned instance, two charts per row. Subclasses supply createChart, which
 * this constructor calls on each instance's string form, so it runs before the subclass
 * constructor body.
 */
package com.bea.diagnostics.dashboard.view;

import com.bea.diagnostics.dashboard.CannedView;
import com.bea.diagnostics.dashboard.ChartPanel;
import com.bea.diagnostics.dashboard.View;
import com.bea.diagnostics.util.JSPInvoker;
import com.bea.diagnostics.util.Log;

import java.util.ArrayList;

/**
 * Base view that draws one chart for each runtime instance returned
 * for a ServerRuntimeMBean attribute.
 */
public abstract class ServerRuntimeAttributeView extends CannedView {

    private Row[] rows;

    public ServerRuntimeAttributeView(ChartPanel chartPanel,
                                      String name,
                                      String attribute) throws Exception {
        super(chartPanel, name);

        // The attribute is the JSP's only argument; only the first result element is used, and it
        // must be an Object array or the cast throws ClassCastException.
        Object data = JSPInvoker.invokeJSP(
                "/wldf/dashboard/CannedViewDataProvider.jsp",
                new Object[] { attribute })[0];
        Object[] instances = (Object[])data;

        //draw line chart for each returned instance
        ArrayList charts = new ArrayList();
        for (int i = 0; i < instances.length; i++) {
            Log.debug("Found " + instances[i]);
            charts.add(createChart(instances[i].toString()));
        }
        ChartImpl[] chartArray = new ChartImpl[charts.size()];
        charts.toArray(chartArray);
        rows = splitChartsInRows(chartArray, 2);
    }

    public Row[] getData() {
        return rows;
    }

    /**
     * Called from the base constructor with each instance's toString, before any subclass field
     * initializers have run.
     */
    public abstract Chart createChart(String mbeanName) throws Exception;
}
