/*
 * Shows a pending circle invitation and lets the user answer it. onReady asks the presenter for
 * the circle info, which comes back through setCircleInfo to fill the avatar and the invitation
 * sentence. Each answer button shows progress and calls the presenter. The presenter then reports
 * through showSuccess, which either tells the host InvitationListener that invitations are done or
 * hides this screen, or through showCircleError, which only hides progress.
 */
package com.fennetec.tracker.ui.main.invitation.view;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fennetec.tracker.R;
import com.fennetec.tracker.views.CustomTypefaceSpan;

import unnamed.CircleInfoPresenter;
import unnamed.CircleInfoView;
import unnamed.DeviceUtils;
import unnamed.ExpandableHeaderHolder;
import unnamed.ImageLoader;
import unnamed.SpanBuilder;
import unnamed.StatusFragment;

public class MainInvitationFragment extends StatusFragment<CircleInfoPresenter>
    implements CircleInfoView {
  
  /**
   * Set only when the attaching context implements InvitationListener; otherwise it stays null.
   */
  private InvitationListener listener;

  @BindView(R.id.iv_avatar)
  ImageView ivAvatar;
  @BindView(R.id.tv_hint)
  TextView tvHint;

  public static MainInvitationFragment newInstance() {
    final Bundle args = new Bundle();
    MainInvitationFragment fragment = new MainInvitationFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public final void onReady() {
    presenter.showCircleInfo();
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof InvitationListener) {
      listener = (InvitationListener) context;
    }
  }

  @Override
  public final void setupToolbar() {
    // The host's header must be an ExpandableHeaderHolder, or this cast throws ClassCastException.
    ExpandableHeaderHolder ehh = (ExpandableHeaderHolder) getHolderView();
    ehh.setTitleRes(R.string.invitation_title);
    ehh.setLeftActionVisible(false);
    ehh.setRightActionVisible(false, true);
  }

  @Override public final void setCircleInfo(String avatar, String ownerName, boolean ownerHasAvatar, String circleName) {
    // Builds the sentence as owner name, a space, the wants_you_to_join text, a space, then the
    // circle name, with only the two names in the highlight typeface; for owner X and circle Y it
    // reads X, then the wants_you_to_join text, then Y.
    final SpanBuilder inviteSpan =
        new SpanBuilder(ownerName, new CustomTypefaceSpan(DeviceUtils.getHighlightTypeface(context))).append(" ")
            .append(getString(R.string.wants_you_to_join)).append(" ")
            .append(circleName, new CustomTypefaceSpan(DeviceUtils.getHighlightTypeface(context)));
    tvHint.setText(inviteSpan);
    // When the owner has no avatar, the grey profile drawable is shown and the avatar string is
    // not loaded.
    if (ownerHasAvatar) {
      ImageLoader.instance.loadImageKeepDrawable(avatar, ivAvatar);
    } else {
      ivAvatar.setImageResource(R.drawable.ic_profile_grey);
    }
  }

  @Override public final void showSuccess() {
    hideProgress();
    // hasCircle decides the exit: true hands control to the host through the listener, and false
    // hides this fragment with onHide.
    if (presenter.hasCircle()) {
      listener.onInvitationsFinished();
    } else {
      onHide();
    }
  }

  @Override public final void showCircleError() {
    // Only the progress indicator is removed, so both buttons can be tapped again.
    hideProgress();
  }

  @OnClick
  void actionDeclineClick() {
    // Progress is shown before the presenter call and is hidden in showSuccess or showCircleError.
    showProgress();
    presenter.leaveCircle();
  }

  @OnClick
  void actionAcceptClick() {
    // Accept asks the presenter to delete the circle and then follows the same progress and
    // callback path as decline.
    showProgress();
    presenter.deleteCircle();
  }

  @Override public final String getTitle() {
    return "MainInvitationFragment";
  }

  @Override
  public final int getTitleResId() {
    return R.string.invitation;
  }

  // Back is held while an invitation waits for an answer, and lets the screen close (onHide) after the last one.
  @Override
  public final boolean handleBackPress() {
    return !presenter.hasCircle();
  }

  @Override
  public final int getLayoutResId() {
    return R.layout.fragment_main_invitation;
  }

  public interface InvitationListener {
    void onInvitationsFinished();
  }
}
