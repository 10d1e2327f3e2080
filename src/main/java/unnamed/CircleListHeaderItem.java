/*
 * Header row with no fields of its own: it reports a fixed view type and layout and wraps the
 * inflated view in a ContactViewHolder.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class CircleListHeaderItem extends AbstractItem
{
	@Override
	public final int getType()
	{
		return R.id.list_item_circle_header;
	}


	// view holders

	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_circle_list_header;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new ContactViewHolder(view);
	}
}
