/*
 * Builds the list of apps the share screen offers and handles store links. loadApps starts from
 * the social apps provider's list. On the IO scheduler it checks a fixed list of package names,
 * looks up details for the installed ones and appends at most three of them. It then shows the
 * list on the main thread.
 */
package unnamed;

import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.ObservableSource;

public final class SharePresenter extends SubscriptionPresenter<ShareAppsView> implements ShareView {
  private final ObservableLookup appConfig;
  private final SocialAppsProvider installedApps;
  private final MemberStore userRepository;

  @Inject SharePresenter(MemberStore userRepository, ShareAppsView view, ObservableLookup appConfig,
      SocialAppsProvider installedApps) {
    super(view);

    this.appConfig = appConfig;
    this.installedApps = installedApps;
    this.userRepository = userRepository;
    // The member store is tracked as a repository, so destroy closes it along with the app
    // lookups.
    addRepository(userRepository);
  }

  @Override public void loadApps() {
    // Read synchronously before the subscription starts; this same list is later extended with the
    // found apps and passed to the view.
    final List<SocialApp> installed = installedApps.getSocialApps();

    // Candidate packages in the order they are checked; only the installed ones pass the filter.
    final List<String> packageNameList = new ArrayList<>();
    packageNameList.add("com.whatsapp");
    packageNameList.add("com.viber.voip");
    packageNameList.add("com.google.android.talk");
    packageNameList.add("com.skype.raider");
    packageNameList.add("org.telegram.messenger");
    packageNameList.add("jp.naver.line.android");
    packageNameList.add("com.tencent.mm");
    packageNameList.add("com.icq.mobile.client");
    packageNameList.add("org.thoughtcrime.securesms");
    packageNameList.add("com.turkcell.bip");
    packageNameList.add("com.snapchat.android");
    packageNameList.add("com.vkontakte.android");
    packageNameList.add("com.twitter.android");

    // take(3) ends the stream after three looked-up apps and drops any further results; an error
    // from any step goes to view.onError.
    addSubscription(Observable.fromIterable(packageNameList)
        .subscribeOn(Schedulers.io())
        .flatMap(this::resolvePackage)
        .filter(SharePresenter::isInstalled)
        .map(SharePresenter::getPackageName)
        .flatMap(appConfig::query)
        .map(SharePresenter::toShareItem)
        .take(3L)
        .toList()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(apps -> addAndShow(installed, apps), view::onError));
  }

  private ObservableSource<Pair<String, Boolean>> resolvePackage(String s) throws Exception {
    // Emits the package name paired with whether it is installed, using the context held by the
    // lookup.
    return PackageInstalledChecker.create(s, appConfig.context.context);
  }

  private static boolean isInstalled(Pair<String, Boolean> pair) throws Exception {
    return pair.second;
  }

  private static String getPackageName(Pair<String, Boolean> pair) throws Exception {
    return pair.first;
  }

  private static SocialApp toShareItem(InstalledAppInfo item) throws Exception {
    // Every app found this way is tagged OTHER.
    return new SocialApp(item.title, item.packageName, item.icon, SocialApp.SocialAppType.OTHER);
  }

  private void addAndShow(List<SocialApp> installed, List<SocialApp> apps) throws Exception {
    installed.addAll(apps);
    view.showApps(installed);
  }

  /**
   * Appends the package name to the store's app details address as its id parameter.
   */
  @Override public void openStoreLink(String packageName) {
    view.openStoreLink("https://play.google.com/store/apps/details?id=" + packageName);
  }

  @Override public Circle2 getCurrentUser() {
    // Any exception from the member store yields null, so callers must handle a missing circle.
    try {
      return userRepository.getCurrentCircle();
    } catch (Exception e) {
      return null;
    }
  }
}
