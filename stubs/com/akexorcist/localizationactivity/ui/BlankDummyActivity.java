// Stand-in for the localization library's BlankDummyActivity (com.akexorcist.localizationactivity),
// which is not served: a blank screen started while a screen is recreated after a language
// change; it closes at once.
package com.akexorcist.localizationactivity.ui;

import android.app.Activity;
import android.os.Bundle;

public class BlankDummyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
