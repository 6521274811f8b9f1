package com.sun.rsc.internal.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicHTML;
import javax.swing.text.View;

/**
* A simple formatted text area that displays some HTML encoded
*  text.
*
* <p> NewTextPanel overrides the setText method of JLabel and uses the
*  BasicHTML class to compute its preferred size.
*/
public class NewTextPanel extends JLabel {

    // keep track of SCCS keywords
    public static String sccs_id =
            "@(#)NewTextPanel.java\t1.22 10/19/00 SMI";
    private HTMLFormatter text = new HTMLFormatter(this);

    // Maximum width of line in panel
    private int maxLineWidth;
    private boolean isInputTrimmed;
    private JComponent comp;

    /**
     * Constructor.
     */
    public NewTextPanel() {
        setFont(RSCProperties.getFont("rsc.font.textpanelfont"));
        maxLineWidth = 0;
        isInputTrimmed = false;
        setForeground(Color.black);
        comp = this;
    }

    /**
     * Constructor whose HTML formatter works for the given component.
     *
     * @param  comp  component used by the HTML formatter.
     */
    public NewTextPanel(JComponent comp) {
        this();
        // this() has set comp to the panel itself; both the component and the formatter are
        // replaced here, so removeAllLabels rebuilds the formatter for the given component.
        this.comp = comp;
        text = new HTMLFormatter(comp);
    }

    /**
     * Sets the maximum line width.
     *
     * @param  maxLineWidth  Maximum line width for this panel.
     */
    public void setMaxWidth(int maxLineWidth) {
        this.maxLineWidth = maxLineWidth;
    }

    /**
     * Sets the maximum line width by getting the size of the string
     * as the width.
     *
     * @param  value  The string that should set the maximum size.
     */
    public void setMaxWidth(String value) {
        // Measured with the current font; a later font change does not update the limit.
        maxLineWidth = getStringWidth(value);
    }

    /**
     * Set whether the input is trimmed before adding it to the self.
     *
     * @param  isInputTrimmed  True if input should be trimmed.
     */
    public void setTrimProperty(boolean isInputTrimmed) {
        this.isInputTrimmed = isInputTrimmed;
    }

    /**
     * Get the width of the string using the component's font.
     *
     * @param  value  the string to get the width of.
     *
     * @return  width of the string with this component's font.
     */
    public int getStringWidth(String value) {
        return getFontMetrics(getFont()).stringWidth(value);
    }

    /**
     * Get the prefered size of the self.
     *
     * @return  preferedSize of the self.
     */
    @SuppressWarnings("deprecation")
    public synchronized Dimension getPreferredSize() {

        // Without a maximum width the label computes its own size.
        if (maxLineWidth == 0) {
            // super.setText is used because the overriding setText would clear the formatter.
            super.setText(text.toString());
            return super.getPreferredSize();
        }
        int lineWidth = maxLineWidth;

        // If the size of this component has already been set and is
        // narrower than the maximum line width, use that width instead.
        if (getSize().width > 0 && getSize().width < maxLineWidth) {
            lineWidth = getSize().width;
        }
        // The HTML view lays out only the content area, so the left and right insets are taken
        // off: a 300 pixel limit with 5 pixel insets on each side leaves 290 for wrapping.
        lineWidth -= (getInsets().left + getInsets().right);

        // updateRenderer stores the view under the "html" client property but clears it when the
        // text is not HTML, so a view is created below for plain text too.
        BasicHTML.updateRenderer(this, text.toString());
        View renderer =
            (View) getClientProperty("html");

        if (renderer == null) {
            renderer = BasicHTML.createHTMLView(this, text.toString());
            putClientProperty("html", renderer);
        }
        // With the width fixed and the height left at 0, the view's preferred vertical span is the
        // height of the text wrapped at that width.
        renderer.setSize(new Integer(lineWidth).floatValue(), 0);
        int oink = new Float(renderer.getPreferredSpan(SwingConstants.VERTICAL)).intValue();
        int noink = getInsets().bottom + getInsets().top + oink;

        super.setText(text.toString());
        int prefWidth = super.getMinimumSize().width;

        // The returned width is never below maxLineWidth, even when a narrower width was used for
        // wrapping.
        lineWidth = Math.max(maxLineWidth, prefWidth);
        return new Dimension(lineWidth, noink);
    }

    /**
     * Return the preferred size of the component.
     *
     * @return  preferred size of the component.
     */
    public synchronized Dimension getMaximumSize() {
        return getPreferredSize();
    }

    /**
     * Add a centered text in this paragraph.
     *
     * @param  value  the string to be added to this paragraph.
     */
    public void addCenteredText(String value) {
        if (isInputTrimmed) {
            // With trimming on, a null value throws a NullPointerException.
            text.addCenteredText(value.trim());
        } else {
            text.addCenteredText(value);
        }
    }

    /**
     * Add a header text to this paragraph.
     *
     * @param  value  the string to be added to this paragraph.
     */
    public void addHeader(String value) {
        if (isInputTrimmed) {
            text.addHeader(value.trim());
        } else {
            text.addHeader(value);
        }
    }

    /**
     * Add a line break.
     */
    public void addBreak() {
        text.addBreak();
    }

    /**
     * Add a label to this paragraph: the text followed by a line break.
     *
     * @param  value  text  to be added to this paragraph.
     */
    public void addLabel(String value) {
        addText(value);
        addBreak();
    }

    /**
     * Add a indented paragraph to this self. This text is slightly
     * indented.
     *
     * @param  value  the text to be added to this self.
     */
    public void addIndentedParagraph(String value) {
        if (isInputTrimmed) {
            text.addIndentedParagraph(value.trim());
        } else {
            text.addIndentedParagraph(value);
        }
    }

    /**
     * Add a text to this HTML.
     *
     * @param  value  text to be added to this paragraph.
     */
    public void addText(String value) {
        if (isInputTrimmed) {
            text.addText(value.trim());
        } else {
            text.addText(value);
        }
    }

    /**
     * Start a "list" operation. A list operation can be thought as
     * representing numered or bulleted lists. Future operations that
     * act on list such as addListItem are applied to the list started
     * by this operation.
     */
    public void startList() {
        text.startList();
    }

    /**
     * End the list operation. This results in end of lists operation
     * started some time earlier by 'startList'.
     */
    public void endList() {
        text.endList();
    }

    /**
     * Set whether the list is a numbered list or a bulleted list.
     *
     * @param  newListType  true if the list is a numbered list.
     */
    public void setListType(boolean newListType) {
        text.setListType(newListType);
    }

    /**
     * Add a new line to the bullets/list.
     *
     * @param  value  bullet text to be added to the existing list.
     */
    public void addListItem(String value) {
        if (isInputTrimmed) {
            text.addListItem(value.trim());
        } else {
            text.addListItem(value);
        }
    }

    /**
     * remove all text from the self.
     */
    public void removeAllLabels() {
        text = new HTMLFormatter(comp);
    }

    /**
     * Set the text to be this string.
     *
     * @param  value  Text to be set for this panel.
     */
    public void setText(String value) {
        // Goes through addText, so the trim setting also applies to text set this way.
        removeAllLabels();
        addText(value);
        repaint();
    }

    /**
     * Paint this component. Pass the formatted HTML to the label and
     * then let the super paint it.
     *
     * @param g
     */
    public void paintComponent(Graphics g) {
        // The label text is refreshed from the formatter on every paint, so text added since the
        // last call shows up.
        super.setText(text.toString());
        super.paintComponent(g);
    }
}
