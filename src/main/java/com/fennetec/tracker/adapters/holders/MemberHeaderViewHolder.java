/*
 * Shows a list section header: bindView writes the item's title into the header text and shows the
 * right-hand action text only when the item has a label.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.MemberHeaderItem;

public class MemberHeaderViewHolder extends ButterKnifeViewHolder {
  @BindView(R.id.tvHeader) TextView tvHeader;
  @BindView(R.id.tvRightAction) public TextView tvRightAction;

  @Override public final void bindView(IItem listItem,
                                   List payloads) {
    MemberHeaderItem item = (MemberHeaderItem) listItem;
    tvHeader.setText(item.title);
    // An empty or null label hides the action with GONE, so it takes no space; otherwise the
    // action is shown with the label set on the next line.
    tvRightAction.setVisibility(!TextUtils.isEmpty(item.label) ? View.VISIBLE : View.GONE);
    tvRightAction.setText(item.label);
  }

  public MemberHeaderViewHolder(View itemView) {
    super(itemView);
  }

  @Override public final void unbindView(IItem item) {
    tvHeader.setText(null);
  }
}
