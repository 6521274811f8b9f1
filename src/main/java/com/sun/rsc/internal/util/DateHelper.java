package com.sun.rsc.internal.util;

/**
 * Used to start a thread that updates the date
 * displayed by RSC.
 *
 */

class DateHelper implements Runnable {

    RSCDate date;

    // default update rate is one minute

    int updateRate = 60 * 1000;

    public DateHelper(RSCDate date, int rate) {
	this.date = date;
	// rate is in seconds; 60 gives 60000 ms.
	updateRate = rate*1000;
    }


    public void run() {

	try {
	    Thread.sleep(updateRate);
	} catch (InterruptedException e) {}


	// The first update comes one interval after start. An interrupt only shortens a sleep; the
	// loop ends only once date.t is null.
	while (date.t != null) {
	    date.update();
	    try {
		Thread.sleep(updateRate);
	    } catch (InterruptedException e) {}
	}

    }

}
