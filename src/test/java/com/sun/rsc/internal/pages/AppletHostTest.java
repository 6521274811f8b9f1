package com.sun.rsc.internal.pages;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

/** HomePage as an applet in the browser stand-in: the same login panel, code and document base from the host. */
public class AppletHostTest {

	@Test
	public void showsTheLoginPanelWithPicturesFromTheCodeBase() throws Exception {
		System.setProperty("user.home", java.nio.file.Files.createTempDirectory("rsc-home").toString());
		AppletHost.main(new String[0]);
		HomePageFrame frame = Program.window(HomePageFrame.class);
		HomePage home = Program.find(frame, HomePage.class, h -> true);
		Program.waitFor("the login panel", () -> home.login.isShowing());
		assertEquals(new File("").getAbsoluteFile().toURI().toURL(), home.getCodeBase());
	}
}
