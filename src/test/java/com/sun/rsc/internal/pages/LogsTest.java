/*
 * Opens each log under View Logs as administrator and compares what the log window shows with the
 * card's own variables. It then checks find, copy, refresh and Escape, and finally resets the
 * console logs. Methods run in name order, and the reset test sorts last, so the earlier tests see
 * the console logs before they are emptied. cardLog rebuilds a console log from the card's start,
 * count and buffer variables for comparison.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.sun.rsc.internal.util.RSCTreeNode;

import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.text.DateFormat;
import java.util.GregorianCalendar;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The logs under View Logs, and resetting the console logs (last: it changes them). */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LogsTest extends AsAdmin {

	/** Opens a log from the tree and returns its window. */
	private static LogFrame open(RSCTreeNode node) throws Exception {
		// choose selects the node in the menu tree, and the LogFrame that appears is returned.
		program.choose(node);
		return Program.window(LogFrame.class);
	}

	private static void close(LogFrame log) throws Exception {
		// Presses the window's own Close button and waits until the window is hidden.
		Program.onEdt(log.close::doClick);
		Program.waitFor("the log window closed", () -> !log.isShowing());
	}

	/** The card's console log of this type (1 original boot, 2 original run, 3 boot, 4 run). */
	private static String cardLog(int type) {
		// Concatenates that log type's buffer entries from start up to start + count - 1, so start
		// 2 with count 3 reads entries 2, 3 and 4. A count of 0 gives an empty string, as after a
		// reset of the current logs.
		StringBuilder text = new StringBuilder();
		int start = Integer.parseInt(program.card.value("rscConsoleLogInfoStart", type));
		int count = Integer.parseInt(program.card.value("rscConsoleLogInfoCount", type));
		for (int n = start; n < start + count; n++)
			text.append(program.card.value("rscConsoleLogBuffer", type, n));
		return text.toString();
	}

	/**
	 * For each of the four console logs, the window title is the card's host name, a colon and the
	 * node's text. The text area must hold exactly the card's concatenated buffer, which must not
	 * be empty, or an empty window would also pass.
	 */
	@Test
	public void consoleLogsShowTheCardsText() throws Exception {
		RSCTreeNode[] nodes = {MainMenu.MENU_ORIG_CONSOLE_BOOT, MainMenu.MENU_ORIG_CONSOLE_RUN,
			MainMenu.MENU_CONSOLE_BOOT, MainMenu.MENU_CONSOLE_RUN};
		// type is one-based to match the card's log numbering, while nodes is zero-based, hence
		// type - 1.
		for (int type = 1; type <= 4; type++) {
			LogFrame log = open(nodes[type - 1]);
			assertEquals("javelin-lab-01: " + nodes[type - 1], log.getTitle());
			assertFalse(cardLog(type).isEmpty());
			assertEquals(cardLog(type), log.textArea.getText());
			close(log);
		}
	}

	/**
	 * Expects three rows, newest first. Each row is the time formatted as a short date with a
	 * medium time, then the event code and the text, separated by a colon and two spaces.
	 */
	@Test
	public void eventLogShowsTheCardsRowsNewestFirst() throws Exception {
		LogFrame log = open(MainMenu.MENU_RSCLOG);
		String[] rows = log.textArea.getText().split("\n");
		DateFormat df = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM);
		assertEquals(3, rows.length);
		assertEquals(df.format(new GregorianCalendar(2024, 4, 14, 9, 12, 3).getTime())
			+ ":  00060000:  RSC Login: User admin Logged on.", rows[0]);
		assertEquals(df.format(new GregorianCalendar(2024, 4, 14, 8, 2, 11).getTime())
			+ ":  00060003:  RSC System booted.", rows[2]);
		close(log);
	}

	/**
	 * Typing RSC in the find field selects the first match at once; Next moves to the second match
	 * and Previous moves back. Both buttons are disabled while the field is empty. Copy puts the
	 * selection on the system clipboard, which is read only after leaving the event thread.
	 */
	@Test
	public void findStepsThroughMatchesAndCopyCopiesTheSelection() throws Exception {
		LogFrame log = open(MainMenu.MENU_RSCLOG);
		AbstractButton previous = Program.find(log, AbstractButton.class, b -> "Previous".equals(b.getText()));
		String text = log.textArea.getText();
		// The positions come from the displayed text, so the expected selections follow whatever
		// the window shows.
		int first = text.indexOf("RSC");
		int second = text.indexOf("RSC", first + 1);
		Program.onEdt(() -> {
			assertFalse(log.sc.next.isEnabled() || previous.isEnabled());
			log.sc.tf.setText("RSC");
			assertEquals(first, log.textArea.getSelectionStart());
			log.sc.next.doClick();
			assertEquals(second, log.textArea.getSelectionStart());
			previous.doClick();
			assertEquals(first, log.textArea.getSelectionStart());
			assertEquals("RSC", log.textArea.getSelectedText());
			log.copy.doClick();
			log.sc.tf.setText("");
			assertFalse(log.sc.next.isEnabled() || previous.isEnabled());
		});
		assertEquals("RSC", Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
		close(log);
	}

	@Test
	public void refreshShowsTheCardsNewTimeAndEscapeClosesTheWindow() throws Exception {
		LogFrame log = open(MainMenu.MENU_RSCLOG);
		program.card.set("rscTOD", "date:2024-05-14 10:45:00", 0);
		Program.onEdt(log.refresh::doClick);
		String time = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT)
			.format(new GregorianCalendar(2024, 4, 14, 10, 45).getTime());
		assertNotNull(Program.find(log, JLabel.class, l -> ("Data Refreshed " + time).equals(l.getText())));
		program.card.set("rscTOD", "date:2024-05-14 09:30:00", 0);
		Program.escape(log.textArea);
		Program.waitFor("the log window closed", () -> !log.isShowing());
	}

	/**
	 * No must leave the card untouched, and the empty onEdt task lets queued events run before the
	 * card is read. After Yes, the open run-log window keeps its old text until Refresh empties
	 * it. The original run log then holds what the current run log held, the original boot log
	 * holds the old current boot log, and the current boot log is empty.
	 */
	@Test
	public void resetConsoleLogsMovesTheCurrentLogsToTheOriginalOnesAndEmptiesThem() throws Exception {
		LogFrame log = open(MainMenu.MENU_CONSOLE_RUN);
		program.choose(MainMenu.MENU_RESET_LOG);
		Window confirm = Program.window("Reset Logs?");
		Program.press("Reset Logs?", "No");
		Program.waitFor("the question answered", () -> !confirm.isShowing());
		Program.onEdt(() -> { });
		String boot = cardLog(3), run = cardLog(4);
		// The run log must differ from the original run log; otherwise a move could not be told
		// apart from no change.
		assertFalse(run.isEmpty() || run.equals(cardLog(2)));
		program.choose(MainMenu.MENU_RESET_LOG);
		Program.press("Reset Logs?", "Yes");
		// A count of 0 for type 4, the current run log, marks the reset as done on the card.
		Program.waitFor("the card's console logs reset", () -> "0".equals(program.card.value("rscConsoleLogInfoCount", 4)));
		assertEquals(run, log.textArea.getText());
		Program.onEdt(log.refresh::doClick);
		assertEquals("", log.textArea.getText());
		close(log);
		log = open(MainMenu.MENU_ORIG_CONSOLE_RUN);
		assertEquals(run, log.textArea.getText());
		close(log);
		assertEquals(boot, cardLog(1));
		assertEquals("", cardLog(3));
	}
}
