/*
 * Mirrors a custom metric expression as a tree of bound nodes for one metric instance, and serves
 * the tree's result through the data-provider interface. Function nodes evaluate their children
 * recursively and combine the results, metric leaves read from their own loaded providers, and
 * scalar leaves return constants. A sample update from any metric leaf is relayed to every sample
 * listener registered on this tree. Definition changes go through DefChangeListener, which
 * rebuilds the tree on a structure change and forwards the event to the registered definition
 * listeners. unload cleans up every node and detaches from the instance descriptor.
 */
package com.bea.diagnostics.dashboard;

import com.bea.diagnostics.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Each data series of a custom metric chart have a bound expression tree.
 * It is per display chart
 */
public class BoundCustomExpressionTree implements AbstractDataProvider

{

    /**
     * Keyed by listener, so adding the same listener again replaces its user data.
     */
    HashMap changeListeners = new HashMap();
    BoundTreeNode root;
    ConsumerInfo consumerInfo;
    CustomMetricInstanceDescriptorX instanceDescr;

    BoundCustomExpressionTree(CustomMetricExpressionTree.Expression expression, CustomMetricInstanceDescriptor instanceDescr

        , ConsumerInfo info)
    {

        consumerInfo = info;
        this.instanceDescr = (CustomMetricInstanceDescriptorX) instanceDescr;
        // makeTree can already pass defChangeListener to metric providers, because field
        // initializers run before the constructor body.
        makeTree();

        this.consumerInfo = info;
        // Registered with non-null user data, unlike the metric providers, which receive null.
        // DefChangeListener rebuilds only when the user data is non-null, so only events from this
        // registration can rebuild the tree.
        this.instanceDescr.setDefinitonChangeListener(defChangeListener, "");
    }

    /**
     * Builds nodes depth-first. Each new node gets its parent link, and instance supplies the
     * server and instance names used to load metric providers.
     */
    BoundTreeNode createEvalTree(CustomMetricExpressionTree.Part node, BoundTreeNode parent, MetricInstanceDescriptor instance)
    {

        BoundTreeNode newNode = null;

        if (node instanceof CustomMetricExpressionTree.Function) {
            BoundTreeNodeFunction fNewNode = new BoundTreeNodeFunction(
                    (CustomMetricExpressionTree.Function) node);
            newNode = fNewNode;

            CustomMetricExpressionTree.Part[] parts = ((CustomMetricExpressionTree.Function) node).getParts();
            BoundTreeNode[] newParts = new BoundTreeNode[parts.length];
            for (int i = 0; i < parts.length; i++) {
                // All children are built before setParts, and each child's parent is the function
                // node being built.
                newParts[i] = createEvalTree(parts[i], fNewNode, instance);
            }
            fNewNode.setParts(newParts);
        } else if (node instanceof CustomMetricExpressionTree.Metric) {
            // Each metric leaf loads its own provider, so a metric that appears twice in an
            // expression is loaded twice.
            AbstractDataProvider prov = ((CustomMetricExpressionTree.Metric) node).getTypeDescriptor().load(instance.getServerName(), instance.getInstanceName(), consumerInfo);
            BoundTreeNodeMetric mNode = new BoundTreeNodeMetric((CustomMetricExpressionTree.Metric) node, prov);
            newNode = mNode;

        } else if (node instanceof CustomMetricExpressionTree.Scalar) {
            BoundTreeNodeScalar sNode = new BoundTreeNodeScalar((CustomMetricExpressionTree.Scalar) node);
            newNode = sNode;

        } else {
            // Part types other than function, metric or scalar stop construction with a formatted
            // RuntimeException.
            throw new RuntimeException(TextUtil.getDashboardTextFormatter().getBadExpressionNodeTypeExcp(node));
        }

        newNode.parent = parent;
        return newNode;
    }

    private void makeTree()
    {
        root = createEvalTree(instanceDescr.getExpressionTree().getRoot(), null, instanceDescr);
    }

    public MetricPoint getValue(int numOfPoints)
    {
        return (MetricPoint) root.evaluate(numOfPoints);
    }

