/*
 * Runs card configuration from the menu tree against the test card as administrator: the Date and
 * Time dialog, which shows the card's clock and writes rscTOD, and Reset Card. Dialog fields are
 * set on the event dispatch thread and buttons are pressed by window title. The card's variables
 * are checked only after the dialog has closed.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sun.rsc.internal.util.TextPanel;

import java.awt.Component;
import java.awt.event.WindowEvent;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

/** Card configuration run from the tree against the card stand-in: date and time, reset card. */
public class CardTest extends AsAdmin {

	/**
	 * The dialog opens on the test card's clock, and the month is a zero-based combo index. After
	 * OK, rscTOD is turned back into bytes with ISO-8859-1, so each character gives exactly one
	 * byte, and the bytes are compared in order.
	 */
	@Test
	public void dateAndTimeShowsTheCardClockAndWritesIt() throws Exception {
		program.choose(MainMenu.MENU_DATE);
		DateTimeDialog d = Program.window(DateTimeDialog.class);
		Program.onEdt(() -> {
			assertEquals(4, d.month.getSelectedIndex());
			assertEquals("14", d.dayofmo.getText());
			assertEquals("2024", d.year.getText());
			assertEquals("9", d.hour.getText());
			assertEquals("30", d.minute.getText());
			d.month.setSelectedIndex(11);
			d.dayofmo.setText("31");
			d.year.setText("2025");
			d.hour.setText("23");
			d.minute.setText("58");
			d.second.setText("07");
		});
		Program.press(d.getTitle(), "OK");
		Program.waitFor("the dialog to close", () -> !d.isShowing());
		byte[] tod = program.card.value("rscTOD", 0).getBytes(StandardCharsets.ISO_8859_1);
		assertEquals("[7, -23, 12, 31, 23, 58, 7, 0]", Arrays.toString(tod));
	}

	/**
	 * An empty minute field is refused with Missing Value, and April (index 3) with day 31 is
	 * refused as Invalid Entry. After Cancel, rscTOD must equal the value read before the dialog
	 * opened.
	 */
	@Test
	public void dateAndTimeRefusesAnEmptyFieldAnd31April() throws Exception {
		String before = program.card.value("rscTOD", 0);
		program.choose(MainMenu.MENU_DATE);
		DateTimeDialog d = Program.window(DateTimeDialog.class);
		Program.onEdt(() -> d.minute.setText(""));
		Program.press(d.getTitle(), "OK");
		Program.press("Missing Value", "Close");
		Program.onEdt(() -> {
			d.minute.setText("10");
			d.month.setSelectedIndex(3);
			d.dayofmo.setText("31");
		});
		Program.press(d.getTitle(), "OK");
		Program.press("Invalid Entry", "Close");
		Program.press(d.getTitle(), "Cancel");
		Program.waitFor("the dialog to close", () -> !d.isShowing());
		assertEquals(before, program.card.value("rscTOD", 0));
	}

	/**
	 * Sends the window-closing event that the title bar's close would send. The dialog's clock
	 * counts as stopped once no thread has a DateHelper frame on its stack.
	 */
	@Test
	public void closingTheDateAndTimeWindowStopsItsClock() throws Exception {
		program.choose(MainMenu.MENU_DATE);
		DateTimeDialog d = Program.window(DateTimeDialog.class);
		Program.onEdt(() -> d.dispatchEvent(new WindowEvent(d, WindowEvent.WINDOW_CLOSING)));
		Program.waitFor("the dialog to close", () -> !d.isShowing());
		Program.waitFor("its clock stopped", () -> Thread.getAllStackTraces().values().stream()
			.flatMap(Arrays::stream).noneMatch(f -> f.getClassName().endsWith(".DateHelper")));
	}

	/**
	 * Yes resets the card: rscRscReset becomes 1, the login panel returns and the session closes.
	 * The test logs in again at the end because the other tests of this class rely on the single
	 * login that AsAdmin made.
	 */
	@Test
	public void resetCardAsksThenResetsTheCardAndLogsOut() throws Exception {
		program.choose(MainMenu.MENU_RESET_RSC);
		Program.press("Reboot RSC?", "Yes");
		TextPanel text = Program.find((Component) Program.message("RSC Reset"), TextPanel.class, t -> true);
		assertTrue(text.description, text.description.contains("has been reset"));
		assertEquals("1", program.card.value("rscRscReset", 0));
		assertTrue(program.home.login.isShowing());
		assertFalse(program.card.isSessionOpen());
		Program.press("RSC Reset", "Close");
		program.logIn("admin", "admin123");
	}
}
