/*
 * Shows the terms or privacy page in a WebView and sets a matching toolbar title. The type goes
 * from newInstance through the argument bundle to parseArguments, which sets the field that
 * onReady and setupToolbar both read.
 */
package com.fennetec.tracker.ui.license.view;

import android.os.Bundle;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fennetec.tracker.R;

import unnamed.BaseTitleFragment;
import unnamed.LicenceActivityComponent;
import unnamed.LicenceBackButtonDelegate;
import unnamed.LicenceScreenView;
import unnamed.LicenceType;
import unnamed.LicenceView;

public class LicenceFragment extends BaseTitleFragment<LicenceView, LicenceActivityComponent> implements
        LicenceScreenView {

    private LicenceType licenceType;

    public static LicenceFragment newInstance(LicenceType licenceType) {
        LicenceFragment fragment = new LicenceFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_LICENCE_TYPE, licenceType.getTypeValue());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onReady() {
        // PRIVACY loads the privacy URL, and every other type loads the terms URL.
        int param = (licenceType == LicenceType.PRIVACY ? R.string.fe_privacy_url : R.string.fe_term_url);
        String licenceUrl = getString(param);

        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient());
        // The cache, including disk files, and the back history are cleared before each load. The
        // page is fetched again and the history starts empty.
        webView.clearCache(true);
        webView.clearHistory();
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(licenceUrl);
    }

    /**
     * The page has no requests of its own, so errors are dropped, as SharedStateFragment does.
     */
    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public final void setupToolbar() {
        LicenceBackButtonDelegate licenceScreen = getHolderView();
        // The type is copied into the holder delegate's field before the title is chosen. Unlike
        // onReady, a type other than TERM or PRIVACY throws IllegalArgumentException here.
        licenceScreen.licenceType = this.licenceType;
        int titleResId;
        switch (licenceScreen.licenceType) {
            case TERM:
                titleResId = R.string.terms_title;
                break;
            case PRIVACY:
                titleResId = R.string.privacy_policy_title;
                break;
            default:
                throw new IllegalArgumentException("Not defined licenceType - " + licenceScreen.licenceType);
        }
        licenceScreen.setTitleRes(titleResId);
    }

    @BindView(R.id.videoView)
    WebView webView;

    private static final String KEY_LICENCE_TYPE = "KEY_LICENCE_TYPE";

    @Override
    public final void parseArguments(Bundle arguments) {
        licenceType = LicenceType.parse(arguments.getInt(KEY_LICENCE_TYPE));
    }



    @Override
    public final String getTitle() {
        return "LicenceFragment";
     }

    @Override
    public final int getTitleResId() {
        return R.string.titlePrivacy;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.webview_card;
    }
}
