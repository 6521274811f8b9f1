/*
 * Drives the Alert Settings window against the test card as the administrator that AsAdmin logs
 * in, and checks both what the window shows and what OK writes back to the card's variables. Each
 * test opens the window from the menu tree and changes fields on the event dispatch thread. It
 * then presses buttons by window title and reads the card afterwards. All three tests share one
 * logged-in program, so whatever one test writes to the card is still there for the next.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;

import com.sun.rsc.internal.ssp.SSPDataBits;
import com.sun.rsc.internal.ssp.SSPPagerBaudRate;
import com.sun.rsc.internal.ssp.SSPParity;
import com.sun.rsc.internal.ssp.SSPStopBits;

import org.junit.Test;

/** Alert Settings (General, Pager, E-mail tabs) and the pager's advanced settings. */
public class AlertSettingsTest extends AsAdmin {

	/**
	 * Reads the named card variable at index 0. The assertions compare against the card's current
	 * value rather than fixed text, so they hold whatever an earlier test wrote.
	 */
	private static String card(String name) {
		return program.card.value(name, 0);
	}

	/**
	 * Chooses Alert Settings in the main menu and waits for its AlertFrame to appear.
	 */
	private static AlertFrame open() throws Exception {
		program.choose(MainMenu.MENU_ALERT);
		return Program.window(AlertFrame.class);
	}

	/**
	 * OK writes and closes the window, and waiting until the frame is hidden makes sure the write
	 * has finished before the caller reads the card.
	 */
	private static void pressOk(AlertFrame alerts) throws Exception {
		Program.press(alerts.getTitle(), "OK");
		Program.waitFor("the alert settings written", () -> !alerts.isShowing());
	}

	/**
	 * Only the customer text, the paging flag and pager 1 are changed in the window, so only they
	 * are written. Pager 1's number and PIN go out as one value: the number with its dash dropped,
	 * then @, then the PIN. The e-mail address changes only on the card, through the device
	 * manager, while the window still holds the old text, and the card must keep the new one.
	 */
	@Test
	public void readsTheCardAndOkWritesOnlyWhatChanged() throws Exception {
		AlertFrame alerts = open();
		Program.onEdt(() -> {
			assertEquals(card("rscHostname"), alerts.hostname.getText());
			assertEquals(card("rscCustomerInfo"), alerts.customer.getText());
			assertEquals(card("rscSerialPagerTwoConfig"), alerts.p2num.getText());
			assertEquals(card("rscGlobalEmailFlag").equals("1"), alerts.emailOn.isSelected());
			assertEquals(card("rscEmailAddress"), alerts.emailAddr.getText());
			assertEquals(card("rscSMTPAddress"), alerts.smtp1.getText());
			alerts.customer.setText("Rack 5");
			alerts.pagingOn.setSelected(true);
			alerts.p1num.setText("555-0123");
			alerts.p1pin.setText("42");
		});
		// another client changes the e-mail address meanwhile: OK must not write it back
		program.home.dm.setEmailAddress("night@lab.example.com");
		pressOk(alerts);
		assertEquals("Rack 5", card("rscCustomerInfo"));
		assertEquals("1", card("rscGlobalPageFlag"));
		assertEquals("5550123@42", card("rscSerialPagerOneConfig"));
		assertEquals("night@lab.example.com", card("rscEmailAddress"));
	}

	/**
	 * The dialog's password and init fields come from the card when it opens. Its OK only closes
	 * the dialog; the card receives the choices when the Alert Settings window's OK is pressed,
	 * stored as the codes asserted at the end.
	 */
	@Test
	public void pagerAdvancedSettingsAreWrittenWithOk() throws Exception {
		AlertFrame alerts = open();
		// Paging is switched on first, and the Advanced... button then opens the dialog for pager
		// 1, as its title shows.
		Program.onEdt(() -> alerts.pagingOn.setSelected(true));
		Program.press(alerts.getTitle(), "Advanced...");
		PagingDialog pager = Program.window(PagingDialog.class);
		Program.onEdt(() -> {
			assertEquals("Pager 1 Advanced Settings", pager.getTitle());
			assertEquals(card("rscSerialPagerOnePassword"), pager.pw.getText());
			assertEquals(card("rscSerialPagerOneInit"), pager.init.getText());
			pager.baud.setSelectedItem(SSPPagerBaudRate.BAUD_2400);
			pager.parity.setSelectedItem(SSPParity.PARITY_EVEN);
			pager.stop.setSelectedItem(SSPStopBits.STOP_BITS_2);
			pager.data.setSelectedItem(SSPDataBits.DATA_BITS_7);
			pager.pw.setText("pw9");
			pager.init.setText("ATX3");
		});
		// The dialog must be gone before the main OK, so that its values have been taken over by
		// the Alert Settings window.
		Program.press(pager.getTitle(), "OK");
		Program.waitFor("the pager dialog closed", () -> !pager.isShowing());
		pressOk(alerts);
		assertEquals("3", card("rscSerialPagerOneBaud"));
		assertEquals("3", card("rscSerialPagerOneParity"));
		assertEquals("2", card("rscSerialPagerOneStop"));
		assertEquals("1", card("rscSerialPagerOneData"));
		assertEquals("pw9", card("rscSerialPagerOnePassword"));
		assertEquals("ATX3", card("rscSerialPagerOneInit"));
	}

	/**
	 * Two refusals happen in a row in one window: first a pager number with a space or a letter O,
	 * then e-mail switched on with the SMTP host empty. Cancel then closes the window, and the
	 * pager and SMTP values read before it opened must be unchanged, proving that neither refused
	 * OK wrote anything.
	 */
	@Test
	public void badPagerNumbersAndEmailWithoutSmtpHostAreRefused() throws Exception {
		String pager1 = card("rscSerialPagerOneConfig");
		String pager2 = card("rscSerialPagerTwoConfig");
		String smtp = card("rscSMTPAddress");
		AlertFrame alerts = open();
		Program.onEdt(() -> {
			alerts.pagingOn.setSelected(true);
			alerts.p1num.setText("555 0100");
			alerts.p2num.setText("555O199");
		});
		Program.press(alerts.getTitle(), "OK");
		// Closing the error leaves the Alert Settings window open for the second attempt.
		Program.press("Invalid Entry", "Close");
		Program.onEdt(() -> {
			alerts.p1num.setText("5550100");
			alerts.p2num.setText("");
			// The pager numbers are made valid here, so only the e-mail check can refuse this OK.
			alerts.emailOn.setSelected(true);
			alerts.smtp1.setText("");
		});
		Program.press(alerts.getTitle(), "OK");
		assertEquals("You must enter at least an e-mail address and the first SMTP host in order to continue.",
			Program.message("Information Incomplete"));
		Program.press("Information Incomplete", "Close");
		Program.press(alerts.getTitle(), "Cancel");
		Program.waitFor("the alert settings closed", () -> !alerts.isShowing());
		assertEquals(pager1, card("rscSerialPagerOneConfig"));
		assertEquals(pager2, card("rscSerialPagerTwoConfig"));
		assertEquals(smtp, card("rscSMTPAddress"));
	}
}
