/*
 * Binds a custom metric type descriptor to one instance and impact name and turns it into a
 * runtime data provider. Most queries go to the shared type descriptor. The instance only adds
 * load and unload. Listener registration must go through setDefinitonChangeListener and be undone
 * through unload, so that each registration is paired with the reference count.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.Log;
import com.bea.diagnostics.util.TextUtil;

public class CustomMetricInstanceDescriptorImpl extends MetricInstanceDescriptorImpl implements CustomMetricInstanceDescriptorX {

	static final long serialVersionUID = 5949845073780305293L;
	transient BoundCustomExpressionTree runtime;

	/**
	 * Rejects any type descriptor that is not a CustomMetricTypeDescriptor with a message-less
	 * RuntimeException, so the cast in getExpressionAsString cannot fail for a descriptor passed
	 * here.
	 */
	CustomMetricInstanceDescriptorImpl(MetricTypeDescriptorX metricTypeDescriptor,
			String instanceName, String impactName) {
		super(metricTypeDescriptor, instanceName, impactName);
		if (!(metricTypeDescriptor instanceof CustomMetricTypeDescriptor)) {
			throw new RuntimeException();
		}
	}

	public String getTypeName() {
		CustomMetricTypeDescriptorX m = getCustomTypeDescriptor();
			return m.getTypeName();
	}

	public String getAttributeName() {
		return getCustomTypeDescriptor().getAttributeName();
	}

	public CustomMetricTypeDescriptorX getCustomTypeDescriptor()
	{
		return (CustomMetricTypeDescriptorX)getTypeDescriptor();
	}

	public String getExpressionAsString() {
		return ((CustomMetricTypeDescriptor)getTypeDescriptor()).getExpressionAsString();
	}

	public MetricBrowserTree.TypeTreeNode getBrowserTypeNode() {
		return null;
	}

	public CustomMetricExpressionTree.Expression getExpressionTree() {
		return getCustomTypeDescriptor().getExpressionTree();
	}

	public void setExpressionTree( CustomMetricExpressionTree.Expression expTree )
	{
		getCustomTypeDescriptor().setExpressionTree(expTree);
	}

	public boolean isRecursive(String typeName) {
		return getCustomTypeDescriptor().isRecursive(typeName);
	}

	/**
	 * Raised by each load(ConsumerInfo) call and lowered by each unload call.
	 */
	transient int runtimeRefCount=0;
	/**
	 * Because runtimeTree starts as a local null, every call builds a fresh
	 * BoundCustomExpressionTree from the type descriptor's current expression. Two loads therefore
	 * give two independent providers, and each adds one to the count.
	 */
	public AbstractDataProvider load( ConsumerInfo info )
	{
		BoundCustomExpressionTree runtimeTree = null;


		if ( Log.isDebugEnabled() )
		{
			debugLoad(true);
		}

		if ( runtimeTree == null )
		{
			CustomMetricExpressionTree.Expression expTree = null;
				 //the actual expression comes from the type descriptor,
				 //which this custom instance descriptor depends on.
			expTree = getCustomTypeDescriptor().getExpressionTree();

			runtimeTree = new BoundCustomExpressionTree(expTree,this,info);
		}
		runtimeRefCount++;
		return runtimeTree;
	}

	private void debugLoad(boolean isTop)
	{
		Log.debug("Loading " + (isTop ? "" : "nested ") +
				"custom metric: " + getTypeName() + "/" + getAttributeName() + ": " +
		    	getExpressionAsString());
	}

	/**
	 * Hands off to the type descriptor's load, which looks up a registered instance for these
	 * names or creates one, then calls load(info) on that instance.
	 */
	public AbstractDataProvider load( String instanceName, String impactName,
			 ConsumerInfo info )
	{
		if ( Log.isDebugEnabled() )
		{
			debugLoad(true);
		}

		return getCustomTypeDescriptor().load(instanceName,impactName,info);
	}

	/**
	 * Undoes one load and one listener registration together. The listener is removed from the
	 * shared type descriptor, where setDefinitonChangeListener put it.
	 */
	public void unload(WLDFChangeListener listener) {
		runtimeRefCount--;
		getCustomTypeDescriptor().removeDefinitonChangeListener(listener);
		runtime = null;
	}

	/**
	 * Registers on the shared type descriptor, so the listener hears about expression and name
	 * changes to the type, not to this instance alone.
	 */
	public void setDefinitonChangeListener(WLDFChangeListener changeListener, Object contextObject)
	{
		getCustomTypeDescriptor().addDefinitonChangeListener(changeListener,contextObject);
	}
	/**
	 * Direct registration is refused so that callers use setDefinitonChangeListener and keep it
	 * paired with unload.
	 */
	public void addDefinitonChangeListener(WLDFChangeListener changeListenter, Object contextObject)
	{
		throw new RuntimeException(TextUtil.getDashboardTextFormatter().getUseAlternateMethodExcp("setDefinitonChangeListener"));
	}
	public void removeDefinitonChangeListener(WLDFChangeListener changeListenter)
	{
		throw new RuntimeException(TextUtil.getDashboardTextFormatter().getUseAlternateMethodExcp("unload"));
	}

}
