package com.sun.rsc.internal.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.BeforeClass;
import org.junit.Test;

/** The message catalog as RSCMessages uses it: lookups in RscData, formatting, untranslated keys. */
public class RSCMessagesTest {

	@BeforeClass
	public static void english() {
		Locale.setDefault(Locale.ENGLISH);
	}

	@Test
	public void formatsTheBundleValue() {
		// RscData maps this key to a value that differs from the key.
		assertEquals("Enter your Acme RSC username and password for the RSC device you have selected.",
			RSCMessages.getMessage("Enter your Sun RSC username and password for the RSC device you have selected."));
		assertEquals("Connecting to card1.", RSCMessages.getFormattedMessage("Connecting to {0}.", "card1"));
		assertEquals("- Firmware Version: 2.2.5",
			RSCMessages.getFormattedMessage("- Firmware Version: {0}.{1}.{2}", "2", "2", "5"));
	}

	@Test
	public void missingKeyAndNoTranslationGiveTheKeyItself() {
		assertEquals("no such key {0}", RSCMessages.getMessage("no such key {0}"));
		assertEquals("forth", RSCMessages.noTranslation("forth"));
		assertEquals("a b", RSCMessages.noTranslation("a {0}", "b"));
	}
}
