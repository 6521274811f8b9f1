package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.util.ColumnLayout;
import com.sun.rsc.internal.util.LAYOUT_ALIGNMENT;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;
import com.sun.rsc.internal.util.RowLayout;
import com.sun.rsc.internal.util.TextPanel;

import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * This is the login page is a screen which provides a form to allow
 * users to log in to specific hosts to operate on. It prompts users
 * for their user name and password as well as specifying a host to
 * connect to, and allows users to modify these things. It also
 * provides buttons to log in (with the current information)
 * and provide help to the users.
 *
 */

public class Login extends JPanel implements ActionListener, KeyListener, FocusListener {

    public static String sccs_id = "@(#)Login.java 1.23 01/04/09 SMI";

    /**
     * The field where the user enters their username.
     */
    protected JTextField user;

    /**
     * The field where the user enters their password.
     */
    protected JTextField password;

    /**
     * The field where the user enters the host to login
     * to. <code>connectto</code> is an editable combo box
     * with a list of known hosts that all RSC hosts
     * can be connected to.
     */
    protected JComboBox connectto;

    /**
     * This button allows the user to log in to
     * the host specified in <code>connectto</code>
     * with the user name specified in <code>user</code>
     * and the password specified in <code>password</code>.
     */
    protected JButton login;

    /**
     * This button allows users to get
     * context-sensitive help for the
     * login page.
     */
    protected JButton help;

    /**
     * The main applet associated
     * with the login process
     */
    protected HomePage applet;

    /**
     * Indicates a label that the user should
     * enter their username
     */
    protected JLabel userLabel;

    /**
     * The vector which keeps track of the
     * list of servers the user has logged in to
     * before. This vector is also displayed in the
     * <code>connectto</code> combobox.
     */
    public static Vector hostlist = null;

    /**
     * maximum size of hostlist.
     */
    public static int hostlistsize = 0;

    /**
     * The filename to store the hostlist vector object.
     */
    public static String hostfilename = null;

