/*
 * Main application window: it shows the HomePage panel, registers itself as the exception handler
 * and ends the program on a severity-5 exception or when the user closes the window.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCExceptionHandler;
import com.sun.rsc.internal.util.RSCFrame;
import com.sun.rsc.internal.util.RSCImages;
import com.sun.rsc.internal.util.RSCMessages;
import com.sun.rsc.internal.util.RSCProperties;
import com.sun.rsc.internal.util.RSCUtilities;

import java.awt.Container;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.WindowConstants;

class HomePageFrame extends RSCFrame implements WindowListener, RSCExceptionHandler {

  private HomePage hp;

  public HomePageFrame(HomePage dp) {

    super(RSCMessages.getMessage("Remote System Control"));

    this.hp = dp;
    hp.setFrame(this);
    RSCUtilities.setMainFrame(this);

    RSCUtilities.registerRSCExceptionHandler(this, RSCUtilities.SEVERITY_QUIT);

    Container content = getContentPane();
    content.add(dp);

    ((JComponent)content).setBorder(BorderFactory.createEmptyBorder(25,25,25,25));

    setSize(RSCProperties.getSize("rsc.main.framesize"));
    RSCUtilities.positionWindow(this, null);

    RSCImages.loadImages();
    // Closing does nothing by default, so windowClosing alone decides whether to quit, after an
    // optional confirmation.
    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

    addWindowListener(this);

    setVisible(true);

    // Login starts only after the frame has been sized, positioned, given its images and made
    // visible.
    dp.login.init();
  }


  /**
   * Only severity 5 is acted on; any other severity passed here is ignored.
   */
  public void handleRSCException(RSCException e){

    // severity 5 is fatal: log out and quit
    if (e.getSeverity() == 5){
      hp.doLogout();
      dispose();
      System.exit(0);
    }
  }

  // window event handlers

  public void windowOpened(WindowEvent event) {}

  public void windowClosed(WindowEvent event) {}

  /**
   * When rsc.confirmquit is false the window quits without asking; otherwise only a YES_OPTION
   * answer quits, and any other answer keeps the window open. Quitting always logs out before
   * disposing the frame and exiting.
   */
  public void windowClosing(WindowEvent event) {

    boolean confirmQuit = true;

    if (RSCProperties.getBoolean("rsc.confirmquit")){
      confirmQuit = (RSCUtilities.showConfirmDialog(this,
	  RSCMessages.getMessage("Are you sure you want to quit Remote System Control?"),
	  RSCMessages.getMessage("Really Quit?"),
          JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION);
    }

    if (confirmQuit){
      hp.doLogout();
      dispose();
      System.exit(0);
    }
  }

  public void windowIconified(WindowEvent event) {}

  public void windowDeiconified(WindowEvent event) {}

  public void windowActivated(WindowEvent event) {}

  public void windowDeactivated(WindowEvent event) {}

}
