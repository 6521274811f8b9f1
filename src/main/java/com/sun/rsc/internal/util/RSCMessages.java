/*
 * Gives static access to one message catalog, built from the RscData bundle for the default
 * locale, and forwards each lookup and format call to it. Every method goes through
 * getMessageCatalog, so the first call of any of them creates the catalog.
 */
package com.sun.rsc.internal.util;

import com.sun.rsc.internal.l10n.MessageCatalog;

import java.util.Locale;

public class RSCMessages {
	public static String sccs_id = "@(#)RSCMessages.java 1.3 01/01/12 SMI";

	/**
	 * Stays null until the first getMessageCatalog call. From then on the same instance is reused,
	 * so a later change of the default locale does not affect it.
	 */
	private static MessageCatalog catalog = null;

	public static MessageCatalog getMessageCatalog() {
		if (catalog == null)
			catalog = new MessageCatalog("com.sun.rsc.internal.l10n.RscData", Locale.getDefault());
		return catalog;
	}

	public static String getMessage(String key) {
		return getMessageCatalog().getMessage(key);
	}

	public static String getFormattedMessage(String key, Object arg0) {
		return getMessageCatalog().getFormattedMessage(key, arg0);
	}

	public static String getFormattedMessage(String key, Object arg0, Object arg1) {
		return getMessageCatalog().getFormattedMessage(key, arg0, arg1);
	}

	public static String getFormattedMessage(String key, Object arg0, Object arg1, Object arg2) {
		return getMessageCatalog().getFormattedMessage(key, arg0, arg1, arg2);
	}

	public static String noTranslation(String key) {
		return getMessageCatalog().noTranslation(key);
	}

	public static String noTranslation(String key, Object arg0) {
		return getMessageCatalog().noTranslation(key, arg0);
	}

	public static String noTranslation(String key, Object arg0, Object arg1) {
		return getMessageCatalog().noTranslation(key, arg0, arg1);
	}

	public static String noTranslation(String key, Object arg0, Object arg1, Object arg2) {
		return getMessageCatalog().noTranslation(key, arg0, arg1, arg2);
	}
}