    /**
     * Creates a new Login page which returns
     * log in information to the supplied applet, <code>applet</code>.
     *
     * @param applet The applet to associate the logon data with
     */
    public Login(HomePage applet) {
        super(false);
        this.applet = applet;
	TextPanel loginstep;
	int tpwidth;
	int vgap;
	Container loginpanel;    
	JLabel connectto_label;    
	JPanel passwordpanel;
	JLabel passwordLabel;
	JPanel buttonpanel;

        setBorder(BorderFactory.createEtchedBorder());

        setLayout(new ColumnLayout(LAYOUT_ALIGNMENT.CENTER, 0, 0));

	loginstep = new TextPanel();
        tpwidth =  RSCProperties.getInt("rsc.login.tpwidth");
        loginstep.setMaxWidth(tpwidth);
	loginstep.setListItemPrefix(RSCMessages.getMessage("1."));
	loginstep.addListItem(
	    RSCMessages.getMessage("Enter or select the Sun(TM) Remote System Control device name for the server you want to manage."));
	loginstep.setBorder(BorderFactory.createEmptyBorder(20, 0, 0, 0));
	add(loginstep);

        Dimension labelsize = RSCProperties.getSize("rsc.login.labelsize");
        Dimension fieldsize = RSCProperties.getSize("rsc.login.fieldsize");
        loginpanel = new JPanel();
        loginpanel.setLayout(new RowLayout());

        connectto_label = new JLabel(RSCMessages.getMessage("Connect to:"), 
	    SwingConstants.RIGHT);
        // The width comes from the properties and the height from the label's own preferred size.
        // The same Dimension is reused for every label, so it is reset each time.
        labelsize.height = connectto_label.getPreferredSize().height;
        connectto_label.setPreferredSize(labelsize);
        loginpanel.add(connectto_label);
	String autologinhost = RSCProperties.getProperty("rsc.autologin.machine");

	connectto = new JComboBox();
	connectto.setEditable(true);
	// Key and focus events come from the editor component, not the combo box itself. The listeners
	// must be attached there for Enter handling and select-all to work.
	connectto.getEditor().getEditorComponent().addKeyListener(this);
	connectto.getEditor().getEditorComponent().addFocusListener(this);
	connectto.addFocusListener(this);
        connectto_label.setLabelFor(connectto);
	RSCUtilities.setMnemonicForComponent(connectto_label,
	    "rsc.mnemonic.login.connectto");

	Vector hosts = getRSCHosts();
	int i;
        for (i = 0; i < hosts.size(); i++)
	    connectto.addItem(hosts.elementAt(i));
	// An empty placeholder keeps setSelectedIndex(0) from throwing on an empty combo box. It also
	// gives actionPerformed an item 0 to fall back to.
	if (hosts.size() == 0)
	    connectto.addItem("");
        connectto.setSelectedIndex(0);

	if (autologinhost != null) {
	    // The combo box is editable, so an autologin host that is not in the list still ends up in
	    // the editor.
	    connectto.setSelectedItem(autologinhost);
	}

        // Registered only after the combo box is filled and selected, so those changes never reach
        // actionPerformed.
        connectto.addActionListener(this);
        fieldsize.height = connectto.getPreferredSize().height;
        connectto.setPreferredSize(new Dimension(fieldsize));
	connectto.addKeyListener(this);
        loginpanel.add(connectto);

        add(loginpanel);

	vgap = RSCProperties.getInt("rsc.login.vgap");
	add(Box.createVerticalStrut(vgap));

	loginstep = new TextPanel();
	loginstep.setMaxWidth(tpwidth);
	loginstep.setListItemPrefix(RSCMessages.getMessage("2."));
	loginstep.addListItem(
	    RSCMessages.getMessage("Enter your Sun RSC username and password for the RSC device you have selected."));
	add(loginstep);

        loginpanel = new JPanel();
        loginpanel.setLayout(new RowLayout());

        userLabel = new JLabel(RSCMessages.getMessage("Username:"),
	    SwingConstants.RIGHT);
        labelsize.height = userLabel.getPreferredSize().height;
        userLabel.setPreferredSize(labelsize);
        loginpanel.add(userLabel);
	String autologinuser = RSCProperties.getProperty("rsc.autologin.user");
	if (autologinuser == null)
	    user = new JTextField();
	else
    	    user = new JTextField(autologinuser);
        user.addActionListener(this);
        fieldsize.height = user.getPreferredSize().height;
        user.setPreferredSize(new Dimension(fieldsize));
        loginpanel.add(user);
        userLabel.setLabelFor(user);
	user.addKeyListener(this);
	user.addFocusListener(this);
	RSCUtilities.setMnemonicForComponent(userLabel,
	    "rsc.mnemonic.login.username");

        add(loginpanel);

	add(Box.createVerticalStrut(vgap));

        passwordpanel = new JPanel();
        passwordpanel.setLayout(new RowLayout());

	passwordLabel = new JLabel(RSCMessages.getMessage("Password:"), 
	    SwingConstants.RIGHT);
        labelsize.height = passwordLabel.getPreferredSize().height;
	passwordLabel.setPreferredSize(labelsize);
        passwordpanel.add(passwordLabel);
	String autologinpass = RSCProperties.getProperty("rsc.autologin.passwd");
	if (autologinpass == null)
	    password = new JPasswordField();
	else
            password = new JPasswordField(autologinpass);
	password.setFont(RSCProperties.getFont("rsc.font.passwordfieldfont"));
        password.addActionListener(this);
        password.addKeyListener(this);
	password.addFocusListener(this);
        fieldsize.height = password.getPreferredSize().height;
        password.setPreferredSize(fieldsize);
        passwordpanel.add(password);
        passwordLabel.setLabelFor(password);
	RSCUtilities.setMnemonicForComponent(passwordLabel,
	    "rsc.mnemonic.login.password");

        add(passwordpanel);

	add(Box.createVerticalStrut(vgap));

	buttonpanel = new JPanel();
        buttonpanel.setLayout(new FlowLayout());

	login = new JButton(RSCMessages.getMessage("Log In"));
	help = new JButton(RSCMessages.getMessage("Help"));
	RSCUtilities.setMnemonicForComponent(help,
	    "rsc.mnemonic.login.help");
	login.addActionListener(this);
	help.addActionListener(this);
	buttonpanel.add(login);
	buttonpanel.add(help);

	add(buttonpanel);

	/* make login button the default button for the page */
	applet.getRootPane().setDefaultButton(login);

	// Login starts disabled unless a password was preset. keyReleased enables it once all three
	// fields are non-empty.
	if ((password.getText()==null) || (password.getText().length() == 0))
	    login.setEnabled(false);
    }

    /***********************************************************************************************************************************
 *   
 *        FUNCTION: Login.doFocus()
 *   
 *          PARAMS: None
 *   
 *     DESCRIPTION: Moves focus to the first field a user needs to complete.
 *   
 *         RETURNS: Nothing
 *   
 * *************************************************************************************************************************************/

    public void doFocus() {
	// An empty username gets focus first. Otherwise the password field does, as when the username
	// is preset.
	if (user.getText().length() == 0)
	    user.requestFocus();
	else
	    password.requestFocus();
    }

    /**
     * This initialization function is used to set up the login
     * page apropriately at startup time. It determines, based
     * on the parameters, if the login screen should be automatically
     * logged in to, or whether focus should be on a specific text
     * field.
     */
    public void init() {
	doFocus();
	// A preset password (rsc.autologin.passwd) logs in immediately. doFocus runs first so focus is
	// already placed.
	if (password.getText().length() != 0)
	    login.doClick();
    }

