/*
 * Checks the environmental status window, the battery panel and the front panel of the home page
 * against card values. Some values are changed on the card during a test. The change then shows
 * through one of three routes: a Refresh press, the environment timer's own poll, or a trap that
 * makes HomePageTimer read the card again. Card values changed by a test are set back at its end,
 * so later readings see the starting data.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.rsc.internal.util.RSCCustomHeaderRenderer;
import com.sun.rsc.internal.util.RSCImages;
import com.sun.rsc.internal.util.RSCProperties;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

/** Environmental status, battery panel, front panel, logged in to the card stand-in. */
public class ServerStatusTest extends AsAdmin {

	@BeforeClass
	public static void fasterPolls() {
		// The shortest poll the environment timer takes (seconds).
		RSCProperties.setProperty("rsc.env.pollrate", "10");
	}

	@Test
	public void environmentalStatusShowsTheCardsRowsAndRefreshes() throws Exception {
		// choose queues the tree action, so the window is waited for by its class.
		program.choose(MainMenu.MENU_ENVIRONMENT);
		EnvironmentalStatus env = Program.window(EnvironmentalStatus.class);
		List<String> tabs = new ArrayList<>();
		for (int i = 0; i < env.tabbedPane.getTabCount(); i++)
			tabs.add(env.tabbedPane.getTitleAt(i));
		// The tabs must appear in this order; the indices used below depend on it, such as 4 for
		// Internal Disks.
		assertEquals(List.of("Temperatures", "CPUs", "Power Supplies", "Fans", "Internal Disks", "PCIs"), tabs);
		// Ambient (43) is past its warning threshold (40): the window opens on that tab.
		assertSame(RSCImages.warning, env.tabbedPane.getIconAt(0));
		assertEquals(0, env.tabbedPane.getSelectedIndex());
		// The fourth temperature bar is expected to carry indicator 2.
		assertEquals(2, env.temperatureBars[3].iconIndicator);

		List<JTable> tables = new ArrayList<>();
		// collect gathers the tables depth first in component order. Four are expected, with
		// headers Power Supply, Fan Tray, Disk and PCI, so their order follows the tabs after
		// CPUs.
		collect(env, tables);
		Program.onEdt(() -> {
			assertEquals(4, tables.size());
			// Each call gives the column count, the row, the first header, the name in column 0
			// and the expected status icon.
			assertRow(tables.get(0), 2, 0, " Power Supply", "PS0", RSCImages.ok);
			assertRow(tables.get(1), 5, 0, " Fan Tray", "CPU fan", RSCImages.ok);
			assertRow(tables.get(2), 2, 1, " Disk", "Disk 1", RSCImages.ok);
			assertRow(tables.get(3), 2, 1, " PCI", "PCI 1", RSCImages.empty);
		});

		// Refresh reads the card again.
		program.card.set("rscDiskOkay", "2", 1);
		Program.press(env.getTitle(), "Refresh");
		// Refresh is queued by press, so the table value is polled instead of read at once.
		Program.waitFor("the failed disk", () -> "Failure".equals(tables.get(2).getValueAt(1, 1)));
		assertSame(RSCImages.failure, env.tabbedPane.getIconAt(4));

		// The second unit choice makes the temperature and CPU bars stop using Celsius; the first
		// choice is restored afterwards.
		Program.onEdt(() -> env.tempBox.setSelectedIndex(1));
		assertFalse(env.temperatureBars[0].celcius);
		assertFalse(env.cpuBars[0].celcius);
		Program.onEdt(() -> env.tempBox.setSelectedIndex(0));

		// The environment timer reads the card again by itself.
		program.card.set("rscTemperatureValue", "52", 2);
		Program.waitFor("the timer's refresh", () -> env.temperatureBars[2].currentTemp == 52);

		Program.press(env.getTitle(), "Close");
		Program.waitFor("the window closed", () -> !env.isShowing());
		// Sets back the disk and temperature values changed above.
		program.card.set("rscDiskOkay", "1", 1);
		program.card.set("rscTemperatureValue", "31", 2);
	}

