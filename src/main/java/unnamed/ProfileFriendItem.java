/*
 * Friend row built on ToggleItem that holds an immutable id, name, avatar URL and status; the
 * friend id is the adapter identifier, equality adds these fields to ToggleItem's own check, and
 * rows sort by name.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.ProfileFriendViewHolder;

/**
 * Extends ToggleItem rather than AbstractItem, unlike the other items here.
 */
public final class ProfileFriendItem extends ToggleItem
{
	public final int friendId;
	public final String name;
	public final String avatarUrl;
	public final String status;

	public ProfileFriendItem(int friendId, String name, String avatarUrl, String status)
	{
		this.friendId = friendId;
		this.name = name;
		this.avatarUrl = avatarUrl;
		this.status = status;
	}

	/**
	 * Derived from friendId on every call rather than read from stored state.
	 */
	@Override
	public final long getIdentifier()
	{
		return friendId;
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof ProfileFriendItem))
		{
			return false;
		}
		// ToggleItem's equals runs first, so any state it compares must also match before the
		// friend fields are checked.
		if (!super.equals(o))
		{
			return false;
		}

		ProfileFriendItem item = (ProfileFriendItem) o;

		if (friendId != item.friendId)
		{
			return false;
		}
		if (name != null ? !name.equals(item.name) : item.name != null)
		{
			return false;
		}
		if (avatarUrl != null ? !avatarUrl.equals(item.avatarUrl) : item.avatarUrl != null)
		{
			return false;
		}
		return status != null ? status.equals(item.status) : item.status == null;
	}

	@Override
	public final int hashCode()
	{
		// Starts from ToggleItem's hash and mixes in the same four fields that equals compares, so
		// equal items keep equal hashes.
		int result = super.hashCode();
		result = 31 * result + friendId;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
		result = 31 * result + (status != null ? status.hashCode() : 0);
		return result;
	}

	/**
	 * Status and avatar don't affect order; equal names compare as 0.
	 */
	public final int compareByName(ProfileFriendItem other)
	{
		return Strings.compare(name, other.name);
	}


	// viewholders

	@Override
	public final int getType()
	{
		return R.id.list_item_profile_friend;
	}
	
	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_profile_friend;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new ProfileFriendViewHolder(view);
	}
}
