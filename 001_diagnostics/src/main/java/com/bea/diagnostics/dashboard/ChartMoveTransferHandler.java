/*
 * Lets charts on the dashboard be dragged and dropped as Swing transfers. A drag from a chart
 * packages either the graph selected on its chart panel or the whole chart, together with the row
 * separator that follows it when the drag is not a copy. A drop onto a chart handles the first
 * supported flavor it finds: it merges a chart, copies a graph's series, or builds a new series
 * from a metric descriptor. After a move export, handleTransfer deletes the dragged graph from its
 * source chart.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeries;
import com.bea.diagnostics.dashboard.model.WLSDiagnosticDataSeriesFactory;
import com.bea.diagnostics.util.Log;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Arrays;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

class ChartMoveTransferHandler extends TransferHandler {

	WLDFChart chart;

	ChartMoveTransferHandler(WLDFChart chart) {
		this.chart = chart;
        Log.debug("creating handler for chart name: " + chart.getName());
	}


    /**
     * Defaults to MOVE, so a chart drag started through this overload also carries the separator
     * that follows the chart.
     */
    protected Transferable createTransferable(JComponent c) {
        return createTransferable(c, TransferHandler.MOVE);
    }

    /**
     * The chart panel's current selection decides the payload. For anything but COPY, the
     * component right after the chart in its row must be a ChartRowSeparator. Otherwise the cast
     * fails, or getComponent throws when the chart is last in the row.
     */
    public Transferable createTransferable(JComponent c, int dragAction) {
		WLDFChart chart = (WLDFChart) c;
		ChartRow row = (ChartRow) chart.getParent();
		ChartPanel chartPanel = chart.getChartPanel();
		Selectable selectedItem = chartPanel.getSelectedItem();

		Transferable t;
		
		if( selectedItem instanceof WLDFGraph ) {
			t = new GraphSelection( chart, (WLDFGraph) selectedItem );
		}
		else {
			ChartRowSeparator separator = null;

            // A COPY drag leaves the separator null, so the ChartSelection carries only the chart.
            if (dragAction != TransferHandler.COPY) {

                int chartIndex = UIUtils.findComponentIndex( row, chart );
                Component comp = row.getComponent( chartIndex + 1 );

                separator = (ChartRowSeparator) comp;
                Log.debug("ceateTransferrable(): chart:" + chart.getName());
            }
            t = new ChartSelection( chart, separator );
		}

		return( t );
	}

	public int getSourceActions(JComponent c) {
		return TransferHandler.COPY_OR_MOVE;
	}

    /**
     * The first matching flavor decides the result. A metric, chart-layout or graph flavor is
     * accepted on any chart. A metric-instance descriptor is accepted only when getChartType() is
     * 1, and a method-invoke model only when it is 2. An empty flavor array returns false.
     */
    public boolean canImport(JComponent dest, DataFlavor[] flavors) {
        WLDFChart chart = (WLDFChart) dest;

        Log.debug("flavors: " + Arrays.toString(flavors));
        for (int i=0;i<flavors.length;i++) {
            if (DataFlavors.METRIC_FLAVOR.equals(flavors[i])
                    || (DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR.equals(flavors[i]) && chart.getChartType() == 1)
                    || (DataFlavors.METHODINVOKE_MODEL_FLAVOR.equals(flavors[i]) && chart.getChartType() == 2)) {
                return true;
            }
            else if (DataFlavors.CHART_LAYOUT_FLAVOR.equals(flavors[i])) {
                Log.debug("ChartMoveTransferHandler: Merging charts");
                return true;
            }
            else if (DataFlavors.GRAPH_TYPE_FLAVOR.equals(flavors[i])) {
                Log.debug("ChartMoveTransferHandler: accepting graph drag");
                return true;
            }
        }

        return false;
    }

    /**
     * Flavors are tried in the order the transferable lists them. A descriptor or method-invoke
     * flavor on a chart of the other type falls through to the later flavors. A graph the chart
     * refuses stops the loop with its error shown in the status.
     */
    public boolean importData(JComponent dest, Transferable transferable) {

        Log.debug("ChartMoveTransferHandler: import()");
        boolean importSuccessful = false;

		WLDFChart chart = (WLDFChart) dest;

		ChartPanel panel = chart.getChartPanel();
		
		try {
            DataFlavor[] df = transferable.getTransferDataFlavors();
            for( int i = 0; i < df.length; i++ ) {
				if( DataFlavors.CHART_LAYOUT_FLAVOR.equals( df[i] ) ) {
                    ChartMoveObject cmo = (ChartMoveObject) transferable.getTransferData( DataFlavors.CHART_LAYOUT_FLAVOR );
					// The result reports whether mergeChart accepted the dragged chart.
					importSuccessful = chart.mergeChart(cmo.getChart());
					break;
				}
				else if( DataFlavors.GRAPH_TYPE_FLAVOR.equals( df[i] ) ) {
                    GraphMoveObject gmo = (GraphMoveObject) transferable.getTransferData( DataFlavors.GRAPH_TYPE_FLAVOR );
					String errorMsg = chart.canImportMetric( gmo.getGraph().getChartMetric() );
					if( errorMsg == null ) {
						// The destination gets the series returned by cloneSeries rather than the
						// source graph's own series, because a move later deletes the source graph
						// in handleTransfer.
						chart.addDataSource( (WLSDiagnosticDataSeries) gmo.getGraph().getWLSDiagnosticDataSeries().cloneSeries() );
						importSuccessful = true;
                        if (Log.isDebugEnabled()) {
                            Log.debug("ChartMoveTransferHandler: adding graph " + gmo.getGraph().getDisplayName() + " from chart " + gmo.getChart().getName() + " to " + chart.getName());
                        }
					}
					else {
						panel.setStatus( errorMsg, true );
					}
					break;
				}
				else if( DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR.equals( df[i] ) ) {
                    if (chart.getChartType() == 1) {
                        Object obj = transferable.getTransferData(DataFlavors.METRIC_INSTANCE_DESCRIPTOR_FLAVOR);
                        // The payload may come wrapped and is unwrapped before the cast to
                        // MetricInstanceDescriptorX.
                        if (obj instanceof UnserializableWrapper) {
                            UnserializableWrapper uw = (UnserializableWrapper) obj;
                            obj = uw.unwrap();
                        }
                        MetricInstanceDescriptorX mifd = (MetricInstanceDescriptorX) obj;
                        // The type is resolved against this panel before the factory builds a
                        // series from the descriptor.
                        mifd.resolveType(panel);
                        chart.addDataSource(WLSDiagnosticDataSeriesFactory.createSeries(mifd));
                        importSuccessful = true;
                        break;
                    }
				}
                else if( DataFlavors.METHODINVOKE_MODEL_FLAVOR.equals(df[i]) ) {
                    if (chart.getChartType() == 2) {
                        Object obj = transferable.getTransferData(df[i]);
                        // The method-invoke payload is unwrapped the same way before the cast to
                        // EventMetricInstanceDescriptorImpl.
                        if (obj instanceof UnserializableMethodInvokeWrapper) {
                            UnserializableMethodInvokeWrapper umiw = (UnserializableMethodInvokeWrapper) obj;
                            obj = umiw.unwrap();
                        }
                        EventMetricInstanceDescriptorImpl emi = (EventMetricInstanceDescriptorImpl) obj;
                        chart.addDataSource(WLSDiagnosticDataSeriesFactory.createSeries(emi));
                        importSuccessful = true;
                        break;
                    }
                }
                else if( DataFlavors.METRIC_FLAVOR.equals(df[i]) ) {
                    chart.addMetric( (MetricTransferDescriptor) transferable.getTransferData( DataFlavors.METRIC_FLAVOR ) );
                    importSuccessful = true;
                    break;
                }
            }

			// The view is refreshed and this chart selected even when nothing was imported; then
			// the status keeps the reason given for the refusal.
			chart.chartPanel.invalidateCurrentView();
			chart.chartPanel.select( chart, !importSuccessful );
			return( importSuccessful );
        } catch (UnsupportedFlavorException ufe) {
            // drag source did not supply the desired flavor
        } catch (IOException ioe) {
            // data is no longer available, perhaps due to
            // asynchronous update by owner
        } catch( Exception e ) {
			// Any other failure, such as a ClassCastException from an unexpected payload, is
			// rethrown unchecked. An unsupported flavor or an IOException instead falls through
			// and returns the flag as it stands.
			throw new RuntimeException( e );
		}

		return( importSuccessful );
	}


	/**
	 * The destination passed on is always null. A chart move therefore only logs here and never
	 * deletes the source chart, while a graph move still deletes the source graph.
	 */
	protected void exportDone(JComponent source, Transferable data, int act) {
		handleTransfer( source, data, act, (Component)null );
	}



	/**
	 * Checks to see if this is a MOVE operation and if so performs the proper action.
	 */
	void handleTransfer( JComponent source, Transferable data, int act, 
						 Component transferDest ) {
		try {
			// Copies need no cleanup, so only MOVE reaches the deletion logic.
			if( act == TransferHandler.MOVE ) {
				DataFlavor[] df = data.getTransferDataFlavors();
				int i;
				// Finds the first chart-layout or graph flavor. If neither is present, i ends
				// equal to df.length and nothing is done.
				for( i = 0; i < df.length; i++ ) {
					if( DataFlavors.CHART_LAYOUT_FLAVOR.equals( df[i] ) ) {
						break;
					}
					else if( DataFlavors.GRAPH_TYPE_FLAVOR.equals( df[i] ) ) {
						break;
					}
				}
				if( i < df.length ) {
					if( df[i].equals( DataFlavors.CHART_LAYOUT_FLAVOR ) ) {
						ChartMoveObject cmo = (ChartMoveObject) data.getTransferData(DataFlavors.CHART_LAYOUT_FLAVOR );
						// The source chart is deleted only when the destination is a different
						// WLDFChart, meaning it was merged into that chart. A drop with no chart
						// destination, or onto itself, leaves the chart in place.
						if( !( transferDest instanceof WLDFChart ) || transferDest == cmo.getChart() ) {
                            // transfer within dashboard or from uncharted area
                            Log.debug("ChartMoveTransferHandler: completed move for chart " + cmo.getChart().getName());
                        }
						else {
							cmo.getChart().delete();
                            Log.debug("ChartMoveTransferHandler: move/merge complete, removing chart " + cmo.getChart().getName());
						}
					}
					else if( df[i].equals( DataFlavors.GRAPH_TYPE_FLAVOR ) ) {
						GraphMoveObject gmo = (GraphMoveObject) data.getTransferData( DataFlavors.GRAPH_TYPE_FLAVOR );
						Log.debug("ChartMoveTransferHandler: move complete, removing graph " + gmo.getGraph().getDisplayName() + " from chart " + gmo.getChart().getName());
						gmo.getGraph().delete();
					}
				}
			}
		}
		catch( Throwable t ) {
		}
	}
}
