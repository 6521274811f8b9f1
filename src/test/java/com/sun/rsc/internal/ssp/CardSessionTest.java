/*
 * Starts a fresh CardStandIn for each login and drives the client API through SSPSessionFactory
 * against it, comparing what the API returns or writes with the card's own variables read by
 * value(...). login builds both the card and the session, and stop tears both down after each
 * test. The wrong-password test calls stop itself between its two card runs. The trap checks rely
 * on the card sending to whatever trap listener the open session registered.
 */
package com.sun.rsc.internal.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.rsc.internal.util.MutableBoolean;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;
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
		// With port 0, the SNMP and console ports come from random tries between 10000 and 32767,
		// up to 50 of them.
		settings.sessionPort = 0;
		settings.snmpPort = 0;
		settings.consolePort = 0;
		settings.greetVersion = greetVersion;
		card = new CardStandIn(settings);
		card.start();
		// The manager type is a static setting of the factory, so it is set before each
		// getSessionManager.
		SSPSessionFactory.setManagerType(SSPSessionFactory.RSC_SSP_DEVICE_MANAGER);
		manager = SSPSessionFactory.getSessionManager("localhost", card.sessionPort());
		return manager.login(user, password, new TestSessionListener(), new MutableBoolean(false));
	}

	@After
	public void stop() throws Exception {
		if (manager != null) {
			try {
				// When releaseSession throws SSPSessionActiveException, the session is still
				// active, and logout ends it instead.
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
		// sendTrap goes to the listener the open session registered, and only falls back to the
		// card's trapHost and trapPort when there is none.
		card.sendTrap(SSPAlertEvent.RSC_REFRESH_EVENT);
		SSPAlertEvent alert = alerts.poll(10, TimeUnit.SECONDS);
		assertEquals(SSPAlertEvent.RSC_REFRESH_EVENT, alert.getID());

		// A control write makes the card log an event and send it in trap 1.
		dm.performSoftReset();
		alert = alerts.poll(10, TimeUnit.SECONDS);
		assertEquals(SSPAlertEvent.RSC_HOST_ERROR_EVENT, alert.getID());
		// addEvent appends each new row after the last and raises the count by one, so the newest
		// row is start plus count minus one: start 3 with count 5 gives row 7.
		int newest = Integer.parseInt(card.value("rscEventLogStart", 0))
			+ Integer.parseInt(card.value("rscEventLogCount", 0)) - 1;
		assertEquals(card.value("rscEventLogID", newest),
			Integer.toString(alert.getAlertEvent().getEventTypeID()));

		manager.logout();
		manager = null;
		assertFalse(card.isSessionOpen());
		// The session must have been ended by an END packet, not merely closed.
		assertTrue(card.wasEndedByEnd());
	}

	@Test
	public void wrongPasswordIsRefusedOnBothGreetVersions() throws Exception {
		// Each greet version needs its own card, so stop runs at the end of every pass.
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

	/** The client API calls that no other test makes reach the card. */
	@Test
	public void callsNoOtherJobMakesReachTheCard() throws Exception {
		SSPDeviceManager dm = login(2, "admin", "admin123");
		dm.clockSyncHost();
		assertEquals("1", card.value("rscRscClockSync", 0));
		dm.startBatteryTest("1");
		assertEquals("1", card.value("rscBatteryTest", 0));
		assertEquals(1, dm.getBatteryTest());
		assertEquals(card.value("rscPowerSupplyMismatch", 0), Integer.toString(dm.getPowerSupplyMismatch()));
		assertEquals("1".equals(card.value("rscLocatorLED", 0)), dm.getLocatorLED());

		// ISO-8859-1 turns each character back into one byte, as CardState.text built them. The
		// year is two bytes, high then low. The mask keeps a low byte such as 208, which Java
		// holds as -48, positive, so 7 and 208 give 7*256+208. Calendar months count from 0, hence
		// the +1.
		byte[] b = card.value("rscBootModeExpire", 0).getBytes(StandardCharsets.ISO_8859_1);
		Calendar expires = dm.getBootModeExpiration();
		assertEquals(String.format("%d-%d-%d %d:%d", (b[0] & 0xff) * 256 + (b[1] & 0xff), b[2], b[3], b[4], b[5]),
			String.format("%d-%d-%d %d:%d", expires.get(Calendar.YEAR), expires.get(Calendar.MONTH) + 1,
				expires.get(Calendar.DAY_OF_MONTH), expires.get(Calendar.HOUR_OF_DAY), expires.get(Calendar.MINUTE)));
		dm.setBootMode(SSPBootMode.BOOT_MODE_DIAG);
		assertEquals(Integer.toString(SSPBootMode.BOOT_MODE_DIAG.getValue()), card.value("rscBootModeKey", 0));
		dm.setBootModeU(true);
		assertEquals("1", card.value("rscBootModeU", 0));

		dm.setDNSServer("127.0.0.53");
		assertEquals("127.0.0.53", card.value("rscDNSAddress", 0));
		dm.setDomainName("rack.example.com");
		assertEquals("rack.example.com", card.value("rscDomainName", 0));
		dm.setModemModel("V34");
		assertEquals("V34", card.value("rscModemModel", 0));
	}
}
