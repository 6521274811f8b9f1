package com.sun.rsc.internal.util;

import java.awt.MediaTracker;
import java.io.File;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JApplet;

/**
 * The RSCImages class provides a location to obtain all the images 
 * displayed in the Sun Remote System Control GUI.  Application
 * properties must already be set in order to use this class.
 */
public class RSCImages {
    
    public static String sccs_id = "@(#)RSCImages.java 1.16 01/06/28 SMI";
    
    /**
     * These variables represent images to be displayed in the GUI.
     */
    public static ImageIcon enabledTreeIcon;
    
    public static ImageIcon disabledTreeIcon;
    
    public static ImageIcon ok;
    
    public static ImageIcon warning;
    
    public static ImageIcon failure;
    
    public static ImageIcon empty;
    
    public static ImageIcon failureLarge;
    
    public static ImageIcon warningLarge;
    
    public static ImageIcon about_banner;
    
    public static ImageIcon about_logos;
    
    public static ImageIcon rscIcon;
    

    /**
     * This method loads all the image variables for use as Icons from
     * the locations given in the application properties.
     */
    public static void loadImages() {
    
    	// Each icon tries the configured path first and then the base path; see loadIcon.
    	enabledTreeIcon = loadIcon("rsc.main.tree.enabled.imageloc");
    
    	disabledTreeIcon = loadIcon("rsc.main.tree.disabled.imageloc");
    
    	ok = loadIcon("rsc.env.ok.imageloc");
    
    	warning = loadIcon("rsc.env.warning.imageloc");
    
    	failure = loadIcon("rsc.env.failure.imageloc");
    	
    	empty = loadIcon("rsc.env.empty.imageloc");
    	
    	about_banner = loadIcon("rsc.about.about_banner.imageloc");
    	
    	about_logos = loadIcon("rsc.about.about_logos.imageloc");

  	failureLarge = loadIcon("rsc.env.failureLarge.imageloc");

  	warningLarge = loadIcon("rsc.env.warningLarge.imageloc");
    	
    	rscIcon = loadIcon("rsc.main.rscicon.imageloc");
    	
    	// Descriptions are set only after every icon has loaded. Each message is looked up by its
    	// literal English text as the key.
    	enabledTreeIcon.setDescription(RSCMessages.getMessage("enabled"));
    
    	disabledTreeIcon.setDescription(RSCMessages.getMessage("disabled"));
    
    	ok.setDescription(RSCMessages.getMessage("OK"));
    
    	warning.setDescription(RSCMessages.getMessage("warning"));
    
    	failure.setDescription(RSCMessages.getMessage("failure"));
    
    	empty.setDescription(RSCMessages.getMessage("empty"));
    
    	about_banner.setDescription(RSCMessages.getMessage("SUN TM REMOTE SYSTEM CONTROL 2.0"));
    
    	about_logos.setDescription(RSCMessages.getMessage("Sun Microsystems Inc. logo, SUN TM REMOTE SYSTEM CONTROL 2.0 logo, Java logo"));

    	failureLarge.setDescription(RSCMessages.getMessage("failure"));

    	warningLarge.setDescription(RSCMessages.getMessage("warning"));
	
	rscIcon.setDescription(RSCMessages.getMessage("Sun(TM) Remote System Control"));
    }


/**
     * This method loads all the image variables for use as Icons,
     * resolving their locations against the applet's code base.
     */
    public static void loadImages(JApplet theApplet) {
    
    	// Same set of icons as loadImages(), but each path is resolved as a URL against the
    	// applet's code base.
    	enabledTreeIcon = loadIcon("rsc.main.tree.enabled.imageloc", theApplet);
    
    	disabledTreeIcon = loadIcon("rsc.main.tree.disabled.imageloc", theApplet);
    
    	ok = loadIcon("rsc.env.ok.imageloc", theApplet);
    
    	warning = loadIcon("rsc.env.warning.imageloc", theApplet);
    
    	failure = loadIcon("rsc.env.failure.imageloc", theApplet);
    	
    	empty = loadIcon("rsc.env.empty.imageloc", theApplet);
    	
    	about_banner = loadIcon("rsc.about.about_banner.imageloc", theApplet);
    	
    	about_logos = loadIcon("rsc.about.about_logos.imageloc", theApplet);

  	failureLarge = loadIcon("rsc.env.failureLarge.imageloc", theApplet);

  	warningLarge = loadIcon("rsc.env.warningLarge.imageloc", theApplet);
    	
    	rscIcon = loadIcon("rsc.main.rscicon.imageloc", theApplet);
    	
    	enabledTreeIcon.setDescription(RSCMessages.getMessage("enabled"));
    
    	disabledTreeIcon.setDescription(RSCMessages.getMessage("disabled"));
    
    	ok.setDescription(RSCMessages.getMessage("OK"));
    
    	warning.setDescription(RSCMessages.getMessage("warning"));
    
    	failure.setDescription(RSCMessages.getMessage("failure"));
    
    	empty.setDescription(RSCMessages.getMessage("empty"));
    
    	about_banner.setDescription(RSCMessages.getMessage("SUN TM REMOTE SYSTEM CONTROL 2.0"));
    
    	about_logos.setDescription(RSCMessages.getMessage("Sun Microsystems Inc. logo, SUN TM REMOTE SYSTEM CONTROL 2.0 logo, Java logo"));

    	failureLarge.setDescription(RSCMessages.getMessage("failure"));

    	warningLarge.setDescription(RSCMessages.getMessage("warning"));
	
	rscIcon.setDescription(RSCMessages.getMessage("Sun(TM) Remote System Control"));
    }

    
    
