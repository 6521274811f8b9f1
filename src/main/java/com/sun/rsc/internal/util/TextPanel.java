/*
 * Lays out and paints word-wrapped text as a list of single-line strings in a Vector, one element
 * per drawn line. addText breaks input at BreakIterator line boundaries so each line fits
 * maxLineWidth pixels as measured by the current FontMetrics. Continuation lines are prefixed with
 * spaces approximating hangingIndentWidth, and the inMidWrap flag lets consecutive addText calls
 * keep filling the last line. The label, header, list and paragraph helpers add lines directly or
 * adjust the indent around addText. paintComponent draws the lines top to bottom, and
 * getMinimumSize derives the size from the line count and width.
 */
package com.sun.rsc.internal.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Insets;
import java.text.BreakIterator;
import java.util.Enumeration;
import java.util.Locale;
import java.util.Vector;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;

public class TextPanel extends JComponent implements Accessible {
    public static String sccs_id = "@(#)TextPanel.java 1.9 01/07/13 SMI";

    /**
     * Each element is one finished display line; getBuffer and setBuffer exchange copies of this
     * Vector rather than the Vector itself.
     */
    Vector v = new Vector();
    Font f = RSCProperties.getFont("rsc.font.textpanelfont");
    /**
     * Every pixel width used for wrapping, padding and sizing comes from these metrics, which
     * setFont replaces, so widths taken from sample strings should be set after the font.
     */
    FontMetrics fm = getFontMetrics(f);
    int verticalLineSpacing = 0;
    /**
     * Pixel width that addText wraps to and addCenteredLabel centres in; getMinimumSize treats 0
     * as "use the widest stored line".
     */
    int maxLineWidth;
    int hangingIndentWidth;
    boolean hasTitle = false;
    boolean needToClearRect = false;
    /**
     * True after addText, so the next addText appends to the last line after a space; the break,
     * label and list helpers clear it to start a fresh line.
     */
    boolean inMidWrap = false;
    /**
     * When set, getMinimumSize ignores maxLineWidth and sizes to the widest stored line.
     */
    boolean isSquished;
    /**
     * When set, input is trimmed before it is stored and every wrapped line is trimmed as well.
     */
    boolean isInputTrimmed;
    String listItemPrefix;
    public String description;
    /**
     * Shared by every TextPanel; while it is null, line breaks follow the default locale.
     */
    static Locale locale =  null;

    public TextPanel() {
        super();
        maxLineWidth = 0;
        hangingIndentWidth = 0;
        isSquished = false;
        isInputTrimmed = false;
	listItemPrefix = new String(RSCMessages.getMessage("   -  "));
	description = new String("");
        setForeground(RSCProperties.getColor("rsc.color.black"));
    }

