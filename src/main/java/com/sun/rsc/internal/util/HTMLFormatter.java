package com.sun.rsc.internal.util;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.IllegalComponentStateException;
import java.util.Locale;

/**
 * Supports simple HTML formatting of text, including paragraph breaks,
 * headers, lists and other formatting tags.  The content of the text
 * starts with the following html tag:
 * <PRE>
 *      &lt;html&gt;
 *              ...
 * </PRE>
 * Content in a header or paragraph is wrapped in the folllowing html tags:
 * <PRE>
 *      &lt;CENTER&gt;
 *              ...
 *      &lt;/CENTER&gt;
 *
 *      &lt;P&gt;
 *              ...
 *      &lt;/P&gt;
 *
 *      &lt;BLOCKQUOTE&gt;
 *              ...
 *      &lt;/BLOCKQUOTE&gt;
 * </PRE>
 *
 * Content within a list is wrapped in one of the
 * folllowing html tags, depending on whether the list is ordered or
 * unordered:
 * <PRE>
 *      &lt;OL&gt;
 *              ...
 *      &lt;/OL&gt;
 *
 *      &lt;UL&gt;
 *              ...
 *      &lt;/UL&gt;
 * </PRE> 
 * Individual items in the list are enclosed in the <CODE>&lt;LI&gt;
 * &lt;/LI&gt;</CODE> tags.
 * <P>
 * The formatter must be constructed with a component associated with a Font.
 * This font is used to set up the default font for the relevant sections of
 * the text--paragraph, header, and list blocks all use this font.  In order
 * to include a block of text in a different font from the component's font,
 * specify an Component as NULL and the component provided is ignored, and no
 * default font statements are inserted in the relevant tags.
 */

public class HTMLFormatter {

    public static String sccs_id = "@(#)HTMLFormatter.java	1.6 11/14/00 SMI";

    private StringBuffer text;
    // The locale is static, since it is not likely to ever change.
    // If it turns out that it is necessary to change the Locale hereafter,
    // remove the 'static' designator from 'locale'.
    private static Locale locale = null;
    private Color foreground = null;
    private Color background = null;
    private Font font = null;
    private Component c;
    private boolean numberedList;

    /**
     * Creates a new HTMLFormatter object, with optional Component to
     * use as a basis for font information.
     * @param c The component to take the font from.  If the desired
     *   font differs from the component font jsut leave this field null.
     */
    public HTMLFormatter(Component c) {
	// c may be null. Then addText and startList never set font or colors, and the tags carry no
	// attributes, as in "<FONT >".
	this.c = c;
	text = new StringBuffer("<html>");
	numberedList = false;
    }

    // build up a font string of the format:
    //     <FONT [face="fontName"] [size=fontSize] [color=#rrggbb]>
    private String getFontTag() {
	String fontString = "<FONT ";

	if (font != null) {
	    // Build the font face.
	    // If a locale is known, use font.getFontName(locale),
	    // otherwise we just take the non-localized name from
	    // font.getFontName().
	    String faceString = font.getFontName();
	    // locale is static, so the last component whose locale was read decides the face name for
	    // every formatter.
	    if (locale != null) {
		faceString = font.getFontName(locale);
	    }
	    fontString+= "face=\"" + faceString + "\"";

	    // Build the font size.
	    // We subtract 12 and divide by 2 to map the Java point size
	    // to an html font size, then add two.
	    int fontSize = font.getSize();
	    // Maps points to an HTML size: 12pt gives 2, 16pt gives 4, 20pt gives 6. Integer division
	    // truncates toward zero, so 9pt gives (-3/2)+2 = 1.
	    fontSize-= 12;
	    fontSize /= 2;
	    fontSize += 2;
	    fontString += " size=" + fontSize;
	}

	if (foreground != null) {
	    // Build the font color, two hex digits per component.
 	    fontString+= " color=#" + 
		String.format("%02x%02x%02x", foreground.getRed(),
		    foreground.getGreen(), foreground.getBlue());
	}
	
	fontString+= ">";
	return fontString;
    }

    // build up a paragraph string of the format:
    //     <P [bgcolor=#rrggbb]>
    private String getParagraphTag() {
	String paragraphString = "<P ";

 	// Without a background this yields "<P >"; with one, "<P  bgcolor=#rrggbb>".
 	if (background != null) {
	    // Two hex digits per color component.
 	    paragraphString+=
		" bgcolor=#" +
		String.format("%02x%02x%02x", background.getRed(),
		    background.getGreen(), background.getBlue());
      	}

	paragraphString+= ">";
	return paragraphString;
    }

