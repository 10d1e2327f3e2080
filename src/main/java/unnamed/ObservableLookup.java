/*
 * query passes the package name together with the holder's context to AppInfoLoader.create and
 * returns its Observable unchanged; the holder comes from injection.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

/** Looks up InstalledAppInfo through AppInfoLoader */
@Singleton
public final class ObservableLookup {
 public final AppContextHolder context;

 @Inject
 ObservableLookup(AppContextHolder context) {
  this.context = context;
 }

 public final Observable<InstalledAppInfo> query(String packageName) {
  return AppInfoLoader.create(packageName, context.context);
 }
}
