package com.sun.rsc.internal.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.JApplet;

/**
 * Reads the resource file and provides access to the configurable options.
 */
public class RSCProperties {
	public static String sccs_id = "@(#)RSCProperties.java 1.4 99/07/12 SMI";
	public static ResourceBundle bundle;
	private static Properties changedprops = new Properties();
	private static String userprop = System.getProperty("user.home") + "/.rsc.properties";
	/**
	 * Initialize the resource file
	 * @param appletbase unused, safe to use null for application
	 * @exception Exception resource bundle not found
	 */
	public static void initialize(JApplet appletbase) throws Exception {
		String baseName = "com.sun.rsc.internal.l10n.rsc";
		try {
			bundle = ResourceBundle.getBundle(baseName);
		}
		catch (Exception e) {
			throw e;
		}

		FileInputStream in = null;
		try {
			in = new FileInputStream(new File(userprop));
			changedprops.load(in);
		}
		catch (Exception e) {
		}
		finally {
			if (in != null) {
				try { in.close(); } catch (Exception e) { }
			}
		}
		for (Enumeration keys = bundle.getKeys() ; keys.hasMoreElements() ;) {
			String s = (String)keys.nextElement();
			if (!(s.startsWith("rsc."))) {
				RSCDebug.debug("Setting system property "+s+" to: "+bundle.getString(s));
				System.setProperty(s, bundle.getString(s));
			}
		}
		for (Enumeration names = changedprops.propertyNames() ; names.hasMoreElements() ;) {
			String s = (String)names.nextElement();
			if (!(s.startsWith("rsc."))) {
				RSCDebug.debug("Setting system property "+s+" to: "+changedprops.getProperty(s));
				System.setProperty(s, changedprops.getProperty(s));
			}
		}
	}
	public static synchronized void writeProperties() {
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(new File(userprop));
			changedprops.store(out,
							   "RSC User Properties");
		} catch (Exception e) {
			RSCDebug.debug(e);
		} finally {
			if (out != null) {
				try { out.close(); } catch (Exception e) { RSCDebug.debug(e); }
			}
		}
	}
	
	/**
	 * Get a property from the resource file
	 * @param property the property to retrieve;
	 * if the property is not found, null is returned
	 * @returns property's string value
	 */
	public static String getProperty(String property) {
		String prop = changedprops.getProperty(property);
		if (prop != null)
			return prop;
		try {
			RSCDebug.debug("Property access: "+property, 8);
			return bundle.getString(property);
		}
		catch (MissingResourceException e) {
			RSCDebug.debug("Property not found: "+property, 4);
			return null;
		}
	}
	public static void setProperty(String property, String value) {
		changedprops.put(property, value);
	}

	/**
	 * Get an int property from the resource file
	 * Shortcut for Integer.parseInt(getProperty(property))
	 * @param property the property to retrieve;
	 * if the property is not found or the format is not valid, 0 is returned
	 * @returns property's int value
	 */
	public static int getInt(String property) {
		try {
			return Integer.parseInt(getProperty(property));
		}
		catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Get a character property from the resource file
	 * @param property the property to retrieve;
	 * if the property is not found or the format is not valid, a space is returned
	 * @returns property's char value
	 */
	public static char getChar(String property) {
		try {
			return getProperty(property).charAt(0);
		}
		catch (Exception e) {
			return ' ';
		}
	}
	public static void setProperty(String property, int value) {
		changedprops.put(property, String.valueOf(value));
	}

	/**
	 * Get a boolean property from the resource file.
	 * Values starting with a lowercase t or y are true,
	 * other values or missing properties, are false.
	 * @param property the property to retrieve;
	 * @returns true if property value starts with t or y
	 */
	public static boolean getBoolean(String property) {
		boolean ret = false;
		String prop;
		prop = getProperty(property);
		if ((prop != null) && (prop.startsWith("t") || prop.startsWith("y"))) {
			ret = true;
		}
		return ret;
	}
	public static void setProperty(String property, boolean value) {
		changedprops.put(property, String.valueOf(value));
	}

	/**
	 * Get a font property from the resource file
	 * @param property the property to retrieve;
	 * if the property is not found, the default font is returned
	 * @returns the specified Font
	 */
	public static Font getFont(String property) {
		return Font.decode(getProperty(property));
	}

	/**
	 * Get a Dimension property from the resource file
	 * @param property the base property name;
	 * if the width or height property is not found, null is returned
	 * @returns a Dimension with the specified width and height
	 */
	public static Dimension getSize(String property) {
		try {
			int width = Integer.parseInt(getProperty(property + ".width"));
			int height = Integer.parseInt(getProperty(property + ".height"));
			return new Dimension(width, height);
		}
		catch (Exception e) {
			return null;
		}
	}
	public static void setProperty(String property, Dimension value) {
		changedprops.put(property + ".width", String.valueOf(value.width));
		changedprops.put(property + ".height", String.valueOf(value.height));
	}

	/**
	 * Get a Point property from the resource file
	 * @param property the base property name;
	 * if the x or y property is not found, null is returned
	 * @returns a Point with the specified x and y
	 */
	public static Point getPoint(String property) {
		try {
			int x = Integer.parseInt(getProperty(property + ".x"));
			int y = Integer.parseInt(getProperty(property + ".y"));
			return new Point(x, y);
		}
		catch (Exception e) {
			return null;
		}
	}
	public static void setProperty(String property, Point value) {
		changedprops.put(property + ".x", String.valueOf(value.x));
		changedprops.put(property + ".y", String.valueOf(value.y));
	}

	/**
	 * Get a Rectangle property from the resource file
	 * @param property the base property name;
	 * if one of several required properties not found, null is returned
	 * @returns a Rectangle with the specified x, y, width, and height
	 */
	public static Rectangle getRect(String property) {
		Point p = getPoint(property);
		Dimension d = getSize(property);
		if ((p == null) || (d == null))
			return null;
		else
			return new Rectangle(p, d);
	}		
	public static void setProperty(String property, Rectangle value) {
		setProperty(property, value.getLocation());
		setProperty(property, value.getSize());
	}
	/**
	 * Tests if a specified coordinate is inside a rectangle property.
	 * @param property the base property name
	 * @param x the x coordinate to test
	 * @param y the y coordinate to test
	 * @returns true if the specified coordinate is inside Rectangle defined by the property
	 */
	public static boolean contains(String property, int x, int y) {
		Rectangle r = getRect(property);
		if (r == null)
			return false;
		else
			return r.contains(x,y);
	}
	
	/**
	 * Get an Insets property from the resource file
	 * @param property the base property name;
	 * if any of the top, left, bottom or right properties is not found, null is returned
	 * @returns an Insets structure
	 */
	public static Insets getInsets(String property) {
		try {
			int top = Integer.parseInt(getProperty(property + ".top"));
			int left = Integer.parseInt(getProperty(property + ".left"));
			int bottom = Integer.parseInt(getProperty(property + ".bottom"));
			int right = Integer.parseInt(getProperty(property + ".right"));
			return new Insets(top, left, bottom, right);
		}
		catch (Exception e) {
			return null;
		}
	}
	public static Color getColor(String property) {
		// Accepts either an "r-g-b" value or one of the standard color names.
		Color retval = null;
		String prop = getProperty(property);
		if (prop != null && prop.length() > 0) {
			if (Character.isDigit(prop.charAt(0))) {
				StringTokenizer tokens = new StringTokenizer(prop, "- ");
				int i = 0;
				int r = 0;
				int g = 0;
				int b = 0;
				if (tokens.countTokens() >= 3) {
					try {
						r = Integer.parseInt(tokens.nextToken());
						g = Integer.parseInt(tokens.nextToken());
						b = Integer.parseInt(tokens.nextToken());
						retval = new Color(r,g,b);
					} catch (IllegalArgumentException e) {
						retval = null;
					}
				}
			}
			else {
				if (prop.equals("black")) {
					retval = Color.black;
				} else if (prop.equals("blue")) {
					retval = Color.blue;
				} else if (prop.equals("cyan")) {
					retval = Color.cyan;
				} else if (prop.equals("darkGray")) {
					retval = Color.darkGray;
				} else if (prop.equals("gray")) {
					retval = Color.gray;
				} else if (prop.equals("green")) {
					retval = Color.green;
				} else if (prop.equals("lightGray")) {
					retval = Color.lightGray;
				} else if (prop.equals("magenta")) {
					retval = Color.magenta;
				} else if (prop.equals("orange")) {
					retval = Color.orange;
				} else if (prop.equals("pink")) {
					retval = Color.pink;
				} else if (prop.equals("red")) {
					retval = Color.red;
				} else if (prop.equals("white")) {
					retval = Color.white;
				} else if (prop.equals("yellow")) {
					retval = Color.yellow;
				}				
			}
		}

		return retval;
	}
	public static void setColor(String property, String rgbvals) {
		changedprops.put(property, rgbvals);
	}
	public static void setColor(String property, int r, int g, int b) {
		String rgbvals = new String(r + "-" + g + "-" + b);
		changedprops.put(property, rgbvals);
	}

}
