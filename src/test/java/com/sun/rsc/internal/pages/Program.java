package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import com.sun.rsc.internal.util.RSCTreeNode;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import card.CardStandIn;

/**
 * Test helper: runs the program as HomePage.main joins it (HomePage in a HomePageFrame) against the
 * card stand-in on the default session port, and works its windows as a user would.
 */
class Program {

	static final long TIMEOUT = 30000;

	final CardStandIn card;
	HomePage home;

	/** Starts the card stand-in and the program's window, with an empty home directory. */
	Program() throws Exception {
		this(null, null);
	}

	/** The same, with one line of the stand-in's card.properties replaced (none when line is null). */
	Program(String line, String replacement) throws Exception {
		System.setProperty("user.home", Files.createTempDirectory("rsc-home").toString());
		card = line == null ? startCard(null) : startCard(line, replacement);
		SwingUtilities.invokeAndWait(() -> {
			home = new HomePage(false);
			new HomePageFrame(home);
		});
	}

	/** Fills the login panel as typed and presses Log In, if the panel lets it. */
	void typeLogin(String host, String user, String password) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Login login = home.login;
			((JTextField) login.connectto.getEditor().getEditorComponent()).setText(host);
			login.connectto.setSelectedItem(host);
			login.user.setText(user);
			login.password.setText(password);
			login.keyReleased(new KeyEvent(login.password, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_A, 'a'));
			login.login.doClick();
		});
	}

	/** Logs in through the login panel and waits for the main screen. */
	void logIn(String user, String password) throws Exception {
		typeLogin("localhost", user, password);
		// completeLogin enables the bar's button last.
		waitFor("the main screen", () -> home.dm != null && home.subPanel.isShowing() && home.bar.button.isEnabled());
	}

	/** Chooses a tree item as a double click does, on the event thread, without waiting for it. */
	void choose(RSCTreeNode node) {
		SwingUtilities.invokeLater(() -> home.menu.getActionListener().actionPerformed(
			new ActionEvent(node, ActionEvent.ACTION_PERFORMED, node.toString())));
	}

	/** Presses the button with this text in the showing window with this title. */
	static void press(String title, String button) throws Exception {
		Window w = window(title);
		AbstractButton b = find(w, AbstractButton.class, c -> button.equals(c.getText()));
		assertNotNull("no button " + button + " in " + title, b);
		SwingUtilities.invokeLater(b::doClick);
	}

	/** The message of the JOptionPane in the showing dialog with this title. */
	static Object message(String title) throws Exception {
		return find(window(title), JOptionPane.class, p -> true).getMessage();
	}

	/** Waits for a showing window whose title is this one. */
	static Window window(String title) throws Exception {
		Window[] found = new Window[1];
		waitFor("a window titled " + title, () -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && title.equals(title(w))) {
					found[0] = w;
					return true;
				}
			}
			return false;
		});
		return found[0];
	}

	static String title(Window w) {
		return w instanceof Dialog ? ((Dialog) w).getTitle() : w instanceof Frame ? ((Frame) w).getTitle() : null;
	}

	/** Presses Escape on this component, as when it has the focus. */
	static void escape(Component c) throws Exception {
		onEdt(() -> c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED)));
	}

	/** Waits for a showing window of this class. */
	static <T extends Window> T window(Class<T> type) throws Exception {
		Object[] found = new Object[1];
		waitFor("a " + type.getSimpleName(), () -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && type.isInstance(w)) {
					found[0] = w;
					return true;
				}
			}
			return false;
		});
		return type.cast(found[0]);
	}

	/** The first component of this class under c that passes the test, or null. */
	static <T> T find(Component c, Class<T> type, Predicate<T> test) {
		if (type.isInstance(c) && test.test(type.cast(c)))
			return type.cast(c);
		if (c instanceof Container) {
			for (Component child : ((Container) c).getComponents()) {
				T t = find(child, type, test);
				if (t != null)
					return t;
			}
		}
		return null;
	}

	static void waitFor(String what, BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + TIMEOUT;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			Thread.sleep(100);
		}
	}

	/** Runs on the event thread and waits for it. */
	static void onEdt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	void stop() {
		card.stop();
	}

	/** Starts a card stand-in on the default session port, on card.properties with one line replaced. */
	private static CardStandIn startCard(String line, String replacement) throws Exception {
		java.nio.file.Path data = Files.createTempFile("card", ".properties");
		try (java.io.InputStream in = CardStandIn.class.getResourceAsStream("card.properties")) {
			Files.writeString(data, new String(in.readAllBytes(), "UTF-8").replace(line, replacement));
		}
		return startCard(data.toString());
	}

	/** Starts a card stand-in on the default session port, on this data file (null: card.properties). */
	private static CardStandIn startCard(String dataFile) throws Exception {
		CardStandIn.Settings settings = new CardStandIn.Settings();
		settings.snmpPort = 0;
		settings.consolePort = 0;
		settings.dataFile = dataFile;
		CardStandIn card = new CardStandIn(settings);
		card.start();
		return card;
	}

	/** Waits until no window with this title shows. */
	static void closed(String title) throws Exception {
		waitFor("no window titled " + title, () -> {
			for (Window w : Window.getWindows()) {
				if (w.isShowing() && title.equals(title(w)))
					return false;
			}
			return true;
		});
	}

	/** The tooltip the front panel shows at x, y of its picture (coordinates of platform.properties). */
	String tip(int x, int y) {
		String[] tip = new String[1];
		try {
			onEdt(() -> {
				java.awt.Insets border = home.frontPanel.getInsets();
				home.frontPanel.contains(border.left + x, border.top + y);
				tip[0] = home.frontPanel.getToolTipText();
			});
		} catch (Exception e) {
			throw new AssertionError(e);
		}
		return tip[0];
	}
}
