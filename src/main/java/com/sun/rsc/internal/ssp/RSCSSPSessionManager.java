package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.MutableBoolean;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCSession;

import java.io.File;
import java.io.IOException;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.Vector;

//
// RSCSSPSessionManager
//
// User Interfaces: See SSPSessionFactory.
//
// This class is the RSC implementation of the SSPSessionManager interface.
// This is the entry point of all access to the platform.  From here clients
// can log into (one per factory instance) a RSC capable device.
//

public class RSCSSPSessionManager implements SSPSessionManager
{
    //
    // Private Class Variables
    //
    private static final int RSC_PING_INTERVAL = 50000;
    /**
     * Fallback trap port, the standard SNMP trap port, used when no free port can be found.
     */
    private static final int SNMP_TRAP_PORT_NUMBER = 162;

    //
    // Private Instance Variables
    //


    // Since only one session can be active at a time through the factory,
    // maintain a reference to the active device manager (if any) here,
    // so that it can be closed if the session is terminated through one
    // of the management/shutdown methods.
    private BaseSSPDeviceManager active_device_manager = null;

    private String	hostname;
    private Vector		listeners = new Vector();
    private RSCPingThread	ping_thread;
    private RSCSession	rsc_session;

    private int		tcp_port_number;
    private int		snmp_port_number;
    private int		snmp_trap_port_number = SNMP_TRAP_PORT_NUMBER;


    //
    // Constructor(s)
    //

    RSCSSPSessionManager(String hostname, int tcp_port_number)
    {
        this.hostname = hostname;
        this.tcp_port_number = tcp_port_number;
    }

    //
    // Instance Methods
    //

		// Interface SSPSessionManager

    public SSPDeviceManager login(String username, String password,
                                  SSPSessionListener listener,
                                  MutableBoolean cancel)
    throws SSPSessionInactiveException,
           SSPOperationNotSupportedException,
           SSPServerNotSupportedException,
           SSPDeviceNotRespondingException,
           SSPInvalidDataOnDeviceException,
           SSPAccessDeniedException,
           SSPSessionActiveException,
           SSPNoSessionListenerException,
           SSPInvalidHostException
    {
        // One login per manager; a second call while logged in throws instead of replacing the
        // session.
        if (active_device_manager != null)
        {
            throw new SSPSessionActiveException(
                RSCMessages.getMessage("Session already active.")
            );
        }

        // Checked before anything is opened, so a missing listener leaves no connection behind.
        if (listener == null)
        {
            throw new SSPNoSessionListenerException(
                RSCMessages.getMessage("Must have a session listener.")
            );
        }

        try
        {
            rsc_session = new RSCSession(hostname, tcp_port_number, 
                                         username, password, cancel);
            // cancel must not be null. A cancel seen here goes through the InterruptedException
            // handler, which calls logout.
            if (cancel.getValue())
                throw new InterruptedException();
	

            // get port numbers
            snmp_port_number = rsc_session.getSnmpPortNo();
            // The trap port is chosen before the trap listener is registered, so that registration
            // uses this port.
            snmp_trap_port_number = selectTrapPortNumber();

            // set-up listener
            rsc_session.setSnmpTrapListener(snmp_trap_port_number);

            // Set up ping to RSC firmware.
            ping_thread = new RSCPingThread(this, rsc_session, RSC_PING_INTERVAL);
            // Pings every RSC_PING_INTERVAL milliseconds: 50000 ms is 50 s, with the first ping
            // after one full interval.
            ping_thread.start();

            // Get the active device manager for this session.
            active_device_manager = new BaseSSPDeviceManager(hostname,
                                        snmp_port_number,
                                        snmp_trap_port_number);

            // Checked again after the ping thread and device manager exist; logout below tears
            // both down.
            if (cancel.getValue())
                throw new InterruptedException();

            // session successfully started, so add the first listener
            listeners.addElement(listener);

        }
        catch (IOException ie)
        {
            // An I/O error during a cancel is treated as a cancel, not as a bad host.
            if (cancel.getValue())
            {
                logout();
                return null;
            }
            else
                throw new SSPInvalidHostException(ie.toString());
        }
        catch (RSCException re)
        {
            // Any RSC error during login is reported to the caller as access denied.
            if (rsc_session != null)
                logout();
            throw new SSPAccessDeniedException(re.toString());
        }
        catch (SSPDeviceNotRespondingException de)
        {
            if (rsc_session != null)
                logout();
            throw new SSPAccessDeniedException(de.getMessage());
        }
        catch (InterruptedException ie)
        {
            // A cancelled login returns null rather than throwing, so callers must check the
            // result.
            logout();
            return null;
        }

        return active_device_manager;
    }

    public void addSessionListener(SSPSessionListener listener)
    {
        // Duplicates are not checked; a listener added twice is notified twice.
        listeners.addElement(listener);
    }

    public void removeSessionListener(SSPSessionListener listener)
    throws SSPNoSessionListenerException
    {
        // Refuses whenever one or fewer listeners remain, even if the given listener is not
        // registered.
        if (listeners.size() <= 1)
        {
            throw new SSPNoSessionListenerException(
                RSCMessages.getMessage("Must have at least one session listener.")
            );
        }

        listeners.removeElement(listener);
    }

