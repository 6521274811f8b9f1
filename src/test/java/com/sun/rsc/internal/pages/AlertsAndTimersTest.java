/*
 * Checks how the program reacts to traps sent by the test card and that its background threads end
 * at logout. Unlike the AsAdmin tests, each test logs in itself, because both end logged out: one
 * through a reset trap, the other through the bar's logout button. Running threads are picked out
 * by name or class through threads, which scans every live thread in the JVM.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.rsc.internal.util.TextPanel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The card's traps and the program's timers. Each test logs in and ends logged out. */
public class AlertsAndTimersTest {

	private static Program program;

	@BeforeClass
	public static void start() throws Exception {
		program = new Program();
	}

	@AfterClass
	public static void stop() {
		program.stop();
	}

	/**
	 * Trap 1 shows an RSC Alert whose text arrives later, hence the wait on the label. Trap 3
	 * makes the program read the card again. Trap 4 reports a reset, returns to the login panel
	 * and ends the session on the card.
	 */
	@Test
	public void trapsShowTheEventRefreshThePanelAndLogOutOnCardReset() throws Exception {
		program.logIn("admin", "admin123");
		HomePage home = program.home;

		program.card.sendTrap(1);
		JLabel alert = (JLabel) Program.message("RSC Alert");
		Program.waitFor("the event text", () -> alert.getText() != null
			&& alert.getText().contains("RSC Login: User admin Logged on."));
		Program.press("RSC Alert", "Close");
		Program.closed("RSC Alert");

		// With the front panel's polling stopped, only trap 3 can read the LED's new value.
		Program.waitFor("the first reading of the card", () -> "General fault LED off".equals(program.tip(340, 20)));
		Program.onEdt(home.frontPanel::stopMonitoring);
		// The LED is changed on the card only once no VariableUpdater thread is alive; otherwise a
		// poll could show the new value and the test would pass without trap 3.
		Program.waitFor("the polling stopped", () -> threads(t -> t.getName().startsWith("VariableUpdater ")).isEmpty());
		program.card.set("rscFrontPanelGeneralLED", "1", 0);
		program.card.sendTrap(3);
		Program.waitFor("the LED read again", () -> "General fault LED on".equals(program.tip(340, 20)));

		program.card.sendTrap(4);
		TextPanel reset = (TextPanel) Program.message("RSC Reset");
		assertTrue(reset.description, reset.description.contains("has been reset"));
		assertTrue(home.login.isShowing());
		assertFalse(program.card.isSessionOpen());
		assertTrue(program.card.wasEndedByEnd());
		Program.press("RSC Reset", "Close");
		Program.closed("RSC Reset");
	}

	/**
	 * Collects the home and Environmental Status timers plus the polling threads, and wakes the
	 * ping thread to show that a ping keeps the session open. It then logs out and waits for every
	 * collected thread to end; the Environmental Status window must be closed as well.
	 */
	@Test
	public void pingKeepsTheSessionAndTimersStopAtLogout() throws Exception {
		program.logIn("admin", "admin123");
		HomePage home = program.home;
		program.choose(MainMenu.MENU_ENVIRONMENT);
		EnvironmentalStatus env = Program.window(EnvironmentalStatus.class);

		List<Thread> timers = new ArrayList<>(List.of(home.timer, env.timer));
		timers.addAll(threads(t -> t.getName().startsWith("VariableUpdater ")));
		// Asks for the two timers and at least twelve polling threads; more are allowed.
		assertTrue(timers.size() >= 2 + 12);
		// The ping thread pings when its 50-second sleep ends; an interrupt ends that sleep now.
		List<Thread> ping = threads(t -> t.getClass().getSimpleName().equals("RSCPingThread"));
		assertEquals(1, ping.size());
		ping.get(0).interrupt();
		Program.waitFor("a ping on the card", () -> program.card.pings() == 1);
		assertTrue(program.card.isSessionOpen());
		timers.addAll(ping);

		// The click is queued with invokeLater, so the test thread does not wait on the click
		// itself and can poll for the login panel.
		SwingUtilities.invokeLater(home.bar.button::doClick);
		Program.waitFor("the login panel", () -> home.login.isShowing());
		assertFalse(program.card.isSessionOpen());
		for (Thread t : timers)
			Program.waitFor(t.getName() + " stopped", () -> !t.isAlive());
		assertFalse(env.isShowing());
	}

	/**
	 * Returns a snapshot of the live threads that pass test, taken from Thread.getAllStackTraces;
	 * threads started after the call are not included.
	 */
	private static List<Thread> threads(Predicate<Thread> test) {
		List<Thread> found = new ArrayList<>();
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.isAlive() && test.test(t))
				found.add(t);
		return found;
	}
}
