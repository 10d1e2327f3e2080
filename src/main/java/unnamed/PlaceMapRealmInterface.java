/*
 * A get and set pair for an AdsModule named admobModule, implemented by PlaceMapRealmProxy.
 */
package unnamed;

public interface PlaceMapRealmInterface {

  AdsModule getAdmobModule();
  void setAdmobModule(AdsModule admobModule);
}
