package com.bea.diagnostics.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.bea.diagnostics.dashboard.preference.ViewPrefBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;

/**
 * What the user sets is kept by the console stand-in's preferences page and read again by a new
 * dashboard panel, as when the dashboard is restarted. Needs a display (run under xvfb-run).
 */
public class DashboardRestartTest extends ConsoleStandInSupport
{
  private static final String PREF = "com.bea.diagnostics.dashboard.preference.";

  @Test
  public void appliedGlobalPropertiesComeBackAfterRestart() throws Exception {
    final ChartPanel panel = chartPanel();
    onEdt(new Callable() {
        public Object call() throws Exception {
          PropertyPanel properties = (PropertyPanel) UIUtils.findComponent(panel, PropertyPanel.class);
          GlobalPropPanel sheet = (GlobalPropPanel) UIUtils.findComponent(properties, GlobalPropPanel.class);
          List sliders = UIUtils.findComponents(sheet, WLDFSlider.class);
          // data set size, autoscroll speed and margin, time range, zoom step
          for (int i = 1; i <= 2; i++) {
            // finishing an edit of the text shown for a speed or margin keeps that value
            WLDFSlider field = (WLDFSlider) sliders.get(i);
            for (int value = field.slider.getMinimum(); value <= field.slider.getMaximum(); value++) {
              field.slider.setValue(value);
              field.completeEdit(true, null, 0);
              assertEquals(value, field.slider.getValue());
            }
          }
          ((WLDFSlider) sliders.get(0)).slider.setValue(250);
          ((WLDFSlider) sliders.get(3)).slider.setValue(15);
          ((WLDFSlider) sliders.get(4)).slider.setValue(25);
          sheet.styleSelectList.setSelectedIndex(2);
          properties.getApplyChangesButton().doClick();
          return null;
        }
      });
    assertEquals(25, panel.getZoomPercentage());

    ChartPanel restarted = newChartPanel();
    assertEquals("250", restarted.getDiagnosticDataPoller().getServerSideDataSetSize());
    assertEquals(15, restarted.getDefaultViewportSizeMinutes());
    assertEquals(25, restarted.getZoomPercentage());
    assertEquals(panel.getDefaultChartStyle().getStyleName(), restarted.getDefaultChartStyle().getStyleName());
    assertEquals("BAR", restarted.getDefaultChartStyle().getStyleName());
  }

  /** A name of the default prefix and a word ("View One") leaves the new-view counter alone. */
  @Test
  public void savedViewComesBackAsTheDefaultAndActiveView() throws Exception {
    final ChartPanel panel = chartPanel();
    onEdt(new Callable() {
        public Object call() throws Exception {
          WLDFTextActionControl createClone =
            (WLDFTextActionControl) UIUtils.findComponent(panel.viewBrowser, WLDFTextActionControl.class);
          createClone.setText("View One");
          // Create, then the toolbar's Save, then what closing the dashboard writes
          ((WLDFButton) UIUtils.findComponent(createClone, WLDFButton.class)).doClick();
          panel.viewBrowser.saveViews(false);
          panel.saveDefaultView();
          return null;
        }
      });

    ViewBrowser restarted = newChartPanel().viewBrowser;
    View view = restarted.getDefaultView();
    assertEquals("View One", view.getName());
    assertTrue(view.isActive());
    String offered = ((WLDFTextActionControl) UIUtils.findComponent(restarted, WLDFTextActionControl.class)).getText();
    assertTrue(offered, offered.matches("View\\d+"));
  }

  /** A view saved before views had ids is given one, and is stored again under it. */
  @Test
  public void viewSavedByNameIsStoredAgainUnderItsNewId() throws Exception {
    ViewPrefBean old = new ViewPrefBean();
    old.setName("Old view");
    Map prefs = new HashMap();
    prefs.put(PREF + "view.Old view", old);
    chartPanel().getPreferencesPlugin().writePreferences(prefs);

    newChartPanel();
    Map read = chartPanel().getPreferencesPlugin().readPreferences();
    assertTrue(!read.containsKey(PREF + "view.Old view"));
    ViewPrefBean kept = null;
    for (Object value : read.values())
      if (value instanceof ViewPrefBean && "Old view".equals(((ViewPrefBean) value).getName()))
        kept = (ViewPrefBean) value;
    assertNotNull(kept);
    assertTrue(read.containsKey(PREF + "view." + kept.getId()));
  }
}
