/*
 * Shows a live-location sharing countdown. expiryTime is an epoch time in seconds and starts from
 * LiveLocationPreferences. A main-thread interval started in onCreate compares it with the clock
 * each second and sends the view either the remaining seconds or the expired state.
 * loadLiveLocation asks LocationApi to extend the link. On success the new link and expiry are
 * saved, expiryTime is reloaded, and the ticker restarts if it had ended. onCreate,
 * updateCountdown, onLiveLocationLoaded and destroy all share countdownTimer, and destroy
 * dereferences it, so onCreate must run first.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.android.schedulers.AndroidSchedulers;

final class CountdownPresenterImpl extends CirclePresenter<CountdownView> implements CountdownPresenter {
    private final LocationApi liveLocationRepository;
    private final LiveLocationPreferences locationSettings;
    private final SocialAppsProvider memberRepository;
    /**
     * Expiry in epoch seconds, compared against System.currentTimeMillis() / 1000 on each tick.
     */
    private long expiryTime;
    /**
     * The one-second ticker; updateCountdown disposes it once the expiry is reached.
     */
    private Disposable countdownTimer;

    @Inject CountdownPresenterImpl(
            LocationApi liveLocationRepository,
            LiveLocationPreferences locationSettings,
            MemberStore member,
            SocialAppsProvider memberRepository,
            CountdownView view) {
        super(member, view);
        this.liveLocationRepository = liveLocationRepository;
        this.locationSettings = locationSettings;
        this.memberRepository = memberRepository;
        this.expiryTime = locationSettings.getDateExpired();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Draws the countdown at once, because Observable.interval emits its first tick only after
        // one second. The argument is ignored.
        updateCountdown((Long) null);
        // Disposes any earlier ticker, so a repeated onCreate does not leave two intervals
        // updating the view.
        if (countdownTimer != null) {
            if (!countdownTimer.isDisposed()) {
                countdownTimer.dispose();
            }
            countdownTimer = null;
        }
        final CountdownPresenterImpl p = this;
        countdownTimer = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(p::updateCountdown, p::onTimerError);
    }

    @Override
    public void destroy() {
        super.destroy();
        countdownTimer.dispose();
    }

    @Override
    public String getSharingLink() {
        return locationSettings.getLink();
    }

    @Override
    public void stopSharing() {
        // Calls locationSettings.clearLink() only. expiryTime and the timer are left untouched.
        locationSettings.clearLink();
    }

    @Override
    public void loadLiveLocation() {
        final CountdownPresenterImpl presenter = this;
        addDisposable(liveLocationRepository.extendLiveLocationLink()
                .subscribe(presenter::onLiveLocationLoaded, presenter::onLiveLocationError));
    }

    private void onLiveLocationError(Throwable cause) {
        handleError(cause);
        view.showError();
    }

    private void onLiveLocationLoaded(LiveLocationResponse liveLocationResponse) {
        // Turns the relative expire value into epoch seconds. For example, expire = 3600 with the
        // clock at 1000 s gives 4600.
        final long expiryTime =
                System.currentTimeMillis() / 1000L + liveLocationResponse.expire;
        locationSettings.saveLink(liveLocationResponse.link, expiryTime);
        // Reads the stored expiry back, so expiryTime matches what the preferences now hold.
        this.expiryTime = locationSettings.getDateExpired();
        updateCountdown(0L);
        // A ticker that ran out was disposed by updateCountdown, so a fresh one is started here; a
        // ticker that is still running is kept as is.
        if (countdownTimer != null && countdownTimer.isDisposed()) {
            countdownTimer = Observable.interval(1L, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::updateCountdown, this::onTimerError);
        }
        view.showStarted();
    }

    private void updateCountdown(Long ignored) {
        // Example: with expiryTime 4600 and the clock at 4540 s, diff is 60 and the view shows the
        // countdown. At 4600 s, diff is 0, the ticker is disposed and the view shows expired.
        final long diff = expiryTime - System.currentTimeMillis() / 1000L;
        if (diff <= 0L) {
            // The timer is not created yet on the first call from onCreate.
            if (countdownTimer != null) {
                countdownTimer.dispose();
            }
            view.showExpired();
        } else {
            view.showCountdown(diff);
        }
    }

    /**
     * Ticker errors are dropped without informing the view.
     */
    private void onTimerError(Throwable cause) {}
}
