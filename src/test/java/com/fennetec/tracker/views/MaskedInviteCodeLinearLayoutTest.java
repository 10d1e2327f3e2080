/*
 * Checks MaskedInviteCodeLinearLayout on its own inside a plain Activity. A code set as text is
 * filtered and upper-cased, and completeness is tracked. Its InviteCodeChangeListener is told when
 * the code becomes complete and when a backspace in the last field makes it incomplete again.
 */
package com.fennetec.tracker.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The join-circle code field: one character a field, upper case, letters and digits only. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MaskedInviteCodeLinearLayoutTest {

    /**
     * Each test gets a new layout, cleared with setInviteCodeInitial(null) and set as the
     * activity's content.
     */
    private static MaskedInviteCodeLinearLayout shownLayout() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MaskedInviteCodeLinearLayout layout = new MaskedInviteCodeLinearLayout(activity);
        layout.setInviteCodeInitial(null);
        activity.setContentView(layout);
        return layout;
    }

    @Test
    public void typedCodeIsJoinedUpperCasedAndReportedWhenComplete() {
        MaskedInviteCodeLinearLayout layout = shownLayout();
        // A one-element array lets the anonymous listener, which can capture only effectively
        // final locals, hand the code back to the test.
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

        // "ab-12" becomes "AB12": the hyphen is dropped and the letters are upper-cased; four
        // characters do not yet make the code complete.
        layout.setInviteCode("ab-12");
        assertEquals("AB12", layout.getInviteCode());
        assertFalse(layout.isComplete());

        // The code is cleared first, so "x1y2z3" is not added to the earlier "AB12".
        layout.setInviteCodeInitial(null);
        // Six characters complete the code, and onCodeComplete receives it upper-cased.
        layout.setInviteCode("x1y2z3");
        assertTrue(layout.isComplete());
        assertEquals("X1Y2Z3", completed[0]);
    }

    @Test
    public void backspaceInACompleteCodeReportsItIncomplete() {
        MaskedInviteCodeLinearLayout layout = shownLayout();
        boolean[] complete = new boolean[1];
        layout.setOnTextChangeListener(new MaskedInviteCodeLinearLayout.InviteCodeChangeListener() {
            @Override
            public void onCodeComplete(String code) {
            }

            @Override
            public void onCodeChanged(String code, boolean isComplete) {
                complete[0] = isComplete;
            }
        });

        layout.setInviteCode("x1y2z3");
        assertTrue(complete[0]);
        // A delete key sent to the last child field removes the final "3", leaving five
        // characters, so onCodeChanged reports the code as incomplete.
        layout.getChildAt(layout.getChildCount() - 1).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        assertEquals("X1Y2Z", layout.getInviteCode());
        assertFalse(complete[0]);
    }
}