    /**
     * The login page is cleared every time it's shown.
     * This clears the password box and disables the
     * login button.
     */
    public void start() {
	// Called each time the page is shown. A password left from a previous login never carries
	// over.
	clearPassword();
    }

    public void clearPassword() {
        password.setText("");
	login.setEnabled(false);
    }

    /**
     * Here is where action events such as field entry
     * and button presses are handled. This method
     * branches based on the event source, and either
     * moves focus to the next field, triggers the login
     * through <code>doLogin</code>, shows the help, or
     * synchronizes the host combo box editor with the
     * selected host.
     */
    public void actionPerformed(ActionEvent e) {
	Object obj = e.getSource();
	if (obj == login) {
	    // Disabled before doLogin, so further clicks do nothing until a key release re-checks the
	    // fields.
	    login.setEnabled(false);
	    doLogin();
	} else if (obj == user) {
	    JTextField tmpcomp = (JTextField)connectto.getEditor().getEditorComponent();
	    // Enter in the username field only logs in when host, user and password are all filled.
	    // Otherwise it moves on to the password field.
	    if ((password.getText()==null) || (user.getText()==null) || (password.getText().length() <= 0) || (user.getText().length() <=0) || (tmpcomp.getText()==null) || (tmpcomp.getText().length() <= 0)) {
		password.requestFocus();
		password.selectAll();
	    } else
		login.doClick();
	} else if (obj == help) {
	    RSCUtilities.showHelp(RSCProperties.getProperty("rsc.doc.loginhelp"));
	} else if (obj == password) {
	    JTextField tmpcomp = (JTextField)connectto.getEditor().getEditorComponent();
	    // Enter in the password field is ignored unless all three fields are filled.
	    if ((password.getText()==null) || (user.getText()==null) || (password.getText().length() <= 0) || (user.getText().length() <=0) || (tmpcomp.getText()==null) || (tmpcomp.getText().length() <= 0))
		return;
	    login.doClick();
	} else if (obj == connectto) { 
	    JTextField tmpcomp = (JTextField)connectto.getEditor().getEditorComponent();
	    // A null selection falls back to item 0. The constructor always adds at least one item.
	    if (connectto.getSelectedItem() == null) {
	        connectto.setSelectedIndex(0);
	    }
	    // Copies the chosen item into the editor so the text shown matches the selection.
	    if (!(connectto.getSelectedItem().equals(tmpcomp.getText())))
	        tmpcomp.setText(connectto.getSelectedItem().toString());
	}
    }

    /**
     * When users are entering data into the
     * dialog, it needs to be verified. On keys
     * such as Enter/Return, various text fields
     * should automatically get focus or the login
     * request may be triggered directly. This handler
     * processes these events.
     */
    public void keyReleased(KeyEvent e) {
	// Every key except Enter re-evaluates whether Login may be pressed. All three fields must be
	// non-empty.
	if (e.getKeyCode() != KeyEvent.VK_ENTER) {
	    JTextField tmpcomp = (JTextField)connectto.getEditor().getEditorComponent();
	    if ((password.getText()==null) || (user.getText()==null) || (password.getText().length() <= 0) || (user.getText().length() <=0) || (tmpcomp.getText()==null) || (tmpcomp.getText().length() <= 0)) {
	        login.setEnabled(false);
	    } else
	        login.setEnabled(true);
	} else if (e.getSource().equals((JTextField)connectto.getEditor().getEditorComponent())) {
	    JTextField tmpcomp = (JTextField)connectto.getEditor().getEditorComponent();
	    if ((password.getText()==null) || (user.getText()==null) || (password.getText().length() <= 0) || (user.getText().length() <=0) || (tmpcomp.getText()==null) || (tmpcomp.getText().length() <= 0)) {
		user.requestFocus();
		user.selectAll();
	    } else
	        login.doClick();
	}
    }

    public void keyPressed(KeyEvent e) { }

    public void keyTyped(KeyEvent e) { }

    /**
     * When users "tab" into a text field, the current data should
     * be selected, and allow the users to remove the data. This
     * implements this functionality.
     */
    public void focusGained(FocusEvent fe) {
	Object obj = fe.getSource();
	// Selecting the whole text on focus lets typing replace the old value.
	if ((obj == (JTextField)connectto.getEditor().getEditorComponent()) || (obj == connectto))
	    ((JTextField)connectto.getEditor().getEditorComponent()).selectAll();
	else if (obj == user) {
	    user.selectAll();
	} else if (obj == password) {
		password.selectAll();
	}
    }

    public void focusLost(FocusEvent fe) { }

