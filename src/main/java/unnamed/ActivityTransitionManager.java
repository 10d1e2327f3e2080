package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fennetec.tracker.App;
import com.fennetec.tracker.services.location.ActivityTransitionIntentService;
import com.google.android.gms.location.ActivityRecognition;
import com.google.android.gms.location.ActivityRecognitionClient;
import com.google.android.gms.location.ActivityTransition;
import com.google.android.gms.location.DetectedActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class ActivityTransitionManager {

    public final ActivityRecognitionClient client;
    public PendingIntent pendingIntent;
    public Intent intent;

    /**
     * The constructor fills this with twelve entries, an ENTER and an EXIT for each of six
     * activity types. It is public and mutable, so callers can still change it.
     */
    public final List<ActivityTransition> transitions = new ArrayList<>();

    private final Context context;

    @Inject
    ActivityTransitionManager(App app) {
        this.context = app;

        this.client = ActivityRecognition.getClient(app);
        this.pendingIntent = createPendingIntent(ActivityTransitionIntentService.createIntent(app));

        // Each type is added as an ENTER/EXIT pair, so both starting and stopping that activity
        // are described.
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.IN_VEHICLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_BICYCLE)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_FOOT)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.ON_FOOT)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder()
                .setActivityType(DetectedActivity.RUNNING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.STILL)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_ENTER).build());
        transitions.add(new ActivityTransition.Builder().setActivityType(DetectedActivity.WALKING)
                .setActivityTransition(ActivityTransition.ACTIVITY_TRANSITION_EXIT).build());
    }

    public final void checkIntent() {
        // Throws only when pendingIntent and intent are both null; either one being set is enough.
        if (pendingIntent != null || intent != null) {

            return;
        }

        throw new NullPointerException("Intent == null");
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT means a later call with an equivalent intent returns
     * the same PendingIntent with its extras replaced. It does not create a second one.
     */
    public final PendingIntent createPendingIntent(Intent intent) {
        return PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
