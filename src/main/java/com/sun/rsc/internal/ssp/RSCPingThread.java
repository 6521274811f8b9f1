package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCSession;

//
// RSCPingThread
//
// User Interfaces: None directly.
//
// This class is responsible for sending periodic PING requests to the RSC
// firmware for as long as the session is active.
//


class RSCPingThread extends Thread
{
    //
    // Private Instance Variables
    //

    private RSCSSPSessionManager	session_manager;
    private RSCSession	session;
    private boolean			session_active;
    private int			ping_interval;


    //
    // Constructor(s)
    //

    RSCPingThread(RSCSSPSessionManager manager,
                  RSCSession session,
                  int ping_interval
                 )
    {
        this.session_manager = manager;
        this.session = session;
        this.ping_interval = ping_interval;

        session_active = true;
    }

    //
    // Thread Methods
    //

    public void run()
    {
        // The first ping is sent one full interval after start, not at once.
        try
        {
            Thread.sleep(ping_interval);
        } catch (InterruptedException ie) { }

        while (session_active)
        {
            try
            {
                // A failed ping is ignored so one error does not end the loop.
                session.sendPing();
            } catch (RSCException re) { }

            try
            {
                // An interrupt cuts this sleep short so the loop sees a cleared flag without
                // waiting out the interval.
                Thread.sleep(ping_interval);
            } catch (InterruptedException ie) { }

        }
    }

    //
    // Instance Methods
    //

    void stopPinging()
    {
        // Takes effect only at the next loop check; callers also interrupt the thread to end the
        // sleep.
        session_active = false;
    }
}
