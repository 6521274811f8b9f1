/*
 * Exercises the login panel against the test card: a good login and logout, a wrong password, an
 * empty field, an unknown host and cancelling a slow login. Each test starts and ends at the login
 * panel, and logs out through the bar's button with logOut, so one program serves the whole class.
 * cancelStopsASlowLogin stops the usual card, runs a slower one and starts the usual card again
 * afterwards.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.rsc.internal.util.TextPanel;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Start, log in through the login panel, log out. Each test begins and ends at the login panel. */
public class LoginTest {

	private static Program program;

	@BeforeClass
	public static void start() throws Exception {
		// Host names resolve from this file alone, so unknown ones never reach a name server.
		Path hosts = Files.createTempFile("hosts", "");
		Files.writeString(hosts, "127.0.0.1 localhost\n127.0.0.1 card-rsc\n");
		// The JDK reads jdk.net.hosts.file when name lookup is first set up, so it is set before
		// Program exists and before anything is looked up.
		System.setProperty("jdk.net.hosts.file", hosts.toString());
		program = new Program();
	}

	/**
	 * Clicks the bar's button, which logs out while a session is open, and waits for the login
	 * panel.
	 */
	private static void logOut() throws Exception {
		SwingUtilities.invokeLater(program.home.bar.button::doClick);
		Program.waitFor("the login panel", () -> program.home.login.isShowing());
	}

	@AfterClass
	public static void stop() {
		program.stop();
	}

	/**
	 * Beyond the open session, the main screen must show the tree and the front panel, show the
	 * battery value read from the card, and give the bar's button the logout text. Logging out
	 * must then close the session the way wasEndedByEnd records.
	 */
	@Test
	public void logsInToTheMainScreenAndOut() throws Exception {
		HomePage home = program.home;
		assertTrue(home.login.isShowing());
		program.logIn("admin", "admin123");

		assertTrue(program.card.isSessionOpen());
		assertTrue(home.menu.isShowing());
		assertTrue(home.frontPanel.isShowing());
		Program.waitFor("the battery voltage",
			() -> "Backup Battery Voltage: 3.12 Volts".equals(home.batteryLabel2.getText()));
		assertEquals(home.logoutText, home.bar.button.getText());

		logOut();
		assertTrue(program.card.wasEndedByEnd());
		assertFalse(program.card.isSessionOpen());
	}

	/**
	 * A wrong password must show Login Failed with a text panel, give Log In back after Close, and
	 * leave no session open.
	 */
	@Test
	public void wrongPasswordShowsLoginFailed() throws Exception {
		program.typeLogin("localhost", "admin", "wrong123");
		assertNotNull(Program.find((java.awt.Component) Program.message("Login Failed"), TextPanel.class, t -> true));
		Program.press("Login Failed", "Close");
		Program.waitFor("Log In enabled again", () -> program.home.login.login.isEnabled());
		assertFalse(program.card.isSessionOpen());
	}

	/**
	 * With an empty password Log In stays disabled, so nothing reaches the card.
	 */
	@Test
	public void logInStaysDisabledWhileAFieldIsEmpty() throws Exception {
		program.typeLogin("localhost", "admin", "");
		Program.onEdt(() -> assertFalse(program.home.login.login.isEnabled()));
		assertFalse(program.card.isSessionOpen());
	}

	@Test
	public void anUnknownHostIsTriedAgainWithRscAppended() throws Exception {
		// nocard appears in neither hosts line, so it fails; card resolves only as card-rsc, so
		// the next login succeeds only if the program retries with rsc appended.
		program.typeLogin("nocard", "admin", "admin123");
		Program.press("Connection Failed", "Close");
		Program.waitFor("Log In enabled again", () -> program.home.login.login.isEnabled());

		program.typeLogin("card", "admin", "admin123");
		Program.press("Logged into card-rsc", "OK");
		Program.waitFor("the main screen", () -> program.home.bar.button.isEnabled() && program.home.subPanel.isShowing());
		assertTrue(program.card.isSessionOpen());
		logOut();
	}

	/**
	 * The slow card waits five seconds before authenticating, which leaves time to press Cancel in
	 * the Connecting window. The cancel must end the session on that card, leave no device manager
	 * and return to the login panel.
	 */
	@Test
	public void cancelStopsASlowLogin() throws Exception {
		program.card.stop();
		card.CardStandIn.Settings settings = new card.CardStandIn.Settings();
		settings.snmpPort = 0;
		settings.consolePort = 0;
		settings.authDelay = 5000;
		card.CardStandIn slow = new card.CardStandIn(settings);
		slow.start();
		try {
			program.typeLogin("localhost", "admin", "admin123");
			Program.press("Connecting", "Cancel");
			Program.waitFor("Log In enabled again", () -> program.home.login.login.isEnabled());
			Program.waitFor("the session ended on the card", slow::wasEndedByEnd);
			assertFalse(slow.isSessionOpen());
			assertNull(program.home.dm);
			assertTrue(program.home.login.isShowing());
			// The login thread ends quietly: no message stops it before it gives the bar's button back.
			Program.waitFor("the login thread's end", () -> program.home.bar.button.isEnabled());
		} finally {
			// The slow card is stopped and the usual one restarted even when an assertion fails,
			// so the later tests still have their card.
			slow.stop();
			program.card.start();
		}
	}
}
