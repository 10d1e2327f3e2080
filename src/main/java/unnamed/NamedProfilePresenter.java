/*
 * Profile presenter that also supplies a screen name through getScreenName.
 */
package unnamed;

public interface NamedProfilePresenter extends ProfilePresenter {
    String getScreenName();
}
