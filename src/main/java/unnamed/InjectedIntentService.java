/*
 * Intent service base that has dagger inject its fields right after the platform's own onCreate.
 */
package unnamed;

import dagger.android.AndroidInjection;

import android.app.IntentService;

public abstract class InjectedIntentService extends IntentService {

  public InjectedIntentService(String name) {
    super(name);
  }

  @Override public void onCreate() {
    super.onCreate();
    AndroidInjection.inject(this);
  }
}
