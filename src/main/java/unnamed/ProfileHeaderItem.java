/*
 * Profile header row holding a name and avatar URL plus mutable public flags and counters that
 * callers set after construction.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.ProfileHeaderViewHolder;

public final class ProfileHeaderItem extends AbstractItem
{
	public boolean pinned;
	public boolean starred;
	public boolean hidden;
	public boolean archived;
	public boolean locked;
	/**
	 * All three counters start at -1 and the constructor leaves them there, so -1 persists until a
	 * caller assigns a value.
	 */
	public int unreadCount = -1;
	public int mentionCount = -1;
	public int badgeCount = -1;
	public String name;
	public String avatarUrl;

	public ProfileHeaderItem(String name, String avatarUrl)
	{
		this.name = name;
		this.avatarUrl = avatarUrl;
	}


	// viewholders
	
	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_profile_header;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new ProfileHeaderViewHolder(view);
	}

	@Override
	public final int getType()
	{
		return R.id.list_item_profile_header;
	}
}
