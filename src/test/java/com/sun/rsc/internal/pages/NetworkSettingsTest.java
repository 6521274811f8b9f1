/*
 * Drives the Ethernet and Communications settings windows against the card's variables. Each test
 * opens a window through the tree, reads or edits its fields on the event thread, presses a
 * button, and then reads the card to see what was written or left alone. The refusal tests read a
 * card value first, so they can show that a rejected entry never reaches the card.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.sun.rsc.internal.ssp.SSPBaudRate;
import com.sun.rsc.internal.ssp.SSPParity;

import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Ethernet settings and Communications settings (serial port, modem, PPP). */
public class NetworkSettingsTest extends AsAdmin {

	/**
	 * Reads instance 0 of the named card variable as text, so assertions compare the fields with
	 * what the card holds at that moment.
	 */
	private static String card(String name) {
		return program.card.value(name, 0);
	}

	/**
	 * Declines the reboot offered after a write, then waits for the settings window to stop
	 * showing, so the caller reads the card only after the window has finished.
	 */
	private static void answerNoToReboot(Window frame) throws Exception {
		Program.press("Reboot RSC?", "No");
		Program.waitFor("the settings window closed", () -> !frame.isShowing());
	}

	@Test
	public void ethernetSettingsAreReadAndWrittenThenARebootIsOffered() throws Exception {
		// choose only queues the tree action on the event thread, so the window is waited for by
		// its class.
		program.choose(MainMenu.MENU_ETHERNET);
		EthernetFrame ethernet = Program.window(EthernetFrame.class);
		// The reads and edits run inside invokeAndWait, so the OK press that follows sees the new
		// text.
		Program.onEdt(() -> {
			assertEquals(card("rscGlobalIPModeFlag").equals("2"), ethernet.manualrb.isSelected());
			assertEquals(card("rscIP"), ethernet.ipaddrtf.getText());
			assertEquals(card("rscMask"), ethernet.netmasktf.getText());
			assertEquals(card("rscGateway"), ethernet.gatewaytf.getText());
			ethernet.manualrb.setSelected(true);
			ethernet.ipaddrtf.setText("192.168.41.7");
			ethernet.netmasktf.setText("255.255.254.0");
			ethernet.gatewaytf.setText("192.168.41.1");
		});
		Program.press(ethernet.getTitle(), "OK");
		answerNoToReboot(ethernet);
		assertEquals("2", card("rscGlobalIPModeFlag"));
		assertEquals("192.168.41.7", card("rscIP"));
		assertEquals("255.255.254.0", card("rscMask"));
		assertEquals("192.168.41.1", card("rscGateway"));
	}

	@Test
	public void ethernetAddressPartAbove255IsRefusedAndAModeAloneIsWritten() throws Exception {
		// Read before the attempt, so the last assertion proves the refused address was never
		// written.
		String address = card("rscIP");
		program.choose(MainMenu.MENU_ETHERNET);
		EthernetFrame ethernet = Program.window(EthernetFrame.class);
		Program.onEdt(() -> {
			ethernet.manualrb.setSelected(true);
			// The last part, 256, is outside 0 to 255, so OK brings up Invalid Entry instead of
			// writing.
			ethernet.ipaddrtf.setText("192.168.40.256");
		});
		Program.press(ethernet.getTitle(), "OK");
		Program.press("Invalid Entry", "Close");
		// With DHCP chosen the address is not written; only the mode flag changes, to "3".
		Program.onEdt(() -> ethernet.dhcprb.setSelected(true));
		Program.press(ethernet.getTitle(), "OK");
		answerNoToReboot(ethernet);
		assertEquals("3", card("rscGlobalIPModeFlag"));
		assertEquals(address, card("rscIP"));
	}

