/*
 * Renders one member row from a MemberItem: name, role text, an address line that depends on the
 * member's status, an optional date and an avatar. bindView first fills the address and date for
 * the NORMAL status. A switch on the status then overwrites the address with status text for other
 * statuses and decides whether tvBattery stays visible. unbindView clears the four text views but
 * leaves the avatar image in place.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import com.transitionseverywhere.ChangeBounds;
import com.transitionseverywhere.ChangeText;
import com.transitionseverywhere.TransitionManager;
import com.transitionseverywhere.TransitionSet;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.TimeFormatter;
import unnamed.ImageLoader;
import unnamed.MemberItem;
import unnamed.UserStatus;
import unnamed.MemberStatusText;

public class MemberViewHolder extends ButterKnifeViewHolder {
  @BindView(R.id.member_name) TextView tvName;
  @BindView(R.id.member_avatar) ImageView ivAvatar;
  @BindView(R.id.member_address) TextView tvAddress;
  @BindView(R.id.tvDate) TextView tvDate;
  @BindView(R.id.tvBattery) TextView tvBattery;
  @BindView(R.id.vActionLocationHistory) public View vActionLocationHistory;
  @BindView(R.id.llName) LinearLayout llName;
  @BindView(R.id.llChildName) LinearLayout llChildName;

  @Override public final void bindView(IItem listItem, List payloads) {
    MemberItem item = (MemberItem) listItem;
    tvName.setText(item.name);
    tvName.requestLayout();
    // The role text goes into tvBattery, whose visibility setBatteryVisible later decides from the
    // status.
    tvBattery.setText(context.getString(R.string.member_role, item.role));
    UserStatus status = item.status;
    if (status == UserStatus.NORMAL) {
      String address = item.nickname;
      ViewGroup parent = (ViewGroup) tvAddress.getParent();
      // Animate the address change only once the views have been laid out
      if (parent.getWidth() > 0 && parent.getHeight() > 0
          && tvAddress.getWidth() > 0 && tvAddress.getHeight() > 0) {
        TransitionSet transition = new TransitionSet();
        transition.addTransition(new ChangeBounds());
        ChangeText addressTransition = new ChangeText().setChangeBehavior(2);
        addressTransition.setChangeBehavior(0);
        transition.addTransition(addressTransition.addTarget(tvAddress));
        TransitionManager.beginDelayedTransition(parent, transition);
      }
      // An empty or null nickname shows the locating placeholder instead of a blank line.
      if (TextUtils.isEmpty(address)) {
        tvAddress.setText(R.string.address_locating);
      } else {
        tvAddress.setText(address);
      }

      long date = item.joinedAt;
      // A joinedAt of 0 means there is no date and hides the view; any other value is formatted by
      // TimeFormatter.
      if (date == 0) {
        tvDate.setVisibility(View.GONE);
      } else {
        tvDate.setVisibility(View.VISIBLE);
        String dateValue = TimeFormatter.formatTime(date, context);
        tvDate.setText(dateValue);
      }
    }

    // Non-NORMAL rows never show a date, even one left visible by an earlier bind of this recycled
    // holder.
    if (status != UserStatus.NORMAL) {
      tvDate.setVisibility(View.GONE);
    }
    int statusStringId = MemberStatusText.getStatusTextRes(status);
    // status must not be null, because switching on a null enum throws. For example, OFFLINE
    // replaces the address with its status text and hides tvBattery, while a status not listed
    // here shows the status text and keeps tvBattery visible.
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

    // Without an avatar URL the default avatar is set, so a recycled row does not keep another
    // member's picture.
    if (!TextUtils.isEmpty(item.avatarUrl)) {
      ImageLoader.instance.loadImage(item.avatarUrl, ivAvatar);
    } else {
      ivAvatar.setImageResource(R.drawable.ic_avatar_default);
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

  @Override public final void unbindView(IItem item) {
    tvName.setText(null);
    tvAddress.setText(null);
    tvDate.setText(null);
    tvBattery.setText(null);
  }
}
