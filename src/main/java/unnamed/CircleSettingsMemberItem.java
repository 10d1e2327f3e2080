/*
 * Member row holding a fixed id, name, avatar URL and owner flag plus a mutable selection flag;
 * identity comes from the member id, and ordering puts owners last.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.CircleSettingsMemberViewHolder;

public final class CircleSettingsMemberItem extends AbstractItem
{
	public final int memberId;
	public final String name;
	public final String avatarUrl;
	public final boolean owner;

	public boolean selected; // for item selection

	public CircleSettingsMemberItem(int memberId, String name, String avatarUrl, boolean owner)
	{
		this.memberId = memberId;
		this.name = name;
		this.avatarUrl = avatarUrl;
		this.owner = owner;
	}

	/**
	 * Derived from memberId on each call, so a value passed to withIdentifier is never returned
	 * here.
	 */
	@Override
	public final long getIdentifier()
	{
		return memberId;
	}

	/**
	 * An owner compares as greater, so owners sort after other members in ascending order: owner
	 * vs member gives 1, member vs owner gives -1; whenever this is an owner the result is 1
	 * without looking at names.
	 */
	public final int compareByOwnerThenName(CircleSettingsMemberItem other)
	{
		if (this.owner)
		{
			return 1;
		}
		else if (other.owner)
		{
			return -1;
		}
		else
		{
			return Strings.compare(name, other.name);
		}
	}


	// view holders

	@Override
	public final int getType()
	{
		return R.id.list_item_circle_settings_member;
	}

	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_circle_settings_member;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new CircleSettingsMemberViewHolder(view);
	}
}
