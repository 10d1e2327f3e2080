/*
 * Declares a get and set pair for one AdsModule value named admobModule.
 */
package unnamed;

public interface AdmobModuleAccessor {

  AdsModule getAdmobModule();
  void setAdmobModule(AdsModule admobModule);
}
