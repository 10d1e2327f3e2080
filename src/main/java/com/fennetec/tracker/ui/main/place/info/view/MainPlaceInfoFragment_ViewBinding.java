/*
 * Connects MainPlaceInfoFragment to its layout and undoes that connection. The constructor looks
 * up each required view by id, casts it and assigns it to the fragment's field. It then installs
 * click listeners: each distance view calls actionDistanceClick with itself cast to TextView, and
 * the location button calls actionMyLocationClick. The clickable views are also kept here so that
 * unbind can detach their listeners and clear both the fragment's fields and its own references.
 * unbind may run once per instance.
 */
package com.fennetec.tracker.ui.main.place.info.view;

import android.support.v7.widget.AppCompatAutoCompleteTextView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ButterKnifeUtils;
import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainPlaceInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this instance as already cleared.
     */
    private MainPlaceInfoFragment target;

    /**
     * Views are kept here only so unbind can remove their click listeners.
     */
    private View viewDistanceFirst;

    private View viewDistanceSecond;

    private View viewDistanceThird;

    private View viewDistanceFourth;

    private View viewDistanceFifth;

    private View viewMyLocation;

    public MainPlaceInfoFragment_ViewBinding(final MainPlaceInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at construction when a view is missing or has the wrong
        // type, so every field below is non-null after binding.
        target.cetPlaceName = Utils.findRequiredViewAsType(source, R.id.cet_place_name, "field 'cetPlaceName'", CustomEditText.class);
        target.actvPlaceAddress = Utils.findRequiredViewAsType(source, R.id.actv_place_address, "field 'actvPlaceAddress'", AppCompatAutoCompleteTextView.class);
        target.scPlacePrivate = Utils.findRequiredViewAsType(source, R.id.sc_place_private, "field 'scPlacePrivate'", SwitchCompat.class);
        // The distance views are fetched as plain Views first so the same reference both fills the
        // field and gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_distance_first, "field 'tvDistanceFirst' and method 'actionDistanceClick'");
        target.tvDistanceFirst = Utils.castView(view, R.id.tv_distance_first, "field 'tvDistanceFirst'", TextView.class);
        viewDistanceFirst = view;
        // All five distance listeners forward to the same handler, which works out the option from
        // the clicked view's id.
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionDistanceClick(ButterKnifeUtils.castParam(v, "doClick", "actionDistanceClick", TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_distance_second, "field 'tvDistanceSecond' and method 'actionDistanceClick'");
        target.tvDistanceSecond = Utils.castView(view, R.id.tv_distance_second, "field 'tvDistanceSecond'", TextView.class);
        viewDistanceSecond = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionDistanceClick(ButterKnifeUtils.castParam(v, "doClick", "actionDistanceClick", TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_distance_three, "field 'tvDistanceThird' and method 'actionDistanceClick'");
        target.tvDistanceThird = Utils.castView(view, R.id.tv_distance_three, "field 'tvDistanceThird'", TextView.class);
        viewDistanceThird = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionDistanceClick(ButterKnifeUtils.castParam(v, "doClick", "actionDistanceClick", TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_distance_four, "field 'tvDistanceFourth' and method 'actionDistanceClick'");
        target.tvDistanceFourth = Utils.castView(view, R.id.tv_distance_four, "field 'tvDistanceFourth'", TextView.class);
        viewDistanceFourth = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionDistanceClick(ButterKnifeUtils.castParam(v, "doClick", "actionDistanceClick", TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_distance_fifth, "field 'tvDistanceFifth' and method 'actionDistanceClick'");
        target.tvDistanceFifth = Utils.castView(view, R.id.tv_distance_fifth, "field 'tvDistanceFifth'", TextView.class);
        viewDistanceFifth = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionDistanceClick(ButterKnifeUtils.castParam(v, "doClick", "actionDistanceClick", TextView.class));
            }
        });
        // The location button has no field on the fragment; only its listener is kept.
        view = Utils.findRequiredView(source, R.id.action_go_to_location, "method 'actionMyLocationClick'");
        viewMyLocation = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void doClick(View v) {
                target.actionMyLocationClick();
            }
        });
    }

    @Override
    public final void unbind() {
        MainPlaceInfoFragment target = this.target;
        // A second call throws because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to views that belong to the released
        // layout.
        target.cetPlaceName = null;
        target.actvPlaceAddress = null;
        target.scPlacePrivate = null;
        target.tvDistanceFirst = null;
        target.tvDistanceSecond = null;
        target.tvDistanceThird = null;
        target.tvDistanceFourth = null;
        target.tvDistanceFifth = null;

        // Listeners are removed before the references are dropped so the views stop calling into
        // the fragment.
        viewDistanceFirst.setOnClickListener(null);
        viewDistanceFirst = null;
        viewDistanceSecond.setOnClickListener(null);
        viewDistanceSecond = null;
        viewDistanceThird.setOnClickListener(null);
        viewDistanceThird = null;
        viewDistanceFourth.setOnClickListener(null);
        viewDistanceFourth = null;
        viewDistanceFifth.setOnClickListener(null);
        viewDistanceFifth = null;
        viewMyLocation.setOnClickListener(null);
        viewMyLocation = null;
    }
}
