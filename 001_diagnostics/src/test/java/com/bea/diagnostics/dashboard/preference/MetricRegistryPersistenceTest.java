/*
 * Checks that MetricRegistry keeps one descriptor per server, type, attribute and instance name,
 * and counts references by owner object. It also checks that the metrics of a saved view turn into
 * preference entries a new chart panel reads back with the same ids. That includes a graph that
 * held only names, and ids handed out later stay above those read back. The second test must write
 * the preferences before chartPanel() builds the panel that reads them.
 */
package com.bea.diagnostics.dashboard.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.dashboard.ConsoleStandInSupport;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptor;
import com.bea.diagnostics.dashboard.MetricInstanceDescriptorImpl;
import com.bea.diagnostics.dashboard.MetricRegistry;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MetricRegistryPersistenceTest extends ConsoleStandInSupport
{
    private static final String JVM = "weblogic.management.runtime.JVMRuntimeMBean";
    private static final String JVM_NAME = "com.bea:Name=s1,Type=JVMRuntime,Location=s1";

    @Test
    public void sameNamesGiveSameDescriptorAndReferencesAreCounted() throws Exception
    {
        MetricRegistry registry = new MetricRegistry();
        // Server, type name, attribute and instance name together are the key under which the
        // registry finds or creates a descriptor.
        MetricInstanceDescriptor heap =
            registry.findOrCreateReferencedInstanceMetricByName("s1", JVM, "HeapSizeCurrent", JVM_NAME);

        assertSame(heap, registry.findOrCreateReferencedInstanceMetricByName("s1", JVM, "HeapSizeCurrent", JVM_NAME));
        // A different attribute, or a different server below, gives a different descriptor.
        assertNotSame(heap, registry.findOrCreateReferencedInstanceMetricByName("s1", JVM, "HeapFreeCurrent", JVM_NAME));
        assertNotSame(heap, registry.findOrCreateReferencedInstanceMetricByName("s2", JVM, "HeapSizeCurrent", JVM_NAME));

        Object chart1 = new Object();
        Object chart2 = new Object();
        // The id returned is the descriptor's instance id; deleting needs both that id and the
        // owning object.
        long id = registry.createInstanceReference(heap, chart1);
        registry.createInstanceReference(heap, chart2);
        registry.deleteInstanceReference(id, chart1);

        assertEquals(heap.getInstanceID(), id);
        assertSame(heap, registry.getMetricInstance(id));
        // Two references added and one removed leave 1, so the lookups above added no references
        // of their own.
        assertEquals(1, ((MetricInstanceDescriptorImpl) heap).getReferenceCount());
    }

    @Test
    public void savedViewMetricsAreReadBackIntoNewRegistry() throws Exception
    {
        MetricRegistry saved = new MetricRegistry();
        MetricInstanceDescriptor heap =
            saved.findOrCreateReferencedInstanceMetricByName("s1", JVM, "HeapSizeCurrent", JVM_NAME);
        MetricInstanceDescriptor free =
            saved.findOrCreateReferencedInstanceMetricByName("s1", JVM, "HeapFreeCurrent", JVM_NAME);

        MetricGraphPrefBean byId = new MetricGraphPrefBean();
        // This graph points at its metric by registry id only.
        byId.setMetricRegistryIdentifier(heap.getInstanceID());
        // a graph saved before metrics had ids holds only the names
        MetricGraphPrefBean byName = new MetricGraphPrefBean();
        byName.setServerName("s1");
        byName.setInstanceName(JVM_NAME);
        byName.setAttributeName("HeapFreeCurrent");
        ChartPrefBean chart = new ChartPrefBean();
        chart.setGraphs(new GraphPrefBean[] { byId, byName });
        ViewPrefBean view = new ViewPrefBean();
        view.setCharts(new ChartPrefBean[][] { { chart } });

        Map prefs = new HashMap();
        // Fills in byName's registry id from its names and adds entries to prefs: four for this
        // view's two metrics.
        saved.identifyReferencedMetricTypesAndInstances(prefs, view);
        assertEquals(free.getInstanceID(), byName.getMetricRegistryIdentifier());
        assertEquals(4, prefs.size());

        // written to the preferences page, as the view browser saves them; the panel reads them
        // back when it is built
        login();
        // Written before chartPanel() is called, so the panel finds these entries when it is
        // built.
        new PreferenceUtil().writePreferences(prefs);
        MetricRegistry loaded = chartPanel().getMetricRegistry();
        MetricInstanceDescriptor heap2 = loaded.getMetricInstance(heap.getInstanceID());
        assertEquals(JVM, heap2.getTypeName());
        assertEquals("HeapSizeCurrent", heap2.getAttributeName());
        assertEquals("s1", heap2.getServerName());
        assertEquals(JVM_NAME, heap2.getInstanceName());
        // Looking the metric up by name gives the same descriptor as looking it up by the id read
        // back.
        assertSame(heap2, loaded.getReferencedInstanceMetricByName("s1", JVM, "HeapSizeCurrent", JVM_NAME));
        assertSame(loaded.getMetricInstance(free.getInstanceID()),
            loaded.findOrCreateReferencedInstanceMetricByName("s1", JVM, "HeapFreeCurrent", JVM_NAME));

        // new metrics do not reuse the ids read back
        MetricInstanceDescriptor other =
            loaded.findOrCreateReferencedInstanceMetricByName("s2", JVM, "HeapSizeCurrent", JVM_NAME);
        // A newly created metric gets an id above both ids that were read back.
        assertTrue(other.getInstanceID() > free.getInstanceID());
        assertTrue(other.getInstanceID() > heap.getInstanceID());
    }
}
