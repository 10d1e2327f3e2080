/*
 * Shows a promo DialogFragment with a ViewPager of feature pages, which a Handler advances every 3
 * seconds. onCreateView requires the host Activity to implement PremiumDialogCommander, builds the
 * pager, and reads optional arguments for the start page and auto-scroll. A touch down cancels the
 * pending advance and a touch up schedules it again. advancePage reposts itself, forming a loop
 * that onDestroy ends by removing the callback and clearing the task. All three buttons just
 * dismiss.
 */
package unnamed;

import android.support.v4.app.DialogFragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.fennetec.tracker.views.ViewPagerSlideDuration;
import com.rd.PageIndicatorView;

import java.lang.ref.WeakReference;

public final class PremiumDialogFragment extends DialogFragment {
    ViewPagerSlideDuration viewPager;
    PageIndicatorView pageIndicator;
    private PremiumDialogCommander commander;
    private WeakReference<Activity> activityRef = new WeakReference<>(null);
    private PromoPagerAdapter adapter;
    /**
     * Created in the constructor with no Looper argument, so posted tasks run on the thread that
     * created the fragment.
     */
    private Handler handler;
    private Runnable autoScrollTask;
    private boolean autoScroll;
    /**
     * An adapter position, not a page number; the indicator shows it modulo 3.
     */
    private int currentPage;

    public static PremiumDialogFragment newInstance() {
        return new PremiumDialogFragment();
    }

    public PremiumDialogFragment() {
        this.handler = new Handler();
        this.autoScrollTask = () -> advancePage();
        // Auto-scroll defaults to on, so a fragment created without arguments starts cycling.
        this.autoScroll = true;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility", "InflateParams"})
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Activity activity = this.getActivity();
        if (activity == null) {
            throw new NullPointerException("activity == null");
        } else if (!(activity instanceof PremiumDialogCommander)) {
            // Checked before any view work, so a wrong host fails right away instead of later.
            throw new RuntimeException("Activity must implement PremiumDialogCommander");
        } else {
            this.commander = (PremiumDialogCommander) activity;
            View view = inflater.inflate(R.layout.dialog_premium, null);
            this.viewPager = view.findViewById(R.id.premium_dialog_view_pager);
            this.pageIndicator = view.findViewById(R.id.premium_dialog_page_indicator);
            TextView primaryButton = view.findViewById(R.id.premium_dialog_primary_button);
            TextView secondaryButton = view.findViewById(R.id.premium_dialog_secondary_button);
            TextView tertiaryButton = view.findViewById(R.id.premium_dialog_tertiary_button);
            primaryButton.setOnClickListener(v -> onPrimaryClick(v));
            secondaryButton.setOnClickListener(v -> onSecondaryClick(v));
            tertiaryButton.setOnClickListener(v -> onTertiaryClick(v));
            Dialog dialog = this.getDialog();
            // The no-title feature must be requested before the dialog's content is set, which
            // happens after onCreateView returns.
            dialog.requestWindowFeature(1);
            dialog.setCancelable(true);
            Window window = this.getDialog().getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
                // The width is the screen width minus twice the wide side margin, and -2 is
                // WRAP_CONTENT for the height; onStart applies the same values again.
                window.setLayout(DeviceUtils.getScreenSize(activity).x - (this.getResources().getDimensionPixelSize(R.dimen.dialog_wide_side_margin) << 1), -2);
            }

            this.adapter = new PromoPagerAdapter(this.getChildFragmentManager());
            // Three indicator dots, matching the % 3 used when a page is selected.
            this.pageIndicator.setCount(3);
            this.viewPager.setAdapter(this.adapter);
            this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public final void onPageSelected(int position) {
                    PremiumDialogFragment.this.currentPage = position;
                    // Restores the slow scroll factor of 3 after a touch release set it to 1.
                    PremiumDialogFragment.this.viewPager.setScrollDurationFactor(3.0D);
                    PremiumDialogFragment.this.pageIndicator.setSelection(position % 3);
                }

                @Override
                public final void onPageScrollStateChanged(int state) {
                }

                @Override
                public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });
            this.viewPager.setOnTouchListener((v, event) -> onPagerTouch(v, event));
            this.viewPager.setScrollDurationFactor(3.0D);
            // Large start index so the pages can cycle endlessly
            this.currentPage = 1073741823;
            Bundle args = this.getArguments();
            if (args != null) {
                // getInt yields 0 when the key is absent, and -1 keeps the large default. Since
                // 1073741823 = 3 × 357913941, that default maps to indicator dot 0.
                int selectPage = args.getInt("key_select_page");
                this.currentPage = selectPage == -1 ? this.currentPage : selectPage;
                // getBoolean defaults to false, so arguments without this key turn auto-scroll
                // off.
                this.autoScroll = args.getBoolean("key_is_auto_scroll");
            }

            this.viewPager.setCurrentItem(this.currentPage);
            if (this.autoScroll) {
                this.startAutoScroll();
            }

            return view;
        }
    }

    private void onPrimaryClick(View view) {
        this.dismiss();
    }

    private void onSecondaryClick(View view) {
        this.dismiss();
    }

    private void onTertiaryClick(View view) {
        this.dismiss();
    }

    /**
     * Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions, including ACTION_CANCEL, leave
     * the schedule as it is.
     */
    private boolean onPagerTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
                if (this.autoScroll) {
                    this.stopAutoScroll();
                }
                break;
            case 1:
                if (this.autoScroll) {
                    this.startAutoScroll();
                    // Factor 1 makes the scroll that follows a touch faster; the next
                    // onPageSelected sets it back to 3.
                    this.viewPager.setScrollDurationFactor(1.0D);
                }
        }

        // Returning false lets the pager still handle the touch, so swiping keeps working.
        return false;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Window window = this.getDialog().getWindow();
        Activity activity = this.getActivity();
        if (window != null && activity != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setLayout(DeviceUtils.getScreenSize(activity).x - (this.getResources().getDimensionPixelSize(R.dimen.dialog_wide_side_margin) << 1), -2);
        }

    }

    @Override
    public final void onDestroy() {
        this.stopAutoScroll();
        // With the task cleared, startAutoScroll does nothing, so an advancePage already running
        // cannot post again.
        this.autoScrollTask = null;
        super.onDestroy();
    }

    private void advancePage() {
        this.viewPager.setScrollDurationFactor(3.0D);
        // The pre-increment moves to the next position, for example 1073741823 to 1073741824,
        // which is indicator dot 1.
        this.viewPager.setCurrentItem(++this.currentPage);
        this.startAutoScroll();
    }

    private void stopAutoScroll() {
        // Removes every pending post of this runnable from the queue.
        this.handler.removeCallbacks(this.autoScrollTask);
    }

    private void startAutoScroll() {
        if (this.autoScrollTask != null) {
            this.handler.postDelayed(this.autoScrollTask, 3000L);
        }

    }

    public interface PremiumDialogCommander {
    }
}
