/*
 * Fills a language row with its title and a selection mark. bindView casts the item to
 * SettingsLanguageItem and shows the mark only when the item is selected. unbindView clears just
 * the headline text.
 */
package com.fennetec.tracker.adapters.holders;

import com.fennetec.tracker.R;

import com.mikepenz.fastadapter.IItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.List;

import unnamed.ButterKnifeViewHolder;
import unnamed.SettingsLanguageItem;

public class SettingsLanguageViewHolder extends ButterKnifeViewHolder {
  @BindView(R.id.iv_selected) ImageView ivSelected;
  @BindView(R.id.language_tv_headline) TextView tvHeadline;

  public SettingsLanguageViewHolder(View itemView) {
    super(itemView);
  }

  @Override public void bindView(IItem item, List payloads) {
    SettingsLanguageItem lanItem = (SettingsLanguageItem) item;

    tvHeadline.setText(lanItem.title);

    boolean isVisible = lanItem.isSelected();
    // INVISIBLE rather than GONE keeps the mark's space, so the headline does not shift between
    // selected and unselected rows.
    ivSelected.setVisibility(isVisible ? View.VISIBLE : View.INVISIBLE);
  }

  @Override public void unbindView(IItem item) {
    tvHeadline.setText(null);
  }
}
