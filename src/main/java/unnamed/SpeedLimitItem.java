/*
 * Speed limit row that passes its text, value and unit to Item and adds a mutable integer limit.
 * It binds through SpeedLimitViewHolder with its own layout and view type.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.R;
import com.fennetec.tracker.adapters.holders.SpeedLimitViewHolder;

public final class SpeedLimitItem extends Item {
  public int limit;

  public SpeedLimitItem(String text, String value, String unit, int limit) {
    super(text, value, unit);
    this.limit = limit;
  }

  @Override public int getLayoutRes() {
    return R.layout.item_speed_limit;
  }

  @Override public int getType() {
    return R.id.item_speed_limit;
  }

  @Override public RecyclerView.ViewHolder getViewHolder(View v) {
    return new SpeedLimitViewHolder(v);
  }
}
