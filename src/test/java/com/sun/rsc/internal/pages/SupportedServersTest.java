/*
 * Logs in to a card whose rscSystemType has no platform files, reads the Missing File message for
 * the supported servers, closes it, and checks that the login form comes back and that no session
 * stays open on the card.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.rsc.internal.util.TextPanel;

import java.awt.Component;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A login to a card whose system type has no platform files lists the supported servers. */
public class SupportedServersTest {

	private static Program program;

	@BeforeClass
	public static void start() throws Exception {
		program = new Program("rscSystemType.0=javelin", "rscSystemType.0=nosuchserver");
	}

	@AfterClass
	public static void stop() {
		program.stop();
	}

	@Test
	public void loginToAnUnknownSystemTypeListsTheSupportedServers() throws Exception {
		program.typeLogin("localhost", "admin", "admin123");
		// The predicate accepts any TextPanel in the message, and the assertion prints the whole
		// description if the server name is absent.
		TextPanel list = Program.find((Component) Program.message("Missing File"), TextPanel.class, t -> true);
		assertTrue(list.description, list.description.contains("Javelin rack server"));
		Program.press("Missing File", "Close");
		Program.waitFor("Log In enabled again", () -> program.home.login.login.isEnabled());
		assertFalse(program.card.isSessionOpen());
	}
}
