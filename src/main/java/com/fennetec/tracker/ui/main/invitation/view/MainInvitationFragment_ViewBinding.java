/*
 * Connects a MainInvitationFragment to its layout. The avatar and hint views fill the fragment's
 * fields, and the decline and accept buttons get click listeners that call actionDeclineClick and
 * actionAcceptClick. The two buttons are kept here only so unbind can detach their listeners.
 * unbind clears everything once, and a second call throws IllegalStateException.
 */
package com.fennetec.tracker.ui.main.invitation.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fennetec.tracker.R;

import unnamed.ViewClickListener;
import butterknife.internal.Utils;

public class MainInvitationFragment_ViewBinding implements Unbinder {
  private MainInvitationFragment target;

  private View viewDecline;

  private View viewAccept;

  public MainInvitationFragment_ViewBinding(final MainInvitationFragment target, View source) {
    this.target = target;

    View view;
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    // The buttons are bound only for their clicks and the fragment has no field for them; a
    // missing btn_decline or btn_accept id fails here with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.btn_decline, "method 'actionDeclineClick'");
    viewDecline = view;
    // The listener captures the final target parameter, so it still reaches the fragment until
    // unbind removes it.
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.actionDeclineClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_accept, "method 'actionAcceptClick'");
    viewAccept = view;
    view.setOnClickListener(new ViewClickListener() {
      @Override
      public final void doClick(View clickedView) {
        target.actionAcceptClick();
      }
    });
  }

  @Override
  public final void unbind() {
    MainInvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.ivAvatar = null;
    target.tvHint = null;

    viewDecline.setOnClickListener(null);
    viewDecline = null;
    viewAccept.setOnClickListener(null);
    viewAccept = null;
  }
}
