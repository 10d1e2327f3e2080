package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class CircleListHeaderItem extends Item2
{
	@Override
	public final int getItemId()
	{
		return R.id.list_item_circle_header;
	}


	// view holders

	@Override
	public final int getLayoutRes()
	{
		return 2131493059;
	}
	
	@Override
	public final RecyclerView.ViewHolder createViewHolder(View view)
	{
		// The header row uses a ContactViewHolder, created anew for each view.
		return new ContactViewHolder(view);
	}
}