	@Test
	public void batteryPanelShowsTheCardsVoltageAndItsColourWhileInUse() throws Exception {
		HomePage home = program.home;
		// The card's battery value 312 is shown as 3.12 volts, that is, hundredths of a volt.
		Program.waitFor("the battery voltage",
			() -> "Backup Battery Voltage: 3.12 Volts".equals(home.batteryLabel2.getText()));
		assertEquals("Power Source: Normal System Power", home.batteryLabel.getText());
		assertEquals(HomePage.DISABLED, home.batteryBar.state);
		assertEquals(62, home.batteryBar.percentage);

		// On battery and between the warning (280) and critical (260) thresholds; an event makes
		// HomePageTimer look again.
		program.card.set("rscBatteryStatus", "270", 0);
		program.card.set("rscEnvironmentAvailable", "3", 0);
		program.card.sendTrap(1);
		Program.press("RSC Alert", "Close");
		Program.closed("RSC Alert");
		Program.waitFor("the battery in use", () -> home.batteryBar.state == 2);
		assertEquals("Power Source: Backup Battery", home.batteryLabel.getText());
		assertEquals("Backup Battery Voltage: 2.70 Volts", home.batteryLabel2.getText());

		// Normal values go back on the card, and a second trap makes the bar disabled again.
		program.card.set("rscBatteryStatus", "312", 0);
		program.card.set("rscEnvironmentAvailable", "1", 0);
		program.card.sendTrap(1);
		Program.press("RSC Alert", "Close");
		Program.closed("RSC Alert");
		Program.waitFor("normal power", () -> home.batteryBar.state == HomePage.DISABLED);
	}

	@Test
	public void frontPanelFollowsTheCardAndItsRegionsRunTreeActions() throws Exception {
		// A new value's tooltip is set just before its picture shows.
		Program.waitFor("the first reading of the card",
			() -> program.tip(410, 45).equals("Keyswitch normal") && picture("keyswitch_normal.png"));
		assertEquals("Power is on", program.tip(320, 20));
		assertEquals("Temperature fault LED on", program.tip(360, 20));
		assertEquals("Internal disks", program.tip(20, 20));

		// Keyswitch "3" is expected to show as diagnostics, swapping its picture; "2" is then set
		// back.
		program.card.set("rscFrontPanelKeyswitch", "3", 0);
		Program.waitFor("the keyswitch polled",
			() -> program.tip(410, 45).equals("Keyswitch diagnostics") && picture("keyswitch_diag.png"));
		assertFalse(picture("keyswitch_normal.png"));
		program.card.set("rscFrontPanelKeyswitch", "2", 0);

		// The disk region opens the environmental status on its tab.
		SwingUtilities.invokeLater(() -> program.home.frontPanel.dispatchEvent(new MouseEvent(program.home.frontPanel,
			MouseEvent.MOUSE_CLICKED, 0, 0, 10 + 20, 10 + 20, 1, false)));
		EnvironmentalStatus env = Program.window(EnvironmentalStatus.class);
		assertEquals("Internal Disks", env.tabbedPane.getTitleAt(env.tabbedPane.getSelectedIndex()));
		Program.press(env.getTitle(), "Close");
		Program.waitFor("the window closed", () -> !env.isShowing());
	}

	/** Whether a front-panel picture of this file shows over the panel. */
	private static boolean picture(String file) {
		// Pictures are searched in the layered pane because they show over the panel; each is
		// matched by the end of its icon's description.
		return Program.find(program.home.getRootPane().getLayeredPane(), JLabel.class,
			l -> l.getIcon() instanceof ImageIcon && ((ImageIcon) l.getIcon()).getDescription().endsWith("/" + file)) != null;
	}

	/**
	 * The status icon is read by running column 1's cell renderer through prepareRenderer, because
	 * the cell value itself is not the icon.
	 */
	private static void assertRow(JTable table, int columns, int row, String header, String name, Object icon) {
		assertEquals(columns, table.getColumnCount());
		assertEquals(header, table.getColumnModel().getColumn(0).getHeaderValue());
		assertTrue(table.getColumnModel().getColumn(0).getHeaderRenderer() instanceof RSCCustomHeaderRenderer);
		assertEquals(name, table.getValueAt(row, 0));
		Component status = table.prepareRenderer(table.getCellRenderer(row, 1), row, 1);
		assertSame(icon, ((JLabel) status).getIcon());
	}

	/**
	 * Does not look inside a table once it is found; each other container is searched recursively.
	 */
	private static void collect(Container c, List<JTable> tables) {
		for (Component child : c.getComponents()) {
			if (child instanceof JTable)
				tables.add((JTable) child);
			else if (child instanceof Container)
				collect((Container) child, tables);
		}
	}
}
