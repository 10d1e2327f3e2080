/*
 * Section header row identified by its title: the title's hash is the adapter identifier, and
 * equality and hashing add the title to the superclass checks, while the mutable label takes no
 * part.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.MemberHeaderViewHolder;

/** Used to group sections of member items. */
public final class  MemberHeaderItem extends AbstractItem
{
	public final String title;
	public String label;

	public MemberHeaderItem(String title)
	{
		this.title = title;
		// Headers with the same title get the same identifier, and a null title throws here.
		withIdentifier(title.hashCode());
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof MemberHeaderItem))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		MemberHeaderItem item = (MemberHeaderItem) o;

		return title != null ? title.equals(item.title) : item.title == null;
	}

	@Override
	public final int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + (title != null ? title.hashCode() : 0);
		return result;
	}


	// view holders

	@Override
	public final int getType()
	{
		return R.id.list_item_member_section_header;
	}

	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_member_header;
	}

	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new MemberHeaderViewHolder(view);
	}
}
