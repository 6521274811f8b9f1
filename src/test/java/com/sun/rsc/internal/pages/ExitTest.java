/*
 * Checks the quit path of the main window while logged in. A window-closing event asks Really
 * Quit?, and Yes must end the session on the card, dispose the frame and call System.exit with
 * status 0.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.WindowEvent;
import java.security.Permission;

import org.junit.Test;

/** Closing the main window while logged in: asks, ends the session on the card, quits. */
public class ExitTest {

	/**
	 * It is volatile because checkExit runs on whichever thread calls System.exit, while the test
	 * thread polls this field.
	 */
	private static volatile Integer exitStatus;

	@Test
	public void closingTheWindowLogsOutAndQuits() throws Exception {
		Program program = new Program();
		program.logIn("admin", "admin123");
		// Stops System.exit so that the test sees it.
		System.setSecurityManager(new SecurityManager() {
			// Allows every other check, so only exit is intercepted.
			public void checkPermission(Permission perm) {
			}

			// Records the status and then throws, so the JVM keeps running and the waiting test
			// sees exitStatus set.
			public void checkExit(int status) {
				exitStatus = status;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			HomePageFrame frame = Program.window(HomePageFrame.class);
			javax.swing.SwingUtilities.invokeLater(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
			Program.press("Really Quit?", "Yes");
			Program.waitFor("the exit", () -> exitStatus != null);
			assertEquals(0, exitStatus.intValue());
			assertTrue(program.card.wasEndedByEnd());
			assertFalse(frame.isDisplayable());
		} finally {
			// The security manager is removed and the program stopped even when an assertion
			// fails, so later code in the same JVM can exit normally.
			System.setSecurityManager(null);
			program.stop();
		}
	}
}
