/*
 * List item that passes title, content and image URL up to Item and keeps an enabled flag,
 * reporting a fixed view type and layout and creating a BatteryAlertViewHolder for each inflated
 * row view.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.BatteryAlertViewHolder;

public final class BatteryAlertItem extends Item
{
	public boolean enabled;
	
	public BatteryAlertItem(String title, String content, String imageUrl, boolean enabled)
	{
		super(title, content, imageUrl);
		this.enabled = enabled;
	}

	@Override
	public final int getType()
	{
		return R.id.list_item_battery_alert;
	}


	// view holders
	
	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_battery_alert;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new BatteryAlertViewHolder(view);
	}
}
