package com.sun.rsc.internal.ssp;

import static org.junit.Assert.assertEquals;

import com.sun.rsc.internal.util.MutableBoolean;

import java.nio.charset.StandardCharsets;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;

import card.CardStandIn;

/** Job 33: the client API calls that no other job makes reach the card stand-in. */
public class ClientApiTest {

	private CardStandIn card;
	private SSPSessionManager manager;

	@After
	public void stop() {
		if (manager != null)
			manager.logout();
		if (card != null)
			card.stop();
	}

	@Test
	public void callsNoOtherJobMakesReachTheCard() throws Exception {
		CardStandIn.Settings settings = new CardStandIn.Settings();
		settings.sessionPort = 0;
		settings.snmpPort = 0;
		settings.consolePort = 0;
		card = new CardStandIn(settings);
		card.start();
		SSPSessionFactory.setManagerType(SSPSessionFactory.RSC_SSP_DEVICE_MANAGER);
		manager = SSPSessionFactory.getSessionManager("localhost", card.sessionPort());
		SSPDeviceManager dm = manager.login("admin", "admin123", new TestSessionListener(),
			new MutableBoolean(false));

		dm.clockSyncHost();
		assertEquals("1", card.value("rscRscClockSync", 0));
		dm.startBatteryTest("1");
		assertEquals("1", card.value("rscBatteryTest", 0));
		assertEquals(1, dm.getBatteryTest());
		assertEquals(card.value("rscPowerSupplyMismatch", 0), Integer.toString(dm.getPowerSupplyMismatch()));
		assertEquals("1".equals(card.value("rscLocatorLED", 0)), dm.getLocatorLED());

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
