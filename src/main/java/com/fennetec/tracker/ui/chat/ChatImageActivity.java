/*
 * Shows one chat image full-screen and lets the user share it. The name, date and URL come in
 * through the launching intent. Glide loads the URL into a zoomable PhotoView, and on success a
 * JPEG copy is written to the app's internal files directory under the URL's last path segment.
 * Sharing sends that copy through a FileProvider content URI. Share stays disabled until the load
 * succeeds and the copy is saved; imageLoaded records that state. Taps on the photo or the layout
 * show and hide the app bar.
 */
package com.fennetec.tracker.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.GlideException;
import com.fennetec.tracker.R;
import com.fennetec.tracker.services.SocketService;
import com.fennetec.tracker.services.location.LocationService;
import com.fennetec.tracker.services.location.RealTimeLocationService;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;
import me.zhanghai.android.materialprogressbar.WhiteThinIndeterminateCircularProgressDrawable;

import unnamed.BaseActivityWithLocale;
import unnamed.BoundService;
import unnamed.BaseMvpFragment;
import unnamed.GlideImageLoader;
import unnamed.ImageLoader;
import com.bumptech.glide.request.RequestListener;
import unnamed.PhotoTapCallback;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import unnamed.TimeFormatter;

public class ChatImageActivity extends BaseActivityWithLocale {

    @BindView(R.id.mPhotoView) PhotoView mPhotoView;
    @BindView(R.id.appBarLayoutUserMedia) AppBarLayout appBarLayout;
    @BindView(R.id.materialProgressBar) MaterialProgressBar materialProgressBar;
    @BindView(R.id.frameLayoutMedia) FrameLayout frameLayout;
    @BindView(R.id.tvMediaName) TextView tvName;
    @BindView(R.id.ivShare) ImageView ivShare;
    @BindView(R.id.ivReload) ImageView ivReload;
    @BindView(R.id.ivPlaceholder) ImageView ivPlaceholder;
    @BindView(R.id.tvDate) TextView tvDate;

    /**
     * Starts true because the app bar is visible at launch; the photo tap and layoutClick both
     * flip it.
     */
    private boolean appBarShown = true;
    /**
     * Set only in saveAndShow and cleared again if the JPEG copy fails. onWindowFocusChanged reads
     * it to decide whether share may be turned back on.
     */
    private boolean imageLoaded = false;

    private String imageName;
    private long imageDate;
    private String originalUrl;

    /**
     * The three keys must match those read in onIntentReceived.
     */
    public static Intent createIntent(String imageName,
                                      long imageDate,
                                      String originalUrl,
                                      Context context) {
        Intent i = new Intent(context, ChatImageActivity.class);
        i.putExtra("key_name", imageName);
        i.putExtra("key_date", imageDate);
        i.putExtra("key_original", originalUrl);
        return i;
    }

    @Override public int getLayoutResId() {
        return R.layout.activity_chat_image;
    }

    @Override public BaseMvpFragment createPresenter() {
        return null;
    }

    /**
     * Runs after onIntentReceived has filled imageName, imageDate and originalUrl. Share starts
     * disabled and dimmed to 0.3 alpha, and only the success path in saveAndShow restores it to
     * full alpha.
     */
    @Override public void initData() {
        hideSystemUi();

        tvName.setText(imageName);
        tvDate.setText(TimeFormatter.format(imageDate, true, this));

        materialProgressBar.setIndeterminateDrawable(
                new WhiteThinIndeterminateCircularProgressDrawable(this));

        Toolbar toolbar = findViewById(R.id.toolbarMedia);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white);
        toolbar.setNavigationOnClickListener(this::onBackClick);

