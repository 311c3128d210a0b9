package com.bea.diagnostics.dashboard;

import java.awt.image.BufferedImage;

import javax.swing.Icon;

/**
 * An icon used by a MethodBar.
 */
class MethodBarIcon extends BarIcon
{

  /**
   * Read and written only inside the synchronized init.
   */
  private static boolean initialized;

  private static Icon[] percentIcons;

  private static BufferedImage leftActiveImage;
  private static BufferedImage leftInactiveImage;
  private static BufferedImage centerActiveImage;
  private static BufferedImage centerInactiveImage;
  private static BufferedImage rightActiveImage;
  private static BufferedImage rightInactiveImage;

  /**
   * Construction of an Icon that represents a percentage.
   *
   * @param percent an int value representing a percentage value.  Should be an
   * integer between 0 and 100, inclusive.
   */
  public MethodBarIcon(int percent)
  {
    super(percent);
  }

  /**
   * Loads all six images and the icon cache once per class, whichever getter runs first.
   */
  private static synchronized void init()
  {
    if (!initialized)
    {
      leftActiveImage = IconUtils.readImage("method_left_active.gif");
      leftInactiveImage = IconUtils.readImage("method_left_inactive.gif");
      centerActiveImage = IconUtils.readImage("method_center_active.gif");
      centerInactiveImage = IconUtils.readImage("method_center_inactive.gif");
      rightActiveImage = IconUtils.readImage("method_right_active.gif");
      rightInactiveImage = IconUtils.readImage("method_right_inactive.gif");
      // 101 slots cover percentages 0 to 100 inclusive. A percent outside that range fails in
      // getIcon with an index error.
      percentIcons = new Icon[101];
      initialized = true;  // done last, in case exceptions occur
    }
  }

  BufferedImage getLeftActiveImage()
  {
    init();
    return leftActiveImage;
  }

  BufferedImage getLeftInactiveImage()
  {
    init();
    return leftInactiveImage;
  }

  BufferedImage getCenterActiveImage()
  {
    init();
    return centerActiveImage;
  }

  BufferedImage getCenterInactiveImage()
  {
    init();
    return centerInactiveImage;
  }

  BufferedImage getRightActiveImage()
  {
    init();
    return rightActiveImage;
  }

  BufferedImage getRightInactiveImage()
  {
    init();
    return rightInactiveImage;
  }

  /**
   * Returns the Icon that represents this percentage icon.
   */
  Icon getIcon()
  {
    init();
    int percent = this.getPercent();
    // The cache is shared by all instances and is not synchronized. Two callers may both build the
    // icon, and the later one is kept.
    if (percentIcons[percent] == null)
      percentIcons[percent] = this.makeIcon(percent);

    return percentIcons[percent];
  }


}
