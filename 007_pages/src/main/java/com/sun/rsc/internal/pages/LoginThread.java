/*
 * Runs a login through homePage.sm on a background thread and stores the result in homePage.dm. If
 * the login throws, it chooses a reaction from the exception type: an error dialog, releasing or
 * logging out the session, or a fresh login attempt. It shares the dialogState flag,
 * connectDialog, dm and sm with HomePage and changes them while holding a lock on dialogState. A
 * non-null dm at the end leads to completeLogin; otherwise the frame's cursor returns to the
 * default.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPAccessDeniedException;
import com.sun.rsc.internal.ssp.SSPInvalidHostException;
import com.sun.rsc.internal.ssp.SSPNoSessionListenerException;
import com.sun.rsc.internal.ssp.SSPSessionActiveException;
import com.sun.rsc.internal.util.RSCDebug;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.TextPanel;

import javax.swing.JOptionPane;

/* Performs the login on its own thread, reports failures to the user,
 * and closes the connect dialog when done.
 */

class LoginThread implements Runnable {

    final HomePage homePage;
    String user;
    String pass;
    /**
     * Thread that is interrupted when dialogState is true at cleanup time.
     */
    Thread other;

    public LoginThread(HomePage h, Thread t, String u, String p) {
        homePage = h;
        other = t;
        user = u;
        pass = p;
    }

    public void run() {
        try {
            // The returned value is kept in dm; whether dm is still non-null after the catch
            // decides between completeLogin and resetting the cursor.
            homePage.dm = homePage.sm.login(user, pass, homePage);
        } catch (Exception e) {
            // The lock is taken on the Boolean object current at this moment, and the flag is
            // replaced inside, so the later cleanup block finds it false and does not interrupt
            // other a second time.
            synchronized (homePage.dialogState) {
                if (homePage.dialogState.booleanValue() == true)
                    other.interrupt();
                if (homePage.connectDialog != null) {
                    homePage.connectDialog.dispose();
                    homePage.connectDialog = null;
                }
                homePage.dialogState = new Boolean(false);
            }
            if (e instanceof SSPAccessDeniedException) {
                TextPanel msg = new TextPanel();
                msg.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
                msg.addText(RSCMessages.getMessage("You have entered an invalid user name or password."));
                msg.addBreak();
                msg.addText(RSCMessages.getMessage("Please make sure that you have entered the username of a valid RSC user, and that the password is typed correctly.  The username and password are case sensitive."));
                msg.addBreak();
                msg.addText(RSCMessages.getMessage("If you continue to have problems accessing RSC, contact your server administrator."));
	        RSCUtilities.showMessageDialog(homePage, msg,
					       RSCMessages.getMessage("Login Failed"),
					       JOptionPane.ERROR_MESSAGE);
                // Tries to release the session first; if the session is still active, it is logged
                // out instead.
                try {
                    homePage.sm.releaseSession();
                } catch (SSPSessionActiveException x) {
                    homePage.sm.logout();
                }
                homePage.dm = null;
            }
            else if (e instanceof SSPInvalidHostException) {
                TextPanel msg = new TextPanel();
                msg.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
                msg.addText(RSCMessages.getMessage("That host is invalid or is not responding.  Please make sure you entered a valid RSC device name, and that it is typed correctly.  You also receive this message if RSC has reached its limit of three active RSC GUI sessions."));
	        RSCUtilities.showMessageDialog(homePage, msg,
					       RSCMessages.getMessage("Invalid Host"),
					       JOptionPane.ERROR_MESSAGE);
                try {
                    homePage.sm.releaseSession();
                } catch (SSPSessionActiveException x) {
                    homePage.sm.logout();
                }
                // Unlike the access-denied branch, this one also drops sm, so the next login
                // cannot reuse it.
                homePage.sm = null;
                homePage.dm = null;
            }
            else if (e instanceof SSPSessionActiveException) {
                // an earlier session is still active: log it out and retry
                homePage.sm.logout();
                homePage.doLogin(homePage.machine, user, pass);
                // The retry's own login thread cleans up and completes the login.
                return;
            }
            else if (e instanceof SSPNoSessionListenerException) {
                // Only logged, with no dialog shown; clearing dm sends control to the cursor reset
                // below.
                RSCDebug.debug(e);
                homePage.dm = null;
            }
            else {
                RSCDebug.debug(e);
                TextPanel msg = new TextPanel();
                msg.setMaxWidth(RSCProperties.getInt("rsc.dialog.defaulttextwidth"));
                // Falls back to toString when the exception has no message, so the dialog never
                // shows an empty text.
                msg.addText(String.valueOf(e.getMessage() != null ? e.getMessage() : e.toString()));
	        RSCUtilities.showMessageDialog(homePage, msg,
					       RSCMessages.getMessage("Login Failed"),
					       JOptionPane.ERROR_MESSAGE);
                homePage.dm = null;
            }
        }
        // This cleanup runs on every path but the retry. After a failure it repeats the block in
        // the catch, which already cleared the dialog and the flag.
        synchronized (homePage.dialogState) {
            if (homePage.dialogState.booleanValue() == true)
                other.interrupt();
            if (homePage.connectDialog != null) {
                homePage.connectDialog.dispose();
                homePage.connectDialog = null;
            }
            homePage.dialogState = new Boolean(false);
        }
        // Every failure branch that reaches here has set dm to null, so completeLogin runs only
        // when login returned a non-null value.
        if (homePage.dm != null) {
            homePage.completeLogin(user, pass);
        } else {
            // Restores the normal cursor after a failed or abandoned login.
            homePage.frame.setCursor(java.awt.Cursor.getPredefinedCursor(
                java.awt.Cursor.DEFAULT_CURSOR));
        }
    }
}