    /**
     * Users most common case will be to log in. The function shows
     * a wait cursor on the enclosing frame and calls the
     * application's <code>doLogin</code> function.
     */
    public void doLogin() { 
	// Shows a wait cursor on the enclosing frame if there is one, then hands the host, user and
	// password to the applet. The cursor is not reset here.
	Window frame = (JFrame)RSCUtilities.findParentOfType(this, JFrame.class);
	if (frame != null)
	    frame.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	password.requestFocus();
	applet.doLogin((String)connectto.getSelectedItem(), user.getText(),
	    password.getText());
    }

    /*****************************************************************************************************************************
 *   
 *        FUNCTION: Login.getRSCHosts()
 *   
 *          PARAMS: None
 *   
 *     DESCRIPTION: Routine to populate the list of rsc-enabled hosts for display and selection in the login page.
 *   
 *         RETURNS: The list of RSC hosts.
 *   
 * ****************************************************************************************************************************/

    public Vector getRSCHosts() {
	// Ensure we only do this initialization stuff once
	// per application.
	if (hostlist == null) {
	    String hostfile;
	    BufferedReader br;
	    String line;

	    // The hostfile and maxhosts properties are read only once, when hostlist is still null.
	    hostfile = RSCProperties.getProperty("rsc.login.hostfile");
	    hostlistsize =  RSCProperties.getInt("rsc.login.maxhosts");

	    // replace the "$HOME" in hostfile with the real user's home dir..
	    int start;

	    // Replaces only the first "$HOME" with the user.home system property. For example,
	    // "$HOME/hosts" becomes "<user.home>/hosts". The hostfile property must be set, or indexOf
	    // throws.
	    start=hostfile.indexOf("$HOME");
	    if (start != -1) {
		StringBuffer tmpbuf = new StringBuffer(hostfile.substring(0, start));
		String homedir = System.getProperty("user.home");

		tmpbuf.append(homedir);
		tmpbuf.append(hostfile.substring(start + "$HOME".length()));
		hostfile=tmpbuf.toString();
	    }

	    hostfilename = hostfile;

	    // create Vector.
	    hostlist = new Vector(hostlistsize);

	    // A missing or unreadable file leaves the list empty, or holding the lines read before the
	    // failure. Each line becomes one entry. The file is not cut back to hostlistsize here.
	    try {
	        // Open file and populate it into the hostlist vector.
	        br = new BufferedReader(new FileReader(hostfilename));

	        while ((line = br.readLine()) != null) {
		    hostlist.addElement(line);
		}
	        br.close();

	    } catch (Exception e) {
	    }
        }	    

	// return the vector
	return (hostlist);
    }

    public void addRSCHost(String hostaddr) {

	// Null or empty addresses never enter the list or the file.
	if ((hostaddr == null) || (hostaddr.length() == 0))
	    return;

	// Remove the place-filler entry in connectto dropdown.
	if (hostlist.size() == 1)
	    connectto.removeItem("");

	// If host is already in list, pull it out and reinsert it at top
	if (hostlist.contains(hostaddr)) {
	    hostlist.removeElement(hostaddr);
	    connectto.removeItem(hostaddr);
	}

	// The host goes to index 0 in both the combo box and hostlist, so the two stay in the same
	// most-recent-first order. The trimming below relies on that.
	connectto.insertItemAt(hostaddr, 0);
        hostlist.insertElementAt(hostaddr, 0);

        // Remove any remaining place-filler entries from the combo box.
	for (int i=0; i < connectto.getItemCount(); i++) {
	    if (connectto.getItemAt(i).equals(""))
		connectto.removeItemAt(i);
	}	

        // Keeps the list at most hostlistsize long by dropping the oldest entry. After the
        // removal, hostlist.size() is the index of the combo's last item. For example, with a
        // limit of 5 the list grows to 6, shrinks back to 5, and combo item 5 is removed.
        if (hostlist.size() > hostlistsize) {
	    hostlist.removeElementAt(hostlist.size()-1);
	    connectto.removeItemAt(hostlist.size());
        }

        // Ensure that new item is initially highlighted.
        connectto.setSelectedIndex(0);

	// Write out the new hostlist to the hostlist file.
	BufferedWriter bw = null;
    	try {
	    // Rewrites the whole file with one host per line, overwriting what was there. A write
	    // failure is ignored, so the in-memory list and the file can differ.
	    bw = new BufferedWriter(new FileWriter(hostfilename));            
	    for (int i=0; i<hostlist.size(); i++) {
		bw.write((String)hostlist.elementAt(i));
		bw.newLine();
	    }
	    bw.flush();
	} catch (Exception e) {
	} finally {
	    if (bw != null) {
		try {
		    bw.close();
		} catch (Exception e) {
		}
	    }
	}
    }
}
