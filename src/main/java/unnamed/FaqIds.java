/*
 * Fixed int ids for the FAQ questions, grouped by a category prefix and numbered 1 to 32 with no
 * gaps or repeats, so 0 is never a question id. The groups follow their own order, not the order
 * of FaqType.
 */
package unnamed;

/**
 * Ids of the FAQ's questions, one for each question of each category; the detail rows carry them.
 */
public final class FaqIds {
    /**
     * Account questions use ids 1 to 3.
     */
    public static final int ACCOUNT_LOGIN = 1;
    public static final int ACCOUNT_SIGNUP = 2;
    public static final int ACCOUNT_SIGNOUT = 3;
    /**
     * Circle questions use ids 4 to 12.
     */
    public static final int CIRCLES_OVERVIEW = 4;
    public static final int CIRCLES_JOINING = 5;
    public static final int CIRCLES_LEAVING = 6;
    public static final int CIRCLES_CREATE = 7;
    public static final int CIRCLES_EDIT = 8;
    public static final int CIRCLES_DELETE = 9;
    public static final int CIRCLES_LIMITS = 10;
    public static final int CIRCLES_MEMBERS = 11;
    public static final int CIRCLES_PENDING_INVITES = 12;
    /**
     * Premium questions use ids 13 and 14.
     */
    public static final int PREMIUM_OVERVIEW = 13;
    public static final int PREMIUM_TERMS = 14;
    /**
     * Places questions use ids 15 to 17.
     */
    public static final int PLACES_OVERVIEW = 15;
    public static final int PLACES_MEMBERS = 16;
    public static final int PLACES_LIMITS = 17;
    /**
     * General questions use ids 18 to 23.
     */
    public static final int GENERAL_INTRODUCTION = 18;
    public static final int GENERAL_SHARE = 19;
    public static final int GENERAL_PERMISSIONS = 20;
    public static final int GENERAL_NAVIGATION = 21;
    public static final int GENERAL_LOCATION_PERMISSION = 22;
    public static final int GENERAL_DELETE_DATA = 23;
    /**
     * Map questions use ids 24 to 32, the highest ids here.
     */
    public static final int MAP_DELETE_DATA = 24;
    public static final int MAP_PLACE_DROPPED = 25;
    public static final int MAP_SOS_ALERT = 26;
    public static final int MAP_AUTO_HELP_ALERT = 27;
    public static final int MAP_PLACE_SHARED = 28;
    public static final int MAP_HELP_ALERT = 29;
    public static final int MAP_UPDATE_LOCATION = 30;
    public static final int MAP_BATTERY_OPTIMIZATION = 31;
    public static final int MAP_BOTTOM_DRAWER_USE = 32;

    /**
     * Private constructor, since the class holds only constants.
     */
    private FaqIds() {
    }
}
