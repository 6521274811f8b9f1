/*
 * Works the Server Control tree items against the card. A test chooses a node, answers its
 * confirmation dialog by title, waits until the card variable shows the request, and closes the
 * RSC Alert that the card's event brings up. The power test also follows the node's relabelling
 * and the keyswitch refusal. The boot mode test writes the settings and reads them back, and the
 * console test checks the terminal process that is launched. Every wait polls every 100 ms until
 * Program.TIMEOUT.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.rsc.internal.util.RSCTreeNode;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.TextPanel;

import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JRadioButton;

import org.junit.Test;

/** The server control items of the tree, logged in to the card stand-in. */
public class ServerControlTest extends AsAdmin {

	@Test
	public void powerOffAndOnFollowTheCardsPowerLedAndKeyswitch() throws Exception {
		// The waits take power LED "2" as off and "1" as on.
		program.choose(MainMenu.MENU_POWER_OFF);
		Program.press("Turn Power Off?", "Yes");
		// The alert is closed only after the card changes, so the power-off event has been raised
		// by then.
		Program.waitFor("the power LED off", () -> "2".equals(program.card.value("rscFrontPanelPowerLED", 0)));
		closeAlert("RSC Request to Power Off Host.");
		Program.waitFor("the node relabelled", () -> "Power On".equals(MainMenu.MENU_POWER_OFF.toString()));
		// The item stays disabled for the 30 seconds the server takes; an interrupt ends that wait.
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getClass().getEnclosingClass() == TreeListener.class)
				t.interrupt();
		// The node becomes enabled again within the timeout only because the listener's wait was
		// interrupted.
		Program.waitFor("the node enabled again", MainMenu.MENU_POWER_OFF::isEnabled);

		// With keyswitch "1", choosing the node brings up a refusal that names the keyswitch
		// instead of a confirmation, and rscButtonOn stays "0".
		program.card.set("rscFrontPanelKeyswitch", "1", 0);
		program.choose(MainMenu.MENU_POWER_OFF);
		TextPanel refusal = (TextPanel) Program.message("Operation Not Allowed");
		assertTrue(refusal.description, refusal.description.contains("keyswitch"));
		Program.press("Operation Not Allowed", "Close");
		Program.closed("Operation Not Allowed");
		// The closed wait above means that no later lookup of this title can find the old dialog.
		assertEquals("0", program.card.value("rscButtonOn", 0));

