/*
 * Drives the password dialog and the user administration frame through Program and checks each
 * write on the card through program.card.value. One card run and one admin login are shared by all
 * tests. The card's user rows 1 to 4 show as table rows 0 to 3, so a new user lands in card row 4,
 * the last one that rscUserCountMax allows.
 */
package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Change password and user administration, run from the tree against a card stand-in that allows
 * four users. Each test begins and ends logged in as admin with no other window open.
 */
public class UsersTest {

	private static Program program;

	@BeforeClass
	public static void start() throws Exception {
		program = new Program("rscUserCountMax.0=16", "rscUserCountMax.0=4");
		program.logIn("admin", "admin123");
	}

	@AfterClass
	public static void stop() {
		program.stop();
	}

	/**
	 * The fields are filled inside Program.onEdt and OK is pressed after it. The current-password
	 * field is skipped when the dialog has none, which is the case for the dialog opened from
	 * Modify... below, where null is passed.
	 */
	private static void type(ChangePasswordDialog d, String current, String password) throws Exception {
		Program.onEdt(() -> {
			if (d.currentPassword != null)
				d.currentPassword.setText(current);
			d.newPassword1.setText(password);
			d.newPassword2.setText(password);
		});
		Program.press(d.getTitle(), "OK");
	}

	@Test
	public void changePasswordChecksTheCurrentOneAndTheRulesThenWritesTheNewOne() throws Exception {
		program.choose(MainMenu.MENU_PASSWORD);
		ChangePasswordDialog d = Program.window(ChangePasswordDialog.class);
		// wrong123 fails the current-password check (Incorrect Password). abcdefgh with the right
		// current password gets Invalid Password instead, and neither attempt changes card row 1.
		type(d, "wrong123", "newpw789");
		Program.press("Incorrect Password", "Close");
		type(d, "admin123", "abcdefgh");
		Program.press("Invalid Password", "Close");
		assertEquals("admin123", program.card.value("rscUserPassword", 1));

		type(d, "admin123", "newpw789");
		Program.waitFor("the dialog to close", () -> !d.isShowing());
		assertEquals("newpw789", program.card.value("rscUserPassword", 1));
		// Logging out through the bar and back in with newpw789 shows that the card accepts the
		// new password, and it leaves admin logged in for the other tests.
		Program.onEdt(program.home.bar.button::doClick);
		Program.waitFor("the login panel", () -> program.home.login.isShowing());
		program.logIn("admin", "newpw789");
	}

	@Test
	public void userAdministrationAddsModifiesAndRemovesUsersOnTheCard() throws Exception {
		program.choose(MainMenu.MENU_USER_ADMIN);
		UserAdminFrame f = Program.window(UserAdminFrame.class);
		Program.onEdt(() -> {
			assertEquals("admin", f.table.getValueAt(0, 0));
			assertEquals("setup", f.table.getValueAt(1, 0));
			assertEquals("viewer", f.table.getValueAt(2, 0));
			assertEquals("", f.table.getValueAt(3, 0));
			// Columns 1 to 4 all read TRUE for admin, one for each of the card's four privilege
			// columns per user.
			for (int col = 1; col <= 4; col++)
				assertEquals(Boolean.TRUE, f.table.getValueAt(0, col));
		});

		Program.press(f.getTitle(), "Add...");
		ModifyUserFrame add = Program.window(ModifyUserFrame.class);
		Program.onEdt(() -> {
			add.userName.setText("oper1");
			add.passwd1.setText("oper12ab");
			add.passwd2.setText("oper12ab");
			add.consolePerm.setSelected(true);
		});
		Program.press(add.getTitle(), "OK");
		Program.waitFor("Add to close", () -> !add.isShowing());
		assertEquals("oper1", program.card.value("rscUserName", 4));
		assertEquals("oper12ab", program.card.value("rscUserPassword", 4));
		// The card starts a new row's four privilege columns at 2 (CardState.addUserRow). Console
		// reads 1 because consolePerm was ticked, and config stays 2.
		assertEquals("1", program.card.value("rscUserConsolePriviledge", 4));
		assertEquals("2", program.card.value("rscUserConfigPriviledge", 4));
		Program.waitFor("the row of the new user", () -> "oper1".equals(f.table.getValueAt(3, 0)));
		Program.onEdt(() -> assertFalse("Add stays off at the limit of 4 users", f.addB.isEnabled()));

		Program.onEdt(() -> f.table.setRowSelectionInterval(3, 3));
		Program.press(f.getTitle(), "Modify...");
		ModifyUserFrame mod = Program.window(ModifyUserFrame.class);
		Program.onEdt(() -> mod.adminPerm.setSelected(true));
		Program.press(mod.getTitle(), "Change Password...");
		type(Program.window(ChangePasswordDialog.class), null, "oper34cd");
		Program.press(mod.getTitle(), "OK");
		Program.waitFor("Modify to close", () -> !mod.isShowing());
		// Ticking adminPerm turns config to 1. The password from the nested dialog is written by
		// the same OK, and console is untouched.
		assertEquals("1", program.card.value("rscUserConfigPriviledge", 4));
		assertEquals("oper34cd", program.card.value("rscUserPassword", 4));
		assertEquals("1", program.card.value("rscUserConsolePriviledge", 4));

		Program.onEdt(() -> f.table.setRowSelectionInterval(3, 3));
		Program.press(f.getTitle(), "Remove");
		Program.press("Remove User?", "Yes");
		// The card drops a user row, in every column of its table, only when that row's
		// rscUserIndex is written as -1. Null here therefore means the removal reached the card,
		// and the table row then reads empty again.
		Program.waitFor("the user gone on the card", () -> program.card.value("rscUserName", 4) == null);
		Program.waitFor("the row gone", () -> "".equals(f.table.getValueAt(3, 0)));
		Program.press(f.getTitle(), "Close");
		Program.waitFor("the frame to close", () -> !f.isShowing());
	}

	@Test
	public void userAdministrationRefusesACapitalOnlyNameAndRemovingYourself() throws Exception {
		program.choose(MainMenu.MENU_USER_ADMIN);
		UserAdminFrame f = Program.window(UserAdminFrame.class);
		Program.onEdt(() -> {
			// Row 0 is admin, the logged-in user: Modify stays on, while Remove is off and carries
			// remYourselfTipText.
			f.table.setRowSelectionInterval(0, 0);
			assertTrue(f.modB.isEnabled());
			assertFalse(f.remB.isEnabled());
			assertEquals(f.remYourselfTipText, f.remB.getToolTipText());
		});

		Program.press(f.getTitle(), "Add...");
		ModifyUserFrame add = Program.window(ModifyUserFrame.class);
		Program.onEdt(() -> {
			// A one-letter capital name with a valid password pair gets Invalid Username and
			// writes nothing to card row 4. Cancel then leaves the frame open for Close.
			add.userName.setText("O");
			add.passwd1.setText("oper12ab");
			add.passwd2.setText("oper12ab");
		});
		Program.press(add.getTitle(), "OK");
		Program.press("Invalid Username", "Close");
		assertNull(program.card.value("rscUserName", 4));
		Program.press(add.getTitle(), "Cancel");
		Program.press(f.getTitle(), "Close");
		Program.waitFor("the frame to close", () -> !f.isShowing());
	}
}
