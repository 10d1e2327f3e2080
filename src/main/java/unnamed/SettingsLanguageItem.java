/*
 * Language settings row that exposes its title publicly and keeps a code and a value string
 * private. It binds through SettingsLanguageViewHolder with its own layout and view type.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.SettingsLanguageViewHolder;

public final class SettingsLanguageItem extends AbstractItem {
  public final String title;
  private final String code;
  private final String value;

  public SettingsLanguageItem(String title, String code, String value) {
    this.title = title;
    this.code = code;
    this.value = value;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_settings_language;
  }

  @Override public int getType() {
    return R.id.item_settings_language;
  }

  @Override public RecyclerView.ViewHolder getViewHolder(View v) {
    return new SettingsLanguageViewHolder(v);
  }
}
