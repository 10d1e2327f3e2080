/*
 * Settings list row holding a name string resource, an icon resource and the SettingType it stands
 * for. The enabled flag comes from ToggleItem, and the row binds through SettingViewHolder with
 * its own layout and view type.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.SettingViewHolder;

public final class SettingItem extends ToggleItem {
  public final SettingType setting;
  public final int nameRes;
  public final int iconRes;

  public SettingItem(int nameRes, int iconRes, SettingType setting) {
    this.nameRes = nameRes;
    this.iconRes = iconRes;
    this.setting = setting;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_setting;
  }

  @Override public int getType() {
    return R.id.item_setting;
  }

  @Override public RecyclerView.ViewHolder getViewHolder(View v) {
    return new SettingViewHolder(v);
  }
}
