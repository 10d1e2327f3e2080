package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class FriendListItem extends Item2
{
	@Override
	public final int getItemId()
	{
		// The same constant for every instance, so no friend has an id of its own here.
		return R.id.list_item_friend;
	}


	// viewholders
	
	@Override
	public final int getLayoutRes()
	{
		return 2131493055;
	}
	
	@Override
	public final RecyclerView.ViewHolder createViewHolder(View view)
	{
		return new ProfileViewHolder(view);
	}
}