    // get the telnet port number.
    public int getTelnetPort() throws SSPAccessDeniedException
    {
        // rsc_session is null before login and after logout.
        if (rsc_session != null)
        {
           try
           {
                return rsc_session.getTelnetPort();
            } catch (RSCException exc)
            {
               throw new SSPAccessDeniedException(exc.getMessage());
            }            
        }
        else
            throw new SSPAccessDeniedException(
                RSCMessages.getMessage("No session active.")
            );
    }


    /**
     * Order: close the device, notify listeners, stop pinging, end the session, then free the
     * factory slot. Repeated calls still notify listeners and the factory each time.
     */
    public void logout()
    {
        if (active_device_manager != null)
        {
            active_device_manager.closeDevice();
            active_device_manager = null;
        }

        // Listeners hear of termination, with id 1, before the connection is ended.
        notifyTermination(1);

        if (ping_thread != null)
        {
            ping_thread.stopPinging();
            // The interrupt wakes the thread from its sleep so it stops now rather than up to 50 s
            // later.
            ping_thread.interrupt();
            ping_thread = null;
        }

        if (rsc_session != null)
        {
            rsc_session.endSession();
            rsc_session = null;
        }

        // Having logged out, notify the factory that the session is over,
        // so that another can be started.
        SSPSessionFactory.sessionTerminated();
    }

    /**
     * Frees the factory slot only when no session is open; an open session must go through logout.
     */
    public void releaseSession() throws SSPSessionActiveException
    {
        if (rsc_session == null)
        {
            SSPSessionFactory.sessionTerminated();
        }
        else
            throw new SSPSessionActiveException(
                    RSCMessages.getMessage("Session currently active."));
    }


		// Instance Only Methods

    private void notifyTermination(int id)
    {
        SSPSessionEvent event = new SSPSessionEvent(this, id);

        // Notify from a copy of the listeners vector.
        Vector listeners_copy;

        // Do copy in synchronized context
        synchronized(this)
        {
            // Iterating a copy lets a listener add or remove listeners during its callback without
            // disturbing this loop.
            listeners_copy = (Vector)listeners.clone();
        }

        // Iterate over listeners to fire off.
        for (int i = 0; i < listeners_copy.size(); i++)
        {
            SSPSessionListener listener =
                    (SSPSessionListener) listeners_copy.elementAt(i);

            listener.sessionTerminated(event);
        }
    }


    //
    // Private Instance Methods
    //

    // try and find an open port number to listen on,
    // falling back to the default port of 162
    private int selectTrapPortNumber()
    {
        // Binding an unbound socket lets the system pick a free port; its number is kept and the
        // socket is closed.
        int port = SNMP_TRAP_PORT_NUMBER;

        try
        {
            // try to get any unused openport number
            DatagramSocket socket = new DatagramSocket();
            port = socket.getLocalPort();
            socket.close();
        } catch (SocketException exc)
        {
            // failed we'll try using default port
            port = SNMP_TRAP_PORT_NUMBER;
        }

        return port;
    }

    //
    // Test/Debugging Methods
    //

    public static void main(String[] args)
    {
        String hostname = "rsc-host.example";

        try
        {
            // Test entry point: connects with a fixed login, records the protocol and listens for
            // five minutes.
            SSPSessionFactory.setManagerType(1);

            if (args.length > 0)
            hostname = args[0];

            SSPSessionManager manager;
            manager = SSPSessionFactory.getSessionManager(hostname);

            MutableBoolean cancel = new MutableBoolean(false);
            SSPDeviceManager device_manager = manager.login(
                             "setup", "<password>",
                             new TestSessionListener(),
                 cancel);

            SSPProtocolLogger logger = device_manager.getProtocolLogger();
            logger.setVerbosity(4);

            // Try starting up the protocol recorder.

            SSPProtocolRecorder recorder = device_manager.getProtocolRecorder();

            try
            {
                recorder.setOutputFile(new File("/tmp/RSC.scr"));
                recorder.setRecordingActive(true);
                recorder.recordComment("Generated from running RSCSSPSessionManager test app.");
            } catch (IOException exc)
            {
                // ignore this exception, we'll just loose the script file
            }

            TestMonitorListener monitor_listener = new TestMonitorListener();
            SSPMonitor monitor = new SSPMonitor((BaseSSPDeviceManager)device_manager, "rscButtonXir",
                                monitor_listener, 15);

            try
            {
                device_manager.addSSPAlertListener(new TestAlertListener());
            } catch (SSPOperationNotPermittedException onpe)
            {
                // ignored
            }

            try
            {
                // 300000 ms is 300 s, which is 5 minutes.
                Thread.sleep(300000); // about 5 mins
            } catch (InterruptedException exc)
            {
                // ignore exception we were just sleeping
            }

            monitor.cancel();

            manager.logout();
        }
        catch (SSPSessionTypeNotSupportedException tnse) { }
        catch (SSPInvalidHostException ihe) { }
        catch (SSPHostNotRespondingException hnpe) { }
        catch (SSPSessionLimitException slike) { }
        catch (SSPAccessDeniedException adee) { }
        catch (SSPSessionActiveException sae) { }
        catch (SSPNoSessionListenerException nsle) { }
        catch (SSPSessionInactiveException sie) { }
        catch (SSPOperationNotSupportedException onse) { }
        catch (SSPDeviceNotRespondingException dnre) { }
        catch (SSPInvalidDataOnDeviceException idode) { }
        catch (Exception e) { }
    
        // Reached on every path, since every exception above is swallowed; the exit also stops any
        // threads still running.
        System.exit(0);
    }

}
