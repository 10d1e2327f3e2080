/*
 * Binds MainRoomsFragment's search field and room list from a source view using ButterKnife's
 * required-view lookups, which throw on a missing id or wrong type. unbind nulls both fields and
 * throws if called a second time.
 */
package com.fennetec.tracker.ui.main.room.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import butterknife.internal.Utils;

public class MainRoomsFragment_ViewBinding implements Unbinder {

    /**
     * Nulled by unbind to mark the bindings as cleared.
     */
    private MainRoomsFragment target;

    public MainRoomsFragment_ViewBinding(MainRoomsFragment target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.rvRooms = Utils.findRequiredViewAsType(source, R.id.rv_rooms, "field 'rvRooms'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MainRoomsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.rvRooms = null;
    }
}
