/*
 * Field-less row with a fixed view type and layout whose inflated view is wrapped in a
 * ProfileViewHolder.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class FriendListItem extends AbstractItem
{
	@Override
	public final int getType()
	{
		return R.id.list_item_friend;
	}


	// viewholders
	
	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_friend_list;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new ProfileViewHolder(view);
	}
}
