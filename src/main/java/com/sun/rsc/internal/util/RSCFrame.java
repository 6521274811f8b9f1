/*
 * Builds a titled frame that carries the shared application icon, loading RSCImages.rscIcon on
 * first use so later frames reuse the same icon.
 */
package com.sun.rsc.internal.util;

import javax.swing.JFrame;

public class RSCFrame extends JFrame {
    public static String sccs_id = "@(#)RSCFrame.java 1.1 01/06/28 SMI";
    
    public RSCFrame(String frameTitle) {
	super(frameTitle);
	
        // Skips the load when loadImages or an earlier frame has already set the icon.
        if (RSCImages.rscIcon == null) {
            RSCImages.rscIcon = RSCImages.loadIcon(
                    "rsc.main.rscicon.imageloc");
        }
        setIconImage(RSCImages.rscIcon.getImage());	
        // Escape on any child reaches the frame's own key listeners.
        RSCUtilities.forwardEscape(getRootPane());
    }

}
