/*
 * Supplies and draws the legend entries for a gauge chart: getLegendItems turns each graph of the
 * chart component into one legend item carrying its display name, line colour and symbol style,
 * and drawLegendItemSymbol paints that symbol inside the item's box.
 */
package com.bea.diagnostics.chart.jclass;

import com.bea.diagnostics.chart.GaugeComponent;
import com.klg.jclass.chart.JCSymbolStyle;
import com.klg.jclass.gauge.DefaultLegendPopulatorRenderer;
import com.klg.jclass.util.legend.JCLegendItem;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public class LegendPopulator extends DefaultLegendPopulatorRenderer {
    /**
     * Set once by the constructor; getLegendItems reads its graph list every time the legend items
     * are requested.
     */
    GaugeComponent chartComponent = null;

    public LegendPopulator(AbstractJCGaugeComponentImpl chartComponent) {
        // The superclass is bound to the gauge's own legend and starts with an empty item vector.
        super(chartComponent.getGaugeComponentInternal().getJCGaugeComponent().getLegend(),
              new Vector<JCLegendItem>());

        this.chartComponent = chartComponent;
    }

    public void drawLegendItemSymbol(Graphics g, Font font,
                                     JCLegendItem li) {
        if (li != null && li.symbol != null) {
            if (li.symbol instanceof JCSymbolStyle) {
                JCSymbolStyle symbolStyle = (JCSymbolStyle) li.symbol;
                // Only JCSymbolStyle symbols are drawn. The symbol is centred vertically and
                // placed 2 pixels in from the item's left edge; e.g. pos.y 10 and height 15 give
                // cy 10 + 7 = 17 (integer division).
                int cy = li.pos.y + (li.dim.height / 2);
                symbolStyle.draw(g, li.pos.x + 2, cy);
            }
        }
    }

    public void drawLegendItem(Graphics g, Font f, JCLegendItem li) {
        super.drawLegendItem(g, f, li);
    }

    public void drawLegendItemText(Graphics g, Font f, JCLegendItem li) {
        super.drawLegendItemText(g, f, li);
    }

    public List getLegendItems(FontMetrics fm) {

        // Every element must be a DiagnosticGraphInternal or the cast below throws
        // ClassCastException; an empty graph list yields one empty group.
        List graphSet = chartComponent.getGraphs();
        Vector<JCLegendItem> v = new Vector<JCLegendItem>();
        // All items share the legend's symbol size and the font's line height; only the text width
        // differs per display name.
        int ssize = legend.getSymbolSize();
        int lineheight = fm.getHeight();

        for (Iterator s = graphSet.iterator(); s.hasNext();) {
            DiagnosticGraphInternal g = (DiagnosticGraphInternal) s.next();
            String displayName = g.getDisplayName();
            JCLegendItem li =
                    createLegendItem(displayName, ssize, fm.stringWidth(
                            displayName), lineheight, g.getLineColor());
            li.drawType = 4;
            li.symbol = g.getStyle().getSymbolStyle();
            v.addElement(li);
        }


        // The items are wrapped in an outer vector, so the legend receives them as one group.
        Vector<Vector> lv = new Vector<Vector>();
        lv.addElement(v);
        return lv;
    }

}
