package com.sun.rsc.internal.ssp;

/**
 * Four user permission flags, also kept as a bitmask. In the string and boolean constructors the
 * mask is rebuilt from the flags.
 */
public class SSPPermissions {

    /**
     *  Return the value of the console permission flag,
     *  which indicates whether console access to
     *  the domain is allowed.
     */
    public boolean getConsolePermission() {
        return console_permission;
    }

    /**
     *  Returns an integer mask representing the user's
     *  permissions.
     */
    public int getPermissionMask() {
        return permissions_mask;
    }

    /**
     *  Returns the value of the user account management 
     *  permission flag. This defines whether this user 
     *  may create, modify or delete user accounts.
     */
    public boolean getUserAdminPermission() {
        return user_admin_permission;
    }

    /**
     *  return the value of the environmental administration flag.
     */
    public boolean getEnvironmentalAdminPermission() {
        return environmental_admin_permission;
    }

    /**
     *  Returns the value of the domain reset and power 
     *  control permission flag. This defines whether 
     *  this user may request domain power transitions.
     */
    public boolean getResetPowerPermission() {
        return reset_power_permission;
    }

    /**
     * Each permission letter found anywhere in the string grants that permission, and other
     * characters are ignored. "cr" gives console and reset/power, mask 0x9.
     */
    SSPPermissions (String permissions) {
      if (permissions.indexOf(CONSOLE_PERMISSION) >= 0) console_permission = true;
      if (permissions.indexOf(USER_ADMIN_PERMISSION) >= 0) user_admin_permission = true;
      if (permissions.indexOf(ENVIRONMENTAL_ADMIN_PERMISSION) >= 0) environmental_admin_permission = true;
      if (permissions.indexOf(RESET_POWER_PERMISSION) >= 0) reset_power_permission = true;
      // Must run after the flags are set, because it rebuilds the mask from them.
      setPermissionsMask();
    }

    public SSPPermissions (boolean console_permission, 
                           boolean user_admin_permission,
                           boolean environmental_admin_permission,
                           boolean reset_power_permission) {

        this.console_permission             = console_permission;
        this.user_admin_permission          = user_admin_permission;
        this.environmental_admin_permission = environmental_admin_permission;
        this.reset_power_permission         = reset_power_permission;
        setPermissionsMask();
    }
    /**
     * The mask is kept exactly as given. Bits other than the four known ones survive in
     * getPermissionMask but set no flag, so 0x15 keeps 0x15 while granting only console and
     * environmental admin.
     */
    public SSPPermissions (int permissions_mask) {
        this.permissions_mask = permissions_mask;
        if ((permissions_mask & CONSOLE_PERMISSION_MASK)               > 0) {
            console_permission = true;
        }
        if ((permissions_mask & USER_ADMIN_PERMISSION_MASK)            > 0) {
            user_admin_permission = true;
        }
        if ((permissions_mask & ENVIRONMENTAL_ADMIN_PERMISSION_MASK)   > 0) {
            environmental_admin_permission = true;
        }

        if ((permissions_mask & RESET_POWER_PERMISSION_MASK)           > 0) {
            reset_power_permission = true;
        }
    }
    /**
     * Rebuilds the mask from scratch, so it always matches the four flags.
     */
    private void setPermissionsMask () {
        permissions_mask = 0;
        if (console_permission)             permissions_mask |= CONSOLE_PERMISSION_MASK;
        if (user_admin_permission)          permissions_mask |= USER_ADMIN_PERMISSION_MASK;
        if (environmental_admin_permission) permissions_mask |= ENVIRONMENTAL_ADMIN_PERMISSION_MASK;
        if (reset_power_permission)         permissions_mask |= RESET_POWER_PERMISSION_MASK;
    }

    private boolean  console_permission = false;
    private boolean environmental_admin_permission = false;
    private int permissions_mask = 0;
    private boolean  reset_power_permission = false;
    private boolean user_admin_permission = false;

    /**
     * Letters recognised by the string constructor.
     */
    private static final char CONSOLE_PERMISSION  =  'c';
    private static final char USER_ADMIN_PERMISSION =  'u';
    private static final char ENVIRONMENTAL_ADMIN_PERMISSION =  'a';
    private static final char RESET_POWER_PERMISSION  =  'r';

    /**
     * One bit per permission, used in both directions between flags and mask.
     */
    public static final int  CONSOLE_PERMISSION_MASK                = 0x00000001;
    public static final int  USER_ADMIN_PERMISSION_MASK             = 0x00000002;
    public static final int  ENVIRONMENTAL_ADMIN_PERMISSION_MASK    = 0x00000004;
    public static final int  RESET_POWER_PERMISSION_MASK            = 0x00000008;
}
