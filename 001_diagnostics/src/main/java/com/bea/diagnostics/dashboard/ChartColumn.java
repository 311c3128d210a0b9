/*
 * A vertical Swing box of separators and chart rows, wrapped in its own scroll pane, that acts as
 * the drop target for chart drags and scrolls its viewport when a drag nears an edge. Children are
 * kept in the order strut, separator, then row and separator pairs, then strut; the row navigation
 * methods depend on that order. Drag events are forwarded to the ChartLayoutElement under the
 * cursor, which is tracked in saveDropTarget. The inner transfer handler also delegates:
 * createTransferable goes to the element passed to exportAsDrag, and canImport and importData go
 * to the current drop target.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.Autoscroll;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.MouseEvent;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ScrollPaneConstants;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

class ChartColumn extends Box implements Autoscroll, DropTargetListener {

	class ChartColumnDropTarget extends DropTarget {
		protected DropTargetAutoScroller createDropTargetAutoScroller( Component c, Point p ) {
			return new ChartColumnDropTargetAutoScroller( c, p );
		}


		class ChartColumnDropTargetAutoScroller extends DropTargetAutoScroller {

			ChartColumnDropTargetAutoScroller(Component c, Point p ) {
				super( c, p );
			}
		}

	}

	
	class ChartColumnTransferHandler extends TransferHandler {
		
		
		public ChartColumnTransferHandler() {
		}
			
		/**
		 * Answers for whichever element the last drag event left in saveDropTarget, not for the
		 * component c that Swing passes in.
		 */
		public boolean canImport( JComponent c, DataFlavor[] flavors ) {
			return saveDropTarget.canImport( flavors );
		}
		
		public boolean importData( JComponent c, Transferable t ) {
			return  saveDropTarget.importData( t );
		}
		
		/**
		 * Needs exportAsDrag to have set saveDragObject first, because the argument c is ignored.
		 */
		public Transferable createTransferable( JComponent c ) {
			return saveDragObject.createTransferable( (JComponent)saveDragObject );
		}
		
		public int getSourceActions( JComponent c ) {
		    return TransferHandler.MOVE | TransferHandler.COPY;
		}
	}


	JScrollPane boxScrollPane;
	ChartColumnSeparator initialSeparator;
	ViewPane viewPane;
	ChartPanel chartPanel;
	ChartColumnTransferHandler transferHandler;
	
	ChartLayoutProviderElement saveDragObject;

	ChartLayoutElement saveDropTarget; // current drop target

	long lastautoScroll = System.currentTimeMillis();
	long lastsecs = 0;
	
	ChartColumn( ChartPanel chartPanel, ViewPane viewPane ) {
		super( BoxLayout.Y_AXIS );
		
		this.viewPane = viewPane;
		this.chartPanel = chartPanel;
		
		boxScrollPane = new JScrollPane( this,
				                                  ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED, 
				                                  ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED );

		// This strut and the one after the separator stay at the first and last positions, so rows
		// always sit at even indices from 2 upward.
		add( Box.createVerticalStrut(15));
		
		initialSeparator = new ChartColumnSeparator( chartPanel, viewPane.getView(), this );
		initialSeparator.setInitialText();

		add( initialSeparator );
		add( Box.createVerticalStrut(15));
		
		
		// The column registers itself as its own listener, so the drag methods below receive every
		// drag event and decide which element gets it.
		new DropTarget( this, DnDConstants.ACTION_NONE, this, true );
		
		transferHandler = new ChartColumnTransferHandler();
		
		setTransferHandler( transferHandler );

	}
	
	/**
	 * The object is saved before the drag starts because the transfer handler calls back into
	 * createTransferable, which reads saveDragObject.
	 */
	void exportAsDrag( ChartLayoutProviderElement dragObject, MouseEvent e, int dragType ) {
		Log.debug( "EXPORTING" );
		this.saveDragObject = dragObject;
		
		transferHandler.exportAsDrag( this, e, dragType );
	}

	void exportAsDrag( ChartLayoutProviderElement dragObject, MouseEvent e ) {
		exportAsDrag( dragObject, e, DnDConstants.ACTION_MOVE );
	}

	JScrollPane getScrollPane() {
		return boxScrollPane;
	}
	
	ViewPane getViewPane() {
		return viewPane;
	}
	
	void setInitial() {
		initialSeparator.setInitialText();
	}
	
	ChartColumnSeparator getFirstSeparator() {
		return initialSeparator;
	}
	
	ChartRow getFirstRow() {
		// More than three children means at least one row exists: with one row the children are
		// strut 0, separator 1, row 2, separator 3 and strut 4.
		if(getComponentCount() > 3) {
			return (ChartRow)getComponent(2);
		}
		return null;
	}

	ChartRow getLastRow() {
		int ix = getComponentCount();
		if(ix > 3) {
			// The last row sits two places before the end, ahead of its closing separator and the
			// trailing strut; with five children that is index 2.
			return (ChartRow)getComponent(ix-3);
		}
		return null;
	}

	ChartRow getNextRow( ChartRow row ) {
		if(row == null) {
			return getFirstRow();
		}
		// The next row is two places on, past the separator between them. With two rows (seven
		// children), the row at 2 gives 4, and the row at 4 gives 6, which fails 5 > 6 and returns
		// null.
		int ix = UIUtils.findComponentIndex( this, row ) + 2;
		if(getComponentCount()-2 > ix) {
			return (ChartRow)getComponent( ix );
		}
		return null;
	}

	ChartRow getPreviousRow( ChartRow row ) {
		if(row == null) {
			return getLastRow();
		}
		// Index 0 is the leading strut, so the row at 2 gives 0 and returns null, while the row at
		// 4 gives 2.
		int ix = UIUtils.findComponentIndex( this, row ) - 2;
		if(ix > 0) {
			return (ChartRow)getComponent( ix );
		}
		return null;
	}

	/**
	 * Works out the element under the cursor and, only when it differs from the saved one, sends
	 * dragExit to the old element and dragEnter to the new one.
	 */
	private void checkDropTargetChanged( DropTargetDragEvent e ) {
		ChartLayoutElement dropTarget = getRealDropTarget( e.getLocation() );
		if(dropTarget != saveDropTarget) {
			if(saveDropTarget != null) {
				saveDropTarget.dragExit( e );
			}
			saveDropTarget = dropTarget;
			if(saveDropTarget != null) {
				saveDropTarget.dragEnter( e );
			}
		}
		
	}
	
	public void dragEnter( DropTargetDragEvent e ) {
		Log.debug( "ENTER " );
		ChartLayoutElement previousTarget = saveDropTarget;
		checkDropTargetChanged( e );
		// checkDropTargetChanged sends dragEnter only when the target changes, so when the cursor
		// re-enters over the same element, the enter event is sent here.
		if(saveDropTarget != null && saveDropTarget == previousTarget) {
			saveDropTarget.dragEnter( e );
		}
	}

	
	public void dragOver( DropTargetDragEvent e ) {
		checkDropTargetChanged( e );
		if(saveDropTarget != null) {
			saveDropTarget.dragOver( e );
		} else {
			// With no layout element under the cursor the drag is refused, so the cursor shows
			// that no drop is possible there.
			e.rejectDrag();
		}
	}

	
	public void dropActionChanged( DropTargetDragEvent e ) {
	}

	
	public void dragExit( DropTargetEvent e ) {
		Log.debug( "EXIT" );
		if(saveDropTarget != null) {
			saveDropTarget.dragExit( e );
		}
		saveDropTarget = null;
	}

	
	public void drop( DropTargetDropEvent e ) {
		Log.debug( "DROP" );
		if(saveDropTarget != null) {
			// The drop is forwarded only if the target accepts one of the offered flavors;
			// otherwise the event is left without an accept or reject call here.
			if( saveDropTarget.canImport( e.getCurrentDataFlavors() )) {
				saveDropTarget.drop( e );
			}
		}
	}

	@SuppressWarnings("boxing")
	private ChartLayoutElement getRealDropTarget( Point location ) {
		
		ChartLayoutElement mydrop = null;

		// Takes the innermost component at the point, then walks up to the nearest
		// ChartLayoutElement, so a drag over a label inside an element still finds that element.
		Component newTarget = SwingUtilities.getDeepestComponentAt( this, location.x, location.y );

		if(newTarget instanceof ChartLayoutElement ) {
			mydrop = (ChartLayoutElement)newTarget;
			
		} else {
			mydrop = (ChartLayoutElement)SwingUtilities.getAncestorOfClass(
		            ChartLayoutElement.class, newTarget
					);
		}
		
		
		return mydrop;
	}


	public void paintComponentx( Graphics g ) {
		super.paintComponent( g );
		Rectangle r = getBounds();
		Rectangle r2 = getParent().getBounds();
		g.setColor( Color.red );
		g.drawRect( -r.x + 8, -r.y + 8, r2.width-20, r2.height-20 );
	}
	
	/**
	 * outer is the column's bounds in viewport coordinates and inner is the viewport's bounds, so
	 * the insets follow the visible area. Example with margin 20, viewport at (0,0) sized 400x300,
	 * column at (0,-100) sized 400x1000: top = 0+100+20-1 = 119 and bottom = 700-0-100+20+1 = 621,
	 * which places the active band 19 pixels below the top and 21 above the bottom of what is
	 * shown.
	 */
	public Insets getAutoscrollInsets() {
		Rectangle outer = getBounds();
		Rectangle inner = getParent().getBounds();
		
		int top   =  inner.y - outer.y + chartPanel.getAutoscrollMargin() - 1;
		int left  =  inner.x - outer.x + chartPanel.getAutoscrollMargin() - 1;
		int bottom = (outer.height - inner.height) - inner.y + outer.y + chartPanel.getAutoscrollMargin() + 1;
		int right = (outer.width - inner.width) - inner.x + outer.x + chartPanel.getAutoscrollMargin() + 1;
		
		return new Insets( top, left, bottom, right );
	}

	@SuppressWarnings("boxing")
	public void autoscroll( Point pt ) {

		ChartLayoutElement mydrop = getRealDropTarget( pt );
		// No scrolling happens unless a layout element is under the point.
		if(mydrop == null) return;
		
		
		Rectangle outer = getBounds();
		Rectangle inner = getParent().getBounds();
		// Adding the column's offset turns the point into viewport coordinates, so it can be
		// checked against margins measured from the visible edges.
		int y = pt.y + outer.y;
		int x = pt.x + outer.x;

		int top   =  chartPanel.getAutoscrollMargin();
		int bottom = inner.height - chartPanel.getAutoscrollMargin();
		int left  =  chartPanel.getAutoscrollMargin();
		int right = inner.width - chartPanel.getAutoscrollMargin();

		// -1 means no scrolling
		int dir = -1;
		// At most one direction is chosen per call, and left or right wins over down or up, so a
		// corner point scrolls sideways only.
		if (x < left) {
			dir = ChartPanel.LEFT;
		} else {
			if ( x > right) {
				dir = ChartPanel.RIGHT;
			} else {
				if ( y > bottom) {
					dir = ChartPanel.DOWN;
				} else {
					if ( y < top) {
						dir = ChartPanel.UP;
					}
				}
			}
		}

		
		if(dir == ChartPanel.DOWN) {
			Point p = ((JViewport)getParent()).getViewPosition();
	        setClampedViewPosition( (JViewport)getParent(), p.x, p.y+chartPanel.getAutoscrollSpeed() );
		}
		if(dir == ChartPanel.UP) {
			Point p = ((JViewport)getParent()).getViewPosition();
	        setClampedViewPosition( (JViewport)getParent(), p.x, p.y-chartPanel.getAutoscrollSpeed() );
		}
		if(dir == ChartPanel.LEFT) {
			Point p = ((JViewport)getParent()).getViewPosition();
	        setClampedViewPosition( (JViewport)getParent(), p.x-chartPanel.getAutoscrollSpeed(), p.y );
		}
		if(dir == ChartPanel.RIGHT) {
			Point p = ((JViewport)getParent()).getViewPosition();
	        setClampedViewPosition( (JViewport)getParent(), p.x+chartPanel.getAutoscrollSpeed(), p.y );
		}
		
	}
	
	/**
	 * Keeps the view inside the scrollable range [0, viewSize - extent]; when the view is smaller
	 * than the viewport the upper bound goes negative and the position becomes 0.
	 */
	private void setClampedViewPosition( JViewport viewport, int x, int y ) {
		Dimension view = viewport.getViewSize();
		Dimension extent = viewport.getExtentSize();
		x = Math.max( 0, Math.min( x, view.width - extent.width ) );
		y = Math.max( 0, Math.min( y, view.height - extent.height ) );
		viewport.setViewPosition( new Point( x, y ) );
	}

}
