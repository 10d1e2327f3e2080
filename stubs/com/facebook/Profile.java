// Stand-in for com.facebook.Profile: the signed-in Facebook user. Sign-in doesn't happen here, so
// the current profile is only kept and cleared.
package com.facebook;

public final class Profile {
    private static Profile current;

    public static void setCurrentProfile(Profile profile) {
        current = profile;
    }
}
