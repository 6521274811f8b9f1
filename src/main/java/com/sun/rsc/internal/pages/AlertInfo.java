/*
 * Holds a local copy of a device's alert settings: host name, customer text, paging and e-mail
 * switches, two pagers' numbers, PINs, passwords, modem init strings and serial line settings, and
 * two SMTP hosts. The two-argument constructor reads every setting from an SSPDeviceManager, the
 * getters and setters edit the copy in memory, and applyChanges writes values back to the same
 * manager. A caller can clone an instance, edit the clone, then call applyChanges on the clone
 * with the original as the second argument so only the differing settings are sent. Every manager
 * call that throws is passed with the AlertFrame to RSCUtilities.handleException, whose integer
 * result decides whether to continue or raise RSCException.
 */
package com.sun.rsc.internal.pages;

import com.sun.rsc.internal.ssp.SSPDataBits;
import com.sun.rsc.internal.ssp.SSPDeviceManager;
import com.sun.rsc.internal.ssp.SSPPagerBaudRate;
import com.sun.rsc.internal.ssp.SSPParity;
import com.sun.rsc.internal.ssp.SSPStopBits;
import com.sun.rsc.internal.util.RSCException;
import com.sun.rsc.internal.util.RSCUtilities;

import java.util.Vector;

/**
 * Instances are mutable and not synchronized; the device manager reference is shared with every
 * clone.
 */
class AlertInfo implements Cloneable {
   private boolean paging;
   private boolean pagingVerbose;
   private boolean email;
   private String hostname;
   private String customerInfo;
   private String primaryPagerNumber;
   private String secondaryPagerNumber;
   private String primaryPagerPIN;
   private String secondaryPagerPIN;
   /**
    * Pager passwords and init strings are kept as one pair per pager; the pagerNum-indexed
    * accessors below choose between each pair.
    */
   private String pager1pw;
   private String pager2pw;
   private String pager1init;
   private String pager2init;
   /**
    * Serial line settings per pager, held as the SSP value objects themselves and compared by
    * reference in applyChanges and equals.
    */
   private SSPPagerBaudRate pager1baud;
   private SSPPagerBaudRate pager2baud;
   private SSPParity pager1parity;
   private SSPParity pager2parity;
   private SSPStopBits pager1stop;
   private SSPStopBits pager2stop;
   private SSPDataBits pager1data;
   private SSPDataBits pager2data;
   private String emailAddress;
   private String primarySMTPHost;
   private String secondarySMTPHost;
   /**
    * Package-private and shared, not copied, by clone, so the original and its clone read from and
    * write to the same device.
    */
   SSPDeviceManager dm;

   /**
    * Sets only the manager and leaves every setting null or false; clone uses it and then fills in
    * all fields itself.
    */
   public AlertInfo(SSPDeviceManager dm) {
      this.dm = dm;
   }

