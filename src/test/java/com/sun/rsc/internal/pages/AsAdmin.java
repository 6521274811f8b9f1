package com.sun.rsc.internal.pages;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Test helper: one program per test class, logged in to the card stand-in as its administrator. */
abstract class AsAdmin {

	static Program program;

	@BeforeClass
	public static void start() throws Exception {
		program = new Program();
		program.logIn("admin", "admin123");
	}

	@AfterClass
	public static void stop() {
		program.stop();
	}
}
