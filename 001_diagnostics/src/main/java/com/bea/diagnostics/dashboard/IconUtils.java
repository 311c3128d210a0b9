package com.bea.diagnostics.dashboard;

import java.awt.image.BufferedImage;
import java.net.URL;

import javax.imageio.ImageIO;
import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * This class provides static utilities to read icon files.
 */
public final class IconUtils
{
  private static final String DEF_BASE_PATH = "com/bea/diagnostics/dashboard/icons";
  /**
   * Held only to reach this class's class loader from the static methods.
   */
  static IconUtils self = new IconUtils();

  /**
   * Reads in an icon file as an Icon object using the default base path.
   * @param fileName Name of icon file
   */
  public static Icon readIcon(String fileName)
  {
    return readIcon(fileName, DEF_BASE_PATH);
  }

  /**
   * Reads in an icon file as an Icon object and returns it.
   * @param fileName Name of icon file
   * @param basePath the path relative to the classloader root where the icon
   * is to be found
   */
  public static Icon readIcon(String fileName, String basePath)
  {
    ImageIcon icon = null;
    try
    {
      // A missing resource gives a null URL. Any exception here is printed, and null is returned
      // instead of an icon.
      URL url = self.getClass().getClassLoader().getResource(basePath + "/" + fileName);
      icon = new ImageIcon(url);
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }

    return icon;
  }

  /**
   * Reads in an icon file as a BufferedImage and returns it.
   * @param fileName Name of icon file
   */
  public static BufferedImage readImage(String fileName)
  {
    return readImage(fileName, DEF_BASE_PATH);
  }

  /**
   * Reads in an icon file as a BufferedImage and returns it.
   * @param fileName Name of icon file
   * @param basePath the path relative to the classloader root where the icon
   * is to be found
   */
  public static BufferedImage readImage(String fileName, String basePath)
    {
      BufferedImage bimg = null;
      try
      {
        // Failures print a stack trace and return null. ImageIO.read also returns null when no
        // reader handles the file.
        bimg = ImageIO.read(self.getClass().getClassLoader().getResource(basePath + "/" + fileName));
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }

      return bimg;
    }
}
