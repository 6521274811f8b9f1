package com.sun.rsc.internal.pages;

/**
 * One entry of the modem's country list: a country name and the numeric code the card uses for
 * it. The list shows and sorts entries by their toString, which is the name.
 */
public class Country {

	protected String name;
	protected int countryCode;

	public Country(String name, int countryCode) {
		this.name = name;
		this.countryCode = countryCode;
	}

	public int getCountryCode() {
		return countryCode;
	}

	public String toString() {
		return name;
	}
}
