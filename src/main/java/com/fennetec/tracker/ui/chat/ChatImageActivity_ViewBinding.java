/*
 * Connects ChatImageActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and attaches click handlers that call the activity's
 * reloadClick, shareClick and layoutClick. unbind reverses this: it nulls the activity's view
 * fields, removes the three click listeners, and refuses to run twice. The target field being null
 * is what marks the bindings as cleared.
 */
package com.fennetec.tracker.ui.chat;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;
import com.github.chrisbanes.photoview.PhotoView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class ChatImageActivity_ViewBinding implements Unbinder {

    /**
     * Becomes null in unbind, which marks the bindings as released.
     */
    private ChatImageActivity target;
    /**
     * These three views are kept only so unbind can take their click listeners off again.
     */
    private View frameLayoutView;
    private View shareView;
    private View layoutView;

    public ChatImageActivity_ViewBinding(final ChatImageActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type. The quoted text names the field in that error message.
        target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.mPhotoView, "field 'mPhotoView'",
                PhotoView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayoutUserMedia, "field 'appBarLayout'", AppBarLayout.class);
        target.materialProgressBar = Utils.findRequiredViewAsType(source, R.id.materialProgressBar, "field 'materialProgressBar'", MaterialProgressBar.class);

        View view;
        // One view serves as both the frameLayout field and the trigger for reloadClick, so
        // tapping that frame retries the load.
        view = Utils.findRequiredView(source, R.id.frameLayoutMedia, "field 'frameLayout' and method 'reloadClick'");
        target.frameLayout = Utils.castView(view, R.id.frameLayoutMedia, "field 'frameLayout'", FrameLayout.class);
        frameLayoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override public void doClick(View v) {
                target.reloadClick();
            }
        });

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tvMediaName, "field 'tvName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'shareClick'");
        target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
        shareView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override public void doClick(View v) {
                target.shareClick();
            }
        });

        target.ivReload = Utils.findRequiredViewAsType(source, R.id.ivReload, "field 'ivReload'", ImageView.class);
        target.ivPlaceholder = Utils.findRequiredViewAsType(source, R.id.ivPlaceholder, "field 'ivPlaceholder'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        // layoutMedia is not stored in any activity field; it only carries the layoutClick
        // listener that toggles the app bar.
        view = Utils.findRequiredView(source, R.id.layoutMedia, "method 'layoutClick'");
        layoutView = view;
        view.setOnClickListener(new ViewClickListener() {
            @Override public void doClick(View v) {
                target.layoutClick();
            }
        });
    }

    @Override
    public void unbind() {
        ChatImageActivity target = this.target;
        // A second unbind fails here because target was already cleared to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these lines run, saveAndShow's ivShare null check stops a late Glide result from
        // touching views.
        target.mPhotoView = null;
        target.appBarLayout = null;
        target.materialProgressBar = null;
        target.frameLayout = null;
        target.tvName = null;
        target.ivShare = null;
        target.ivReload = null;
        target.ivPlaceholder = null;
        target.tvDate = null;

        // Clearing the listeners drops the anonymous handlers that hold a reference to the
        // activity.
        frameLayoutView.setOnClickListener(null);
        frameLayoutView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        layoutView.setOnClickListener(null);
        layoutView = null;
    }
}