		// Keyswitch "2" allows the power-on request again.
		program.card.set("rscFrontPanelKeyswitch", "2", 0);
		program.choose(MainMenu.MENU_POWER_OFF);
		Program.press("Turn Power On?", "Yes");
		Program.waitFor("the power LED on", () -> "1".equals(program.card.value("rscFrontPanelPowerLED", 0)));
		closeAlert("RSC Request to Power On Host.");
		Program.waitFor("the node relabelled", () -> "Power Off".equals(MainMenu.MENU_POWER_OFF.toString()));
		assertTrue(MainMenu.MENU_RESET.isEnabled());
	}

	@Test
	public void resetXirAndBreakReachTheCard() throws Exception {
		// Each row holds the node, its confirmation title, the card variable expected to become
		// "1", and the text of the alert that follows.
		List<Object[]> actions = List.of(
			new Object[] {MainMenu.MENU_RESET, "Reset Server?", "rscButtonReset", "RSC Request to Reset Host."},
			new Object[] {MainMenu.MENU_XIR, "Send XIR?", "rscButtonXir", "RSC Request to execute XIR Reset on the Host."},
			new Object[] {MainMenu.MENU_BREAK, "Send Break?", "rscBreakControl", "RSC Request to send Break to host."});
		for (Object[] action : actions) {
			// Read before each action, so each action must add exactly one event log entry.
			int events = Integer.parseInt(program.card.value("rscEventLogCount", 0));
			program.choose((RSCTreeNode) action[0]);
			Program.press((String) action[1], "Yes");
			Program.waitFor((String) action[2], () -> "1".equals(program.card.value((String) action[2], 0)));
			closeAlert((String) action[3]);
			assertEquals(Integer.toString(events + 1), program.card.value("rscEventLogCount", 0));
		}
	}

	@Test
	public void locatorNodeTogglesTheCardsLocatorLed() throws Exception {
		// The locator node sits under the Server Control heading.
		assertSame(MainMenu.HEADING_SERVER_CONTROL, MainMenu.MENU_LOCATOR.getParent());
		program.choose(MainMenu.MENU_LOCATOR);
		// No dialog is involved: the first choice sets the LED to "1", and the second sets it to
		// "2".
		Program.waitFor("the locator on", () -> "1".equals(program.card.value("rscLocatorLED", 0)));
		program.choose(MainMenu.MENU_LOCATOR);
		Program.waitFor("the locator off", () -> "2".equals(program.card.value("rscLocatorLED", 0)));
	}

	@Test
	public void bootModeFrameShowsAndWritesTheCardsModeAndConsoleFlag() throws Exception {
		program.choose(MainMenu.MENU_BOOT_MODE);
		// Opens on the card's values, Normal boot with the box unchecked. Choosing Forth and
		// checking the box is expected to write boot mode key "2" and flag "1".
		BootmodeFrame frame = Program.window(BootmodeFrame.class);
		Program.onEdt(() -> {
			assertTrue(radio(frame, "Normal boot").isSelected());
			assertFalse(Program.find(frame, JCheckBox.class, b -> true).isSelected());
			radio(frame, "Enter Forth interpreter").setSelected(true);
			Program.find(frame, JCheckBox.class, b -> true).setSelected(true);
		});
		Program.press(frame.getTitle(), "OK");
		Program.waitFor("the boot mode written", () -> "2".equals(program.card.value("rscBootModeKey", 0)));
		assertEquals("1", program.card.value("rscBootModeU", 0));
		Program.waitFor("the frame closed", () -> !frame.isShowing());

		program.choose(MainMenu.MENU_BOOT_MODE);
		// A frame opened again reads the written values back from the card.
		BootmodeFrame again = Program.window(BootmodeFrame.class);
		Program.onEdt(() -> {
			assertTrue(radio(again, "Enter Forth interpreter").isSelected());
			assertTrue(Program.find(again, JCheckBox.class, b -> true).isSelected());
		});
		Program.press(again.getTitle(), "Cancel");
		Program.waitFor("the frame closed", () -> !again.isShowing());

		// Escape closes the frame while a child has the focus.
		program.choose(MainMenu.MENU_BOOT_MODE);
		BootmodeFrame third = Program.window(BootmodeFrame.class);
		// The key event goes to the checkbox, so Escape works from a child component.
		Program.escape(Program.find(third, JCheckBox.class, b -> true));
		Program.waitFor("the frame closed", () -> !third.isShowing());
	}

	@Test
	public void openConsoleRunsTheConfiguredCommandOnTheCardsConsolePort() throws Exception {
		program.choose(MainMenu.MENU_CONSOLE);
		// Opening the console waits for exactly one connection on the card's console port.
		Program.waitFor("a connection to the console port", () -> program.card.consoleConnections() == 1);
		// The terminal is taken as the test JVM's first child process; its arguments must name the
		// title and run telnet to localhost on the console port.
		ProcessHandle terminal = ProcessHandle.current().children().findFirst().orElse(null);
		assertNotNull(terminal);
		assertEquals(List.of("-T", "javelin-lab-01 Console", "-e", "telnet", "localhost",
			Integer.toString(program.card.consolePort())), List.of(terminal.info().arguments().get()));
		// The process is killed, and the test waits for it to die so no terminal is left running.
		RSCUtilities.killConsoleProcesses();
		Program.waitFor("the terminal gone", () -> !terminal.isAlive());
	}

	/**
	 * Finds the radio button by its exact label, or null if none has it.
	 */
	private static JRadioButton radio(BootmodeFrame frame, String text) {
		return Program.find(frame, JRadioButton.class, b -> text.equals(b.getText()));
	}

	/** Waits for the alert dialog to show this event text, then closes it. */
	private static void closeAlert(String text) throws Exception {
		// The alert's message is a JLabel whose text can arrive after the dialog shows, so the
		// text is polled. Waiting for the alert to close keeps the next lookup from finding this
		// one.
		JLabel message = (JLabel) Program.message("RSC Alert");
		Program.waitFor("the alert text", () -> message.getText() != null && message.getText().contains(text));
		Program.press("RSC Alert", "Close");
		Program.closed("RSC Alert");
	}
}
