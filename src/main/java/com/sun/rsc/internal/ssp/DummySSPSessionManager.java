/*
 * Simulates an SSP session manager that allows one session at a time: login checks for an active
 * session, a listener and acceptable credentials, then creates a DummySSPDeviceManager wired to a
 * BasePlatformSupport and registers the listener. Logout clears the session, notifies every
 * registered listener with reason 1 and then calls SSPSessionFactory.sessionTerminated;
 * releaseSession makes that factory call only when no session is active. main selects manager type
 * 3 through the factory, logs in and prints device readings and settings from the returned device
 * manager.
 */
package com.sun.rsc.internal.ssp;

import com.sun.rsc.internal.util.MutableBoolean;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class DummySSPSessionManager implements SSPSessionManager {

    public SSPDeviceManager login(String username, String password,
            SSPSessionListener session_listener, MutableBoolean already_logged_in_return)
            throws SSPSessionInactiveException, SSPOperationNotSupportedException,
            SSPServerNotSupportedException, SSPDeviceNotRespondingException,
            SSPInvalidDataOnDeviceException, SSPAccessDeniedException, SSPSessionActiveException,
            SSPNoSessionListenerException, SSPInvalidHostException {

        // The checks run in this order, so a second login is refused as already active before the
        // listener or credentials are examined.
        if (active_device_manager != null)
            throw new SSPSessionActiveException("Session already active.");

        if (session_listener == null)
            throw new SSPNoSessionListenerException("Must have a session listener.");

        // Rejects a username containing "root" after its first character, or a password shorter
        // than six characters: "myroot" with "secret1" fails at index 2, and "admin" with "abc"
        // fails on length. A null username or password throws NullPointerException.
        if (username.indexOf("root") > 0 || password.length() < 6)
            throw new SSPAccessDeniedException("Invalid account.");

        active_device_manager = new DummySSPDeviceManager();
        // The platform-support object is built around the new device manager and attached before
        // it is returned, so the caller receives it already wired.
        active_device_manager.bpSupport = new BasePlatformSupport(active_device_manager);
        // Shares the list used by addSessionListener; the Vector keeps duplicates, so a listener
        // registered twice is notified twice.
        listeners.addElement(session_listener);
        return active_device_manager;
    }

    public void addSessionListener(SSPSessionListener listener) {
        listeners.addElement(listener);
    }

    public void removeSessionListener(SSPSessionListener listener)
            throws SSPNoSessionListenerException {
        // The size check runs before removal, so with one listener left even removing an
        // unregistered one throws; otherwise removeElement drops only the first matching entry and
        // ignores absent ones.
        if (listeners.size() <= 1)
            throw new SSPNoSessionListenerException("Must have at least one session listener.");
        listeners.removeElement(listener);
    }

    public int getTelnetPort() throws SSPAccessDeniedException {
        return 0;
    }

    public void logout() {
        // Clearing the session before notifying means listeners already see no active session, and
        // a new login would be accepted.
        active_device_manager = null;
        notifyTermination(1);
        SSPSessionFactory.sessionTerminated();
    }

    public void releaseSession() throws SSPSessionActiveException {
        // Only tells the factory the session ended when none is active; otherwise the caller must
        // log out first.
        if (active_device_manager == null)  // Just in case.
            SSPSessionFactory.sessionTerminated();
        else {
            throw new SSPSessionActiveException("Session currently active.");
        }
    }

    private void notifyTermination(int reason) {
        SSPSessionEvent event = new SSPSessionEvent(this, reason);
        Vector local_listeners;
        // Listeners are copied under the lock and called outside it, so one that adds or removes
        // listeners in its callback does not change who is notified this round. An exception from
        // a listener stops the loop and propagates out of logout before the factory is told.
        synchronized (this) {
            local_listeners = (Vector) listeners.clone();
        }
        for (int i = 0; i < local_listeners.size(); i++) {
            SSPSessionListener listener = (SSPSessionListener) local_listeners.elementAt(i);
            listener.sessionTerminated(event);
        }
    }

    private DummySSPDeviceManager active_device_manager;
    private Vector listeners;

    /**
     * Starts with no session and an empty listener list; login adds the first listener.
     */
    public DummySSPSessionManager() {
        active_device_manager = null;
        listeners = new Vector();
    }

    public static void main(String[] args) {
        try {
            SSPSessionFactory.setManagerType(3);
            SSPSessionManager session_manager = SSPSessionFactory
                    .getSessionManager("hostname");
            SSPDeviceManager manager = session_manager.login("username",
                    "password", new DummySessionListener(), new MutableBoolean(false));
            SSPProtocolLogger protocol_logger = manager.getProtocolLogger();
            // An optional first argument starting with "-" sets logger verbosity to 0; any other
            // value is used as a log file path, and an IOException from opening it is printed
            // while the run continues.
            if (args.length > 0) {
                if (args[0].startsWith("-"))
                    protocol_logger.setVerbosity(0);
                else {
                    try {
                        protocol_logger.setOutputFile(new File(args[0]));
                    } catch (IOException io_exception) {
                        System.out.println(io_exception);
                    }
                }
            }
            System.out.println("\tgetKeyswitch = " + manager.getKeyswitch());
            SSPTemperature[] system_temperatures = manager.getTemperatures();
            System.out.println("\tSystem Temperatures (Celsius):");
            for (int i = 0; i < system_temperatures.length; i++)
                System.out.println("\t\t" + system_temperatures[i].getDescription() + " "
                        + system_temperatures[i].getDegreesCelcius());
            SSPBaudRate baud_rate = manager.getSerialBaudRate();
            System.out.println("\tbaud rate = " + baud_rate.toString());
            System.out.println("\tpossible values:");
            Enumeration enum2 = SSPBaudRate.enumerate();
            while (enum2.hasMoreElements()) {
                baud_rate = (SSPBaudRate) enum2.nextElement();
                System.out.println("\t\t" + baud_rate.toString());
            }
            SSPParity serial_parity = manager.getSerialParity();
            System.out.println("\tparity = " + serial_parity.toString());
            System.out.println("\tpossible values:");
            Vector parity_choices = SSPParity.serialChoices();
            for (int i = 0; i < parity_choices.size(); i++) {
                SSPParity parity = (SSPParity) parity_choices.elementAt(i);
                System.out.println("\t\t" + parity.toString());
            }
            SSPStopBits stop_bits = manager.getSerialStopBits();
            System.out.println("\tstop_bits = " + stop_bits.toString());
            System.out.println("\tpossible values:");
            Vector stop_bit_choices = SSPStopBits.serialChoices();
            for (int i = 0; i < stop_bit_choices.size(); i++) {
                SSPStopBits sb = (SSPStopBits) stop_bit_choices.elementAt(i);
                System.out.println("\t\t" + sb.toString());
            }
            System.out.println();

            System.out.println("\tUsers:");
            SSPUser[] users = manager.getUsers();
            for (int i = 0; i < users.length; i++) {
                SSPPermissions permissions = users[i].getPermissions();
                System.out.println("\t\t" + users[i].getUsername() + " "
                        + permissions.getConsolePermission() + " "
                        + permissions.getUserAdminPermission() + " "
                        + permissions.getEnvironmentalAdminPermission() + " "
                        + permissions.getResetPowerPermission());
            }
            System.out.println();

            System.out.println("\tConsole Boot Log:");
            System.out.println(manager.getConsoleBootLog());
            System.out.println("\tTurning power on...");
            // A power-on failure is printed here so that logout below still runs.
            try {
                manager.performPowerOn();
            } catch (SSPDeviceNotRespondingException device_exception) {
                System.out.println(device_exception);
            }
            session_manager.logout();
        } catch (SSPSessionTypeNotSupportedException sessions_exception) {
            System.out.println(sessions_exception);
        } catch (SSPInvalidHostException invalid_host_exception) {
            System.out.println(invalid_host_exception);
        } catch (SSPHostNotRespondingException no_host_exception) {
            System.out.println(no_host_exception);
        } catch (SSPSessionLimitException limit_exception) {
            System.out.println(limit_exception);
        } catch (SSPAccessDeniedException access_exception) {
            System.out.println(access_exception);
        } catch (SSPSessionActiveException session_exception) {
            System.out.println(session_exception);
        } catch (SSPNoSessionListenerException listener_exception) {
            System.out.println(listener_exception);
        } catch (SSPSessionInactiveException session_exception) {
            System.out.println(session_exception);
        } catch (SSPOperationNotSupportedException snmp_exception) {
            System.out.println(snmp_exception);
        } catch (SSPDeviceNotRespondingException device_exception) {
            System.out.println(device_exception);
        } catch (SSPOperationNotPermittedException access_exception) {
            System.out.println(access_exception);
        } catch (SSPInvalidDataOnDeviceException device_exception) {
            System.out.println(device_exception);
        } catch (Exception exception) {
            System.out.println(exception);
        }
    }
}
