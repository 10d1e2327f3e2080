package com.fennetec.tracker.ui.license;

import android.content.Context;
import android.content.Intent;

import com.fennetec.tracker.ui.license.view.LicenceFragment;

import unnamed.BaseActivityWithReceiver;
import unnamed.BaseMvpFragment;
import unnamed.LicenceActivityComponent;
import unnamed.LicenceBackButtonDelegate;
import unnamed.LicenceNavigator;
import unnamed.LicenceType;

public class LicenceActivity extends BaseActivityWithReceiver<LicenceFragment, LicenceNavigator, LicenceBackButtonDelegate> implements LicenceActivityComponent {

    private LicenceType licenceType;

    @Override
    public final LicenceFragment createPresenter() {
        // Built from licenceType, which stays null until onIntentReceived has run.
        return LicenceFragment.newInstance(licenceType);
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        // When the extra is missing, -1 is passed straight to LicenceType.parse.
        licenceType = LicenceType.parse(intent.getIntExtra(KEY_LICENCE_TYPE, -1));
    }


    private static final String KEY_LICENCE_TYPE = "KEY_LICENCE_TYPE";

    public static Intent createIntent(LicenceType licenceType, Context context) {
        Intent intent = new Intent(context.getApplicationContext(), LicenceActivity.class);
        // Only the int value of the type travels in the extra, and onIntentReceived parses it
        // back.
        intent.putExtra(KEY_LICENCE_TYPE, licenceType.getTypeValue());
        return intent;
    }

    @Override
    public final void initData() {

    }

}
