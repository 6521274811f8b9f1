package com.sun.rsc.internal.util;

import com.sun.java.swing.AbstractButton;
import com.sun.java.swing.JButton;
import com.sun.java.swing.JFrame;
import com.sun.java.swing.JPanel;
import com.sun.java.swing.JScrollPane;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.BufferedReader;
import java.io.FileReader;
import java.net.MalformedURLException;
import java.net.URL;

import sunw.hotjava.bean.HotJavaBrowserBean;
import sunw.hotjava.bean.HotJavaDocumentStack;
import sunw.hotjava.doc.ElementInfo;

/**
 * The RSC Help frame.
 */

public class HelpFrame extends JFrame implements ActionListener, PropertyChangeListener, MouseListener {

    static public String sccs_id = "@(#)HelpFrame.java 1.6 99/03/11 SMI";

    HotJavaBrowserBean hjb;
    HotJavaDocumentStack stack;
    JButton back;
    JButton next;
    URL currentURL;
    String href, charset;

    /**
     * Constructor:
     * @param url the URL of the help page to display
     */
    public HelpFrame(URL url) {
        // This passes the URL's file portion on to the String constructor, which prefixes it with
        // "file:".
        this(url.getFile());
    }

    /**
     * Constructor:
     * @param initialHelpFile the initial file to display
     */
    public HelpFrame(String initialHelpFile) {
        super(RSCMessages.getMessage("RSC Help"));

        Container content = getContentPane();
        content.setLayout(new BorderLayout());

        /* first create the browser bean */

        hjb = new HotJavaBrowserBean();
        hjb.addPropertyChangeListener(this);
        // Clicks are taken from the bean's first child component, the same one repainted after
        // Back or Forward.
        hjb.getComponent(0).addMouseListener(this);

        charset = RSCProperties.getProperty("rsc.doc.charset");

        // The help file is read directly through a FileReader on the file
        // portion of a "file:" URL.  If the URL cannot be built, the
        // "file:" string is handed to the bean as document text; if reading
        // the file fails, the bean is pointed at the URL instead.

        try {
            currentURL = new URL("file:" + initialHelpFile);
            BufferedReader reader =
                new BufferedReader(new FileReader(currentURL.getFile()));
            hjb.setDocumentSource(reader);

        } catch (MalformedURLException e) {
            currentURL = null;
            hjb.setDocumentString("file:" + initialHelpFile);

        } catch (Exception e) {
            hjb.setDocumentURL(currentURL);
        }

        stack = new HotJavaDocumentStack();
        stack.addPropertyChangeListener(this);

        /* glue up the back and forward history */
        hjb.addBrowserHistoryListener(stack);
        stack.addBrowserHistoryListener(hjb);

        /* Set the document in a scroll pane. */
        JScrollPane documentPane = new JScrollPane(hjb);
        documentPane.getViewport().setBackingStoreEnabled(true);
        content.add("Center", documentPane);

        /* Now put the buttons at the top of the window. */
        JPanel buttonPanel = new JPanel();
        buttonPanel.setLayout(new FlowLayout());

        back = new JButton(RSCMessages.getMessage("Back"));
        // The stack starts empty here. Button states are kept current by propertyChange.
        back.setEnabled(stack.isPreviousAvailable());
        back.addActionListener(this);

        next = new JButton(RSCMessages.getMessage("Forward"));
        next.setEnabled(stack.isNextAvailable());
        next.addActionListener(this);

        buttonPanel.add(back);
        buttonPanel.add(next);

        content.add("North", buttonPanel);
        this.setSize(RSCProperties.getSize("rsc.doc.framesize"));
        RSCUtilities.positionWindow(this, null);
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        this.setVisible(true);

        /* Resizing is disabled on sparc */
        if (System.getProperty("os.arch").equals("sparc"))
            setResizable(false);
    }

    /** ActionListener implementation */
    public void actionPerformed(ActionEvent event) {
        if (event.getSource() == back) {
            stack.previousDocument();
            hjb.getComponent(0).repaint();
        } else if (event.getSource() == next) {
            stack.nextDocument();
            hjb.getComponent(0).repaint();
        }
    }

    /** PropertyChangeListener implementation */
    public void propertyChange(PropertyChangeEvent event) {
        String property = event.getPropertyName();
        // These names must match the properties the stack and bean fire. The new value is expected
        // to be a Boolean.
        if (property.equals("nextDocumentAvailable"))
            next.setEnabled(((Boolean)event.getNewValue()).booleanValue());
        else if (property.equals("previousDocumentAvailable"))
            back.setEnabled(((Boolean)event.getNewValue()).booleanValue());
        else if (property.equals("indicatedElement")) {
            // The new value is null when the pointer leaves a link. href then becomes null so a
            // later click does nothing.
            ElementInfo elem = (ElementInfo)event.getNewValue();
            if (elem != null && elem.hrefURL != null) {
                href = elem.hrefURL;
                setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            } else {
                href = null;
                setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
            }
        }
    }

    /** MouseListener implementation */
    public void mouseClicked(MouseEvent event) {
        if (href != null) {
            setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
            try {
                // Resolves the link relative to the page now shown. If currentURL is null after an
                // earlier bad URL, java.net.URL parses href alone, so only absolute links still
                // work.
                currentURL = new URL(currentURL, href);
                BufferedReader reader =
                    new BufferedReader(
                                new FileReader(currentURL.getFile()));

                hjb.setDocumentSource(reader);

            } catch (MalformedURLException e) {
                // Clearing the context means the next link is resolved with no base page.
                currentURL = null;
                RSCDebug.debug("Cannot change help page context to " +
                               href, 2);

            } catch (Exception e) {
                // The file could not be read, so the bean loads the resolved URL itself.
                // currentURL already holds the new address, so later relative links resolve
                // against it.
                hjb.setDocumentURL(currentURL);
            }
            // Every exception is caught above, so the wait cursor is always reset here.
            setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
    }
    public void mouseEntered(MouseEvent event) {}
    public void mouseExited(MouseEvent event) {}
    public void mousePressed(MouseEvent event) {}
    public void mouseReleased(MouseEvent event) {}
}
