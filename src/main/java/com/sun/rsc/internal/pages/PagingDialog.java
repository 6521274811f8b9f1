package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDataBits;
import com.sun.rsc.internal.ssp.SSPPagerBaudRate;
import com.sun.rsc.internal.ssp.SSPParity;
import com.sun.rsc.internal.ssp.SSPStopBits;
import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.FilteredTextField;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.RowLayout;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

//------------------------------------------------------------------------------------
//                        class PagingDialog
//------------------------------------------------------------------------------------
// PagingDialog is a modal dialog that allows the user to edit Paging configuration.
// There are just a few values, and it is easier to just set them all again than to
// track which ones changed.  The changes are applied when 'OK' is clicked, but
// never while the changes are being made.  Pressing Enter clicks 'OK' (default
// button) and pressing Escape clicks 'Cancel'.
//------------------------------------------------------------------------------------

class PagingDialog extends JDialog implements ActionListener, KeyListener {

    AlertInfo info;
    int pnum;
    JTextField pw, init;
    JComboBox baud, parity, stop, data;
    JButton ok, cancel;

    // --- Don't allow resizing, fill in the fields from the
    // --- AlertInfo pager settings, attach listeners and position
    // --- the dialog when all is said and done.

    public PagingDialog(JFrame parent, String title, AlertInfo info, int pnum) {

        // The third argument makes the dialog modal, which gives the blocking behaviour of
        // setVisible(true) at the end of the constructor.
        super(parent, title, true);
        this.info = info;
        this.pnum = pnum;
        setResizable(false);
        // Escape reaches this listener from any child of the dialog, through forwardEscape.
        addKeyListener(this);
        RSCUtilities.forwardEscape(getRootPane());

        // --- Use BorderLayout
        Container c = getContentPane();
        c.setLayout(new BorderLayout());

        //------------------ Information Panel ---------------------

        JPanel info2 = new JPanel();
        info2.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.EXPAND, 0, 13));

        Dimension labelSize = RSCProperties.getSize("rsc.alert.pagedialog.labelsize");
        Dimension fieldSize = RSCProperties.getSize("rsc.alert.pagedialog.fieldsize");

        JPanel p0 = new JPanel();
        p0.setLayout(new RowLayout());
        JLabel label_0 = new JLabel(RSCMessages.getMessage("Baud Rate:"), JLabel.RIGHT);
        // One Dimension is reused for every row. Its width comes from the properties file so all
        // labels line up in one column, while its height is reset from each label's own preferred
        // height before it is applied.
        labelSize.height = label_0.getPreferredSize().height;
        label_0.setPreferredSize(labelSize);
        p0.add(label_0);
        baud = new JComboBox(info.getAvailablePageBaudRate());
        // If the current value is not among the available items, the selection does not move. OK
        // would then write back whichever item is selected, not the stored value.
        baud.setSelectedItem(info.getPageBaudRate(pnum));
        // Same scheme as the labels: every field gets a fixed width from the properties file and
        // the height of its own combo box.
        fieldSize.height = baud.getPreferredSize().height;
        baud.setPreferredSize(fieldSize);
        p0.add(baud);
        info2.add(p0);
        label_0.setLabelFor(baud);
        RSCUtilities.setMnemonicForComponent(label_0, "rsc.mnemonic.pagersettings.baudrate");

        JPanel p1 = new JPanel();
        p1.setLayout(new RowLayout());
        JLabel lab1 = new JLabel(RSCMessages.getMessage("Parity:"), JLabel.RIGHT);
        labelSize.height = lab1.getPreferredSize().height;
        lab1.setPreferredSize(labelSize);
        p1.add(lab1);
        parity = new JComboBox(info.getAvailablePageParity());
        parity.setSelectedItem(info.getPageParity(pnum));
        fieldSize.height = parity.getPreferredSize().height;
        parity.setPreferredSize(fieldSize);
        p1.add(parity);
        info2.add(p1);
        lab1.setLabelFor(parity);
        RSCUtilities.setMnemonicForComponent(lab1, "rsc.mnemonic.pagersettings.parity");

        JPanel p2a = new JPanel();
        p2a.setLayout(new RowLayout());
        JLabel lab2a = new JLabel(RSCMessages.getMessage("Stop Bits:"), JLabel.RIGHT);
        labelSize.height = lab2a.getPreferredSize().height;
        lab2a.setPreferredSize(labelSize);
        p2a.add(lab2a);
        stop = new JComboBox(info.getAvailablePageStopBits());
        stop.setSelectedItem(info.getPageStopBits(pnum));
        fieldSize.height = stop.getPreferredSize().height;
        stop.setPreferredSize(fieldSize);
        p2a.add(stop);
        info2.add(p2a);
        lab2a.setLabelFor(stop);
        RSCUtilities.setMnemonicForComponent(lab2a, "rsc.mnemonic.pagersettings.stopbits");

        JPanel p2b = new JPanel();
        p2b.setLayout(new RowLayout());
        JLabel lab2b = new JLabel(RSCMessages.getMessage("Data Bits:"), JLabel.RIGHT);
        labelSize.height = lab2b.getPreferredSize().height;
        lab2b.setPreferredSize(labelSize);
        p2b.add(lab2b);
        data = new JComboBox(info.getAvailablePageDataBits());
        data.setSelectedItem(info.getPageDataBits(pnum));
        fieldSize.height = data.getPreferredSize().height;
        data.setPreferredSize(fieldSize);
        p2b.add(data);
        info2.add(p2b);
        lab2b.setLabelFor(data);
        RSCUtilities.setMnemonicForComponent(lab2b, "rsc.mnemonic.pagersettings.databits");

        JPanel p3 = new JPanel();
        p3.setLayout(new RowLayout());
        JLabel lab3 = new JLabel(RSCMessages.getMessage("Password:"), JLabel.RIGHT);
        labelSize.height = lab3.getPreferredSize().height;
        lab3.setPreferredSize(labelSize);
        p3.add(lab3);
        pw = new FilteredTextField(info.getPagePassword(pnum), 15, 6);
        p3.add(pw);
        info2.add(p3);
        lab3.setLabelFor(pw);
        RSCUtilities.setMnemonicForComponent(lab3, "rsc.mnemonic.pagersettings.password");

        JPanel p4 = new JPanel();
        p4.setLayout(new RowLayout());
        JLabel lab4 = new JLabel(RSCMessages.getMessage("Modem Init. String:"), JLabel.RIGHT);
        labelSize.height = lab4.getPreferredSize().height;
        lab4.setPreferredSize(labelSize);
        p4.add(lab4);
        init = new FilteredTextField(info.getPageModemInit(pnum), 15, 15);
        p4.add(init);
        info2.add(p4);
        lab4.setLabelFor(init);
        RSCUtilities.setMnemonicForComponent(lab4, "rsc.mnemonic.pagersettings.modeminitstring");

        info2.setBorder(BorderFactory.createEmptyBorder(15, 15, 15, 15));

        c.add("Center", info2);

        //---------------------- Button Panel ----------------------

        JPanel buttonpane = new JPanel();
        buttonpane.setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER));

        JPanel p5 = new JPanel();
        p5.setLayout(new GridLayout(1, 2, 5, 5));
        ok = new JButton(RSCMessages.getMessage("OK"));
        // Making OK the default button lets Enter apply the changes.
        getRootPane().setDefaultButton(ok);
        cancel = new JButton(RSCMessages.getMessage("Cancel"));
        ok.addActionListener(this);
        cancel.addActionListener(this);
        p5.add(ok);
        p5.add(cancel);
        buttonpane.add(p5);

        buttonpane.setBorder(BorderFactory.createEmptyBorder(5, 5, 10, 5));

        c.add("South", buttonpane);

        //----------------------------------------------------------

        pack();
        RSCUtilities.positionWindow(this, parent);
        // The dialog is modal, so this call blocks until dispose() runs from OK, Cancel or Escape.
        // The constructor therefore returns only after the user has closed the dialog, and it must
        // stay the last step: anything placed after it would run only once the dialog is gone.
        setVisible(true);

    } // end constructor

    //--------------------------- applyChanges -----------------------------
    // Any values that have been entered in this dialog are applied here
    // (forwarded to AlertInfo class).  At present, there is no error
    // checking for these values.

    public boolean applyChanges() {

        // All six values are written back for pager pnum every time, whether or not the user
        // changed them.
        info.setPagePassword(pw.getText(), pnum);
        info.setPageModemInit(init.getText(), pnum);
        // The casts require every combo item to be of the matching SSP type. An empty list gives a
        // null selection, and that null is passed on unchanged.
        info.setPageBaudRate((SSPPagerBaudRate) baud.getSelectedItem(), pnum);
        info.setPageParity((SSPParity) parity.getSelectedItem(), pnum);
        info.setPageStopBits((SSPStopBits) stop.getSelectedItem(), pnum);
        info.setPageDataBits((SSPDataBits) data.getSelectedItem(), pnum);
        return true;

    } // end applyChanges

    // --- The next three methods help detect the Escape key.
    // --- If Escape is pressed, it is treated as cancel.

    public void keyReleased(KeyEvent ke) {
    }

    public void keyTyped(KeyEvent ke) {
    }

    public void keyPressed(KeyEvent ke) {

        if (ke.getKeyCode() == KeyEvent.VK_ESCAPE) {
            // doClick() routes Escape through actionPerformed, so Escape and the Cancel button
            // close the dialog the same way.
            cancel.doClick();
        }
    }

    // --- Handle user clicking on either button.

    public void actionPerformed(ActionEvent ae) {

        Object source = ae.getSource();
        if (source == cancel) { // Cancel => abort, close dialog
            dispose();
        }
        else if (source == ok) { // OK => try to apply changes, close only if successful
            // applyChanges() always returns true for now, so OK always closes the dialog.
            // Returning false would keep the dialog open with the user's edits intact.
            if (applyChanges())
                dispose();
        }

    } // end actionPerformed

} // end class PagingDialog
