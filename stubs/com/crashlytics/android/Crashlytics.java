// Stand-in for Crashlytics' crash-reporting kit (com.crashlytics.android.Crashlytics), which is not
// served: the kit App hands to KitLoader. No crash is sent anywhere here.
package com.crashlytics.android;

public class Crashlytics {
}
