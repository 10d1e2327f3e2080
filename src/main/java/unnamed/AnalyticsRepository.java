/*
 * Singleton repository that forwards push-tracking requests to AnalyticsNetworkService. It sends
 * only the identifier of the AnalyticsTrackPushRequest and routes the call through
 * subscribeAndObserveEmpty, which it inherits from ApiBase.
 */
package unnamed;

import com.fennetec.tracker.network.analytics.AnalyticsNetworkService;

import javax.inject.Inject;
import javax.inject.Singleton;
import io.reactivex.Observable;

@Singleton
public final class AnalyticsRepository extends ApiBase {

  private final AnalyticsNetworkService analyticsService;

  @Inject
  AnalyticsRepository(
      AnalyticsNetworkService analyticsService) {
    this.analyticsService = analyticsService;
  }

  public final Observable<EmptyRestResponse> trackPush(final AnalyticsTrackPushRequest analyticsTrackPushRequest) {
    return subscribeAndObserveEmpty(
        analyticsService.trackAnalyticPush(analyticsTrackPushRequest.identifier));
  }

}
