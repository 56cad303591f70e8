/*
 * Constants for MIDlet permission handling: string keys, numeric codes for a user's choice, and
 * numeric permission levels, all with no behaviour of their own. Interface fields are implicitly
 * static and final, so every value here is a compile-time constant.
 */
package com.ibm.ive.midp;

public interface IMIDletPermissions {
    
    /**
     * Holds this interface's own fully qualified name.
     */
    public static String METADATA_CLASSNAME = "com.ibm.ive.midp.IMIDletPermissions";

    //strings
    public static String INVALID_GROUP = "permission.grouping.error";
    public static String INVALID_QUESTION = "permission.interaction.error.txt";
    public static String NO_INTERACTION_REQUIRED = "permission.interaction.empty";
    public static String INTERACTION_MSG = "pref_";
    public static String INTERACTION_DENY_MSG = "interaction_deny";
    public static String INTERACTION_ONESHOT_MSG = "interaction_oneshot";
    public static String INTERACTION_SESSION_MSG = "interaction_session";
    public static String INTERACTION_BLANKET_MSG = "interaction_blanket";
    public static String USER_PERMISSION_INTERACTION = "query_allow_interaction_mode";
    public static String USER_PERMISSION_MSG = "query_";
    public static String USER_ONESHOT_MSG = "query_oneshot_";
    public static String USER_SESSION_MSG = "query_session_";
    public static String USER_DENY_MSG = "user_deny";
    public static String USER_DENY_ONCE_MSG = "user_deny_once";
    public static String USER_GRANT_ONCE_MSG = "user_grant_once";
    public static String USER_GRANT_SESSION_MSG = "user_grant_session";
    public static String USER_DENY_SESSION_MSG = "user_deny_session";
    public static String USER_BLANKET_MSG = "user_blanket";
    public static String USER_YES_MSG = "yes";
    public static String USER_NO_MSG = "no";

    //user choice
    public static int USER_DENY_ALWAYS = 1;
    public static int USER_DENY_ONCE = 2;
    public static int USER_GRANT_ONCE = 3;
    public static int USER_DENY_SESSION = 6;
    public static int USER_GRANT_SESSION = 4;
    public static int USER_GRANT_ALWAYS = 5;

    //permission types
    public static int ONESHOT_RESPONSES = 2;
    public static int SESSION_RESPONSES = 3;
    public static int BLANKET_RESPONSES = 4;    

    /**
     * Levels rise by one from DENY at 0 to ALLOWED at 4.
     */
    public static int DENY = 0;
    public static int ONESHOT = 1;
    public static int SESSION = 2;
    public static int BLANKET = 3;
    public static int ALLOWED = 4;
}
