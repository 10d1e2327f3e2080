/*
 * View contract for another member's profile; it adds nothing to ProfileView.
 */
package unnamed;

public interface OtherProfileView extends ProfileView {
}
