/*
 * Marker type for the contacts activity that adds nothing to TitleBarCallback.
 */
package unnamed;

public interface ContactsActivityComponent
    extends
    TitleBarCallback {
}
