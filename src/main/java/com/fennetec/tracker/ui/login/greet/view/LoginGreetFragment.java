/*
 * Greeting screen of login, offering two social sign-in buttons, an email option and a
 * terms-and-privacy line whose two links open licence screens. onReady builds that line with
 * SpanBuilder, and when BooleanFlags.SHOW_ADS is false it also adds a switch that picks between
 * production and development servers and then ends the process. Social clicks show progress and
 * call the presenter, and its failure callbacks hide the progress and show a dialog with a message
 * and icon through dialogPresenter. The email option is handed to the host through GreetListener,
 * which LoginGreetActivity implements.
 */
package com.fennetec.tracker.ui.login.greet.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.SwitchCompat;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.ui.license.LicenceActivity;
import com.fennetec.tracker.views.CustomTypefaceSpan;

import javax.inject.Inject;

import unnamed.BooleanFlags;
import android.support.v4.content.ContextCompat;
import unnamed.DeviceUtils;
import unnamed.LicenceType;
import unnamed.LoginResultHandler;
import unnamed.ProgressDialogPresenter;
import unnamed.RestResponse;
import unnamed.ServerUrlPreferences;
import unnamed.SocialSignInActions;
import unnamed.SocialSignInView;
import unnamed.SpanBuilder;

public final class LoginGreetFragment extends LoginResultHandler<SocialSignInView> implements SocialSignInActions {

    @Inject
    public ProgressDialogPresenter dialogPresenter;

    @BindView(R.id.rootLayout)
    ConstraintLayout clRootLayout;

    @BindView(R.id.tv_terms_and_policy)
    TextView tvTermsAndPolicy;

    /**
     * Null when the host does not implement GreetListener, in which case the email button does
     * nothing.
     */
    private GreetListener listener;

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_login_awake;
    }

    @Override
    public int getTitleResId() {
        return R.string.title_login_greeting;
    }

    @Override
    public String getTitle() {
        return LoginGreetFragment.class.getSimpleName();
    }

    @Override
    public void onReady() {

        final String termsLink = getString(R.string.kms_headered_380);
        final String privacyLink = getString(R.string.kms_headered_429);
        // The two link texts are inserted into the statement, and SpanBuilder then styles the
        // parts of the text that match each of them.
        final String text = getString(R.string.kms_terms_agree_statement, termsLink, privacyLink);
        // Each link uses its own span factories, so the two links hold separate span objects; a
        // single span object set twice on the same text is moved rather than copied.
        final SpanBuilder spanBuilder = new SpanBuilder(text)
                .addSpan(termsLink, this::createFirstColorSpan)
                .addSpan(termsLink, this::createFirstTypefaceSpan)
                .addSpan(termsLink, UnderlineSpan::new)
                .addSpan(termsLink, this::createTermsClickSpan)
                .addSpan(privacyLink, this::createSecondColorSpan)
                .addSpan(privacyLink, this::createSecondTypefaceSpan)
                .addSpan(privacyLink, UnderlineSpan::new)
                .addSpan(privacyLink, this::createPrivacyClickSpan);

        tvTermsAndPolicy.setLinksClickable(true);
        tvTermsAndPolicy.setHighlightColor(Color.TRANSPARENT);
        tvTermsAndPolicy.setLinkTextColor(ContextCompat.getColor(context, R.color.main_color_dark_orange));
        // LinkMovementMethod delivers taps to the ClickableSpans, and without it the links would
        // not react; the transparent highlight hides the selection colour on tap.
        tvTermsAndPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        tvTermsAndPolicy.setText(spanBuilder);

        if (!BooleanFlags.SHOW_ADS) {
            context.getApplicationContext();
            final ServerUrlPreferences serverConfig = ServerUrlPreferences.getInstance();
            final SwitchCompat switchCompat = new SwitchCompat(context);
            switchCompat.setText("Prod server");
            ViewGroup.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            switchCompat.setLayoutParams(layoutParams);
            switchCompat.setPadding(20, 20, 20, 20);
            switchCompat.setBackgroundResource(R.color.blue_color);
            // Starts checked only when the stored API URL equals the production URL.
            switchCompat.setChecked("https://api.service.example".equals(serverConfig.getApiUrl()));
            clRootLayout.addView(switchCompat);
            // The listener is attached after setChecked, so setting the initial state does not
            // call switchServer, which would end the process.
            switchCompat.setOnCheckedChangeListener((button, isChecked) -> switchServer(serverConfig, button, isChecked));
        }
    }

    private static void switchServer(ServerUrlPreferences serverConfig, CompoundButton compoundButton, boolean checked) {
        if (checked) {
            serverConfig.useProductionServers();
        } else {
            serverConfig.useDevServers();
        }
        // Ending the process right after the switch means nothing in this run keeps using the
        // servers that were chosen before.
        android.os.Process.killProcess(android.os.Process.myPid());

    }

    @Override
    public void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof GreetListener) {
            listener = (GreetListener) context;
        }
    }

    @OnClick
    void facebookAuthClick() {
        // Progress stays visible until one of the result callbacks below hides it.
        showProgress();
        presenter.signInWithFacebook();
    }

    @OnClick
    void googleAuthClick() {
        showProgress();
        presenter.signInWithGoogle();
    }

    @OnClick
    void continueWithEmailClick() {
        if (listener != null) {
            listener.openEmailLogin();
        }
    }

    @Override
    public void onRequestFailed() {
        hideProgress();
        dialogPresenter.showProgressDialog(R.string.error_message_loading, R.drawable.ic_dialog_loading);
    }

    @Override
    public void onGenericError() {
        hideProgress();
        dialogPresenter.showProgressDialog(R.string.error_message_fb_something_wrong, R.drawable.ic_dialog_fb_error);
    }

    /**
     * A response routed here shows the same dialog as onError.
     */
    @Override
    public void onResponse(RestResponse restResponse) {
        hideProgress();
        dialogPresenter.showProgressDialog(R.string.error_message_fb_not_match_user, R.drawable.ic_dialog_fb_mismatch);
    }

    @Override
    public void onError(Throwable throwable) {
        hideProgress();
        dialogPresenter.showProgressDialog(R.string.error_message_fb_not_match_user, R.drawable.ic_dialog_fb_mismatch);
    }

    private Object createFirstColorSpan() {
        return new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color_dark_orange));
    }

    private Object createFirstTypefaceSpan() {
        return new CustomTypefaceSpan(DeviceUtils.getTypeface(context));
    }

    private Object createTermsClickSpan() {
        // Opens the licence screen with the terms content; the privacy span below does the same
        // with LicenceType.PRIVACY.
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(LicenceActivity.createIntent(LicenceType.TERM, context));
            }
        };
    }

    private Object createSecondColorSpan() {
        return new ForegroundColorSpan(ContextCompat.getColor(context, R.color.main_color_dark_orange));
    }

    private Object createSecondTypefaceSpan() {
        return new CustomTypefaceSpan(DeviceUtils.getTypeface(context));
    }

    private Object createPrivacyClickSpan() {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(LicenceActivity.createIntent(LicenceType.PRIVACY, context));
            }
        };
    }

    public interface GreetListener {

        void openEmailLogin();
    }

    /**
     * The arguments Bundle is empty but set, so getArguments returns a Bundle rather than null for
     * this fragment.
     */
    public static LoginGreetFragment newInstance() {
        final LoginGreetFragment fragment = new LoginGreetFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

}
