/*
 * A get and set pair for an AdsModule named admobModule, implemented by
 * PlaceLocationHistoryRefreshButtonRealmProxy.
 */
package unnamed;

public interface PlaceLocationHistoryRefreshButtonRealmInterface {

  AdsModule getAdmobModule();
  void setAdmobModule(AdsModule admobModule);
}
