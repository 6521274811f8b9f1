package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.rsc.internal.ssp.DummySSPDeviceManager;
import com.sun.rsc.internal.util.RSCProperties;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The canned manager chosen by rsc.ssp.sessionmanagertype=3 in ~/.rsc.properties, from the login panel. */
public class CannedManagerTest {

	private static Program program;

	@BeforeClass
	public static void start() throws Exception {
		program = new Program();
		Files.writeString(new File(System.getProperty("user.home"), ".rsc.properties").toPath(),
			"rsc.ssp.sessionmanagertype=3\n");
		RSCProperties.initialize(null);
	}

	@AfterClass
	public static void stop() {
		program.stop();
	}

	@Test
	public void logsInPastThePlatformSupportWithoutTheCard() throws Exception {
		HomePage home = program.home;
		// The login stops early here (see below), so the bar's button is never enabled again.
		program.typeLogin("localhost", "operator", "canned1");
		Program.waitFor("the main screen", () -> home.dm != null && home.subPanel.isShowing());
		assertTrue(home.dm instanceof DummySSPDeviceManager);
		assertTrue(home.menu.isShowing());
		Program.waitFor("the battery panel", () -> home.batteryPanel.isShowing());
		// The menu then reads the front panel by variable name, which the canned manager does not answer.
		Program.press("Operation Not Supported", "Close");
		assertFalse(program.card.isSessionOpen());
	}
}
