package com.sun.rsc.internal.l10n;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks messages up in a resource bundle family (such as RscData) by their English text. A key the
 * bundle does not hold is returned as it is, so an untranslated message still reads in English.
 */
public class MessageCatalog {

	private ResourceBundle bundle;

	public MessageCatalog(String baseName, Locale locale) {
		try {
			bundle = ResourceBundle.getBundle(baseName, locale);
		} catch (MissingResourceException e) {
			bundle = null;
		}
	}

	public String getMessage(String key) {
		if (bundle != null) {
			try {
				return bundle.getString(key);
			} catch (MissingResourceException e) {
			}
		}
		return key;
	}

	public String getFormattedMessage(String key, Object arg0) {
		return MessageFormat.format(getMessage(key), new Object[] { arg0 });
	}

	public String getFormattedMessage(String key, Object arg0, Object arg1) {
		return MessageFormat.format(getMessage(key), new Object[] { arg0, arg1 });
	}

	public String getFormattedMessage(String key, Object arg0, Object arg1, Object arg2) {
		return MessageFormat.format(getMessage(key), new Object[] { arg0, arg1, arg2 });
	}

	public String noTranslation(String key) {
		return key;
	}

	public String noTranslation(String key, Object arg0) {
		return MessageFormat.format(key, new Object[] { arg0 });
	}

	public String noTranslation(String key, Object arg0, Object arg1) {
		return MessageFormat.format(key, new Object[] { arg0, arg1 });
	}

	public String noTranslation(String key, Object arg0, Object arg1, Object arg2) {
		return MessageFormat.format(key, new Object[] { arg0, arg1, arg2 });
	}
}
