/*
 * Describes a user-defined metric type whose value comes from an expression tree. It owns that
 * tree, a sample interval and a list of listener and context pairs. Changes to the tree or to the
 * attribute name reach every listener, each with its own context object. Loading reuses or creates
 * an instance descriptor through the chart panel's metric registry. Copies made by replicate get
 * their own listener list and their own tree, which points back at the copy.
 */
package com.bea.diagnostics.dashboard;

import java.util.ArrayList;
import java.util.Iterator;

public class CustomMetricTypeDescriptorImpl extends MetricTypeDescriptorImpl
									        implements CustomMetricTypeDescriptorX {

	static final long serialVersionUID = 1234L;
	 CustomMetricExpressionTree.Expression expressionTree;
	 int sampleInterval;
	 transient MetricBrowserTree.TypeTreeNode treeNode;


	 /**
	  * Creates new custom metric.
	  * @param typeName
	  * @param attributeName
	  */
	 CustomMetricTypeDescriptorImpl(
		String typeName,
		String attributeName )
	 {
		 super( typeName, attributeName, true );
		 // A new type starts with an expression over an unresolved metric parameter, so
		 // expressionTree is never null after construction.
		 CustomMetricExpressionTreeImpl.UnresolvedMetricParam umetric =
			 CustomMetricExpressionTreeImpl.getInstance().new UnresolvedMetricParam();
		 expressionTree = CustomMetricExpressionTreeImpl.getInstance().new Expression( this, umetric, typeName );
	 }

	 /**
	  * Field initializers do not run for cloned or deserialized objects, so this gives such a copy
	  * its own empty listener list instead of none or the source's.
	  */
	 void init()
	 {
		 changeListeners = new ArrayList();
	 }

	 /**
	  * The name is compared with this type's attribute name first, then the expression tree is
	  * asked whether it refers to the name anywhere.
	  */
	 public boolean isRecursive( String typeName )
	 {
	 	if ( typeName.equals( getAttributeName() ) )
		{
			return true;
		}

		return getExpressionTree().isRecursive( typeName );
	 }

	 public CustomMetricExpressionTree.Expression getExpressionTree()
	 {
	 	return expressionTree;
	 }

	 public void setExpressionTree( CustomMetricExpressionTree.Expression expressionTree ) {
		// An equal tree returns early, so setting the same expression sends no STRUCTURE_CHANGE
		// notification.
		if ( this.expressionTree.equals( expressionTree ) ) return;

 		this.expressionTree = expressionTree;

		notifyChangeListeners( CustomMetricTypeDescriptor.STRUCTURE_CHANGE );
     }

	 public void setAttributeName( String attributeName )
	 {

		// An unchanged name sends no NAME_CHANGE; a null argument throws here.
		if ( attributeName.equals( getAttributeName() ) ) return;

		super.setAttributeName( attributeName );

		notifyChangeListeners( CustomMetricTypeDescriptor.NAME_CHANGE );
    }

	private void notifyChangeListeners( Object reason )
	{
		for ( Iterator itr = changeListeners.iterator(); itr.hasNext(); )
		{
			// Each entry is {listener, context}, and the listener gets back the context object it
			// registered with.
			Object[] item = ((Object[])itr.next());
			WLDFChangeListener listener = (WLDFChangeListener)item[0];
			Object contextObject = item[1];
			listener.stateChanged( contextObject, reason );
		}
	}

 	public MetricBrowserTree.TypeTreeNode getBrowserTypeNode() {
	 	return treeNode;
	 }

	 public int getSampleInterval() {
		 return sampleInterval;
	 }

	 public void setSampleInterval( int newInterval )
	 {
		 sampleInterval = newInterval;
	 }

	 public AbstractDataProvider load( String instanceName, String impactName,
			ConsumerInfo info )
	 {
		// An instance already registered under these names is reused; otherwise a new one is bound
		// to this type. Either way, load(info) builds the data provider.
		CustomMetricInstanceDescriptorImpl instance
			= (CustomMetricInstanceDescriptorImpl)info.getChartPanel().getMetricRegistry().getReferencedInstanceMetricByName(
				instanceName, getTypeName(), getAttributeName(), impactName);

		if ( instance == null ) {
			instance = new CustomMetricInstanceDescriptorImpl(
									this, instanceName, impactName);
		 }
		 return instance.load( info );
	 }

	public String getExpressionAsString() {
		return expressionTree.toString();
	}

	public MetricTypeDescriptor replicate() {
		try {
			CustomMetricTypeDescriptorImpl clone = (CustomMetricTypeDescriptorImpl)super.replicate();
			clone.init();
			// The copied tree's metric back-reference is pointed at the clone, so the copy's
			// expression refers to the copy, not the original.
			clone.expressionTree = expressionTree.replicate();
			((CustomMetricExpressionTreeImpl.Expression)clone.expressionTree).metric = clone;

			return clone;
		} catch ( Exception e ) {
			// Checked failures from cloning surface as an unchecked exception wrapping the cause.
			throw new RuntimeException( e );
		}
	}

			 /**
			  * Holds Object[]{listener, context} pairs. Duplicates are allowed.
			  */
			 transient java.util.ArrayList changeListeners = new java.util.ArrayList();
			 public void addDefinitonChangeListener(WLDFChangeListener changeListener, Object contextObject)
			 { changeListeners.add( new Object[] {changeListener,contextObject} ); }
			 /**
			  * Removes every entry whose listener equals the argument, so a listener added several
			  * times goes entirely. Removing through the iterator avoids
			  * ConcurrentModificationException.
			  */
			 public void removeDefinitonChangeListener(WLDFChangeListener changeListener)
			 {
				for ( java.util.Iterator itr = changeListeners.iterator(); itr.hasNext(); )
				{
					Object[] item = (Object[])itr.next();
					WLDFChangeListener thisListener = (WLDFChangeListener)item[0];
					if ( thisListener.equals( changeListener ) )
					{
						itr.remove();
					}
				}
			 }
}
