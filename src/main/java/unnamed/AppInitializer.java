/*
 * Runs app start-up: initialize sends an INIT request through NetworkSimpleNotAuthIntentService
 * first, and then asks the injected navigator to start the permissions step.
 */
package unnamed;

import android.content.Context;

import com.fennetec.tracker.services.NetworkSimpleNotAuthIntentService;

import javax.inject.Inject;

public final class AppInitializer {
  private final ActivityNavigator appSetup;

  @Inject AppInitializer(ActivityNavigator appSetup) {
    this.appSetup = appSetup;
  }

  public void initialize(Context context) {
    NetworkSimpleNotAuthIntentService.start(NetworkSimpleNotAuthIntentService.RequestType.INIT, context);

    appSetup.startPermissions();
  }
}