    /**
     * This method returns an ImageIcon representation of the image 
     * located at the imageloc provided as an argument.  Note that
     * the ImageIcon may have a load status of MediaTracker.ERRORED
     * and thus would not display the initially intended image.
     * @param imageloc the property key of the image location.
     */
    public static ImageIcon loadIcon(String imageloc) {
        
        // Only one retry is made. The backup icon is returned even if it also reports ERRORED.
        ImageIcon theIcon = new ImageIcon(getImageLoc(imageloc));
        
        // if the load status of theIcon is ERROR, that means that the
        // path built from the prop file was bogus
        if (theIcon.getImageLoadStatus() == MediaTracker.ERRORED) {
            
            // with this set of args, we will try and use the default path
            theIcon = new ImageIcon(getBackupImageLoc(imageloc));
        }
        return theIcon;
    }
    
    
    /**
     * This method returns an ImageIcon representation of the image 
     * located at the imageloc provided as an argument.  Note that
     * the ImageIcon may have a load status of MediaTracker.ERRORED
     * and thus would not display the initially intended image.
     * @param imageloc the property key of the image location.
     */
    public static ImageIcon loadIcon(String imageloc, JApplet theApplet) {
        
        ImageIcon theIcon = null;
	URL imgURL = null;
	URL backupURL = null;
	

	// make absolute URL
	try {
            // A URL that cannot be built is handled the same way as an image that fails to load.
            imgURL = new URL(theApplet.getCodeBase(), getImageLoc(imageloc).replace(File.separatorChar, '/'));
        } catch (Exception e) {
		imgURL = null;
	}

	if (imgURL != null) {
            theIcon = new ImageIcon(imgURL);
        }

        // if the load status of theIcon is ERROR, that means that the
        // path built from the prop file was bogus
        if ((theIcon == null) ||
        	(theIcon.getImageLoadStatus() == MediaTracker.ERRORED)) {
            
            // with this set of args, we will try and use the default path
	    try {
		// The backup is tried when no URL could be formed or when the first image failed to load.
		backupURL = new URL(theApplet.getCodeBase(),
			getBackupImageLoc(imageloc).replace(File.separatorChar, '/'));
	    } catch (Exception e) {
		    backupURL = null;
	    }	

	    if (backupURL != null) {
		    theIcon = new ImageIcon(backupURL);
	    }
        }
        // Returns null if neither URL could be formed.
        return theIcon;
    }


    
    
    
    /**
     * This method returns the exact location for the specified image located
     * in the application.properties file.
     * @param imageloc imageloc directly from the property file
     */
    protected static String getImageLoc(String imageloc) {
    
        String theLocation = "";
        try {
            // The path is rsc.imageloc, the platform separator, and then the value of the image
            // key. For example, "images" and "ok.gif" give "images/ok.gif" on Unix. Any exception
            // switches to the backup base.
            theLocation = RSCProperties.getProperty("rsc.imageloc")+
                System.getProperty("file.separator")+ 
                RSCProperties.getProperty(imageloc);
            
        } catch (Exception e) {
            // probably haven't loaded property file.
            // since the prop file isn't loaded, we use the 
            // default key for the default path
            theLocation = getBackupImageLoc(imageloc);
        }
        return theLocation;
    }
    
    
    
    
    /**
     * This method returns the default location for the specified image
     * located in the application.properties file.
     * @param imageloc imageloc directly from the property file
     */
    protected static String getBackupImageLoc(String imageloc) {
    
        String theLocation = "";
        try {
            // Same layout, built on rsc.imageloc.base. Any exception here yields null.
            theLocation = RSCProperties.getProperty("rsc.imageloc.base")+
                System.getProperty("file.separator")+ 
                RSCProperties.getProperty(imageloc);
            
        } catch (Exception e) {
            // we eat the exception and return a null path
            theLocation = null;
        }
        return theLocation;
    }
}
