package com.bea.diagnostics.dashboard.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PreferenceUtilMarshallTest
{
  /** A view goes to lowercase hex, two characters a byte, and comes back equal. */
  @Test
  public void viewPrefBeanRoundTripsThroughHex() throws Exception {
    ChartPrefBean chart = new ChartPrefBean();
    chart.setName("Heap");
    ViewPrefBean view = new ViewPrefBean();
    view.setId(42);
    view.setName("My view");
    view.setCharts(new ChartPrefBean[][] { { chart } });

    String hex = PreferenceUtil.marshall(view);
    assertTrue(hex.matches("([0-9a-f]{2})+"));

    ViewPrefBean back = (ViewPrefBean) PreferenceUtil.unmarshall(hex.toUpperCase());
    assertEquals(42, back.getId());
    assertEquals("My view", back.getName());
    assertEquals("Heap", back.getCharts()[0][0].getName());
  }
}