	@Test
	public void withoutTheARightEthernetSettingsAreReadOnly() throws Exception {
		HomePage home = program.home;
		// The bar's button leads back to the login panel, where the viewer logs in without the
		// admin right.
		SwingUtilities.invokeLater(home.bar.button::doClick);
		Program.waitFor("the login panel", () -> home.login.isShowing());
		program.logIn("viewer", "viewer12");

		program.choose(MainMenu.MENU_ETHERNET);
		EthernetFrame ethernet = Program.window(EthernetFrame.class);
		Program.onEdt(() -> {
			// The active address still shows in a text field, but the manual choice and the OK
			// button are not shown.
			assertNotNull(Program.find(ethernet, JTextField.class, t -> t.isShowing() && t.getText().equals(card("rscActiveIP"))));
			assertFalse(ethernet.manualrb.isShowing());
			assertNull(Program.find(ethernet, AbstractButton.class, b -> b.isShowing() && "OK".equals(b.getText())));
		});
		Program.press(ethernet.getTitle(), "Close");
		Program.waitFor("the ethernet window closed", () -> !ethernet.isShowing());

		// Logs back in as admin before the test ends.
		SwingUtilities.invokeLater(home.bar.button::doClick);
		Program.waitFor("the login panel", () -> home.login.isShowing());
		program.logIn("admin", "admin123");
	}

	@Test
	public void communicationsSettingsAreReadAndWrittenWithTheModemsCountries() throws Exception {
		program.choose(MainMenu.MENU_COMMUNICATION);
		SerialFrame serial = Program.window(SerialFrame.class);
		Program.onEdt(() -> {
			// The starting baud rate and parity are expected to be 9600 and None.
			assertEquals("9600", serial.baud.getSelectedItem().toString());
			assertEquals("None", serial.parityModem.getSelectedItem().toString());
			List<String> countries = new ArrayList<>();
			for (int i = 0; i < serial.countryList.getModel().getSize(); i++)
				countries.add(serial.countryList.getModel().getElementAt(i).toString());
			assertEquals(List.of("Australia", "France", "Germany", "Japan", "United Kingdom", "United States"), countries);
			assertEquals("United States", serial.countryList.getSelectedValue().toString());
			assertEquals(card("rscSerialPPP").equals("1"), serial.pppenable.isSelected());
			assertEquals(card("rscSerialPPPRemoteIP"), serial.remoteip.getText());
			// The written codes are checked below: BAUD_38000 becomes speed "3", PARITY_EVEN
			// becomes parity "3", and list index 1, France, becomes country code "33".
			serial.baud.setSelectedItem(SSPBaudRate.BAUD_38000);
			serial.parityModem.setSelectedItem(SSPParity.PARITY_EVEN);
			serial.countryList.setSelectedValue(serial.countryList.getModel().getElementAt(1), true);
			serial.pppenable.setSelected(true);
			// An empty local address is expected to reach the card as 0.0.0.0.
			serial.localip.setText("");
			serial.remoteip.setText("10.0.0.9");
		});
		Program.press(serial.getTitle(), "OK");
		// The window closes after a successful write, so waiting for that comes before reading the
		// card.
		Program.waitFor("the communications settings written", () -> !serial.isShowing());
		assertEquals("3", card("rscSerialSpeed"));
		assertEquals("3", card("rscModemParity"));
		assertEquals("33", card("rscCountryCode"));
		assertEquals("1", card("rscSerialPPP"));
		assertEquals("0.0.0.0", card("rscSerialPPPLocalIP"));
		assertEquals("10.0.0.9", card("rscSerialPPPRemoteIP"));
	}

	@Test
	public void pppAddressThatIsNotADottedQuadIsRefused() throws Exception {
		String remote = card("rscSerialPPPRemoteIP");
		program.choose(MainMenu.MENU_COMMUNICATION);
		SerialFrame serial = Program.window(SerialFrame.class);
		Program.onEdt(() -> {
			serial.pppenable.setSelected(true);
			// Only three parts, so the address is not a dotted quad and OK brings up Invalid IP
			// Address.
			serial.remoteip.setText("10.0.9");
		});
		Program.press(serial.getTitle(), "OK");
		Program.press("Invalid IP Address", "Close");
		// Cancel after the error closes the window without writing, which the last assertion
		// confirms.
		Program.press(serial.getTitle(), "Cancel");
		Program.waitFor("the communications settings closed", () -> !serial.isShowing());
		assertEquals(remote, card("rscSerialPPPRemoteIP"));
	}
}
