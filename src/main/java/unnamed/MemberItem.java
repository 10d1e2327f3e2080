/*
 * Member row carrying a pin flag, id, name, avatar, nickname, role, join time and status; the
 * member id is the adapter identifier, equality covers every field, and sorting puts pinned
 * members after the rest, then orders by name.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.MemberViewHolder;

/**
 * An entry in a member list.
 */
public final class MemberItem extends AbstractItem
{
	private final boolean pinned;
	public final int memberId;
	public final String name;
	public final String avatarUrl;
	public final int role;
	/**
	 * The only non-final field, yet part of equals and hashCode, so editing it changes the item's
	 * equality and hash.
	 */
	public String nickname;
	public final UserStatus status;
	public final long joinedAt;

	public MemberItem(boolean pinned, int memberId, String name, String avatarUrl, String nickname, int role, long joinedAt, UserStatus status)
	{
		this.pinned = pinned;
		this.memberId = memberId;
		this.name = name;
		this.avatarUrl = avatarUrl;
		this.nickname = nickname;
		this.role = role;
		this.joinedAt = joinedAt;
		this.status = status;

		withIdentifier(memberId);
	}

	/**
	 * Pinned compares greater: pinned vs unpinned gives 1, so pinned members sort last in
	 * ascending order, the reverse of CircleItem's pinned-first rule; equal pin states fall
	 * through to Strings.compare on name.
	 */
	public final int compareByPinnedThenName(MemberItem other)
	{
		if (this.pinned && !other.pinned)
		{
			return 1;
		}
		else if (other.pinned && !this.pinned)
		{
			return -1;
		}
		else
		{
			return Strings.compare(name, other.name);
		}
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof MemberItem))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		MemberItem that = (MemberItem) o;

		if (pinned != that.pinned)
		{
			return false;
		}
		if (memberId != that.memberId)
		{
			return false;
		}
		if (role != that.role)
		{
			return false;
		}
		if (joinedAt != that.joinedAt)
		{
			return false;
		}
		if (name != null ? !name.equals(that.name) : that.name != null)
		{
			return false;
		}
		if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null)
		{
			return false;
		}
		if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)
		{
			return false;
		}
		// status is compared by reference with ==, not with equals.
		return status == that.status;
	}

	@Override
	public final int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + (pinned ? 1 : 0);
		result = 31 * result + memberId;
		result = 31 * result + (name != null ? name.hashCode() : 0);
		result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
		result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
		result = 31 * result + role;
		// Folds the 64-bit joinedAt into an int by XOR of its high and low halves, the same way
		// Long.hashCode does.
		result = 31 * result + (int) (joinedAt ^ (joinedAt >>> 32));
		result = 31 * result + (status != null ? status.hashCode() : 0);
		return result;
	}


	// viewholders

	@Override
	public final int getType()
	{
		return R.id.list_item_member;
	}
	
	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_member;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new MemberViewHolder(view);
	}
}
