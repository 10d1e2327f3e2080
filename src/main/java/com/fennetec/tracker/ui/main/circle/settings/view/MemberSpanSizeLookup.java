/*
 * Gives each member item one span of the fragment's four-span grid and every other row, such as
 * headers, friends and contacts, all four, so members tile four per row.
 */
package com.fennetec.tracker.ui.main.circle.settings.view;

import android.support.v7.widget.GridLayoutManager;

import unnamed.CircleSettingsMemberItem;

final class MemberSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MainCircleSettingsFragment fragment;

    MemberSpanSizeLookup(MainCircleSettingsFragment fragment) {
        super();
        this.fragment = fragment;
    }


    @Override
    public final int getSpanSize(int position) {
        int n;
        if ((fragment.adapter.getItem(position) instanceof CircleSettingsMemberItem)) {
            n = 1;
        } else {
            n = 4;
        }
        return n;
    }
}