    /**  
     * Add text to the contents of this format, which will be centered.
     * If c is NULL, then the text is not checked for font--"text" is
     * added verbatim and the result is up to the viewer.
     * @param text The text to be added
     */
    public void addCenteredText(String text) {
	this.text.append("<CENTER>");
	// This adds the new string in a P block.
	addText(text);
	this.text.append("</CENTER>");
    }
    
    /**
     * Add a header to the contents of this format
     * @param theText The text to be added
     */
    public void addHeader(String theText) {
	// The header is built as centered text wrapped in <UL> tags
	// rather than with <H?> tags.
	addCenteredText("<UL>" + theText + "</UL>");
	// The header is followed by a bare <P>, the same as addBreak adds.
	text.append("<P>");
    }
    
    /**
     * Add a line break the text.  If c is NULL, then this just
     * adds in a line break, absent font or color attributes.
     */
    public void addBreak() {
	text.append("<P>");
    }
    
    /**
     * Add a block of indented text;
     * @param theText The text to be added
     */
    public void addIndentedParagraph(String theText) {
	text.append("<BLOCKQUOTE>");
	// add the paragraph as text
	addText(theText);
	text.append("</BLOCKQUOTE>");
    }
    
    /**
     * Adds text to the basic, unformatted components
     * that may or may not be a paragraph of text, as defined by the
     * HTML standard.
     * @param theText The text to be added
     */
    public void addText(String theText) {
	// A null text adds nothing, not even empty tags.
	if (theText == null) {
	    return;
	}

	// The component's font and colors are read again on each call, so later text picks up changes
	// to them.
	if (c != null) {
	    // Set up all our details based on the component.
	    font = c.getFont();
	    foreground = c.getForeground();
	    background = c.getBackground();
	    try {
		locale = c.getLocale();
	    } catch (IllegalComponentStateException icse) {
		// getLocale() throws if the component has no locale and
		// no parent; keep the previous locale in that case.
	    }
	}

	text.append(getParagraphTag());
	text.append(getFontTag());

	if (font != null) {
	    if (font.isBold()) {
		text.append("<B>"); 
	    }
	    if (font.isItalic()) {
		text.append("<I>");
	    }
	}

	// append our text
	text.append(theText);

	if (font != null) {
	    if (font.isItalic()) {
		text.append("</I>");
	    }
	    if (font.isBold()) {
		text.append("</B>");
	    }
	}
	text.append("</FONT>");
	
	text.append("</P>");
    }
    
    /**
     * Sets whether the new list will be an ordered or unordered list.
     * @param isNumberedList Ordered (numbered) list if TRUE;
     *   unordered (bulleted) list otherwise
     */
    public void setListType(boolean isNumberedList) {
	numberedList = isNumberedList;
    }
    
    /**
     * Start a list, using the previously specified numbering type.
     */
    public void startList() {
	if (c != null) {
	    // Set up all our details based on the component.
	    font = c.getFont();
	    foreground = c.getForeground();
	    background = c.getBackground();
	    try {
		locale = c.getLocale();
	    } catch (IllegalComponentStateException icse) {
		// getLocale() throws if the component has no locale and
		// no parent; keep the previous locale in that case.
	    }
	}

	// startList opens FONT, B and I. endList closes them by checking numberedList and font again,
	// so calling setListType, or letting addText pick up a font change, between the two calls
	// leaves mismatched tags.
	text.append(getFontTag());

	if (font != null) {
	    if (font.isBold()) {
		text.append("<B>"); 
	    }
	    if (font.isItalic()) {
		text.append("<I>");
	    }
	}

	if (numberedList) {
	    // numbered list using <OL>, or "Ordered List"
	    text.append("<OL>");
	} else {
	    // non-numbered list using <UL>, or "Unordered List"
	    text.append("<UL>");
	}
    }

    /**
     * End a list.
     */
    public void endList() { 
	if (numberedList) {
	    text.append("</OL>");
	} else {
	    text.append("</UL>");
	}
	if (font != null) {
	    if (font.isItalic()) {
		text.append("</I>");
	    }
	    if (font.isBold()) {
		text.append("</B>");
	    }
	}
	text.append("</FONT>");
    }

    /**
     * Append a new list item.
     * @param listText The text to be included as an entry in the list
     */
    public void addListItem(String listText) {
	    // listText is appended as is, with no escaping; a null becomes the text "null".
	    text.append("<LI>" + listText + "</LI>");
    }

    /**
     * The formatter remembers all calls to add text, etc.  This method
     * removes all text that was added.
     */
    public void removeAll() {
	// Only the text is reset; font, colors and list type are kept.
	text = new StringBuffer("<html>");
    }

    public String toString() {
	return text.toString();
    }
}
