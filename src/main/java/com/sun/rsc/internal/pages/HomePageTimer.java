/*
 * Background task that calls HomePage.updateBattery repeatedly while HomePage.timer is non-null.
 * It listens for device alerts and switches the polling interval between one and ten minutes,
 * depending on whether the environment reading is 3. The constructor picks the starting interval
 * and registers the listener, and run removes the listener when its loop ends. The alert handler
 * changes updateRate and interrupts HomePage.timer so the sleeping thread wakes and uses the new
 * interval.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPAlertEvent;
import com.sun.rsc.internal.ssp.SSPAlertListener;
import com.sun.rsc.internal.ssp.SSPOperationNotPermittedException;
import com.sun.rsc.internal.ssp.SSPSessionInactiveException;
import com.sun.rsc.internal.util.RSCDebug;

class HomePageTimer implements Runnable, SSPAlertListener {

  HomePage HP;
  /**
   * Polling interval in milliseconds: 60000, or 600000 while the environment reading is 3.
   */
  int updateRate = 60000;
  boolean batteryInUse = false;

  public HomePageTimer(HomePage thisHP) throws SSPSessionInactiveException {

    HP = thisHP;

    // Without a device manager there is no session to poll, so construction fails.
    if (HP.dm == null){
      throw(new SSPSessionInactiveException("Not logged in"));
    }

    if (HP.dm.getPlatformSupport(HP.dm).isBatterySupported()){
      try {
	// 3: running on battery
	if (HP.dm.getEnvironmentAvailable() == 3){
	  updateRate = 10*60000; //10 mins.
	  batteryInUse = true;
	}
      } catch (Exception ignore) {}
    }

    try {
      HP.dm.addSSPAlertListener(this);
    } catch (SSPOperationNotPermittedException e){
      RSCDebug.debug("Alert handler setup failed. Alerts will not be received.", 2);
      RSCDebug.debugSupport(e);
    }

  }

  public void run() {
    // sleep for initial delay

    try {
      Thread.sleep(updateRate);
    } catch (InterruptedException ignore) {}

    // The loop ends only when HomePage.timer is cleared; an interrupt only cuts the current sleep
    // short, so the next pass polls at once.
    while (HP.timer != null){
      try {
	HP.updateBattery();
      } catch (Exception ignore) {}

      try {
	Thread.sleep(updateRate);
      } catch (InterruptedException e) {
      }

    }

    HP.dm.removeSSPAlertListener(this);
  }

  // Handlers for alert events.

  public void alertGenerated(SSPAlertEvent e) {
    int alertID = e.getID();

    // Only alert IDs 1 and 2 trigger a fresh environment reading. The rate changes only when the
    // battery state flips, for example from 60000 to 600000 when the reading becomes 3.
    if (alertID == 2 ||
        alertID == 1) {
      boolean newBatteryInUse = false;
      try {
	if (HP.dm.getEnvironmentAvailable() == 3) {
          newBatteryInUse = true;
        }
        if (batteryInUse != newBatteryInUse) {
          if (!batteryInUse){
	    updateRate = 10*60000; //10 mins.
	    batteryInUse = true;
	  }else {
	    updateRate = 60000;
	    batteryInUse = false;
	  }
          HP.timer.interrupt();
	}
      } catch (Exception ignore) {}
    }
  }
}
