/*
 * Opens Help and About as administrator and checks what they show. A help page is recognised by
 * the URL shown in the help window's editor pane, and shows polls until that URL ends with the
 * expected page under help/. link builds the event that clicking a link on the current page would
 * fire. The About check looks for labels carrying the card's version texts.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.sun.rsc.internal.util.HelpFrame;
import com.sun.rsc.internal.util.RSCUtilities;

import java.awt.Window;
import java.net.MalformedURLException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.tree.TreePath;

import org.junit.Test;

/** Help and About run from the program against the card stand-in. */
public class HelpAboutTest extends AsAdmin {

	/**
	 * Returns the JEditorPane found inside the help window, which the tests treat as the page
	 * view.
	 */
	private static JEditorPane pane(HelpFrame help) {
		return Program.find(help, JEditorPane.class, p -> true);
	}

	/** Waits for the help window to show this page of help/. */
	private static void shows(HelpFrame help, String page) throws Exception {
		Program.waitFor(page, () -> {
			URL url = pane(help).getPage();
			return url != null && url.toString().endsWith("/help/" + page);
		});
	}

	/**
	 * Follows a link to users.html, then Back returns to the index and Forward returns to
	 * users.html, so the window must keep its history in both directions.
	 */
	@Test
	public void helpTopicsFollowLinksBackAndForward() throws Exception {
		program.choose(MainMenu.MENU_HELP);
		HelpFrame help = Program.window(HelpFrame.class);
		shows(help, "index.html");
		Program.onEdt(() -> help.hyperlinkUpdate(link(help, "users.html")));
		shows(help, "users.html");
		Program.onEdt(() -> Program.find(help, JButton.class, b -> "Back".equals(b.getText())).doClick());
		shows(help, "index.html");
		Program.onEdt(() -> Program.find(help, JButton.class, b -> "Forward".equals(b.getText())).doClick());
		shows(help, "users.html");
		Program.onEdt(help::dispose);
	}

	/** A link of the page the help window shows, as a click on it activates. */
	private static HyperlinkEvent link(HelpFrame help, String name) {
		try {
			// The name is resolved against the current page's URL, so users.html from
			// .../help/index.html becomes .../help/users.html.
			return new HyperlinkEvent(pane(help), HyperlinkEvent.EventType.ACTIVATED, new URL(pane(help).getPage(), name));
		} catch (MalformedURLException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Selecting the XIR node puts a link to xir.html in the main screen's context help. Activating
	 * it by its description alone, with a null URL, must open the help window on that page. Asking
	 * for a page that does not exist shows notfound.html in the same window.
	 */
	@Test
	public void contextHelpLinkAndMissingPage() throws Exception {
		Program.onEdt(() -> program.home.menu.setSelectionPath(new TreePath(MainMenu.MENU_XIR.getPath())));
		Program.onEdt(() -> assertTrue(program.home.contextHelpPane.getText().contains("xir.html")));
		Program.onEdt(() -> program.home.hyperlinkUpdate(new HyperlinkEvent(program.home.contextHelpPane,
			HyperlinkEvent.EventType.ACTIVATED, null, "xir.html")));
		HelpFrame help = Program.window(HelpFrame.class);
		shows(help, "xir.html");
		Program.onEdt(() -> RSCUtilities.showHelp("nosuchpage.html"));
		shows(help, "notfound.html");
		Program.onEdt(help::dispose);
	}

	/**
	 * Each label must match its whole text exactly, not just contain the version number.
	 */
	@Test
	public void aboutShowsTheCardVersions() throws Exception {
		program.choose(MainMenu.MENU_ABOUT);
		Window about = Program.window("About Remote System Control");
		assertNotNull(Program.find(about, JLabel.class, l -> "- RSC Version: 2.2.3".equals(l.getText())));
		assertNotNull(Program.find(about, JLabel.class, l -> "- Firmware Version: 2.2.3".equals(l.getText())));
		assertNotNull(Program.find(about, JLabel.class, l -> "- Boot Monitor Version: 2.2.1".equals(l.getText())));
		Program.press("About Remote System Control", "Close");
		Program.waitFor("About to close", () -> !about.isShowing());
	}
}
