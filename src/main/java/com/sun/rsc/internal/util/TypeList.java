/*
 * Selects list entries by typing: letters and digits build a lowercase prefix, and the first entry
 * whose lowercased toString starts with that prefix is selected and scrolled into view. A pause
 * longer than THRESHOLD milliseconds, read from a property, starts a new prefix.
 */
package com.sun.rsc.internal.util;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JList;

public 
class TypeList extends JList
    implements KeyListener
{
  public static String sccs_id = "@(#)TypeList.java\t1.2 05/24/01 SMI";
  private String typed="";
  long ttime;
  long oldttime=0;
  public long THRESHOLD;

  public TypeList(){
      THRESHOLD=RSCProperties.getInt("rsc.timer.keyboard");
      addKeyListener(this);
  }
  
  public void keyPressed(KeyEvent e){
  }

  public void keyReleased(KeyEvent e){
  }

  public void keyTyped(KeyEvent e){
      if (!Character.isLetterOrDigit(e.getKeyChar()))
      {
          return;
      }
      char ch=Character.toLowerCase(e.getKeyChar());
      
      if (ttime != 0) {
          oldttime=ttime;
      }
      ttime = System.currentTimeMillis();  

      // start a new prefix after a pause in typing
      if (ttime-oldttime>THRESHOLD) {
          typed="";
          oldttime=0;
      }
      typed+=ch;

      for (int i=0; i<getModel().getSize(); i++) {
          if (getModel().getElementAt(i).toString().toLowerCase().startsWith(typed)) {
              setSelectedValue(getModel().getElementAt(i),true);
              return;
          }
      }
  }
}
