/*
 * Marker view for the own-profile screen; it adds nothing to ProfileView.
 */
package unnamed;

public interface MainProfileOwnView extends ProfileView {
}
