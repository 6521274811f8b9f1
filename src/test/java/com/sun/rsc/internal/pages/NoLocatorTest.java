package com.sun.rsc.internal.pages;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** A card of a system type whose platform files (javelin's, copied for the test) list no locator LED. */
public class NoLocatorTest {

	/** The copies: files read from the working directory, and platform.properties read as a bundle. */
	private static final Path[] PLATFORMS = new Path[2];

	private static Program program;

	@BeforeClass
	public static void start() throws Exception {
		Path javelin = Path.of("platform-files", "javelin");
		PLATFORMS[0] = javelin.resolveSibling("nolocator");
		PLATFORMS[1] = Path.of(NoLocatorTest.class.getResource("/platform-files/javelin").toURI()).resolveSibling("nolocator");
		for (Path platform : PLATFORMS) {
			Files.createDirectories(platform);
			for (File f : javelin.toFile().listFiles())
				Files.copy(f.toPath(), platform.resolve(f.getName()), StandardCopyOption.REPLACE_EXISTING);
			Path features = platform.resolve("supportedfeatures.txt");
			Files.writeString(features, Files.readString(features).replace("rscLocatorLED\n", ""));
			Path names = platform.resolve("platform.properties");
			Files.writeString(names, Files.readString(names).replace("rsc.javelin.", "rsc.nolocator."));
		}
		program = new Program("rscSystemType.0=javelin", "rscSystemType.0=nolocator");
		program.logIn("admin", "admin123");
	}

	@AfterClass
	public static void stop() throws Exception {
		for (Path platform : PLATFORMS) {
			for (File f : platform.toFile().listFiles())
				Files.delete(f.toPath());
			Files.delete(platform);
		}
		program.stop();
	}

	@Test
	public void powerItemFollowsTheCardsPowerSource() throws Exception {
		// On the backup battery, an event makes HomePageTimer read the power source again.
		program.card.set("rscEnvironmentAvailable", "3", 0);
		program.card.sendTrap(1);
		Program.press("RSC Alert", "Close");
		Program.waitFor("the power item disabled", () -> !MainMenu.MENU_POWER_OFF.isEnabled());

		program.card.set("rscEnvironmentAvailable", "1", 0);
		program.card.sendTrap(1);
		Program.press("RSC Alert", "Close");
		Program.waitFor("the power item enabled", MainMenu.MENU_POWER_OFF::isEnabled);
	}
}