    public PointSet reevaluatePoints(double startMillis, int numOfPoints) {
        return (PointSet) root.reevaluate(startMillis, numOfPoints);
    }

    public MetricPoint getValue(double timestampMillis, int arg1)
    {
        // The timestamp is not used. This evaluates the latest arg1 points, exactly as
        // getValue(int) does.
        return (MetricPoint)root.evaluate(arg1);
    }

    public String getDisplayName()
    {
        return getMetricData().getAttributeName();
    }

    public PointSet getValues(double timestampMillis, double timestampMillis1, int arg1)
    {
        return (PointSet)root.evaluate(timestampMillis, timestampMillis1, arg1);
    }

    public MetricPoint getValueBefore(double timestampMillis, double timestampMillis1, int arg1)
    {
        // At the tree level, "before" queries always return null.
        return null;
    }

    public PointSet getValuesBefore(double timestampMillis, double timestampMillis1, int arg1, int arg2)
    {
        return null;
    }

    public PointSet getValuesBefore(double timestampMillis, double timestampMillis2, int arg1)
    {
        return null;
    }

    public MetricPoint getValueBefore(double timestampMillis, int arg1)
    {
        return null;
    }

    abstract class BoundTreeNode implements AbstractSimpleDataProvider
    {
        CustomMetricExpressionTree.Part node;
        BoundTreeNode parent;
        /**
         * Marks constant leaves, so that function nodes leave them out of the point-set size
         * alignment.
         */
        protected boolean isScalar = false;
        /**
         * Not read or written anywhere in this class.
         */
        protected Object oldValue = null;

        protected BoundTreeNode(CustomMetricExpressionTree.Part node)
        {
            this.node = node;
        }

        public void unload()
        {

        }

        protected abstract Object evaluate(int numOfPoints);

        protected abstract Object reevaluate(double startMillis, int numOfPoints);

        protected abstract Object evaluate(double timestampMillis, double timestampMillis2, int arg1);

        public MetricPoint getValue(int numOfPoints)
        {
            Object o = evaluate(numOfPoints);
            return (MetricPoint)o;
        }

        public PointSet reevaluatePoints(double startMillis, int numOfPoints) {
          Object o=reevaluate(startMillis, numOfPoints);
          return (PointSet)o;
        }

        public String getDisplayName()
        {
            return node.getKey();
        }

        public PointSet getValues(double timestampMillis1, double timestampMillis2, int arg1)
        {
            Object o = evaluate(timestampMillis1, timestampMillis2, arg1);
            return (PointSet)o;
        }

        public MetricPoint getValueBefore(double timestampMillis1, double timestampMillis2, int arg1)
        {
            return null;
        }

        public PointSet getValuesBefore(double timestampMillis1, double timestampMillis2, int arg1, int arg2)
        {
            return null;
        }

        public PointSet getValuesBefore(double timestampMillis, double timestampMillis2, int arg1)
        {
            return null;
        }

        public MetricPoint getValueBefore(double timestampMillis, int arg1)
        {
            return null;
        }

        public void addDefinitonChangeListener(WLDFChangeListener listener, Object null1)
        {

        }

        public void removeDefinitonChangeListener(WLDFChangeListener listener)
        {

        }

        public void cleanup()
        {

        }
    }

    class BoundTreeNodeScalar extends BoundTreeNode
    {
        BoundTreeNodeScalar(CustomMetricExpressionTree.Scalar scalar)
        {
            super(scalar);
            isScalar = true;
        }

        protected Object evaluate(int numOfPoints)
        {
            return ((CustomMetricExpressionTree.Scalar) node).getValue();
        }
        protected Object reevaluate(double startMillis, int numOfPoints)
        {
            return ((CustomMetricExpressionTree.Scalar) node).getValue(startMillis);
        }
        protected Object evaluate(double timestampMillis, double timestampMillis2, int arg1)
        {
            // A scalar ignores the interval and returns the same constant as for a point count.
            return evaluate(arg1);
        }
    }

