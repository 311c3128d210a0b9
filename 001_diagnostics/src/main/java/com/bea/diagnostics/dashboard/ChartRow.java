package com.bea.diagnostics.dashboard;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;

/**
 * A horizontal box layout holding a horizontal 
 * list of the charts in the row.
 */
public class ChartRow
	extends Box
{
	/**
	 * Layout is strut, first separator, strut when empty. Each chart adds itself plus a separator,
	 * giving strut, separator, chart, separator, chart, ..., separator, strut.
	 */
	ChartColumn 		chartColumn;
	ChartRowSeparator 	firstSeparator; // prior to first chart in the box
	View view;
	
	public ChartRow(ChartPanel panel, View view, ChartColumn chartColumn)
	{
		super(BoxLayout.X_AXIS);
		this.chartColumn = chartColumn;
	
		add(Box.createHorizontalStrut(15));

		// "pre-insert" a row separator
		firstSeparator = new ChartRowSeparator(panel, view, this);
		add(firstSeparator);
		add(Box.createHorizontalStrut(15));
	}
	/**
	 * Constructor used when creating new chart cell.
	 */
	public ChartRow
		(ChartPanel panel
		,View view
		,ChartColumn chartColumn
		,WLDFChart chart
		,ChartRowSeparator insertAfter)
	{
		super(BoxLayout.X_AXIS);

		this.chartColumn = chartColumn;

		add(Box.createHorizontalStrut(15));

		// "pre-insert" a row separator
		firstSeparator = new ChartRowSeparator(panel, view, this);
		add(firstSeparator);
		add(Box.createHorizontalStrut(15));

		// Now we have the ChartRowSeparator and Strut in place;
		// So now insert the chart at the correct indicated spot:
		firstSeparator.addChart(chart, insertAfter, false);

	}

	/**
	 * Deletes this row IF it is empty.
	 */
	public void deleteIfEmpty() 
	{
		// Three components means only strut, separator and strut remain, so the row holds no
		// charts.
		if(getComponentCount()<=(1+1+1)) 
		{
			// empty; so remove self and the adjoining column separator:
			ChartColumn parent = (ChartColumn)getParent();
			int thisOffset = UIUtils.findComponentIndex(parent, this);
			
			// Remove the separator BELOW (after) this row 
			// (or if that is the last one, then the one ABOVE (before) this row):
			ChartColumnSeparator rs = (ChartColumnSeparator)parent.getComponent(thisOffset+1);
			if(rs==getChartColumn().getViewPane().getLastColumnSeparator())
			{
				rs = (ChartColumnSeparator)parent.getComponent(thisOffset-1);
			}			
			parent.remove(this);
			parent.remove(rs);
			parent.invalidate();
		}
	}
	
	ChartRowSeparator getFirstSeparator() { return firstSeparator; }
	WLDFChart getFirstChart()
	{ 
		return (getComponentCount()>(1+1+1) // strut + separator + strut
			? (WLDFChart)getComponent(2)
			: null);
	}

	ChartRowSeparator getLastSeparator()
	{ 
		ChartRowSeparator cs = null;
		try
		{
			// The second-to-last component is the last separator. Returns null if the component
			// there is not a separator.
			cs = (ChartRowSeparator)getComponent(getComponentCount()-2); 
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return cs
			;
	}
	
	WLDFChart getLastChart()
	{ 
		WLDFChart c = null;
		try
		{
			int count = getComponentCount();
			if(count>(1+1+1))
			{
				// The last chart sits just before the trailing separator and strut, at count minus
				// 3.
				c = (WLDFChart)getComponent(count-2-1); 
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return c
			;
	}
	WLDFChart getNextChart(WLDFChart current)
	{ 
		if(null==current)
		{
			return getFirstChart();
		}
		// Charts are two apart, with a separator between each pair. The bound check rejects the
		// final strut position.
		int currentIndex = 2 + 
			UIUtils.findComponentIndex(this, current);
		if(getComponentCount()-1>currentIndex)
		{
			return (WLDFChart)getComponent(currentIndex);
		}
		return null;					
	}
	WLDFChart getPreviousChart(WLDFChart current)
	{ 
		if(null==current)
		{
			return getLastChart();
		}
		// The first chart is at index 2, so stepping back from it gives 0 and returns null.
		int currentIndex = -2 + 
			UIUtils.findComponentIndex(this, current);
		if(currentIndex>0)
		{
			return (WLDFChart)getComponent(currentIndex);
		}
		return null;					
	}
	ChartRow getNextRow()
	{
		return chartColumn.getNextRow(this);
	}
	ChartRow getPreviousRow()
	{
		return chartColumn.getPreviousRow(this);
	}
	ChartColumn getChartColumn()
	{
		return chartColumn;
	}
	public void validate()
	{
		/* Sizes the second-to-last component: no fixed size when the
		 * row holds a single chart whose component has an explicit
		 * size, otherwise a fixed 500 pixel width.
		 */
		Component[] comArr = getComponents();
		// The second-to-last component is the trailing separator. For example, a row with two
		// charts has 7 components, so index 5 is used.
		int sap = comArr.length-2;
		JComponent headChart = comArr.length==(1+1+1+1+1)
			? ((WLDFChart)comArr[2]).getChartComponent().getComponent()
			: null;
		if(comArr.length==(1+1+1+1+1)
			&& (headChart.isMaximumSizeSet() || headChart.isMinimumSizeSet()))
		{
			comArr[sap].setMaximumSize(null);
			comArr[sap].setMinimumSize(null);
		}
		else
		{
			comArr[sap].setMinimumSize(new Dimension(500, Integer.MAX_VALUE));
			comArr[sap].setMaximumSize(new Dimension(500, Integer.MAX_VALUE));
		}
		super.validate();
	}
}
