/*
 * Sends an install-referrer broadcast straight to ReferrerReceiver and checks that the referrer's
 * utm_content value is stored as the invite code with its dash removed.
 */
package com.fennetec.tracker.receivers;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.CacheStorage;
import unnamed.InviteCodePreferences;

/** The install referrer's utm_content becomes the pending invite code. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReferrerReceiverTest {

    @Test
    public void referrerContentIsStoredAsTheInviteCodeWithoutDashes() {
        Intent intent = new Intent("com.android.vending.INSTALL_REFERRER")
                .putExtra("referrer", "utm_source%3Dshare%26utm_content%3DAB12-CD3");
        new ReferrerReceiver().onReceive(RuntimeEnvironment.getApplication(), intent);

        assertEquals("AB12CD3", new InviteCodePreferences(new CacheStorage()).getInviteCode());
    }
}