    class BoundTreeNodeMetric extends BoundTreeNode implements WLDFChangeListener
    {
        AbstractDataProvider dataProvider;

        BoundTreeNodeMetric(CustomMetricExpressionTree.Metric metric, AbstractDataProvider prov)
        {
            super(metric);
            this.dataProvider = prov;
            // Registers itself to relay sample updates. It passes defChangeListener with null user
            // data, so provider definition changes are forwarded but never rebuild the tree.
            this.dataProvider.addSampleUpdateListener(this, null);
            this.dataProvider.addDefinitonChangeListener(defChangeListener, null);
        }

        public void cleanup()
        {
            // Stops relaying and unloads the provider that this leaf loaded.
            dataProvider.removeSampleUpdateListener(this);
            dataProvider.unload();

        }

        protected Object evaluate(int numOfPoints)

        {
            return dataProvider.getValue(numOfPoints);
        }
        protected Object reevaluate(double startMillis, int numOfPoints)
        {
            return dataProvider.reevaluatePoints(startMillis, numOfPoints);
        }

        protected Object evaluate(double timestampMillis, double timestampMillis2, int arg1)
        {
            return dataProvider.getValues(timestampMillis, timestampMillis2, arg1);
        }

        public void stateChanged(Object userData, Object state)
        {

            // A sample update from any metric leaf fires every sample listener of the tree. Each
            // listener receives its own user data and a null state.
            for (Iterator itr = changeListeners.values().iterator(); itr.hasNext();) {
                ChangeListenerElement element = (ChangeListenerElement) itr.next();
                element.fire();
            }
        }

        public MetricPoint getValueBefore(double timestampMillis, int arg1)
        {
            return dataProvider.getValueBefore(timestampMillis, arg1);
        }
    }

    class BoundTreeNodeFunction extends BoundTreeNode
    {
        BoundTreeNode[] children;
        CustomMetricExpressionTree.EvalContext context;

        BoundTreeNodeFunction(CustomMetricExpressionTree.Function function)
        {
            super(function);
            // Creates the evaluation context once per node and reuses it for every evaluation of
            // that node.
            context = ((CustomMetricExpressionTreeImpl.Function) node).makeEvalContext();
        }

        void setParts(BoundTreeNode[] newParts)
        {
            this.children = newParts;
        }

        protected Object evaluate(int numOfPoints)

        {
            Object[] args = new Object[children.length];
            for (int i = 0; i < children.length; i++) {
                Object result = children[i].evaluate(numOfPoints);
                // A null child result makes the whole function return null, and the remaining
                // children are not evaluated.
                if (result == null)
                    return null;
                args[i] = result;
            }

            Object result = ((CustomMetricExpressionTree.Function) node).evaluateSinglePoint(args, context, children, numOfPoints);
            return result;
        }
        protected Object reevaluate(double startMillis, int numOfPoints)

        {
            Object[] args = new Object[children.length];
            for (int i = 0; i < children.length; i++) {
                Object result = children[i].reevaluate(startMillis, numOfPoints);
                // Same rule as evaluate: any null child result gives null without calling the
                // function.
                if (result == null)
                    return null;
                args[i] = result;
            }

            Object result = ((CustomMetricExpressionTree.Function) node).reevaluate(args, context, children, numOfPoints);
            return result;
        }

        public void cleanup()
        {
            // Cleanup recurses into every child. Scalar leaves inherit a cleanup that does
            // nothing.
            for (int i = 0; i < children.length; i++) {

                children[i].cleanup();
            }
        }