   /**
    * Reads each setting from the manager in a fixed order, one try block per value. If a read
    * throws and handleException returns 1, the field gets a blank default and reading continues. A
    * result of 2 or more aborts with RSCException carrying that code, and later fields are never
    * read. Any other result leaves the field at its Java default: null for strings, false for
    * booleans.
    */
   public AlertInfo(SSPDeviceManager dm, AlertFrame af) throws RSCException {
      this.dm = dm;
      int retVal;
      String tmp;

      try {
         this.hostname = dm.getHostname();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.hostname = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.customerInfo = dm.getCustomerInfo();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.customerInfo = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pagingVerbose = dm.isPagerVerboseActive();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pagingVerbose = false;
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.paging = dm.isPagingActive();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.paging = false;
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      // Pager numbers are stored as "number@PIN"
      int atIdx;
      try {
         // The stored value is split at the first '@' (character 64): "123@45" gives number "123"
         // and PIN "45", and "123" alone gives PIN "". Any further '@' stays part of the PIN.
         tmp = dm.getPrimaryPagerNumber();
         atIdx = tmp.indexOf(64);
         if (atIdx == -1) {
            this.primaryPagerNumber = tmp;
            this.primaryPagerPIN = "";
         } else {
            this.primaryPagerNumber = tmp.substring(0, atIdx);
            this.primaryPagerPIN = tmp.substring(atIdx + 1);
         }
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.primaryPagerNumber = "";
            this.primaryPagerPIN = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         // The backup pager number is split the same way as the primary; if the read fails with
         // result 1, both number and PIN become empty.
         tmp = dm.getBackupPagerNumber();
         atIdx = tmp.indexOf(64);
         if (atIdx == -1) {
            this.secondaryPagerNumber = tmp;
            this.secondaryPagerPIN = "";
         } else {
            this.secondaryPagerNumber = tmp.substring(0, atIdx);
            this.secondaryPagerPIN = tmp.substring(atIdx + 1);
         }
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.secondaryPagerNumber = "";
            this.secondaryPagerPIN = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager1pw = dm.getPrimaryPagerPassword();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pager1pw = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager2pw = dm.getBackupPagerPassword();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pager2pw = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager1baud = dm.getPrimaryPagerBaudRate();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            // The fallback baud rate is the first entry of SSPPagerBaudRate.choices(), so that
            // list must not be empty here or elementAt(0) throws.
            this.pager1baud = (SSPPagerBaudRate)this.getAvailablePageBaudRate().elementAt(0);
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager2baud = dm.getBackupPagerBaudRate();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pager2baud = (SSPPagerBaudRate)this.getAvailablePageBaudRate().elementAt(0);
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager1parity = dm.getPrimaryPagerParity();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            // Parity, stop-bit and data-bit fallbacks use the first element of the matching
            // enumeratePager() enumeration; nextElement() throws if that enumeration is empty.
            this.pager1parity = (SSPParity)SSPParity.enumeratePager().nextElement();
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager2parity = dm.getBackupPagerParity();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pager2parity = (SSPParity)SSPParity.enumeratePager().nextElement();
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager1stop = dm.getPrimaryPagerStopBits();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pager1stop = (SSPStopBits)SSPStopBits.enumeratePager().nextElement();
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager2stop = dm.getBackupPagerStopBits();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pager2stop = (SSPStopBits)SSPStopBits.enumeratePager().nextElement();
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager1data = dm.getPrimaryPagerDataBits();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pager1data = (SSPDataBits)SSPDataBits.enumeratePager().nextElement();
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager2data = dm.getBackupPagerDataBits();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pager2data = (SSPDataBits)SSPDataBits.enumeratePager().nextElement();
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         // The init strings are read last among the pager settings, after the data bits, and they
         // fall back to "" on result 1.
         this.pager1init = dm.getPrimaryPagerInitString();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pager1init = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.pager2init = dm.getBackupPagerInitString();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.pager2init = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.email = dm.isEmailActive();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.email = false;
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.emailAddress = dm.getEmailAddress();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.emailAddress = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.primarySMTPHost = dm.getPrimarySMTPHost();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.primarySMTPHost = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

      try {
         this.secondarySMTPHost = dm.getBackupSMTPHost();
      } catch (Exception e) {
         retVal = RSCUtilities.handleException(e, af);
         if (retVal == 1) {
            this.secondarySMTPHost = "";
         } else if (retVal >= 2) {
            throw new RSCException(e.toString(), retVal);
         }
      }

   }

   /**
    * A null comparison object makes the two-argument form write every setting, whether or not it
    * changed.
    */
   public void applyChanges(AlertFrame af) throws RSCException {
      this.applyChanges(af, (AlertInfo)null);
   }

   /**
    * Writes settings to the manager in a fixed order, skipping any that match ai when ai is given.
    * Unlike the constructor, any handleException result of 1 or more throws, so the first failing
    * write stops the rest while earlier writes stay applied. A result of 0 skips that setting and
    * goes on. String fields are compared with equals, so every string field of this object must be
    * non-null unless ai is null.
    */
   public void applyChanges(AlertFrame af, AlertInfo ai) throws RSCException {
      int retVal;
      if(ai == null || !this.hostname.equals(ai.hostname)) {
         try { this.dm.setHostname(this.hostname); }
         catch(Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if(retVal >= 1) throw new RSCException(e.toString(), retVal);
         }
      }

      if (ai == null || !this.customerInfo.equals(ai.customerInfo)) {
         try {
            this.dm.setCustomerInfo(this.customerInfo);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      // The paging switch is written before the pager details and the e-mail switch before the
      // e-mail address, following the order of the checks below.
      if (ai == null || this.paging != ai.paging) {
         try {
            this.dm.setPagingActive(this.paging);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || this.pagingVerbose != ai.pagingVerbose) {
         try {
            this.dm.setPagerVerboseActive(this.pagingVerbose);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      String s;
      // The number and PIN travel as one value, so a change to either one rewrites both.
      if (ai == null || !this.primaryPagerNumber.equals(ai.primaryPagerNumber) || !this.primaryPagerPIN.equals(ai.primaryPagerPIN)) {
         try {
            // The pair is joined back into the form the constructor parses: number "123" with PIN
            // "45" gives "123@45", PIN "" gives "123@", and number "" with PIN "45" gives "@45".
            s = this.primaryPagerNumber + '@' + this.primaryPagerPIN;
            // When both parts are empty the joined text is just "@", which is sent as "" so the
            // stored number is cleared.
            if (s.equals("@")) {
               s = "";
            }

            this.dm.setPrimaryPagerNumber(s);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || !this.secondaryPagerNumber.equals(ai.secondaryPagerNumber) || !this.secondaryPagerPIN.equals(ai.secondaryPagerPIN)) {
         try {
            // The backup pager uses the same join and clearing rule as the primary.
            s = this.secondaryPagerNumber + '@' + this.secondaryPagerPIN;
            if (s.equals("@")) {
               s = "";
            }

            this.dm.setBackupPagerNumber(s);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || !this.pager1pw.equals(ai.pager1pw)) {
         try {
            this.dm.setPrimaryPagerPassword(this.pager1pw);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || !this.pager2pw.equals(ai.pager2pw)) {
         try {
            this.dm.setBackupPagerPassword(this.pager2pw);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      // Serial settings are compared by reference, so a different object carrying the same setting
      // still counts as a change and is written.
      if (ai == null || this.pager1baud != ai.pager1baud) {
         try {
            this.dm.setPrimaryPagerBaudRate(this.pager1baud);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || this.pager2baud != ai.pager2baud) {
         try {
            this.dm.setBackupPagerBaudRate(this.pager2baud);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || this.pager1parity != ai.pager1parity) {
         try {
            this.dm.setPrimaryPagerParity(this.pager1parity);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || this.pager2parity != ai.pager2parity) {
         try {
            this.dm.setBackupPagerParity(this.pager2parity);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || this.pager1stop != ai.pager1stop) {
         try {
            this.dm.setPrimaryPagerStopBits(this.pager1stop);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || this.pager2stop != ai.pager2stop) {
         try {
            this.dm.setBackupPagerStopBits(this.pager2stop);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || this.pager1data != ai.pager1data) {
         try {
            this.dm.setPrimaryPagerDataBits(this.pager1data);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || this.pager2data != ai.pager2data) {
         try {
            this.dm.setBackupPagerDataBits(this.pager2data);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || !this.pager1init.equals(ai.pager1init)) {
         try {
            this.dm.setPrimaryPagerInitString(this.pager1init);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || !this.pager2init.equals(ai.pager2init)) {
         try {
            this.dm.setBackupPagerInitString(this.pager2init);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || this.email != ai.email) {
         try {
            this.dm.setEmailActive(this.email);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || !this.emailAddress.equals(ai.emailAddress)) {
         try {
            this.dm.setEmailAddress(this.emailAddress);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || !this.primarySMTPHost.equals(ai.primarySMTPHost)) {
         try {
            this.dm.setPrimarySMTPHost(this.primarySMTPHost);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

      if (ai == null || !this.secondarySMTPHost.equals(ai.secondarySMTPHost)) {
         try {
            this.dm.setBackupSMTPHost(this.secondarySMTPHost);
         } catch (Exception e) {
            retVal = RSCUtilities.handleException(e, af);
            if (retVal >= 1) {
               throw new RSCException(e.toString(), retVal);
            }
         }
      }

   }

   /**
    * Builds the copy through the one-argument constructor so no device reads happen. It then
    * copies the booleans and shares the serial setting objects by reference. Each String is copied
    * with new String, which also makes every string field non-null in the copy; a null string
    * field in this object makes that constructor throw NullPointerException. The result can serve
    * as the unchanged baseline passed to applyChanges.
    */
   public Object clone() {
      AlertInfo ai = new AlertInfo(this.dm);
      ai.paging = this.paging;
      ai.email = this.email;
      ai.pagingVerbose = this.pagingVerbose;
      ai.pager1baud = this.pager1baud;
      ai.pager2baud = this.pager2baud;
      ai.pager1parity = this.pager1parity;
      ai.pager2parity = this.pager2parity;
      ai.pager1stop = this.pager1stop;
      ai.pager2stop = this.pager2stop;
      ai.pager1data = this.pager1data;
      ai.pager2data = this.pager2data;
      ai.hostname = new String(this.hostname);
      ai.customerInfo = new String(this.customerInfo);
      ai.primaryPagerNumber = new String(this.primaryPagerNumber);
      ai.secondaryPagerNumber = new String(this.secondaryPagerNumber);
      ai.primaryPagerPIN = new String(this.primaryPagerPIN);
      ai.secondaryPagerPIN = new String(this.secondaryPagerPIN);
      ai.pager1pw = new String(this.pager1pw);
      ai.pager2pw = new String(this.pager2pw);
      ai.pager1init = new String(this.pager1init);
      ai.pager2init = new String(this.pager2init);
      ai.emailAddress = new String(this.emailAddress);
      ai.primarySMTPHost = new String(this.primarySMTPHost);
      ai.secondarySMTPHost = new String(this.secondarySMTPHost);
      return ai;
   }

   public boolean equals(Object obj) {
      AlertInfo ai = (AlertInfo)obj;
      return ai.hostname.equals(this.hostname) && ai.customerInfo.equals(this.customerInfo) && ai.paging == this.paging && ai.email == this.email && ai.pagingVerbose == this.pagingVerbose && ai.pager1baud == this.pager1baud && ai.pager2baud == this.pager2baud && ai.pager1parity == this.pager1parity && ai.pager2parity == this.pager2parity && ai.pager1stop == this.pager1stop && ai.pager2stop == this.pager2stop && ai.pager1data == this.pager1data && ai.pager2data == this.pager2data && ai.primaryPagerNumber.equals(this.primaryPagerNumber) && ai.secondaryPagerNumber.equals(this.secondaryPagerNumber) && ai.primaryPagerPIN.equals(this.primaryPagerPIN) && ai.secondaryPagerPIN.equals(this.secondaryPagerPIN) && ai.pager1pw.equals(this.pager1pw) && ai.pager2pw.equals(this.pager2pw) && ai.pager1init.equals(this.pager1init) && ai.pager2init.equals(this.pager2init) && ai.emailAddress.equals(this.emailAddress) && ai.primarySMTPHost.equals(this.primarySMTPHost) && ai.secondarySMTPHost.equals(this.secondarySMTPHost);
   }

   public String getHostname() {
      return this.hostname;
   }

   public void setHostname(String hostname) {
      this.hostname = hostname;
   }

   public String getCustomerInfo() {
      return this.customerInfo;
   }

   public void setCustomerInfo(String customerInfo) {
      this.customerInfo = customerInfo;
   }

   /**
    * The paging, verbose and e-mail flags are read and set only in memory; nothing reaches the
    * device until applyChanges.
    */
   public boolean getPagingStatus() {
      return this.paging;
   }

   public void setPagingStatus(boolean paging) {
      this.paging = paging;
   }

   public boolean getPagerVerboseActive() {
      return this.pagingVerbose;
   }

   public void setPagerVerboseActive(boolean verbose) {
      this.pagingVerbose = verbose;
   }

   public boolean getEmailStatus() {
      return this.email;
   }

   public void setEmailStatus(boolean email) {
      this.email = email;
   }

   /**
    * The number getters and setters work on the number without its PIN; applyChanges joins the two
    * when writing.
    */
   public String getPrimaryPagerNumber() {
      return this.primaryPagerNumber;
   }

   public void setPrimaryPagerNumber(String primaryPagerNumber) {
      this.primaryPagerNumber = primaryPagerNumber;
   }

   public String getSecondaryPagerNumber() {
      return this.secondaryPagerNumber;
   }

   public void setSecondaryPagerNumber(String secondaryPagerNumber) {
      this.secondaryPagerNumber = secondaryPagerNumber;
   }

   public String getPrimaryPagerPIN() {
      return this.primaryPagerPIN;
   }

   public void setPrimaryPagerPIN(String PIN) {
      this.primaryPagerPIN = PIN;
   }

   public String getSecondaryPagerPIN() {
      return this.secondaryPagerPIN;
   }

   public void setSecondaryPagerPIN(String PIN) {
      this.secondaryPagerPIN = PIN;
   }

   /**
    * A pagerNum of 1 selects the primary pager and every other value selects the backup: 2, 0 and
    * -1 all return the backup password.
    */
   public String getPagePassword(int pagerNum) {
      return pagerNum == 1 ? this.pager1pw : this.pager2pw;
   }

   /**
    * The parameter is named for pager 1 but stores into pager 2's field when pagerNum is not 1,
    * the same selection rule the getter uses.
    */
   public void setPagePassword(String pager1pw, int pagerNum) {
      if (pagerNum == 1) {
         this.pager1pw = pager1pw;
      } else {
         this.pager2pw = pager1pw;
      }

   }

   /**
    * The init string uses the same rule: 1 picks the primary pager's string and any other number
    * picks the backup's.
    */
   public String getPageModemInit(int pagerNum) {
      return pagerNum == 1 ? this.pager1init : this.pager2init;
   }

   public void setPageModemInit(String pager1init, int pagerNum) {
      if (pagerNum == 1) {
         this.pager1init = pager1init;
      } else {
         this.pager2init = pager1init;
      }

   }

   /**
    * The baud rate accessors choose between the pair the same way: 1 is primary and anything else
    * is backup.
    */
   public SSPPagerBaudRate getPageBaudRate(int pagerNum) {
      return pagerNum == 1 ? this.pager1baud : this.pager2baud;
   }

   public void setPageBaudRate(SSPPagerBaudRate pager1baud, int pagerNum) {
      if (pagerNum == 1) {
         this.pager1baud = pager1baud;
      } else {
         this.pager2baud = pager1baud;
      }

   }

   /**
    * The value returned comes straight from SSPPagerBaudRate.choices(); the constructor uses its
    * first element as the default baud rate.
    */
   public Vector getAvailablePageBaudRate() {
      return SSPPagerBaudRate.choices();
   }

   /**
    * Parity is chosen by pagerNum with the same rule as the other per-pager accessors.
    */
   public SSPParity getPageParity(int pagerNum) {
      return pagerNum == 1 ? this.pager1parity : this.pager2parity;
   }

   public void setPageParity(SSPParity pager1parity, int pagerNum) {
      if (pagerNum == 1) {
         this.pager1parity = pager1parity;
      } else {
         this.pager2parity = pager1parity;
      }

   }

   /**
    * Returns the parity choices for pagers; the constructor's fallback is instead the first
    * element of SSPParity.enumeratePager().
    */
   public Vector getAvailablePageParity() {
      return SSPParity.pagerChoices();
   }

   /**
    * Stop bits are chosen by pagerNum with the same rule: 1 is primary and any other value is
    * backup.
    */
   public SSPStopBits getPageStopBits(int pagerNum) {
      return pagerNum == 1 ? this.pager1stop : this.pager2stop;
   }

   public void setPageStopBits(SSPStopBits pager1stop, int pagerNum) {
      if (pagerNum == 1) {
         this.pager1stop = pager1stop;
      } else {
         this.pager2stop = pager1stop;
      }

   }

   /**
    * Returns the stop-bit choices for pagers, separate from the enumeratePager() call the
    * constructor's fallback uses.
    */
   public Vector getAvailablePageStopBits() {
      return SSPStopBits.pagerChoices();
   }

   /**
    * Data bits are chosen by pagerNum with the same rule: 1 is primary and any other value is
    * backup.
    */
   public SSPDataBits getPageDataBits(int pagerNum) {
      return pagerNum == 1 ? this.pager1data : this.pager2data;
   }

   public void setPageDataBits(SSPDataBits pager1data, int pagerNum) {
      if (pagerNum == 1) {
         this.pager1data = pager1data;
      } else {
         this.pager2data = pager1data;
      }

   }

   /**
    * Returns the data-bit choices for pagers, separate from the enumeratePager() call the
    * constructor's fallback uses.
    */
   public Vector getAvailablePageDataBits() {
      return SSPDataBits.pagerChoices();
   }

   /**
    * The e-mail address has no placeholder mapping and is returned and stored as given.
    */
   public String getEmailAddress() {
      return this.emailAddress;
   }

   public void setEmailAddress(String emailAddress) {
      this.emailAddress = emailAddress;
   }

   public String getPrimarySMTPHost() {
      return this.primarySMTPHost.equals("0.0.0.0") ? "" : this.primarySMTPHost;
   }

   public void setPrimarySMTPHost(String primarySMTPHost) {
      if (primarySMTPHost.equals("")) {
         this.primarySMTPHost = "0.0.0.0";
      } else {
         this.primarySMTPHost = primarySMTPHost;
      }

   }

   public String getSecondarySMTPHost() {
      return this.secondarySMTPHost.equals("0.0.0.0") ? "" : this.secondarySMTPHost;
   }

   public void setSecondarySMTPHost(String secondarySMTPHost) {
      if (secondarySMTPHost.equals("")) {
         this.secondarySMTPHost = "0.0.0.0";
      } else {
         this.secondarySMTPHost = secondarySMTPHost;
      }

   }
}
