package com.fennetec.tracker.adapters.holders;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.Formatter;
import unnamed.ImageLoader;
import unnamed.ListItem;
import unnamed.MemberItem;
import unnamed.UserStatus;
import unnamed.MemberStatusText;
import unnamed.cyb;
import unnamed.cye;
import unnamed.cyn;
import unnamed.cyp;

public class MemberViewHolder extends ButterKnifeViewHolder {
  @BindView TextView tvName;
  @BindView ImageView ivAvatar;
  @BindView TextView tvAddress;
  @BindView TextView tvDate;
  @BindView TextView tvBattery;
  @BindView public View vActionLocationHistory;
  @BindView LinearLayout llName;
  @BindView LinearLayout llChildName;

  @Override public final void bind(ListItem listItem, List<Object> payloads) {
    MemberItem item = (MemberItem) listItem;
    tvName.setText(item.name);
    tvName.requestLayout();
    // tvBattery shows the member's role through a format string, not a battery level.
    tvBattery.setText(context.getString(2131755615, item.role));
    UserStatus status = item.status;
    if (status == UserStatus.NORMAL) {
      String address = item.nickname;
      // The address view's parent must be a ViewGroup, or this cast throws.
      ViewGroup parent = (ViewGroup) tvAddress.getParent();
      // Animate the address change only once the views have been laid out
      if (parent.getWidth() > 0 && parent.getHeight() > 0
          && tvAddress.getWidth() > 0 && tvAddress.getHeight() > 0) {
        cyp transition = new cyp();
        transition.b(new cyb());
        cye addressTransition = new cye().a(2);
        addressTransition.a = 0;
        transition.b(addressTransition.c(tvAddress));
        cyn.a(parent, transition);
      }
      // A null or empty nickname falls back to a fixed string resource.
      if (TextUtils.isEmpty(address)) {
        tvAddress.setText(2131755813);
      } else {
        tvAddress.setText(address);
      }

      long date = item.joinedAt;
      // A joinedAt of 0 means there is no date to show, so the date view is hidden.
      if (date == 0) {
        tvDate.setVisibility(View.GONE);
      } else {
        tvDate.setVisibility(View.VISIBLE);
        String dateValue = Formatter.formatTime(date, context);
        tvDate.setText(dateValue);
      }
    }

    // Any status other than NORMAL hides the date view.
    tvDate.setVisibility(status == UserStatus.NORMAL ? View.VISIBLE : View.GONE);
    int statusStringId = MemberStatusText.getStatusText(status);
    // For every status except NORMAL, the address view shows the status text instead of the
    // nickname. OFFLINE, DELETE_APP and LOGOUT also hide the battery line.
    switch (status) {
      case NORMAL:
        setBatteryVisible(true);
        break;
      case OFFLINE:
      case DELETE_APP:
      case LOGOUT:
        tvAddress.setText(statusStringId);
        setBatteryVisible(false);
        break;
      default:
        tvAddress.setText(statusStringId);
        setBatteryVisible(true);
    }

    // With no avatar URL a default drawable is set, so a reused row does not keep the previous
    // member's picture.
    if (!TextUtils.isEmpty(item.avatarUrl)) {
      ImageLoader.instance.loadImage(item.avatarUrl, ivAvatar);
    } else {
      ivAvatar.setImageResource(2131231149);
    }
  }

  public MemberViewHolder(View itemView) {
    super(itemView);
  }

  private void setBatteryVisible(boolean visible) {
    tvBattery.setVisibility(visible
        ? View.VISIBLE
        : View.GONE);
  }

  /**
   * Only text is cleared here. Visibility and the avatar are set again by the next bind.
   */
  @Override public final void recycle() {
    tvName.setText(null);
    tvAddress.setText(null);
    tvDate.setText(null);
    tvBattery.setText(null);
  }
}
