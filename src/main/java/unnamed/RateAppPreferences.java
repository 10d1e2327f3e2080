/*
 * Decides when to ask the user to rate the app, from run counts and elapsed time stored in
 * CacheStorage. recordRun counts runs and shouldShowRateDialog tests the thresholds.
 * resetCounters, postpone, setNextRunThreshold and markRated move the state after the dialog.
 */
package unnamed;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class RateAppPreferences extends StoreBase {

    @Inject
    RateAppPreferences(CacheStorage store) {
        super(store);
    }

    public final void recordRun() {
        // On the very first run the first-start and reset dates are both set to now, so the first
        // date window starts there.
        if (getAllRunCount() == 0) {
            long now = System.currentTimeMillis();
            store.putLong("key_first_start_date", now);
            setResetDate(now);
        }
        store.putInt("key_all_run_count", getAllRunCount() + 1);
        setRunCount(getRunCount() + 1);
    }

    public final void resetCounters() {
        setRunCount(0);
        setResetDate(System.currentTimeMillis());
        if (!isShowedRateDialog()) {
            setShowedRateDialog(true);
        }
    }

    public final void postpone() {
        // Resets as if the dialog was shown, then clears the shown flag, so the shorter 3-day,
        // 3-run rule applies next.
        resetCounters();
        setShowedRateDialog(false);
    }

    public final boolean shouldShowRateDialog() {
        boolean ratedApp = store.getOrDefault("key_rated_app", false);
        if (ratedApp) {
            return false;
        }

        // ONE_DAY is 86,400,000 ms and SEVEN_DAYS is 604,800,000, both within int range.
        int ONE_DAY = 24 * 60 * 60 * 1000; // durations in milliseconds
        int THREE_DAYS = 3 * ONE_DAY;
        int SEVEN_DAYS = 7 * ONE_DAY;
        boolean dateCondition;
        boolean usageCondition;
        // Before the dialog was shown it needs 3 days since reset and 3 runs; afterwards it needs
        // 7 days and 7 runs. Both conditions must hold.
        if (!isShowedRateDialog()) {
            dateCondition = (System.currentTimeMillis() - getResetDate()) >= THREE_DAYS;
            usageCondition = getRunCount() >= 3;
        } else {
            dateCondition = (System.currentTimeMillis() - getResetDate()) >= SEVEN_DAYS;
            usageCondition = getRunCount() >= 7;
        }

        return dateCondition && usageCondition;
    }

    public final void setNextRunThreshold() {
        // Sets the count one below the active run threshold (6 or 2), so the next recordRun meets
        // the usage condition again while the date condition still applies.
        setRunCount(isShowedRateDialog() ? 6 : 2);
    }

    public final void markRated() {
        store.putBoolean("key_rated_app", true);
    }

    private void setResetDate(long resetDate) {
        store.putLong("key_reset_date", resetDate);
    }

    private long getResetDate() {
        return store.getOrDefault("key_reset_date", 0L);
    }

    private void setRunCount(int runCount) {
        store.putInt("key_run_count", runCount);
    }

    private int getRunCount() {
        return store.getOrDefault("key_run_count", 0);
    }

    private int getAllRunCount() {
        return store.getOrDefault("key_all_run_count", 0);
    }

    private void setShowedRateDialog(boolean showedRateDialog) {
        store.putBoolean("key_showed_rate_dialog", showedRateDialog);
    }

    private boolean isShowedRateDialog() {
        return store.getOrDefault("key_showed_rate_dialog", false);
    }
}
