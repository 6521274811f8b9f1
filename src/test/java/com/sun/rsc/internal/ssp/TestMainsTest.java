/*
 * Runs the canned manager's main with its output captured, and replays the other two mains step by
 * step against a CardStandIn started for each test. stop logs out whatever manager a test left and
 * then stops the card. Tests that log out themselves set manager to null first, so the logout is
 * not repeated. The factory's manager type is static, so each test sets it before
 * getSessionManager.
 */
package com.sun.rsc.internal.ssp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.rsc.internal.util.MutableBoolean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import card.CardStandIn;

/**
 * The session managers' mains. The canned manager's runs whole; the session manager's and the
 * SNMP-only manager's sleep for minutes and end the JVM, so their tests make the same login and
 * calls through the same classes.
 */
public class TestMainsTest {

	private CardStandIn card;
	private SSPSessionManager manager;

	@After
	public void stop() {
		if (manager != null)
			manager.logout();
		if (card != null)
			card.stop();
	}

	private void startCard(int snmpPort) throws Exception {
		CardStandIn.Settings settings = new CardStandIn.Settings();
		settings.sessionPort = 0;
		settings.snmpPort = snmpPort;
		settings.consolePort = 0;
		card = new CardStandIn(settings);
		card.start();
	}

	@Test
	public void cannedManagerMainPrintsItsReadingsAndLogsOut() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		// System.out goes to a buffer for the run and is restored in finally, so a failing main
		// does not leave later output captured.
		System.setOut(new PrintStream(out, true));
		try {
			DummySSPSessionManager.main(new String[] {"-"});
		} finally {
			System.setOut(stdout);
		}
		String printed = out.toString();
		assertTrue(printed, printed.contains("getKeyswitch = Normal\n"));
		assertTrue(printed, printed.contains("\t\tcpu 1 22\n"));
		assertTrue(printed, printed.contains("\tbaud rate = 9600\n"));
		assertTrue(printed, printed.contains("\t\tadmin true true true true\n"));
		assertTrue(printed, printed.contains("Turning power on...\n" + SSPDeviceNotRespondingException.class.getName()));
		// The output must end with the listener's termination line, so the logout is the last
		// thing the main prints about.
		assertTrue(printed, printed.endsWith("DummySessionListener::sessionTerminated()\n\treason = 1\n"));
	}

	@Test
	public void rscMainLogsInAsSetupRecordsAndMonitorsTheXirButton() throws Exception {
		startCard(0);
		SSPSessionFactory.setManagerType(1);
		manager = SSPSessionFactory.getSessionManager("localhost", card.sessionPort());
		SSPDeviceManager dm = manager.login("setup", "<password>", new TestSessionListener(), new MutableBoolean(false));
		assertTrue(card.isSessionOpen());
		// The recorder writes its script to a temp file that is deleted when the JVM exits. The
		// script's content is checked once the monitor has read rscButtonXir.
		dm.getProtocolLogger().setVerbosity(4);
		File script = File.createTempFile("RSC", ".scr");
		script.deleteOnExit();
		SSPProtocolRecorder recorder = dm.getProtocolRecorder();
		recorder.setOutputFile(script);
		recorder.setRecordingActive(true);
		recorder.recordComment("Generated from running RSCSSPSessionManager test app.");

		BlockingQueue<SSPMonitorEvent> changes = new ArrayBlockingQueue<SSPMonitorEvent>(4);
		// Changes the monitor reports are queued for the test thread to poll.
		SSPMonitor monitor = new SSPMonitor((BaseSSPDeviceManager) dm, "rscButtonXir", new SSPMonitorListener() {
			public void valueChanged(SSPMonitorEvent event) {
				changes.add(event);
			}

			public void exceptionThrown(Exception e) {
				fail(e.toString());
			}
		}, 1);
		dm.addSSPAlertListener(new TestAlertListener());
		Thread.sleep(1500);
		dm.performSoftReset();
		SSPMonitorEvent change = changes.poll(10, TimeUnit.SECONDS);
		// The reset is expected to leave rscButtonXir at 1 on the card, and the recorded script
		// must hold the monitor's GET of that variable.
		assertEquals("1", change.getCurrentValue());
		monitor.cancel();
		assertTrue(Files.readString(script.toPath()).contains("GET\trscButtonXir\n"));

		manager.logout();
		manager = null;
		assertFalse(card.isSessionOpen());
		assertTrue(card.wasEndedByEnd());
	}

	@Test
	public void solsticeMainReadsAndWritesOverSnmpAlone() throws Exception {
		// SNMP goes on the standard port 161, since this manager gets a host and no port.
		startCard(161);
		SSPSessionFactory.setManagerType(2);
		manager = SSPSessionFactory.getSessionManager("localhost");
		try {
			// A two-character password is refused with SSPAccessDeniedException before the login
			// that succeeds.
			manager.login("username", "2s", new Dummy2SessionListener(), new MutableBoolean(false));
			fail("a two-character password was taken");
		} catch (SSPAccessDeniedException expected) {
		}
		SSPDeviceManager dm = manager.login("username", "password", new Dummy2SessionListener(), new MutableBoolean(false));
		BlockingQueue<SSPAlertEvent> alerts = new ArrayBlockingQueue<SSPAlertEvent>(4);
		dm.addSSPAlertListener(alerts::add);
		assertEquals(card.value("rscCustomerInfo", 0), dm.getCustomerInfo());
		// No session-port login happens here: reads and writes go over SNMP alone.
		assertFalse(card.isSessionOpen());

		dm.setDateTime(new GregorianCalendar());
		assertEquals(new GregorianCalendar().get(Calendar.YEAR), dm.getDateTime().get(Calendar.YEAR));
		dm.setPagingActive(true);
		assertEquals("1", card.value("rscGlobalPageFlag", 0));
		dm.setPrimaryPagerNumber("1-800-555-0100");
		dm.setBackupPagerNumber("1-800-555-0101");
		assertEquals("1-800-555-0101", card.value("rscSerialPagerTwoConfig", 0));
		dm.setBootModeAndU(SSPBootMode.BOOT_MODE_FORTH, false);
		assertEquals(Integer.toString(SSPBootMode.BOOT_MODE_FORTH.getValue()), card.value("rscBootModeKey", 0));
		dm.performBreak();
		assertEquals(SSPAlertEvent.RSC_HOST_ERROR_EVENT, alerts.poll(10, TimeUnit.SECONDS).getID());

		SSPUser user = dm.getUsers()[1];
		user.setPassword("joe6pack");
		dm.modifySSPUserPassword(user);
		// The card stores the password under the user's own row, found through getUserIndex.
		assertEquals("joe6pack", card.value("rscUserPassword", user.getUserIndex()));
	}
}