      /**
       * The context is created on first use; addText and removeAllLabels keep its description in
       * step with the text added.
       */
      public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null) {
            accessibleContext = new AccessibleTextPanel(this);
        }
        return accessibleContext;
    }


    protected static class AccessibleTextPanel extends AccessibleJComponent {
        private final TextPanel textPanel;

        protected  AccessibleTextPanel(TextPanel tp) {
            tp.super();
            textPanel = tp;
        }
    }



    public void setFont(Font newFont) {
        f = newFont;
        fm = getFontMetrics(f);
    }

    public void setMaxWidth(int pixelMaxLineWidth) {
	maxLineWidth = pixelMaxLineWidth;
    }

    public void setMaxWidth(String sampleString) {
	maxLineWidth = getStringWidth(sampleString);
    }

    public void setSquishProperty(boolean arg) {
	isSquished = arg;
    }

    public void setTrimProperty(boolean arg) {
	isInputTrimmed = arg;
    }

    public void setListItemPrefix(String arg) {
        listItemPrefix = new String(arg);
    }

    public int getHangingIndentWidth() {
	return hangingIndentWidth;
    }

    public void setHangingIndentWidth(String sampleString) {
	hangingIndentWidth = getStringWidth(sampleString);
    }

    public void setHangingIndentWidth(int pixelIndentWidth) {
	hangingIndentWidth = pixelIndentWidth;
    }


    public int getStringWidth(String sampleString) {
	return fm.stringWidth(sampleString);
    }

    /**
     * The height allows one line more than stored, so with 3 lines, a font height of 15 and
     * spacing 2 it is 4 * 17 = 68 pixels plus the insets.
     */
    public synchronized Dimension getMinimumSize() {
	int max = 1;
        int height = 1;
	Enumeration e;

	if (isSquished) {
	    max = 0;
	}
	else {
	    max = maxLineWidth;
	}

	// with no fixed width, use the widest line
	if (max == 0) {
	    for (e = v.elements() ; e.hasMoreElements() ; ) {
		max = Math.max(max, fm.stringWidth((String)e.nextElement()));
	    }
	}

        height = (v.size() + 1) * ( fm.getHeight() + verticalLineSpacing );

	Insets ins = getInsets();
	max += ins.left + ins.right;
	height += ins.top + ins.bottom;
	return new Dimension(max, height);
    }

    public synchronized Dimension getPreferredSize() {
	return getMinimumSize();
    }

    public void addLabel(String newString) {
	v.addElement(newString);
    }

    /**
     * Pads with spaces until about half the spare width is used, minus one space; with
     * maxLineWidth 200, a 100-pixel string and 4-pixel spaces the budget is 50 - 4 = 46, which the
     * loop spends as 12 spaces, so the text starts at 48 pixels.
     */
    public void addCenteredLabel(String newString) {
            String trimmedInput;
            if (isInputTrimmed) {
            trimmedInput = new String(newString.trim());
	}
        else {
            trimmedInput = new String(newString);
	}

	String paddedInput = new String("");
        int paddingRequired;
        paddingRequired = (maxLineWidth - getStringWidth(trimmedInput)) / 2;
        paddingRequired -= fm.charWidth(' ');
        while (paddingRequired > 0) {
	    paddedInput = paddedInput + " ";
 	    paddingRequired -= fm.charWidth(' ');
	}
	paddedInput = paddedInput + trimmedInput;

	v.addElement(paddedInput);
	inMidWrap = false;
    }

    /**
     * Setting hasTitle makes paintComponent rule a line under the first stored line.
     */
    public void addHeader(String newString) {
	addCenteredLabel(newString);
	v.addElement(""); // blank line below the header
	hasTitle = true;
    }

    public void addBreak() {
	inMidWrap = false;
	v.addElement("");
    }
    
    /**
     * Ends the continuation of the current line without inserting a blank line.
     */
    public void addLineBreak() {
	inMidWrap = false;
    }

    public static void setTextPanelLocale(Locale locole) {
	locale = locole;
    }
     
    public void addText(String newString) {
        // The untrimmed input is appended to the accessible description before any trimming or
        // wrapping.
        description = description + newString ;
        getAccessibleContext().setAccessibleDescription(description);
	int end = 0;
        String tmpString;

        if (isInputTrimmed) {
	    tmpString = new String(newString.trim());
	}
	else {
	    tmpString = new String(newString);
	}

	// Input that is empty after optional trimming becomes a blank line and ends any continuation.
	if ( tmpString.equals("") ) {
	    addBreak();
	    return;
	}

	// Builds the continuation prefix by adding spaces until the indent width is covered, rounding
	// up; a 10-pixel indent with 4-pixel spaces gives 3 spaces.
	String indentString = new String("");
        int indentPixels;
        indentPixels = hangingIndentWidth;
        if (indentPixels >= 0) {
            while (indentPixels > 0) {
                indentString += " ";
                indentPixels -= fm.charWidth(' ');
	    }
	}
	String temp;
	// Takes the last stored line back out so the new text continues on it after a separating
	// space.
	if (inMidWrap && !v.isEmpty()) {
	    // continue the last line
	    temp = (String)v.lastElement() + " ";
            v.removeElementAt(v.size() -1);
	}
	else {
	    temp = new String("");
	}
	BreakIterator words;
	if (locale == null)
	    words = BreakIterator.getLineInstance();
	else
	    words = BreakIterator.getLineInstance(locale);
        words.setText(tmpString);
        words.first();

        int start = 0;
        // The iterator's current position follows start from one pass to the next, so each next()
        // call resumes after the previous line's break.
        while (start < tmpString.length()) {
            // Pixels left on this line after the prefix already in temp.
            int outputWidth = maxLineWidth - getStringWidth(temp);

	    if (outputWidth > 0) {
		// advance while the text still fits
		end = words.next();
		// Advances break by break until the slice reaches the width; running out of breaks sets
		// end to the end of the text.
		while (getStringWidth(tmpString.substring(start, end)) < outputWidth) {
		    end = words.next();
		    if (end == BreakIterator.DONE) {
			end = words.last();
			break;
		    }
		}
		// Records how far the break scan reached, bounding the slash search below.
		int lastBreak = end;
		// step back until the text fits
		while (start < end
		       && getStringWidth(tmpString.substring(start, end)) > outputWidth) {
		    end = words.previous();
		}

                // These fallbacks apply only when the line holds nothing beyond the indent, so an
                // over-long word still lands somewhere instead of wrapping forever.
                if (temp.length() == indentString.length()) {
		    // at beginning of line, try looking for slash delimiters
                    if (start >= end) {
			int i = start;
			// Splits at the last slash before the next break that still fits, so long paths break
			// between their segments.
			while ((i = tmpString.indexOf('/', i + 1)) != -1
			       && i < lastBreak
			       && getStringWidth(tmpString.substring(start, i)) < outputWidth) {
			    end = i;
			}
		    }

		    //more desperate attempt to force line to width
                    if (start >= end) {
			// Grows end one character at a time while the next character still fits, cutting the
			// word mid-way.
			for (end = start;
			     getStringWidth(tmpString.substring(start, end + 1)) < outputWidth;
			     end++) {
			}
		    }
		}
	    }

	    int stop;
	    // When nothing fits, stop equals start and the line is stored with no new text.
	    if (start < end) {
		stop = end;
	    }
	    else {
		stop = start;
	    }
	    String line = new String("");
	    try {
		line = new String(temp + tmpString.substring(start, stop));
	    }
	    catch (StringIndexOutOfBoundsException e) {
		RSCDebug.debug(e);
	    }

	    // Untrimmed lines keep their spaces on the first line or when a hanging indent is set,
	    // which preserves the indent; other lines are trimmed to drop spaces left at break points.
	    if (!isInputTrimmed && ( (start == 0) || hangingIndentWidth != 0)) {
		v.addElement(line);
	    }
	    else {
		v.addElement(line.trim());
	    }

            // Every following line starts with the hanging-indent spaces.
            temp = new String(indentString);
	    if (start < stop) {
		start = stop;
		continue;
	    }
	    // nothing more could be placed on the line
	    if (line.length() == temp.length()) {
		break;
	    }
	}

	inMidWrap = true;
    }

    /**
     * The prefix is added as text, so the item text continues on the same line, and the indent is
     * set to the prefix width so wrapped lines align under the item text; the previous indent is
     * restored afterwards.
     */
    public void addListItem(String str) {
		int oldIndentWidth = getHangingIndentWidth();
		inMidWrap = false;
		addText(listItemPrefix);
		setHangingIndentWidth(listItemPrefix);
		addText(str);
		setHangingIndentWidth(oldIndentWidth);
		inMidWrap = false;
    }

    /**
     * The first line starts at the left edge, because temp begins empty, and only wrapped lines
     * get the prefix-width indent.
     */
    public void addSubParagraph(String str) {
		int oldIndentWidth = getHangingIndentWidth();
		inMidWrap = false;
		setHangingIndentWidth(listItemPrefix);
		addText(str);
		setHangingIndentWidth(oldIndentWidth);
		inMidWrap = false;
    }

    /**
     * Starts with a blank line and prepends indent spaces to the text, so the first line is
     * indented as well as the wrapped ones.
     */
    public void addIndentedParagraph(String str) {
		addBreak();
		int oldIndentWidth = getHangingIndentWidth();
		inMidWrap = false;
		setHangingIndentWidth(listItemPrefix);
                String indentString = new String("");
                int indentPixels;
                indentPixels = hangingIndentWidth;
                if (indentPixels >= 0) {
		    while (indentPixels > 0) {
                        indentString += " ";
                        indentPixels -= fm.charWidth(' ');
		    }
		}
		addText(indentString + str);
		setHangingIndentWidth(oldIndentWidth);
		inMidWrap = false;
    }
    public void removeAllLabels() {
	v.removeAllElements();
	hasTitle = false;
	inMidWrap = false;
	description = new String("");
	getAccessibleContext().setAccessibleDescription(description);
    }

    public void setVerticalLineSpacing(int space) {
        verticalLineSpacing = space;
    }

    public void enableTitle(boolean state) {
	hasTitle = state;
    }

    public Vector getBuffer() {
	return (Vector)v.clone();
    }

    public void setBuffer(Vector newVect) {
	v = (Vector)newVect.clone();
    }

    /**
     * The first baseline sits at the top inset plus leading, ascent and spacing, and each later
     * line moves down by font height plus spacing.
     */
    public void paintComponent(Graphics g) {
        g.setFont(f);
        Insets in = getInsets();
        int xpos = in.left;
            int ypos = in.top + fm.getLeading() + fm.getAscent() + verticalLineSpacing;
        int lineHeight = fm.getHeight() + verticalLineSpacing;
        boolean firstLine = true;

        // Redraws the previous title rule in the background colour before painting, so the rule
        // disappears once hasTitle is cleared.
        if (needToClearRect) {
            Color temp = g.getColor();
            g.setColor(getBackground());
            g.drawLine(xpos, fm.getHeight()*3/2, maxLineWidth,
		fm.getHeight()*3/2);
	    g.setColor(temp);
            needToClearRect = false;
	}

	Enumeration e = v.elements();
        while (e.hasMoreElements()) {
            g.drawString((String)e.nextElement(), xpos, ypos);
            ypos += lineHeight;
            // The rule is drawn once, at 1.5 font heights from the top without the insets, so a
            // 12-pixel font puts it at y = 18.
            if (firstLine == true && hasTitle == true) {
                g.drawLine(xpos, fm.getHeight()*3/2, maxLineWidth,
		    fm.getHeight()*3/2);
		firstLine = false;
		needToClearRect = true;
	    }
	}
    }
}
