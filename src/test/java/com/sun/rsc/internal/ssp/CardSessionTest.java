package com.sun.rsc.internal.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.rsc.internal.util.MutableBoolean;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import card.CardStandIn;

/**
 * The client API's real path (SSPSessionFactory, RSCSSPSessionManager, RSCSession,
 * BaseSSPDeviceManager) against the card stand-in: session login, SNMP reads and writes, traps,
 * logout.
 */
public class CardSessionTest {

	private CardStandIn card;
	private SSPSessionManager manager;

	private SSPDeviceManager login(int greetVersion, String user, String password) throws Exception {
		CardStandIn.Settings settings = new CardStandIn.Settings();
		settings.sessionPort = 0;
		settings.snmpPort = 0;
		settings.consolePort = 0;
		settings.greetVersion = greetVersion;
		card = new CardStandIn(settings);
		card.start();
		SSPSessionFactory.setManagerType(SSPSessionFactory.RSC_SSP_DEVICE_MANAGER);
		manager = SSPSessionFactory.getSessionManager("localhost", card.sessionPort());
		return manager.login(user, password, new TestSessionListener(), new MutableBoolean(false));
	}

	@After
	public void stop() throws Exception {
		if (manager != null) {
			try {
				manager.releaseSession();
			} catch (SSPSessionActiveException e) {
				manager.logout();
			}
		}
		if (card != null)
			card.stop();
	}

	@Test
	public void readsWritesTablesTrapsAndLogout() throws Exception {
		SSPDeviceManager dm = login(2, "admin", "admin123");
		assertTrue(card.isSessionOpen());

		assertEquals(card.value("rscHostname", 0), dm.getHostname());
		dm.setHostname("rack7");
		assertEquals("rack7", card.value("rscHostname", 0));
		assertEquals("rack7", dm.getHostname());

		SSPTemperature[] temperatures = dm.getTemperatures();
		assertEquals(card.value("rscTemperatureCount", 0), Integer.toString(temperatures.length));
		assertEquals(card.value("rscTemperatureDesc", 1), temperatures[1].getDescription());
		assertEquals(card.value("rscTemperatureValue", 1),
			Integer.toString(temperatures[1].getDegreesCelcius()));

		BlockingQueue<SSPAlertEvent> alerts = new ArrayBlockingQueue<SSPAlertEvent>(4);
		dm.addSSPAlertListener(alerts::add);
		card.sendTrap(SSPAlertEvent.RSC_REFRESH_EVENT);
		SSPAlertEvent alert = alerts.poll(10, TimeUnit.SECONDS);
		assertEquals(SSPAlertEvent.RSC_REFRESH_EVENT, alert.getID());

		// A control write makes the card log an event and send it in trap 1.
		dm.performSoftReset();
		alert = alerts.poll(10, TimeUnit.SECONDS);
		assertEquals(SSPAlertEvent.RSC_HOST_ERROR_EVENT, alert.getID());
		int newest = Integer.parseInt(card.value("rscEventLogStart", 0))
			+ Integer.parseInt(card.value("rscEventLogCount", 0)) - 1;
		assertEquals(card.value("rscEventLogID", newest),
			Integer.toString(alert.getAlertEvent().getEventTypeID()));

		manager.logout();
		manager = null;
		assertFalse(card.isSessionOpen());
		assertTrue(card.wasEndedByEnd());
	}

	@Test
	public void wrongPasswordIsRefusedOnBothGreetVersions() throws Exception {
		for (int version = 1; version <= 2; version++) {
			try {
				login(version, "admin", "admin124");
				fail("logged in with a wrong password");
			} catch (SSPAccessDeniedException expected) {
			}
			stop();
		}
	}

	@Test
	public void versionOneGreetLogsInWithThePlainPassword() throws Exception {
		SSPDeviceManager dm = login(1, "setup", "<password>");
		assertEquals("javelin", dm.getSystemType());
	}
}
