/*
 * Holds a dashboard view's id, its name and a grid of chart preferences stored as rows of
 * ChartPrefBean arrays. Because it is Serializable, PreferenceUtil can hex-encode it for view
 * keys, as renameView does.
 */
package com.bea.diagnostics.dashboard.preference;

import java.io.Serializable;

public class ViewPrefBean implements Serializable {

    /**
     * Fixing the version at 1 keeps stored hex values readable after compatible edits to the
     * class.
     */
    static final long serialVersionUID = 1L;

    private long id;
    private String name;
    private ChartPrefBean charts[][];

    public long getId() {
        return id;
    }

    public void setId(long aValue) {
        id = aValue;
    }

    public String getName() {
        return name;
    }

    public void setName(String aString) {
        name = aString;
    }

    public ChartPrefBean[][] getCharts() {
        return charts;
    }

    public void setCharts(ChartPrefBean aValue[][]) {
        charts = aValue;
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ViewPrefBean:\n");
        sb.append("  name=").append(name);
        // A null grid or a null row counts as size zero; the id is not printed.
        int layersize = charts!=null?charts.length:0;
        sb.append("  rows=").append(layersize).append("\n");
        for (int ii=0; ii < layersize; ii++) {
            ChartPrefBean row[] = charts[ii];
            int rowsize = row!=null?row.length:0;
            sb.append("  Row ").append(ii+1).append("  size=").append(rowsize)
                .append("\n");
            for (int jj=0; jj < rowsize; jj++) {
                ChartPrefBean chart = row[jj];
                sb.append(chart.toString());
            }
        }
        return sb.toString();
    }
}
