/*
 * Shows the screen for an active live-location share. When ready it puts the presenter's sharing
 * link into the hint and starts the real-time location service. The presenter then drives the
 * screen through showCountdown, showStarted, showError and showExpired. The share, stop and extend
 * buttons, wired by the generated binding, send the link, stop sharing, or ask the presenter to
 * reload. The timerActive flag decides whether a back press also tells the host that the screen
 * closed.
 */
package com.fennetec.tracker.ui.main.live.ready.view;

import com.fennetec.tracker.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.services.location.RealTimeLocationService;
import com.fennetec.tracker.views.URLSpanNoUnderline;

import unnamed.CountdownPresenter;
import unnamed.CountdownView;
import unnamed.ExpandableHeaderHolder;
import unnamed.SpanBuilder;
import unnamed.StatusFragment;

public class MainLiveLocationReadyFragment extends StatusFragment<CountdownPresenter> implements CountdownView {
    /**
     * Implemented by the hosting context. attachHost keeps it only when the context implements
     * this interface; otherwise host stays null.
     */
    public interface Host extends StatusFragment.Callbacks {
        void onScreenClosed();
    }
    /**
     * Creates the fragment with an empty argument bundle, so the caller passes nothing in.
     */
    public static MainLiveLocationReadyFragment newInstance() {
        Bundle args = new Bundle();

        MainLiveLocationReadyFragment fragment = new MainLiveLocationReadyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private Host host;

    @BindView(R.id.tvTimer)
    TextView tvTimer;
    @BindView(R.id.tvHint)
    TextView tvHint;

    /**
     * Set to false only by stop and by expiry. While it is true, a back press also reports
     * onScreenClosed to the host.
     */
    private boolean timerActive = true;

    @Override
    public final void onReady() {
        // The same link is formatted into the hint string and then marked inside it, so the span
        // covers exactly the link text.
        String link = presenter.getSharingLink();
        String text = getString(R.string.live_location_share_text, link);
        SpanBuilder builder = new SpanBuilder(text)
                .addSpan(link, () -> new URLSpanNoUnderline(link));
        tvHint.setText(builder);
        RealTimeLocationService.startRealTimeService(context);
    }

    @Override
    public final void attachHost(Context context) {
        super.attachHost(context);
        if (context instanceof Host) {
            host = ((Host) context);
        }
    }

    @Override
    public final void setupToolbar() {
        // Assumes the holder view is an ExpandableHeaderHolder; any other holder type makes this
        // cast throw ClassCastException.
        ExpandableHeaderHolder header = ((ExpandableHeaderHolder) getHolderView());
        header.setTitleRes(R.string.live_location_title);
        header.setLeftActionVisible(true);
        header.setRightActionVisible(false, true);
        header.setLeftIcon(R.drawable.ic_toolbar_back);
    }

    @Override
    public final void showCountdown(long msTillEnd) {
        // Splits the value by dividing by 60 twice and keeping the remainders, so 3725 becomes
        // 01:02:05. Hours are not wrapped, so 90000 shows 25:00:00.
        int timerSec = (int) msTillEnd;
        int timerMin = timerSec / 60;
        int timerHour = timerMin / 60;
        timerSec = timerSec % 60;
        timerMin = timerMin % 60;
        tvTimer.setText(String.format("%02d:%02d:%02d", timerHour, timerMin, timerSec));
    }

    @Override
    public final void onBackPress() {
        if (timerActive) {
            hideKeyboard();
            if (host != null) {
                host.onScreenClosed();
            }
        }

        super.onBackPress();
    }

    @Override
    public final void showExpired() {
        timerActive = false;
        onHide();
    }

    /**
     * showStarted and showError both end the progress that actionExtendClick shows.
     */
    @Override
    public final void showStarted() {
        hideProgress();
    }

    @Override
    public final void showError() {
        hideProgress();
    }

    @OnClick
    void actionShareClick() {
        // Sends only the bare link as plain text, with no chooser, while the hint embeds the link
        // in a sentence.
        String link = presenter.getSharingLink();
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, link);
        sendIntent.setType("text/plain");
        startActivity(sendIntent);
    }

    @OnClick
    void actionStopClick() {
        showMessage(R.string.event_live_location_stopped);
        presenter.stopSharing();
        timerActive = false;
        onHide();
    }

    @OnClick
    void actionExtendClick() {
        showMessage(R.string.event_live_location_extended);
        showProgress();
        presenter.loadLiveLocation();
    }


    @Override
    public final String getTitle() {
        // Returns a fixed string rather than a resource; the title resource comes from
        // getTitleResId.
        return "MainLiveLocationReadyFragment";
    }

    @Override
    public final int getTitleResId() {
        return R.string.screen_live_location_ready;
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_main_live_location_ready;
    }
}
