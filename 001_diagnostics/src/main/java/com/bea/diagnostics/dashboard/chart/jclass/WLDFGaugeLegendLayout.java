package com.bea.diagnostics.dashboard.chart.jclass;

import com.bea.diagnostics.chart.LinearGaugeComponent;
import com.bea.diagnostics.chart.jclass.GaugeComponentInternal;
import com.klg.jclass.gauge.JCCircularGauge;
import com.klg.jclass.gauge.JCGaugeArea;
import com.klg.jclass.util.legend.JCLegend;
import com.klg.jclass.util.legend.LegendComponentLayout;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;

/**
 * Legend layout for gauges that repositions the gauge area relative to the
 * legend for horizontal linear gauges and circular gauges.
 */
class WLDFGaugeLegendLayout extends LegendComponentLayout {

	private final GaugeComponentInternal    gaugeImpl;


	WLDFGaugeLegendLayout( GaugeComponentInternal gaugeImpl ) {
		this.gaugeImpl = gaugeImpl;
	}

	// orientation 1 denotes a horizontal linear gauge
	private boolean isHLG() {
		return (gaugeImpl.isLinearGauge() &&
				(((LinearGaugeComponent)gaugeImpl).getOrientation()
						== 1));
	}

	/**
	 * Lays out the container, then adjusts the size and location of the
	 * gauge area for horizontal linear and circular gauges.
	 */
	public void layoutContainer( Container c ) {
		// The superclass lays everything out first. The code below then overrides the gauge area's
		// size and position, so this call must stay first.
		super.layoutContainer(c);

		// Vertical linear gauges and any other gauge kinds keep the layout the superclass
		// computed.
		if (isHLG() || gaugeImpl.isCircularGauge()) {
			JCLegend legend = gaugeImpl.getLegend();
			Point  loc = legend.getLocation();

			JCGaugeArea area = gaugeImpl.getGaugeArea();
			Point locArea = area.getLocation();
			Dimension dimArea = area.getSize();
			if (gaugeImpl.isCircularGauge()) {

				// limit the height of the gauge area to half its width
				if( dimArea.height > (dimArea.width/2))
					dimArea.height = dimArea.width/2;
				JCCircularGauge cGauge;
				cGauge = (JCCircularGauge)gaugeImpl.getJCGaugeComponent();
				if (cGauge.getCenter()!=null && cGauge.getCenter().isVisible())
				{
					dimArea.height += cGauge.getCenter().getHeight()/2; //add vertical space for center
				}
				// getSize returned a copy, so the new size only takes effect here. For example, a
				// 200x150 area is capped to 200x100, then grows to 200x110 with a visible center
				// 20 pixels high.
				gaugeImpl.getGaugeArea().setSize(dimArea.width, dimArea.height);
			}
			// move the gauge area above the legend
			int y = loc.y;
				if (gaugeImpl.isCircularGauge())
				{
					// This reads the height set just above, so it must follow setSize.
					y -= area.getHeight(); //move top to the top of chart panel
				}
				else
				{
					y-=75;
				}
			// Also step back past the area's bottom inset and the legend's top inset. Only the y
			// position changes; x stays where the superclass put it.
			Insets insets = area.getInsets();
			if (null != insets)
			{
				y -= insets.bottom;
			}
			insets = legend.getInsets();
			if (null != insets)
			{
				y -= insets.top;
			}
			area.setLocation(locArea.x, y);

		}

	}


}
