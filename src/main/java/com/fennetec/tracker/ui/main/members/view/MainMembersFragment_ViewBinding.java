/*
 * Binds MainMembersFragment to its layout. The search field and the member list go into the
 * fragment's fields, and a click on the share view is forwarded to shareClick. The share view is
 * kept only so that unbind can remove its listener. unbind clears the target first and throws if
 * called again.
 */
package com.fennetec.tracker.ui.main.members.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomEditText;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainMembersFragment_ViewBinding implements Unbinder {
    private MainMembersFragment target;

    private View shareView;

    public MainMembersFragment_ViewBinding(final MainMembersFragment target, View source) {
        this.target = target;

        target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", CustomEditText.class);
        target.rvMembers = Utils.findRequiredViewAsType(source, R.id.rvMembers, "field 'rvMembers'", RecyclerView.class);

        // A layout without vActionShare makes this lookup throw, with shareClick named in the
        // message.
        View view = Utils.findRequiredView(source, R.id.vActionShare, "method 'shareClick'");
        shareView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override
            public final void onViewClick(View p0) {
                target.shareClick();
            }
        });
    }

    @Override
    public final void unbind() {
        MainMembersFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.etSearch = null;
        target.rvMembers = null;

        shareView.setOnClickListener(null);
        shareView = null;
    }
}
