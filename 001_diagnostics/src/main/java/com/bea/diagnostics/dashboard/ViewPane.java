/*
 * Shows one view as a Swing panel: a grey header holding a label and an editable name heading,
 * above a scrolling column of chart rows. The constructor builds the column and binds the heading
 * to the view's "Name" property. It then registers the pane as the view's change monitor and asks
 * the view to populate it, which places charts through importChart. getNextChart and
 * getPreviousChart walk the charts row by row and wrap around, and ChartIterator uses them to
 * visit each chart once. Methods that read or change the chart layout lock on the view object.
 * lastRowSeparator and lastColumnSeparator record where the next imported chart is placed.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.util.TextUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * Container for all content for a view.
 */
public class ViewPane extends JPanel
        implements View.Monitor, EditListener {
    ChartPanel chartPanel;

    ChartPanel getChartPanel() {
        return chartPanel;
    }

    View view;

    /**
     * Holds the chart rows; the first and last rows anchor the chart navigation below.
     */
    ChartColumn chartColumn;
    private Font titleFont;
    private Font italicTitleFont;
    private WLDFEditableLabel heading;
    private ViewBrowser viewBrowser;
    /**
     * Kept as a field so that prepareForEdit can change which names it excludes before each edit.
     */
    private NameValidator nameValidator;

    ViewPane(View view, ViewBrowser viewBrowser, ViewPanel viewPanel,
             ChartPanel chartPanel)
            throws Exception {
        this.chartPanel = chartPanel;
        this.view = view;
        this.viewBrowser = viewBrowser;
        setLayout(new BorderLayout());
        chartColumn = new ChartColumn(chartPanel, this);
        add(chartColumn.getScrollPane(), BorderLayout.CENTER);
        JPanel headerPanel = new JPanel();
        headerPanel.setBackground(Color.GRAY);
        WLDFLabel viewLabel =
                new WLDFLabel(TextUtil.getDashboardTextFormatter().getViewLabel() + ": ", chartPanel);
        viewLabel.setForeground(Color.WHITE);
        headerPanel.add(viewLabel);
        heading = new WLDFEditableLabel(chartPanel);
        heading.setToolTipText(TextUtil.getDashboardTextFormatter().getViewTitleTooltip());
        chartPanel.getFocusAdapter().setContext(heading, WLDFFocusAdapter.RIGHT);
        heading.setEditable(true);
        heading.setForeground(Color.WHITE);
        heading.addValidator(nameValidator = new NameValidator(viewBrowser.views));
        heading.addEditListener(this);

        // The listener finds its pane by going up two parents from the heading (heading, then
        // header panel, then this pane), so the heading must stay directly inside headerPanel and
        // headerPanel directly inside the pane. It then marks the view dirty and refreshes the
        // browser.
        heading.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                ((ViewPane) ((Component) event.getSource()).getParent().getParent()).view.setDirty();
                getChartPanel().viewBrowser.refresh();
            }
        });
        headerPanel.add(heading);
        // The plain font is shown while the view is clean and the italic one while it is modified;
        // viewChanged and viewClean switch between them.
        titleFont = heading.getFont();
        italicTitleFont = titleFont.deriveFont(Font.ITALIC);
        view.addChangeMonitor(this);
        add(headerPanel, BorderLayout.NORTH);
        // If binding fails, the trace is printed and construction continues with an unbound
        // heading.
        try {
            heading.bindControl(new BoundControl.SourceImpl(view, "Name"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs last, so that the chart column and the separator fields already exist when the view
        // imports its charts.
        view.populate(this);
        chartPanel.getControlAdapter().addItem(this);
    }

    private ChartRowSeparator lastRowSeparator = null;
    private ChartColumnSeparator lastColumnSeparator = null;

    /**
     * Before an edit starts, the names that viewBrowser returns for this view are passed to the
     * validator as names to exclude.
     */
    public void prepareForEdit(Component component) {
        ArrayList namesForView = viewBrowser.getAllNamesForView(view);
        nameValidator.setExcludeNames(namesForView);
    }

    public void editCancelled(Component component) {
    }

    public void editCompleted(Component component) {
    }

    /**
     * Builds a "PLOT" time-series chart and adds the series in array order; a null array gives a
     * chart with no data sources. Any exception is printed, and the chart is then not placed.
     */
    void importChart(String name, View view, WLSDiagnosticDataSeries[] series,
                     boolean insertRow) {
        try {
            WLDFChart chart = new WLSTimeSeriesChart(chartPanel, "PLOT", view, name);
            if (series != null) {
                for (int i = 0; i < series.length; i++) {
                    WLSDiagnosticDataSeries dataSeries = series[i];
                    chart.addDataSource(dataSeries);
                }
            }
            chart.setName(name);
            importChart(chart, insertRow);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The component after a chart in its row must be its ChartRowSeparator, and both are removed
     * together. The next chart is read before removal. Focus moves to it unless it is null or is
     * the same chart, which happens when the chart wraps to itself as the only one; the selection
     * is cleared in those cases.
     */
    void removeChart(WLDFChart chart) {
        synchronized (view) {
            ChartRow row = chart.getChartRow();
            int index = UIUtils.findComponentIndex(row, chart);
            ChartRowSeparator sep = (ChartRowSeparator) row.getComponent(index + 1);
            WLDFChart nextChart = chart.getNextChart();
            chart.hideChartPanel();
            row.remove(chart);
            row.remove(sep);
            row.deleteIfEmpty();
            chartPanel.invalidateCurrentView();
            if (nextChart != null && nextChart != chart) {
                nextChart.giveChartFocus();
            } else {
                chartPanel.select(null);
            }
        }
    }

    WLDFChart getFirstChart() {
        WLDFChart firstChart = null;
        synchronized (view) {
            ChartRow row = chartColumn.getFirstRow();
            if (row != null) {
                firstChart = row.getFirstChart();
            }
        }
        return firstChart;
    }

    WLDFChart getLastChart() {
        WLDFChart lastChart = null;
        synchronized (view) {
            ChartRow row = chartColumn.getLastRow();
            if (row != null) {
                lastChart = row.getLastChart();
            }
        }
        return lastChart;
    }

    /**
     * The order is: next chart in the same row, else the first chart of the next row, else wrap to
     * the first chart of the first row. With rows [A,B] and [C], next(B) is C and next(C) is A. It
     * returns null only when the column has no first row.
     */
    public WLDFChart getNextChart(WLDFChart chart) {
        synchronized (view) {
            ChartRow row = chart.getChartRow();
            WLDFChart nextChart = row.getNextChart(chart);
            if (nextChart != null) {
                return nextChart;
            }
            ChartColumn col = row.chartColumn;
            row = row.getNextRow();
            if (row != null) {
                return row.getFirstChart();
            }
            row = col.getFirstRow();
            if (row != null) {
                return row.getFirstChart();
            }
            return null;
        }
    }

    /**
     * Mirrors getNextChart: with rows [A,B] and [C], previous(C) is B and previous(A) wraps to C.
     */
    public WLDFChart getPreviousChart(WLDFChart chart) {
        synchronized (view) {
            ChartRow row = chart.getChartRow();
            WLDFChart previousChart = row.getPreviousChart(chart);
            if (previousChart != null) {
                return previousChart;
            }
            ChartColumn col = row.chartColumn;
            row = row.getPreviousRow();
            if (row != null) {
                return row.getLastChart();
            }
            row = col.getLastRow();
            if (row != null) {
                return row.getLastChart();
            }
            return null;
        }
    }

    /**
     * Walks forward from the first chart and ends when getNextChart wraps back to it. Charts that
     * cannot take excludeMetric are skipped. With charts A, B and C where A is skipped, the
     * constructor advances past A, and the iterator then yields B and C before reaching A and
     * stopping.
     */
    private class ChartIterator implements Iterator {

        WLDFChart nextChart = null;
        WLDFChart firstChart = null;
        /**
         * Null means no chart is skipped.
         */
        MetricInstanceDescriptor excludeMetric;

        ChartIterator(MetricInstanceDescriptor excludeMetric) {
            synchronized (view) {
                nextChart = firstChart = getFirstChart();
                this.excludeMetric = excludeMetric;
                // This covers a skipped first chart; if every chart is skipped, nextChart ends as
                // null and hasNext is false from the start.
                while (nextChart != null && skipChart(nextChart)) {
                    next();
                }
            }
        }

        private boolean skipChart(WLDFChart chart) {
            if (excludeMetric != null && !chart.metricImportAllowed(excludeMetric)) {
                return true;
            }
            return false;
        }

        public boolean hasNext() {
            synchronized (view) {
                return nextChart != null;
            }
        }

        public Object next() {
            synchronized (view) {
                // Past the end, it returns null instead of throwing.
                if (nextChart == null) {
                    return null;
                }
                WLDFChart rtnVal = nextChart;
                nextChart = getNextChart(nextChart);
                // Comparing with firstChart stops the scan at the wrap-around, so a pass never
                // loops forever.
                while (nextChart != firstChart && skipChart(nextChart)) {
                    nextChart = getNextChart(nextChart);
                }
                if (nextChart == firstChart) {
                    nextChart = null;
                }
                return rtnVal;
            }
        }

        public void remove() {
            throw new UnsupportedOperationException();
        }
    }

    /**
     * Locks once for the whole walk and returns a list copy. By contrast, the iterators from
     * getCharts lock only inside each call.
     */
    Collection getChartSet() {
        ArrayList list = new ArrayList();
        synchronized (view) {
            Iterator chartIter = new ChartIterator(null);
            while (chartIter.hasNext()) {
                list.add(chartIter.next());
            }
        }
        return list;
    }

    Iterator getCharts() {
        return new ChartIterator(null);
    }

    Iterator getCharts(MetricInstanceDescriptor excludeMetric) {
        return new ChartIterator(excludeMetric);
    }

    /**
     * The first import, when lastRowSeparator is still null, always opens a new row and removes
     * the initial text from the column's first separator. addRowAfter returns the new column
     * separator and row separator in that order. addChart returns the separator after the new
     * chart, so following charts append to the same row.
     */
    void importChart(WLDFChart chart, boolean insertRow) {
        synchronized (view) {
            if (lastRowSeparator == null) {
                insertRow = true;
                lastColumnSeparator = chartColumn.getFirstSeparator();
                lastColumnSeparator.removeInitialText();
            }
            if (insertRow) {
                ChartSeparator[] result = lastColumnSeparator.addRowAfter();
                lastColumnSeparator = (ChartColumnSeparator) result[0];
                lastRowSeparator = (ChartRowSeparator) result[1];
            }
            lastRowSeparator = lastRowSeparator.addChart(chart);
            if (!chart.isVisible()) {
                chart.setVisible(true);
            }
            chart.setView(view);
        }
    }


    View getView() {
        return view;
    }

    /**
     * A 3-pixel grey border marks the pane as selected; deselect removes it.
     */
    public void select() {
        Border border = BorderFactory.createLineBorder(Color.GRAY, 3);
        setBorder(border);
    }

    public void deselect() {
        setBorder(null);
    }

    /**
     * Unbinds the heading from the view's name; ViewPanel.discardChanges calls this on the pane it
     * discards.
     */
    public void delete() {
        heading.unbindControl();
    }

    public String getDisplayName() {
        return view.getName();
    }

    public String getTypeName() {
        return TextUtil.getDashboardTextFormatter().getViewLabel();
    }

    public void viewChanged(View view) {
        heading.setFont(italicTitleFont);
    }

    public void viewClean(View view) {
        heading.setFont(titleFont);
    }

    /**
     * Reloads the heading from its bound "Name" property.
     */
    void nameChanged() {
        heading.reloadControlValue();
    }

    public ChartColumnSeparator getLastColumnSeparator() {
        return lastColumnSeparator;
    }

    public ChartRowSeparator getLastRowSeparator() {
        return lastRowSeparator;
    }
}
