/*
 * Get and set pairs for three AdsModule values (admobModule, vungleModule and adColonyModule),
 * implemented by PlaceRefreshButtonRealmProxy.
 */
package unnamed;

public interface PlaceRefreshButtonRealmInterface {

  AdsModule getAdmobModule();
  void setAdmobModule(AdsModule admobModule);
  AdsModule getVungleModule();
  void setVungleModule(AdsModule vungleModule);
  AdsModule getAdColonyModule();
  void setAdColonyModule(AdsModule adColonyModule);
}
