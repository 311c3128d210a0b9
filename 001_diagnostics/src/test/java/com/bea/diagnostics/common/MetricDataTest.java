/*
 * Builds a MetricData from three values at one sample period, adds a finer period and checks both
 * the normalized values and the original ones. It then round-trips the object through Java
 * serialization and compares periods and timestamps.
 */
package com.bea.diagnostics.common;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class MetricDataTest
{
  /**
   * Reduces a raw list of MetricValue to timestamps so lists can be compared on time alone; any
   * other element type throws ClassCastException.
   */
  private static List<Long> times(List values) {
    List<Long> result = new ArrayList<Long>();
    for (Object o : values)
      result.add(((MetricValue) o).getTimestamp());
    return result;
  }

  @Test
  public void keepsValuesPerSamplePeriodAndSurvivesSerialization() throws Exception {
    List<MetricValue> values = new ArrayList<MetricValue>();
    for (long t = 0; t <= 20000; t += 10000)
      values.add(new MetricValue(t, new Double(t / 1000)));
    MetricData data = new MetricData(values, 10, true);
    // a finer period re-normalizes the values onto its grid
    data.addSamplePeriod(5);
    // The greatest common factor of 10 and 5 is 5.
    assertEquals(5, data.getGCFSamplePeriod());
    assertEquals(5, data.getMetricValues().size());
    // Index 3 of the five values holds 15.0, halfway between the original values 10 and 20.
    assertEquals(15.0, ((MetricValue) data.getMetricValues().get(3)).getDoubleValue(), 1e-9);
    // Asking for period 10 still yields the three original timestamps.
    assertEquals(times(values), times(data.getMetricValues(10)));

    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    ObjectOutputStream out = new ObjectOutputStream(bytes);
    out.writeObject(data);
    out.close();
    // The copy must keep the sample periods and the values for both periods.
    MetricData copy = (MetricData) new ObjectInputStream(
        new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertEquals(data.getSamplePeriods(), copy.getSamplePeriods());
    assertEquals(times(data.getMetricValues()), times(copy.getMetricValues()));
    assertEquals(times(values), times(copy.getMetricValues(10)));
  }
}
