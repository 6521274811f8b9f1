/*
 * Provides a find bar that searches a plain string held by the component and reports each hit or
 * miss to registered SearchListeners as a SearchEvent carrying the match start. Typing in the
 * field searches incrementally from the current position. Deleting characters restores the
 * position recorded in searchHistory for the shorter string. The Previous and Next buttons step
 * one character past the current match before searching. Every search ends in doSearch, which
 * updates searchIndex, lastSearchStatus and the status label and then resets the direction to
 * forward, so setSearchText must supply text before any search runs.
 */
package com.sun.rsc.internal.util;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class SearchComponent extends JComponent implements ActionListener, DocumentListener {
    public static String sccs_id = "@(#)SearchComponent.java 1.9 01/07/13 SMI";
    protected String text; // entire page of text this is associated with...
    /**
     * Holds SearchListeners in registration order; addSearchListener skips null and
     * already-present listeners, so each one is notified once per event.
     */
    protected Vector listeners = new Vector();
    protected int searchIndex =0; // place where search began
    public JTextField tf;
    public JButton next;
    protected JButton prev;
    protected String searchString = "";
    protected boolean forwardSearch = true;
    /**
     * Maps each search string to the index where it was last found; it is seeded with the empty
     * string at the starting index, so clearing the whole field restores that position.
     */
    protected Hashtable searchHistory = new Hashtable();
    protected JLabel searchLabel;
    protected JLabel status;
    
    /**
     * Result of the most recent doSearch; when it is false and doWrap is set, the next button
     * press wraps to the top or bottom of the text.
     */
    protected boolean lastSearchStatus = true;

    /** wrap to top or bottom of text as required */
    protected boolean doWrap = true;

    public SearchComponent() {
        this(null);
    }

    /**
     * SearchText is the original text the SearchComponent is associated with.
     *
     * @param text the text to search through
     */
    public SearchComponent(String text) {
        this.text = text;

        setLayout(new BorderLayout());
        JPanel searchPanel = new JPanel();
        searchPanel.setBorder(BorderFactory.createEmptyBorder(5,5,5,5));
        searchPanel.setLayout(new RowLayout(LAYOUT_ALIGNMENT.EXPAND, 10, 5));

        searchLabel = new JLabel(RSCMessages.getMessage("Find:"));
        searchLabel.setForeground(RSCProperties.getColor("rsc.color.black"));
        searchPanel.add(searchLabel);

        tf = new JTextField(15);
        tf.getDocument().addDocumentListener(this);
        searchPanel.add(tf);
        searchLabel.setLabelFor(tf);
        RSCUtilities.setMnemonicForComponent(searchLabel,"rsc.mnemonic.log.find");

        status = new JLabel(" ", JLabel.RIGHT);
        Container buttons = new JPanel();
        buttons.setLayout(new GridLayout(1,2));
        prev = new JButton(RSCMessages.getMessage("Previous"));
        RSCUtilities.setMnemonicForComponent(prev,"rsc.mnemonic.log.previous");

        next = new JButton(RSCMessages.getMessage("Next"));
        RSCUtilities.setMnemonicForComponent(next,"rsc.mnemonic.log.next");

        prev.addActionListener(this);
        next.addActionListener(this);
        prev.setEnabled(false);
        next.setEnabled(false);
        buttons.add(prev);
        buttons.add(next);
        searchPanel.add(buttons);
        add("Center", searchPanel);
        searchHistory.put("", new Integer(searchIndex));
    }

    public boolean isWrapEnabled() { return doWrap; }

    public void setWrapEnabled(boolean wrap) { doWrap = wrap; }

    public void setSearchIndex(int index) {
        searchIndex = index;
    }

    public void setSearchText(String text) {
        this.text = text;
    }

    public void addSearchListener(SearchListener l) {
        if (l != null && !listeners.contains(l))
            listeners.addElement(l);
    }

    public void removeSearchListener(SearchListener l) {
        if (l != null) {
            listeners.removeElement(l);
        }
    }

    public void fireSearchFoundEvent() {
        SearchEvent e = new SearchEvent(this, SearchEvent.SEARCH_FOUND, searchString, searchIndex);
        for (int i=0; i < listeners.size();i++) {
            SearchListener sl = (SearchListener)listeners.elementAt(i);
            sl.searchStringFound(e);
        }
    }

    public void fireSearchFailedEvent() {
        // A failed search reports -1 rather than searchIndex, because a miss leaves searchIndex at
        // the value it had before the search.
        SearchEvent e = new SearchEvent(this, SearchEvent.SEARCH_FAILED, searchString, -1);
        for (int i=0; i < listeners.size();i++) {
            SearchListener sl = (SearchListener)listeners.elementAt(i);
            sl.searchFailed(e);
        }
    }

    /****** A partir d'ici methodes d'interface du DocumentListener ********/

    // rien a faire
    public void changedUpdate(DocumentEvent e) {
    }

    /**
     * Searches for the lengthened string from the current match start, so typing "ab" after "a"
     * was found at 3 looks for "ab" from index 3 onward; both buttons stay enabled only while the
     * field is non-empty.
     */
    public void insertUpdate(DocumentEvent e) {
        searchString = tf.getText();
        boolean b = (searchString.length() != 0);
        next.setEnabled(b);
        prev.setEnabled(b);
        doSearch();
    }

    /**
     * Drops the history entry for the string as it was before the deletion, then jumps straight to
     * the stored position of the shorter string without searching; with history {"":0, "a":3,
     * "ab":10}, deleting the b removes "ab" and fires a found event at 3, while a string with no
     * entry restarts the search from 0.
     */
    public void removeUpdate(DocumentEvent e) {
        searchHistory.remove(searchString);
        searchString = tf.getText();
        boolean b = (searchString.length() != 0);
        next.setEnabled(b);
        prev.setEnabled(b);
        Integer index = (Integer)searchHistory.get(searchString);
        if (index != null) {
            lastSearchStatus = true;
            status.setText("");
            searchIndex = index.intValue();
            fireSearchFoundEvent();
        } else {
            searchIndex = 0;
            doSearch();
        }
    }

    public void actionPerformed(ActionEvent ev) {
        Object source = ev.getSource();

        // Initialize searches
        if (source == prev) {
            forwardSearch = false;
            searchIndex--;
        }
        else if (source == next) {
            forwardSearch = true;
            searchIndex++;
        }
        boolean wrapped = false;
        // Captured here because doSearch resets forwardSearch to true, which would otherwise label
        // every backward wrap as a top wrap.
        boolean wrappedForward = forwardSearch;
        // A failed previous search means an end of the text was reached, so this press restarts at
        // the top for Next or at the bottom for Previous; with text "xaxa" and "a" found at 3,
        // Next searches from 4 and fails, then Next again resets to 0, finds 1 and shows the
        // top-wrap message.
        if (doWrap && !lastSearchStatus) {
            // wrap around
            wrapped = true;
            if (forwardSearch) {
                searchIndex = 0;
            } else {
                searchIndex = text.length();
            }
        }
        doSearch();
        if (wrapped && lastSearchStatus) {
            if (wrappedForward) {
                status.setText(RSCMessages.getMessage("Wrapped Around Top"));
            } else {
                status.setText(RSCMessages.getMessage("Wrapped Around Bottom"));
            }
        }
    }

    /**
     * Searches forward with indexOf and backward with lastIndexOf, both starting at searchIndex;
     * only a hit moves searchIndex and records it in searchHistory, so after a miss the position
     * stays where it was.
     */
    protected void doSearch() {
        int index;
        if (forwardSearch) {
            index = text.indexOf(searchString, searchIndex);
        } else {
            index = text.lastIndexOf(searchString, searchIndex);
        }

        if (index != -1) {
            lastSearchStatus = true;
             status.setText("");
            searchIndex = index;
            searchHistory.put(searchString, new Integer(searchIndex));
            fireSearchFoundEvent();
        } else {
            lastSearchStatus = false;
            status.setText(RSCMessages.getMessage("Search failed"));
            fireSearchFailedEvent();
        }

        // always turn forward search on to start
        forwardSearch = true;
    }

}
