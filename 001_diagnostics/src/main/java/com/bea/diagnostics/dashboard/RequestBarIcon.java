/*
 * Supplies request-bar artwork to BarIcon: left, centre and right images, each in active and
 * inactive forms, shared by every instance. The images are read from files the first time any
 * getter runs. getIcon() also keeps a class-wide cache holding one icon per percentage, built with
 * makeIcon() the first time that percentage is asked for.
 */
package com.bea.diagnostics.dashboard;

import java.awt.image.BufferedImage;

import javax.swing.Icon;

class RequestBarIcon extends BarIcon
{
    public RequestBarIcon(int percent)
    {
        super(percent);
    }

    /**
     * All of this state is static; sm_init marks whether init() has already loaded it.
     */
    private static boolean                  sm_init = false;
    private static Icon[]                   sm_percentIcons;
    private static BufferedImage            sm_leftActiveImage;
    private static BufferedImage            sm_leftInactiveImage;
    private static BufferedImage            sm_centerActiveImage;
    private static BufferedImage            sm_centerInactiveImage;
    private static BufferedImage            sm_rightActiveImage;
    private static BufferedImage            sm_rightInactiveImage;

    
    /**
     * Synchronized on the class, so two threads that ask at once still read the six images and
     * create the cache only once; later calls return at once.
     */
    private synchronized static void init()
    {
        if (! sm_init)
        {
            sm_leftActiveImage = IconUtils.readImage("request_left_active.gif");
            sm_leftInactiveImage = IconUtils.readImage("request_left_inactive.gif");
            sm_centerActiveImage = IconUtils.readImage("request_center_active.gif");
            sm_centerInactiveImage = IconUtils.readImage("request_center_inactive.gif");
            sm_rightActiveImage = IconUtils.readImage("request_right_active.gif");
            sm_rightInactiveImage = IconUtils.readImage("request_right_inactive.gif");
            // 101 slots, one for each percentage from 0 to 100 inclusive, so getPercent() must
            // stay in that range to index the cache.
            sm_percentIcons = new Icon[101];

            sm_init = true;
        }
    }
    
    BufferedImage getLeftActiveImage() 
    {    
        init();
        return sm_leftActiveImage; 
    }
    
    BufferedImage getLeftInactiveImage() 
    { 
        init();
        return sm_leftInactiveImage; 
    }
    
    BufferedImage getCenterActiveImage() 
    { 
        init();
        return sm_centerActiveImage; 
    }
    
    BufferedImage getCenterInactiveImage() 
    { 
        init();
        return sm_centerInactiveImage; 
    }
    
    BufferedImage getRightActiveImage() 
    { 
        init();
        return sm_rightActiveImage; 
    }
    
    BufferedImage getRightInactiveImage() 
    { 
        init();
        return sm_rightInactiveImage; 
    }
    
    /**
     * Builds an icon only on the first request for its percentage and reuses it after that; for
     * example, every bar at 40 percent shares slot 40.
     */
    Icon getIcon()
    {
        init();
        int                                 percent = getPercent();
        if (sm_percentIcons[percent] == null)
            sm_percentIcons[percent] = makeIcon(percent);
        
        return sm_percentIcons[percent];
    }
}
