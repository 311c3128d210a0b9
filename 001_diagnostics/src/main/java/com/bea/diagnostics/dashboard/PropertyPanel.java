/*
 * Builds a Swing properties editor with two tabs, one for global settings and one for the selected
 * chart or graph, above a row of Reset Defaults, Discard Changes and Apply Changes buttons. Every
 * tab switch runs updateActiveItems, which stores the visible wrapper in activePanel and its sheet
 * in activeSheet. The button listener acts only on activeSheet, so that pair must stay current.
 * The selected-item tab swaps a chart, graph or empty sheet in and out at one fixed child index
 * and binds its heading to the selected object's Name. enableButtons lets other code switch each
 * button on or off with a reason.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PropertyPanel extends JPanel {
	
	PropertyPanel(ChartPanel cPanel) {
		super();
		chartPanel = cPanel;
		setLayout(new BorderLayout());
		//create the panels for the sheet tabs
		globalPropPanelWrapper = new GlobalPropPanelWrapper(chartPanel, this);
		emptyPropPanel = new EmptyPropSheet(cPanel, this);
		selectedObjectPanelWrapper = new SelectedObjectPanelWrapper(chartPanel, this);

		//create the property tabs
		tabPanel = new WLDFTabbedPane(cPanel);
		tabPanel.addTab(TextUtil.getDashboardTextFormatter().getGlobalPropertiesLabel(), null, globalPropPanelWrapper, TextUtil.getDashboardTextFormatter().getGlobalPropertiesTooltip());
		tabPanel.addTab(TextUtil.getDashboardTextFormatter().getSelectedItemPropertiesLabel(), null, selectedObjectPanelWrapper, TextUtil.getDashboardTextFormatter().getSelectedItemPropertiesTooltip());
		// Each tab switch re-targets activePanel and activeSheet so the buttons act on the sheet
		// that is showing.
		tabPanel.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent ev) {
				updateActiveItems();
			}
		});
		//create and append (Reset/Discard/Apply) button box
		JPanel buttonPanel = new JPanel();
		buttonPanel.setBackground(chartPanel.getCommonBackgroundColor());
		buttonPanel.setLayout(new FlowLayout());
		ButtonListener btnListener = new ButtonListener();
		buttonPanel.add(resetDefaults = new WLDFButton(TextUtil.getDashboardTextFormatter().getResetDefaultsLabel(), chartPanel));
		resetDefaults.setToolTipText(TextUtil.getDashboardTextFormatter().getResetDefaultsTooltip());
		resetDefaults.addActionListener(btnListener);
		buttonPanel.add(discardChanges = new WLDFButton(TextUtil.getDashboardTextFormatter().getDiscardChangesLabel(), chartPanel));
		discardChanges.setToolTipText(TextUtil.getDashboardTextFormatter().getDiscardChangesTooltip());
		discardChanges.addActionListener(btnListener);
		buttonPanel.add(applyChanges = new WLDFButton(TextUtil.getDashboardTextFormatter().getApplyChangesLabel(), chartPanel));
		applyChanges.setToolTipText(TextUtil.getDashboardTextFormatter().getApplyChangesTooltip());
		applyChanges.addActionListener(btnListener);
		
		add(tabPanel, BorderLayout.CENTER);
		add(buttonPanel, BorderLayout.SOUTH);
		// Sets activeSheet for the initially selected tab before any button press can use it.
		updateActiveItems();
	}
	private void updateActiveItems() {
		activePanel = (Container)tabPanel.getSelectedComponent();
		// The selected-item sheet is re-pointed at the chart panel's current selection, so
		// switching to this tab always shows that selection.
		if(activePanel == selectedObjectPanelWrapper) {
			selectedObjectPanelWrapper.setObject(chartPanel.getSelectedItem());
			activeSheet = selectedObjectPanelWrapper.getSheet();
		}
		else{
			// The global sheet gets null as its object; getActiveObjectName maps a null object to
			// the global label.
			globalPropPanelWrapper.setObject(null);
			activeSheet = globalPropPanelWrapper.getSheet();
		}
	}

	void setObject(Selectable selectable) {
		// Selections are passed on only while the selected-item tab is showing; otherwise
		// updateActiveItems picks up the selection on the next switch to that tab.
		if(activePanel == selectedObjectPanelWrapper) {
			selectedObjectPanelWrapper.setObject(selectable);
			activeSheet = selectedObjectPanelWrapper.getSheet();
		}
	}
	private String getActiveObjectName() {
		// Example: a chart named CPU yields the chart type text, a space, then CPU. The empty
		// sheet's getObject also returns null, so it is reported with the global label, while any
		// other object type keeps the unknown label.
		String retVal = TextUtil.getDashboardTextFormatter().getUnknownObjectType();
		if(activeSheet != null) {
			Object obj = activeSheet.getObject();
			if(obj == null) {
				retVal = TextUtil.getDashboardTextFormatter().getGlobalPropertiesType();
			}
			else if(obj instanceof  WLDFChart) {
				String tempType = TextUtil.getDashboardTextFormatter().getChartObjectType();
				retVal = tempType + " " + ((WLDFChart)obj).getName(); //$NON-NLS-1$
			}
			else if(obj instanceof  WLDFGraph) {
				String tempType = TextUtil.getDashboardTextFormatter().getGraphObjectType();
				retVal = tempType + " " + ((WLDFGraph)obj).getName(); //$NON-NLS-1$
			}
		}
		return retVal;
	}
	private ChartPanel chartPanel;
    private GlobalPropPanelWrapper globalPropPanelWrapper;
    private EmptyPropSheet emptyPropPanel;
    private WLDFButton resetDefaults;
    private WLDFButton discardChanges;
    private WLDFButton applyChanges;
    
	private Container activePanel = null;
	private PropertySheet activeSheet = null;

	/**
	 * General wrapper for all property sheet pages; provides
	 * headings unique to each property sheet page.
	 */
	abstract class PropPanelWrapper extends JPanel {
		ChartPanel chartPanel;
		int sheetIndex;

		PropPanelWrapper(ChartPanel chartPanel, PropertyPanel propertiesPanel) {
			this.chartPanel=chartPanel;
			setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

			Box heading = new Box(BoxLayout.X_AXIS);
			heading.add(Box.createHorizontalGlue());
			// getHeading runs inside this superclass constructor, before subclass field
			// initializers, which is why chartPanel is assigned first. SelectedObjectPanelWrapper
			// stores its heading labels here, and they survive only because those fields have no
			// initializers, which would reset them to null.
			JComponent headComp = getHeading();
			heading.add(headComp);
			heading.add(Box.createHorizontalGlue());

			add(Box.createRigidArea(new Dimension(0, 8)));
			add(heading);

			//set heading label font
			setFont(headComp, PropertySheet.getTitleFont());
		}

		/**
		 * Utility method for setting JComponent fonts, regardless of
		 * parent-child relationships.
		 * @param comp JComponent to change fonts for
		 * @param theFont Font to set
		 */
		private void setFont(JComponent comp, Font theFont) {
            // Every descendant is cast to JComponent, so a heading may contain only Swing
            // components.
            comp.setFont(theFont);
			Component[] children = comp.getComponents();
			for (int i=0; i<children.length; i++) {
				setFont((JComponent)children[i], theFont);
			}
		}

		/**
		 * @return kind of sheet at current tab
		 */
		abstract PropertySheet getSheet();

		/**
		 * Returns the heading for this page.
		 * @return Panel with ui such as a label, text box, image, etc.
		 */
		abstract JComponent getHeading();
	}

	class GlobalPropPanelWrapper extends PropPanelWrapper {
		GlobalPropPanel globalPropPanel;
		GlobalPropPanelWrapper(ChartPanel chartPanel, PropertyPanel propertiesPanel) {
			super(chartPanel, propertiesPanel);
			add(Box.createRigidArea(new Dimension(0, 8)));
			globalPropPanel = new GlobalPropPanel(chartPanel, propertiesPanel);
			globalPropPanel.setBorder(null);
			add(globalPropPanel.getContainer());
			add(Box.createVerticalGlue());
		}
		void setObject(Selectable dummy) {
			globalPropPanel.setObject(dummy);
		}
		@Override
		PropertySheet getSheet() { return globalPropPanel;	}
		@Override
		JComponent getHeading() {
			return new WLDFLabel(TextUtil.getDashboardTextFormatter().getGlobalPropertiesType(), chartPanel);
        }
	}
	class SelectedObjectPanelWrapper extends PropPanelWrapper {
		private ChartPropPanel chartPropPanel;
		private GraphPropPanel graphPropPanel;
		private PropertySheet currSheet = null;
		int sheetIndex;
		WLDFLabel headingLabel; //"Properties of:""
		WLDFLabel headingType;  //"Chart" / "Graph"
		WLDFBoundLabel headingName; //for Chart or Graph
		SelectedObjectPanelWrapper(ChartPanel chartPanel, PropertyPanel propertiesPanel) {
			super(chartPanel, propertiesPanel);
			//create two sheets (both panels) and add them to propPanel (this)
			chartPropPanel = new ChartPropPanel(chartPanel, propertiesPanel);
			graphPropPanel = new GraphPropPanel(chartPanel, propertiesPanel);
			chartPropPanel.setBackground(chartPanel.getCommonBackgroundColor());
			graphPropPanel.setBackground(chartPanel.getCommonBackgroundColor());
			// The empty sheet goes in first and its position is remembered as sheetIndex; from
			// then on one sheet at a time occupies that index.
			add(propertiesPanel.emptyPropPanel);
			sheetIndex = UIUtils.findComponentIndex(this, emptyPropPanel);
			add(Box.createVerticalGlue());
			setObject(null);
		}

		@Override
		JComponent getHeading() {
			Box retVal = new Box(BoxLayout.X_AXIS);
			headingLabel = new WLDFLabel(TextUtil.getDashboardTextFormatter().getPropertiesOfLabel(), chartPanel);
			headingType = new WLDFLabel(chartPanel);
			headingName = new WLDFBoundLabel(chartPanel);
			retVal.add(headingLabel);
			retVal.add(headingType);
			retVal.add(Box.createRigidArea(new Dimension(3, 0)));
			retVal.add(headingName);
			return retVal;
		}
		@Override
		PropertySheet getSheet() { return currSheet; }
		void setObject(Selectable selectable) {
			if(selectable != null) {
				// A non-null selection that is neither a chart nor a graph leaves the current
				// sheet as it is.
				if(selectable instanceof WLDFChart) {
					this.setObject(chartPropPanel, selectable);
				}
				else if(selectable instanceof WLDFGraph) {
					this.setObject(graphPropPanel, selectable);
				}
			}
			else {
				this.setObject(emptyPropPanel, selectable);
			}
			invalidate();
		}
		private void setObject(PropertySheet panel, Selectable selectable) {
			// Only when a different sheet takes over is the old one removed from sheetIndex and
			// deactivated and the new one activated; the first call (currSheet null) and
			// same-sheet calls skip this.
			if(currSheet != null && panel != currSheet) { //different panel...remove it in order to add another panel
				PropertySheet propertySheet = (PropertySheet)getComponent(sheetIndex); //Chart or Graph
				remove(sheetIndex);
				propertySheet.setActive(false);
				panel.setActive(true);
			}
			panel.setObject(selectable);
			if(selectable != null) {
				rebindHeading(selectable);
			}
			else {
				unbindHeading();
			}
			// Re-adding a sheet that is already a child moves it back to sheetIndex rather than
			// duplicating it, so same-sheet calls still leave one child there.
			add(panel, sheetIndex);
			panel.invalidate();
			currSheet = panel;
			invalidate();
			doLayout();
			updateUI();
		}
		private void updateHeading(PropertySheet propertiesPanel) {
			Selectable selectable = (Selectable)propertiesPanel.getObject();
			// Used after Reset or Apply, which may change the object's name or type; reloading the
			// bound label shows the new name without rebinding.
			if(selectable != null) {
				headingType.setText(selectable.getTypeName());
				headingName.reloadControlValue();
			}
			else {
				unbindHeading();
			}
		}
		private void rebindHeading(Selectable selectable) {
			//binds the heading name label to the selected item's name
			if(selectable == null) {
				unbindHeading();
			}
			else{
				headingLabel.setVisible(true);
				headingType.setText(selectable.getTypeName());
				try {
                    // Binding to the Name property keeps the heading in step with the selected
                    // object's name.
                    headingName.bindControl(new BoundControl.SourceImpl(selectable, "Name"));
				}
				catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
		private void unbindHeading() {
			headingLabel.setVisible(false);
			headingType.setText(TextUtil.getDashboardTextFormatter().getSelectChartOrGraphLabel());
			headingName.unbindControl();
			headingName.setText(""); //$NON-NLS-1$
		}
	}

	/**
	 * A listener for the responding the button actions on the property panel.
	 */
	class ButtonListener implements ActionListener {
		public void actionPerformed(ActionEvent ev) {
			Object src = ev.getSource();
			// Reset and Apply may rename the selected object, so they refresh the heading and,
			// unless the global tab is active, invalidate the chart view; Discard does neither.
			if ( src == resetDefaults ) {
				activeSheet.resetDefaults();
                if(activePanel == selectedObjectPanelWrapper) {
					selectedObjectPanelWrapper.updateHeading(activeSheet);
				}
				if(activePanel instanceof GlobalPropPanelWrapper == false) {
					chartPanel.invalidateCurrentView();
				}
				// The status text is built after the action, so it names the object as it now
				// stands.
				String statusMsg = TextUtil.getDashboardTextFormatter().getPropertyRestoreStatusMessage(getActiveObjectName());
				chartPanel.setStatus(statusMsg);
			} else if ( src == discardChanges ) {
				activeSheet.discardChanges();
				String statusMsg = TextUtil.getDashboardTextFormatter().getPropertyChangeDiscardStatusMessage(getActiveObjectName());
				chartPanel.setStatus(statusMsg);
			} else if ( src == applyChanges ) {
				activeSheet.applyChanges();
				if(activePanel == selectedObjectPanelWrapper) {
					selectedObjectPanelWrapper.updateHeading(activeSheet);
				}
				if(activePanel instanceof GlobalPropPanelWrapper == false) {
					chartPanel.invalidateCurrentView();
				}
				String statusMsg = TextUtil.getDashboardTextFormatter().getPropertyChangeApplyStatusMessage(getActiveObjectName());
				chartPanel.setStatus(statusMsg);
			}
		}
	}
    /**
     * getObject always returns null and setObject ignores its argument, so this sheet counts as
     * having no object in getActiveObjectName and updateHeading.
     */
    class EmptyPropSheet extends PropertySheet {
        private WLDFBoundTextField serverSideDataSetSizeField;

        EmptyPropSheet(ChartPanel chartPanel, PropertyPanel propertiesPanel) {
            super(chartPanel, propertiesPanel, false);
			this.setToolTipText(TextUtil.getDashboardTextFormatter().getSelectChartOrGraphLabel());
        }
        protected View getView() { return null; }
        public String getDisplayName() { return null; }
        protected void setObject(Selectable selectable) {
			;
        }
        protected Object getObject() { return null; }
    }
	// 0 disables a button, 1 enables it, any other value leaves it unchanged
	protected void enableButtons(int enable_def, int enable_disc, int enable_app, boolean hasInvalidValues) {
		switch(enable_app) {
			case 0:
				// A disabled Apply carries its reason: invalid values when hasInvalidValues is
				// true, otherwise that nothing was updated.
				applyChanges.setEnabled(false, hasInvalidValues ?
						TextUtil.getDashboardTextFormatter().getInvalidPropertyValuesMessage() :
						TextUtil.getDashboardTextFormatter().getNoPropertyUpdatedMessage());
			break;
			case 1:
				applyChanges.setEnabled(true);
			break;
			default:
			break;
		}
		switch(enable_disc) {
			case 0:
				discardChanges.setEnabled(false, TextUtil.getDashboardTextFormatter().getNoPropertyModifiedSinceLastSaveMessage());
			break;
			case 1:
				discardChanges.setEnabled(true);
			break;
			default:
			break;
		}
		switch(enable_def) {
			case 0:
				resetDefaults.setEnabled(false, TextUtil.getDashboardTextFormatter().getAllPropertiesHaveDefaultValuesMessage());
			break;
			case 1:
				resetDefaults.setEnabled(true);
			break;
			default:
			break;
		}
	}
	protected WLDFButton getApplyChangesButton() {
		return applyChanges;
	}
	protected WLDFButton getDiscardChangesButton() {
		return discardChanges;
	}
	protected WLDFButton getResetDefaultsButton() {
		return resetDefaults;
	}
	/*-----------------------(inner class definitions end here)------------------------*/
	SelectedObjectPanelWrapper selectedObjectPanelWrapper;
	WLDFTabbedPane tabPanel;
}
