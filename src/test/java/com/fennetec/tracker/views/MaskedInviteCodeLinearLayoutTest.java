package com.fennetec.tracker.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The join-circle code field (job 22): one character a field, upper case, letters and digits only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaskedInviteCodeLinearLayoutTest {

    @Test
    public void typedCodeIsJoinedUpperCasedAndReportedWhenComplete() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MaskedInviteCodeLinearLayout layout = new MaskedInviteCodeLinearLayout(activity);
        layout.setInviteCodeInitial(null);
        activity.setContentView(layout);
        String[] completed = new String[1];
        layout.setOnTextChangeListener(new MaskedInviteCodeLinearLayout.InviteCodeChangeListener() {
            @Override
            public void onCodeComplete(String code) {
                completed[0] = code;
            }

            @Override
            public void onCodeChanged(String code, boolean complete) {
            }
        });

        layout.setInviteCode("ab-12");
        assertEquals("AB12", layout.getInviteCode());
        assertFalse(layout.isComplete());

        layout.setInviteCodeInitial(null);
        layout.setInviteCode("x1y2z3");
        assertTrue(layout.isComplete());
        assertEquals("X1Y2Z3", completed[0]);
    }
}
