package com.bea.diagnostics.dashboard;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * A horizontal bar showing a percentage, built from a left cap, one center slice per percent
 * and a right cap. The part up to the percentage uses the active images, the rest the inactive
 * ones. Subclasses supply the images and cache the icon of each percentage.
 */
abstract class BarIcon implements Icon
{
  private int percent;

  BarIcon(int percent)
  {
    this.percent = percent;
  }

  int getPercent()
  {
    return percent;
  }

  abstract BufferedImage getLeftActiveImage();
  abstract BufferedImage getLeftInactiveImage();
  abstract BufferedImage getCenterActiveImage();
  abstract BufferedImage getCenterInactiveImage();
  abstract BufferedImage getRightActiveImage();
  abstract BufferedImage getRightInactiveImage();

  /**
   * Returns the (cached) icon of this bar's percentage.
   */
  abstract Icon getIcon();

  /**
   * Draws the bar of the given percentage into a new icon.
   */
  Icon makeIcon(int percent)
  {
    BufferedImage left = (percent > 0) ? getLeftActiveImage() : getLeftInactiveImage();
    BufferedImage right = (percent >= 100) ? getRightActiveImage() : getRightInactiveImage();
    BufferedImage centerActive = getCenterActiveImage();
    BufferedImage centerInactive = getCenterInactiveImage();
    if (left == null || right == null || centerActive == null || centerInactive == null)
      return new ImageIcon(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB));

    int sliceWidth = centerActive.getWidth();
    int width = left.getWidth() + 100 * sliceWidth + right.getWidth();
    int height = Math.max(left.getHeight(), Math.max(centerActive.getHeight(), right.getHeight()));
    BufferedImage bar = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
    Graphics g = bar.getGraphics();
    int x = 0;
    g.drawImage(left, x, 0, null);
    x += left.getWidth();
    for (int i = 0; i < 100; i++) {
      g.drawImage(i < percent ? centerActive : centerInactive, x, 0, null);
      x += sliceWidth;
    }
    g.drawImage(right, x, 0, null);
    g.dispose();
    return new ImageIcon(bar);
  }

  public void paintIcon(Component c, Graphics g, int x, int y)
  {
    getIcon().paintIcon(c, g, x, y);
  }

  public int getIconWidth()
  {
    return getIcon().getIconWidth();
  }

  public int getIconHeight()
  {
    return getIcon().getIconHeight();
  }
}
