/*
 * Covers FirebaseIntentService's two entry points. Each test calls the static starter, then runs
 * the recorded service intent on the test thread through handleStarted. A token refresh has to
 * store the current instance token and then queue a NetworkLocationIntentService request marked as
 * carrying no location. A push with a message has to post exactly one notification.
 */
package com.fennetec.tracker.services.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennetec.tracker.services.NetworkLocationIntentService;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LanguageProvider;

/**
 * A new push token is stored and sent with the user's info; a push becomes a notification.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseIntentServiceTest {
    /**
     * Robolectric sets up the application before each test, so reading it in a field initializer
     * works for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void handleStarted() {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(FirebaseIntentService.class.getName(), intent.getComponent().getClassName());
        // onHandleIntent is called directly, so the service's work finishes before the assertions
        // run.
        Robolectric.buildService(FirebaseIntentService.class, intent).create().get().onHandleIntent(intent);
    }

    @Test
    public void newTokenIsStoredAndSentWithTheUserInfo() {
        FirebaseIntentService.startTokenRefresh(app);
        handleStarted();

        // The stored push token has to match the token FirebaseInstanceId reports.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), LanguageProvider.create().getPushToken());
        // This is the second started service. The first was consumed by handleStarted, and
        // getNextStartedService returns intents in the order they were started.
        Intent sent = shadowOf(app).getNextStartedService();
        assertEquals(NetworkLocationIntentService.class.getName(), sent.getComponent().getClassName());
        // The key_empty_location flag marks the request as one that sends the user's info without
        // a location fix.
        assertTrue(sent.getBooleanExtra("key_empty_location", false));
    }

    @Test
    public void pushWithAMessageIsShown() {
        Bundle push = new Bundle();
        push.putString(FirebaseIntentService.KEY_MESSAGE, "Ann arrived at Home");
        // The circle id is passed as a string, the same form a push payload carries it in.
        push.putString(FirebaseIntentService.KEY_CIRCLE_ID, "3");
        FirebaseIntentService.startPush(push, app);
        handleStarted();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }
}
