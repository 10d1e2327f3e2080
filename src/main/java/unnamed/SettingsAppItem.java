/*
 * Settings row offering a choice among values and labels under a header resource, and keeping a
 * SettingKind listener with them. Every field is public and can be changed.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.SettingsAppViewHolder;

public final class SettingsAppItem extends AbstractItem {

  public SettingKind listener;

  public int headerRes;
  public int[] values;
  public String[] labels;
  public int selectedIndex;
  public int initialIndex;

  public SettingsAppItem(SettingKind listener, int headerRes, int[] values, String[] labels, int selectedIndex) {
    this.listener = listener;
    this.headerRes = headerRes;
    this.values = values;
    this.labels = labels;
    this.selectedIndex = selectedIndex;
    // initialIndex keeps the constructor's choice while setSelectedIndex moves only selectedIndex:
    // an item built with 0 and then set to 2 has the two differ.
    this.initialIndex = selectedIndex;
  }

  public final void setSelectedIndex(int selectedIndex) {
    this.selectedIndex = selectedIndex;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_settings_app;
  }

  @Override public int getType() {
    return R.id.item_settings_app;
  }

  @Override public RecyclerView.ViewHolder getViewHolder(View v) {
    return new SettingsAppViewHolder(v);
  }
}
