/*
 * Runs a short countdown screen before a help alert: once ready it adds colored wave views, and
 * after the container is laid out it ticks the number down once per second while starting one wave
 * per second. On the last tick it shows progress and asks the presenter to load nearby locations,
 * and showSuccess then hides the screen and reports the result to the host. The shared handler and
 * countdown field tie these steps together, and cancelling (by button or on destroy) clears both
 * so pending ticks and waves stop.
 */
package com.fennetec.tracker.ui.main.help.view;

import com.transitionseverywhere.Slide;
import com.transitionseverywhere.TransitionManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ExpandableHeaderHolder;
import unnamed.LocationContract;
import unnamed.LocationView;
import unnamed.StatusFragment;

public class MainHelpAlertFragment extends StatusFragment<LocationContract>
        implements LocationView {

    private static final int NUM_WAVES = 3;  // color waves behind the countdown numbers
    /**
     * Delay between countdown ticks and between wave starts, in milliseconds.
     */
    private static final long MILLIS = 1000;
    private static final int NUM_SECONDS = 3; // seconds
    /**
     * Value on screen, counting down from NUM_SECONDS; -1 marks a cancelled countdown that pending
     * ticks must ignore.
     */
    int countdown = NUM_SECONDS;

    /**
     * Shared by the tick runnable and the wave starts; cancelCountdown sets it to null, which
     * later calls check to learn the countdown is over.
     */
    Handler handler = new Handler();
    private HelpAlertListener listener;

    @BindView(R.id.cl_wave_shape)
    ConstraintLayout clWave;

    @BindView(R.id.tv_countdown)
    TextView tvCountdown;

    @Override
    public final void setupToolbar() {
        final ExpandableHeaderHolder header = (ExpandableHeaderHolder) getHolderView();
        header.setTitleRes(R.string.main_help_action_alert);
        header.setLeftActionVisible(true);
        header.setRightActionVisible(false, true);
        header.setLeftIcon(R.drawable.ic_close_white);
    }

    public static MainHelpAlertFragment newInstance() {
        final MainHelpAlertFragment fragment = new MainHelpAlertFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement HelpAlertListener, listener stays null, and showSuccess
        // checks for that.
        if (context instanceof HelpAlertListener ) {
            listener = (HelpAlertListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops pending ticks and waves so none of them runs after the fragment is gone.
        cancelCountdown();
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.fragment_help_alert;
    }

    @Override
    public final String getTitle() {
        return "MainHelpAlertFragment";
    }

    @Override
    public final int getTitleResId() {
        return R.string.help_title_2;
    }

    @Override
    public final void showSuccess(boolean result) {
        // Removes the progress shown by the final tick and hides the screen before reporting the
        // result.
        hideProgress();
        onHide();

        if (listener != null) {
            listener.onAlertFinished(result);
        }
    }

    @Override
    public final void onReady() {
        listener.showContent();
        final List<Animation> anims = new ArrayList<>();
        final List<View> views = new ArrayList<>();

        for (int i = 0; i < NUM_WAVES; i++) {
            final View wave = new View(context);
            wave.setVisibility(View.INVISIBLE);
            wave.setBackgroundResource(R.drawable.color_wave_background);
            views.add(wave);

            // Index 0 places each wave beneath the children already in the container.
            clWave.addView(wave, 0, new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));

            // Each wave gets its own Animation instance so the waves can run at staggered times
            // independently.
            anims.add(AnimationUtils.loadAnimation(context, R.anim.color_wave));
        }

        // Start the countdown and waves once the wave container has been laid out
        clWave.post(() -> scheduleWaves(anims, views));
    }

    @OnClick(R.id.tv_cancel_action) void actionCancelClick() {
        cancelCountdown();
        onHide();
    }

    private void cancelCountdown() {
        if (handler == null) {
            return;
        }
        // -1 makes a tick that is already running exit through its countdown < 0 branch.
        countdown = -1;
        handler.removeCallbacksAndMessages(null);
        // A null handler makes repeated calls and a later scheduleWaves return early.
        handler = null;
    }

    private void scheduleWaves(final List<Animation> anims, final List<View> views) {
        if (handler == null) {
            return; // Countdown cancelled before the container was laid out
        }
        // Shows the starting 3 right away; the ticks at 1 s and 2 s show 2 and 1, and the tick at
        // 3 s finds countdown 1 and starts the load instead of showing 0.
        updateCountdownText();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (countdown < 0) {
                    return; // Countdown aborted
                } else if (countdown > 1) {
                    countdown -= 1;
                    updateCountdownText();
                    handler.postDelayed(this, MILLIS);
                } else {
                    showProgress();
                    presenter.loadNearby();
                }
            }
        }, MILLIS);

        for (int i = 0; i < NUM_WAVES; i++) {
            final View wave = views.get(i);
            final Animation anim = anims.get(i);
            // Waves start at 0, 1000 and 2000 ms, one per second alongside the ticks.
            handler.postDelayed(() -> showWave(wave, anim), MILLIS * i);
        }
    }

    final void updateCountdownText() {
        final TextView tv = tvCountdown;
        final String newText = String.valueOf(countdown);

        final ViewParent parent;
        // Text is updated only while the view has a ViewGroup parent, which the transition uses as
        // its scene root.
        if (tv != null && (parent = tv.getParent()) != null && parent instanceof ViewGroup) {
            // Animate the change only once the view has a size
            boolean renderedFully = (tv.getWidth() > 0 && tv.getHeight() > 0);
            if (renderedFully) {
                Slide transition = (Slide) new Slide().setMode(3);
                TransitionManager.beginDelayedTransition((ViewGroup) tv.getParent(), transition);
            }
            tv.setText(newText);
        }
    }

    private void showWave(View waveView, Animation waveAnim) {
        // A wave callback can fire after the fragment is detached, so views are left alone then.
        if (!isAdded()) {
            return;
        }
        waveView.setVisibility(View.VISIBLE);
        waveView.startAnimation(waveAnim);
    }

    public interface HelpAlertListener extends Callbacks {
        void onAlertFinished(boolean result);
    }
}
