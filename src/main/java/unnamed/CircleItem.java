/*
 * Holds a circle's id, pin flag, name, avatar URL, member count and sort index, and orders circles
 * with pinned ones first, then by name.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.CircleViewHolder;

/** A circle. */
public final class CircleItem extends AbstractItem
{
	public int circleId;
	public boolean pinned;
	public String name;
	public String avatarUrl;
	public int memberCount;
	public int sortIndex;

	public CircleItem(int circleId, boolean pinned, String name, String avatarUrl, int memberCount, int sortIndex)
	{
		this.circleId = circleId;
		this.pinned = pinned;
		this.name = name;
		this.avatarUrl = avatarUrl;
		this.memberCount = memberCount;
		this.sortIndex = sortIndex;
	}

	/**
	 * Pinned rows come first: with this pinned and other not, Boolean.compare(false, true) returns
	 * -1, so this sorts ahead; equal pin flags fall through to the name comparison.
	 */
	public final int compareByPinnedThenName(CircleItem other)
	{
		if (pinned != other.pinned)
		{
			return Boolean.compare(other.pinned, pinned);
		}
		return Strings.compare(name, other.name);
	}


	// view holders

	@Override
	public final int getType()
	{
		return R.id.list_item_circle;
	}

	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_circle;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new CircleViewHolder(view);
	}

}
