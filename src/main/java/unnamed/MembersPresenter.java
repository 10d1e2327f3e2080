/*
 * Contract for loading the selected circle's rooms into the members screen.
 */
package unnamed;

public interface MembersPresenter extends ActivityComponent {
    void loadMembers();
}
