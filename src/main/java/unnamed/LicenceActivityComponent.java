/*
 * Marker type for the licence activity that provides a LicenceBackButtonDelegate holder.
 */
package unnamed;

public interface LicenceActivityComponent
    extends
    HolderProvider<LicenceBackButtonDelegate> {
}
