/*
 * Lets the user pick an app to send a live-location link through. onReady fills a three-column
 * grid from presenter.loadMembers, whose result arrives in showMembers. Tapping an app or the
 * more-options action records a share mode and target, shows progress and asks the presenter for
 * the live location. showSuccess then builds the message from presenter.getSharingLink and sends
 * it with an ACTION_SEND intent, either limited to the chosen package or left open to any app;
 * showError drops the pending choice. shareMode and shareTarget carry the state between the click
 * and that callback.
 */
package com.fennetec.tracker.ui.main.live.create.view;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;

import java.util.List;

import unnamed.ExpandableHeaderHolder;
import unnamed.LiveLocationPresenter;
import unnamed.LiveLocationView;
import unnamed.SocialApp;
import unnamed.StatusFragment;

public class
MainLiveLocationCreateFragment extends StatusFragment<LiveLocationPresenter>
    implements LiveLocationView {

  private FastAdapter<SocialApp> adapter;
  private ItemAdapter<SocialApp> itemAdapter;

  /**
   * Holds one of the ShareMode codes, where NONE means nothing is pending; shareSelectedApp resets
   * it to NONE after each send so a later success does not share again.
   */
  private int shareMode = ShareMode.NONE;
  /**
   * Package name of the last tapped app, used only by the PACKAGE modes; more options does not
   * clear it, and GENERIC ignores it.
   */
  private String shareTarget = null;
  /**
   * Set only when the host context implements ShareListener.
   */
  private ShareListener listener;

  @BindView(R.id.rv_app_list)
  RecyclerView rvAppList;

  public static MainLiveLocationCreateFragment newInstance() {
    final Bundle args = new Bundle();
    MainLiveLocationCreateFragment fragment = new MainLiveLocationCreateFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public final void onReady() {
    itemAdapter = new ItemAdapter<>();
    adapter = FastAdapter.with(itemAdapter);
    adapter.withOnClickListener(this::onAppClick);

    GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
    rvAppList.setLayoutManager(layoutManager);
    rvAppList.setAdapter(adapter);

    presenter.loadMembers();
    // When sharing is already enabled, shareSelectedApp runs at once; with shareMode still NONE it
    // only calls listener.onPrepareShare and returns.
    if (presenter.isSharingEnabled()) {
      shareSelectedApp();
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof ShareListener) {
      listener = (ShareListener) context;
    }
  }

  @Override
  public final void setupToolbar() {
    ExpandableHeaderHolder ehh = (ExpandableHeaderHolder) getHolderView();
    ehh.setTitleRes(R.string.send_a_link);
    ehh.setLeftActionVisible(true);
    ehh.setRightActionVisible(false, true);
    ehh.setLeftIcon(R.drawable.ic_back_grey);
  }

  @Override
  public final void showSuccess() {
    hideProgress();
    shareSelectedApp();
  }

  @Override
  public final void showError() {
    hideProgress();

    // Clearing both fields drops the pending choice, so nothing is shared until the user taps
    // again.
    shareMode = ShareMode.NONE;
    shareTarget = null;
  }

  @OnClick
  void actionMoreOptionsClick() {
    showMessage(R.string.app_will_send_a_tracking_link);
    // GENERIC sends a plain ACTION_SEND intent with no package set, so any app that handles it may
    // receive the message.
    shareMode = ShareMode.GENERIC;
    finishSelection();
  }

  @Override
  public final void showMembers(List<SocialApp> members) {
    itemAdapter.set(members);
  }

  private void finishSelection() {
    // Progress stays up until the presenter answers through showSuccess or showError.
    showProgress();
    presenter.loadLiveLocation();
  }

  private void shareSelectedApp() {
    // onPrepareShare is called on every entry, including the NONE case that returns at once.
    listener.onPrepareShare();

    if (shareMode == ShareMode.NONE) {
      return;
    }
    final String trackingLink = presenter.getSharingLink();
    // The link is passed as the format argument of the send_msg string resource.
    final String message = getString(R.string.send_msg, trackingLink);
    // Example: after tapping a LINK app, shareMode is PACKAGE_FALLBACK, so the message goes to
    // tryShareWithPackage with that app's package; any unknown code falls to default and is shared
    // generically.
    switch (shareMode) {
      case ShareMode.PACKAGE:
      case ShareMode.PACKAGE_SAFE:
        shareWithPackage(shareTarget, message);
        break;
      case ShareMode.PACKAGE_FALLBACK:
        tryShareWithPackage(shareTarget, message);
        break;
      case ShareMode.GENERIC:
      default:
        shareText(message);
        break;
    }
    shareMode = ShareMode.NONE;
  }

  private void shareWithPackage(String targetApp, String message) {
    final Intent shareIntent = buildShareIntent(targetApp, message);
    startActivity(shareIntent);
  }

  private void tryShareWithPackage(String targetApp, String message) {
    final Intent shareIntent = buildShareIntent(targetApp, message);
    // ActivityNotFoundException is swallowed, so when nothing in the target package handles the
    // intent no message is sent and no error is shown.
    try {
      startActivity(shareIntent);
    } catch (ActivityNotFoundException e) {
      // Ignore
    }
  }

  private static Intent buildShareIntent(String targetApp, String message) {
    final Intent safeIntent = new Intent(Intent.ACTION_SEND);
    // setPackage limits which activities can resolve the intent to those in targetApp.
    safeIntent.setPackage(targetApp);
    safeIntent.setType("text/plain");
    safeIntent.putExtra(Intent.EXTRA_TEXT, message);
    return safeIntent;
  }

  private void shareText(String shareText) {
    final Intent sendIntent = new Intent(Intent.ACTION_SEND);
    sendIntent.setType("text/plain");
    sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
    startActivity(sendIntent);
  }

  private boolean onAppClick(View v, IAdapter holder, SocialApp item, int position) {
    shareTarget = item.packageName;

    // The value -1 means no message; only the default case leaves it, so a generic item shows no
    // message before loading.
    int messageRes = -1;
    switch (item.type) {
      case SocialApp.SocialAppType.INVITE:
        shareMode = ShareMode.PACKAGE;
        messageRes = R.string.app_will_invite_you;
        break;
      case SocialApp.SocialAppType.SECURE:
        shareMode = ShareMode.PACKAGE_SAFE;
        messageRes = R.string.app_is_safe;
        break;
      case SocialApp.SocialAppType.LINK:
        shareMode = ShareMode.PACKAGE_FALLBACK;
        messageRes = R.string.send_personal_link;
        break;
      default:
        shareMode = ShareMode.GENERIC;
    }

    if (messageRes != -1) {
      showMessage(messageRes);
    }
    finishSelection();

    // Returning false tells FastAdapter that the click was not consumed.
    return false;
  }

  @Override public final String getTitle() {
    return "MainLiveLocationCreateFragment";
  }

  @Override
  public final int getTitleResId() {
    return R.string.live_location;
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.fragment_live_location_create;
  }

  public interface ShareListener extends Callbacks {
    void onPrepareShare();
  }

  /**
   * Plain int codes rather than an enum; they only need to be distinct, because they are compared
   * in switches.
   */
  static final class ShareMode {

    public static final int NONE = 0;
    public static final int PACKAGE = 1;
    public static final int PACKAGE_FALLBACK = 2;
    public static final int PACKAGE_SAFE = 3;
    public static final int GENERIC = 4;
  }
}
