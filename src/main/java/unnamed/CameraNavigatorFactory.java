/*
 * Dagger factory that constructs a new CameraNavigator for each get() call. It takes the
 * CameraActivity from its provider at call time, so each navigator is tied to the activity
 * instance the provider returns then.
 */
package unnamed;

import com.fennetec.tracker.ui.camera.CameraActivity;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class CameraNavigatorFactory implements Factory {
  private final Provider<CameraActivity> cameraActivityProvider;

  private CameraNavigatorFactory(final Provider<CameraActivity> cameraActivityProvider) {
    this.cameraActivityProvider = cameraActivityProvider;
  }

  @Override
  public final Object get() {
    return new CameraNavigator(cameraActivityProvider.get());
  }

  public static CameraNavigatorFactory create(final Provider<CameraActivity> cameraActivityProvider) {
    return new CameraNavigatorFactory(cameraActivityProvider);
  }
}