        mPhotoView = findViewById(R.id.mPhotoView);
        mPhotoView.setOnPhotoTapListener(new PhotoTapListener());
        ivShare.setEnabled(false);
        ivShare.setAlpha(0.3f);
        loadImage(originalUrl);
    }

    @Override public List<Class<? extends BoundService>> getServiceClasses() {
        List<Class<? extends BoundService>> classes = new ArrayList<>();
        classes.add(SocketService.class);
        classes.add(LocationService.class);
        classes.add(RealTimeLocationService.class);
        return classes;
    }

    @Override public Intent getServiceIntent(Class aClass) {
        if (aClass == SocketService.class) {
            return SocketService.createIntent(this);
        }
        else if (aClass == LocationService.class) {
            return LocationService.getStartIntent(this);
        }
        else if (aClass == RealTimeLocationService.class) {
            return RealTimeLocationService.getStartIntent(this);
        }
        else {
            throw new RuntimeException("Implement all cases");
        }
    }

    @Override public void onIntentReceived(Intent intent) {
        imageName = intent.getStringExtra("key_name");
        // A missing date extra becomes 0 and is formatted as that timestamp.
        imageDate = intent.getLongExtra("key_date", 0);
        originalUrl = intent.getStringExtra("key_original");
    }

    /**
     * Regaining focus, for example after the share chooser closes, reapplies the immersive flags
     * that the window may have lost. It also re-enables share, which shareClick turned off, but
     * only when a saved image exists. Alpha is not touched here because it is still 1 from
     * saveAndShow.
     */
    @Override public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUi();
            if (imageLoaded) {
                ivShare.setEnabled(true);
            }
        }
    }

    /**
     * The LAYOUT_* flags keep the content laid out full-screen, and the HIDE_NAVIGATION and
     * FULLSCREEN flags hide both bars. With plain IMMERSIVE, a swipe shows the bars until this
     * method runs again.
     */
    private void hideSystemUi() {
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide navigation bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN // Hide status bar
                | View.SYSTEM_UI_FLAG_IMMERSIVE
        );
    }

    /**
     * The binding class attaches this to the frameLayoutMedia view, not to ivReload.
     */
    @OnClick
    void reloadClick() {
        loadImage(originalUrl);
    }

    /**
     * Share is disabled first so repeated taps do nothing until focus returns. The file name is
     * taken the same way as in saveAndShow: for "a/b/photo.jpg", lastIndexOf gives 3, so the name
     * is "photo.jpg". With no slash, -1 + 1 gives 0 and the whole string is used. If no saved copy
     * exists, the method returns with share still disabled.
     */
    @OnClick void shareClick() {
        ivShare.setEnabled(false);
        String fileName = originalUrl.substring(originalUrl.lastIndexOf("/") + 1);
        File sharedFile = new File(getFilesDir(), fileName);
        if (!sharedFile.exists()) return;
        Uri contentUri =
                FileProvider.getUriForFile(this, "com.fennetec.app.provider", sharedFile);

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    @OnClick void layoutClick() {
        appBarShown = !appBarShown;
        appBarLayout.setVisibility(appBarShown ? View.VISIBLE : View.GONE);
    }

    final class PhotoTapListener implements PhotoTapCallback {

        /**
         * Does the same toggle as layoutClick, so tapping the photo and tapping the layout behave
         * the same way.
         */
        @Override public void onPhotoTap() {
            appBarShown = !appBarShown;
            appBarLayout.setVisibility(appBarShown ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Shows the progress bar, hides the reload icon, and starts a Glide bitmap request that draws
     * into mPhotoView. The listener's return values decide whether Glide still applies the result
     * to the view.
     */
    private void loadImage(final String url) {
        ivReload.setVisibility(View.GONE);
        materialProgressBar.setVisibility(View.VISIBLE);

        ((GlideImageLoader) ImageLoader.instance).requests
                .asBitmap()
                .withDontTransition()
                .withTransformation(Priority.IMMEDIATE)
                .load(url)
                .withListener(new RequestListener() {
                    // The result is the bitmap itself because of asBitmap, which is why the cast
                    // holds.
                    @Override public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        return  saveAndShow((Bitmap) resource);
                    }

                    // Shows the reload icon so the user can retry. The try block guards view
                    // access if the views are already gone. Returning false lets Glide go on with
                    // its normal failure handling for the target.
                    @Override public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        try {
                            ivReload.setVisibility(View.VISIBLE);
                            materialProgressBar.setVisibility(View.GONE);
                        } catch (Exception ignored) {
                            // Do nothing
                        }
                        return false;
                    }

                    // imageLoaded is set before the null check. A null ivShare means the bindings
                    // were cleared by unbind, so no view is touched after that.
                    private boolean saveAndShow(Bitmap resource) {
                        imageLoaded = true;
                        if (ivShare == null) return false;
                        ivShare.setEnabled(true);
                        ivShare.setAlpha(1f);
                        // Hiding the frame and the placeholder leaves the PhotoView on show.
                        frameLayout.setVisibility(View.GONE);
                        ivPlaceholder.setVisibility(View.GONE);

                        String fileName = url.substring(url.lastIndexOf("/") + 1);

                        try {
                            File file = new File(getFilesDir(), fileName);
                            // If a file already exists under that name, it is kept as is and not
                            // written again.
                            if (!file.exists()) {
                                FileOutputStream out = new FileOutputStream(file);
                                boolean written =
                                        resource.compress(Bitmap.CompressFormat.JPEG, 100, out);
                                out.close();
                                // A false result from compress is turned into an IOException, so
                                // it reaches the same cleanup as a write error.
                                if (!written) throw new IOException("JPEG copy not written");
                            }
                        } catch (IOException e) {
                            // Without a complete copy there is nothing to share.
                            new File(getFilesDir(), fileName).delete();
                            // Resetting these keeps onWindowFocusChanged from re-enabling share
                            // when there is no file to share.
                            imageLoaded = false;
                            ivShare.setEnabled(false);
                            ivShare.setAlpha(0.3f);
                        }
                        // Returning false lets Glide still set the bitmap into mPhotoView.
                        return false;
                    }
                })
                // Keep the original image size
                .withOverrideSize(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .into(mPhotoView);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }
}
