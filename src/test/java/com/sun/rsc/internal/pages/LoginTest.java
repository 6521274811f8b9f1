package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.rsc.internal.util.TextPanel;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Start, log in through the login panel, log out. Each test begins and ends at the login panel. */
public class LoginTest {

	private static Program program;

	@BeforeClass
	public static void start() throws Exception {
		program = new Program();
	}

	@AfterClass
	public static void stop() {
		program.stop();
	}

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

		javax.swing.SwingUtilities.invokeLater(home.bar.button::doClick);
		Program.waitFor("the login panel", () -> home.login.isShowing());
		assertTrue(program.card.wasEndedByEnd());
		assertFalse(program.card.isSessionOpen());
	}

	@Test
	public void wrongPasswordShowsLoginFailed() throws Exception {
		program.typeLogin("localhost", "admin", "wrong123");
		assertNotNull(Program.find((java.awt.Component) Program.message("Login Failed"), TextPanel.class, t -> true));
		Program.press("Login Failed", "Close");
		Program.waitFor("Log In enabled again", () -> program.home.login.login.isEnabled());
		assertFalse(program.card.isSessionOpen());
	}

	@Test
	public void logInStaysDisabledWhileAFieldIsEmpty() throws Exception {
		program.typeLogin("localhost", "admin", "");
		Program.onEdt(() -> assertFalse(program.home.login.login.isEnabled()));
		assertFalse(program.card.isSessionOpen());
	}
}