        protected Object evaluate(double timestampMillis, double timestampMillis2, int arg1)
        {
            Object[] args = new Object[children.length];
            boolean inconsistent = false;
            // Holds the smallest size among the non-scalar children. A child whose size differs
            // from it marks the set inconsistent, e.g. sizes 10 then 8, or 8 then 10.
            int minSize = -1;
            for (int i = 0; i < children.length; i++) {
                BoundTreeNode child = children[i];
                Object result = child.evaluate(timestampMillis, timestampMillis2, arg1);
                if (!child.isScalar) {
                    // The result of a non-scalar child is treated as a PointSet.
                    int size = ((PointSet) result).getSize();
                    if (minSize >= 0) {
                        if (size != minSize) {
                            inconsistent = true;
                        }
                    }
                    minSize = (minSize < 0) ? size : Math.min(minSize, size);
                }
                args[i] = result;
            }
            // Longer sets are trimmed down to minSize. For example, with sizes 10 and 8, minSize
            // is 8, and the 10-point set is copied from offset 2 for 8 points, keeping indices 2
            // through 9.
            if (inconsistent) {
                for (int i = 0; i < args.length; i++) {
                    // Scalar arguments and sets already at minSize are passed on unchanged.
                    PointSet ps = children[i].isScalar ? null : (PointSet) args[i];
                    if (ps != null && ps.getSize() > minSize) {
                        PointSetImpl newPS = new PointSetImpl(minSize);
                        newPS.copyInto(ps, ps.getSize() - minSize, 0, minSize);
                        args[i] = newPS;
                    }
                }
            }
            // The function receives arguments aligned to a common size.
            Object result = ((CustomMetricExpressionTree.Function) node).evaluateInterval(args, context, children, arg1);
            return result;
        }
    }

    public void addSampleUpdateListener(WLDFChangeListener listener, Object userData)
    {
        changeListeners.put(listener, new ChangeListenerElement(listener, userData));
    }

    public void removeSampleUpdateListener(WLDFChangeListener listener)
    {
        changeListeners.remove(listener);
    }

    public MetricInstanceDescriptor getMetricData()
    {

        return instanceDescr;
    }

    class ChangeListenerElement
    {
        WLDFChangeListener listener;
        Object userData;

        ChangeListenerElement(WLDFChangeListener listener, Object userData)
        {
            this.listener = listener;
            this.userData = userData;
        }

        void fire()
        {
            // Always passes a null state; the stored user data identifies the registration.
            listener.stateChanged(userData, null);
        }

    }

    public void unload()
    {
        // Releases every node's provider first, then detaches defChangeListener from the instance
        // descriptor.
        root.cleanup();
        instanceDescr.unload(defChangeListener);

    }

    ArrayList defChangeListeners = new ArrayList();
    DefChangeListener defChangeListener = new DefChangeListener();

    /**
     * Registers a listener for definition changes in the custom metric
     * structure.
     */
    public void addDefinitonChangeListener(WLDFChangeListener l, Object userData)
    {
        // Stored as [listener, userData] pairs. Duplicates are allowed, and each one is notified
        // separately.
        defChangeListeners.add(new Object[] { l, userData });
    }

    public void removeDefinitonChangeListener(WLDFChangeListener l)
    {
        Iterator it = defChangeListeners.iterator();
        while (it.hasNext()) {
            // Removes every pair whose listener equals l, including duplicates.
            WLDFChangeListener al = (WLDFChangeListener) ((Object[]) it.next())[0];
            if (al.equals(l)) {
                it.remove();
            }
        }
    }

    class DefChangeListener implements WLDFChangeListener
    {
        public void stateChanged(Object userData, Object state)
        {
            // Rebuilds only for a structure change that carries user data. The new tree is built
            // before the old one is cleaned, so root never points at a cleaned-up tree.
            if (userData != null && state == CustomMetricTypeDescriptor.STRUCTURE_CHANGE) {
                BoundTreeNode oldTree = root;
                makeTree();
                oldTree.cleanup();
            }

            Object l = null;
            ArrayList lcopy;
            // Dispatch runs over a copy, so listeners added or removed during dispatch do not
            // change this round.
            synchronized (defChangeListeners) {
                lcopy = (ArrayList) defChangeListeners.clone();
            }
            for (Iterator itr = lcopy.iterator(); itr.hasNext();) {
                // Each listener receives its own user data and the original state, whether or not
                // a rebuild happened.
                Object[] newl = (Object[]) itr.next();
                ((WLDFChangeListener) newl[0]).stateChanged(newl[1], state);
            }
        }

    }
}
