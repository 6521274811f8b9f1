/*
 * Refreshes an EnvironmentalStatus display on the Swing event thread every updateRate
 * milliseconds, waiting once before the first refresh, until its timer field is null.
 */
package com.sun.rsc.internal.pages;

import javax.swing.SwingUtilities;

 class EnvironmentalStatusTimer implements Runnable {
    EnvironmentalStatus envEnv;
    int updateRate = 60000;
    public EnvironmentalStatusTimer(EnvironmentalStatus env,int seconds) {
        envEnv = env;
        // Below 10 seconds the 60000 ms default stays; 30 gives 30000 ms.
        if(seconds >= 10)
            updateRate = seconds * 1000;
    }
    public void  run() {
 		try {
 		    Thread.sleep(updateRate);
 		} catch (InterruptedException e) {
 		} 
        // Checked once per cycle, so clearing timer stops the loop only after the current sleep.
        while(envEnv.timer != null) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    try {
                        envEnv.refreshDisplay();
                    }
                    // don't want to crash
                    // no matter what happens.
                    catch(Exception e) {
                        
                    }
                }
            });
            try {
                Thread.sleep(updateRate);
            } catch (InterruptedException e) {
            } 
        }
    }
}
