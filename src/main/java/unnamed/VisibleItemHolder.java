/*
 * Holder base that shows the subclass's content view when the item is enabled and makes it
 * INVISIBLE otherwise, which keeps its layout space.
 */
package unnamed;

import com.mikepenz.fastadapter.IItem;
import android.view.View;

import java.util.List;

public abstract class VisibleItemHolder<Item extends Toggleable & IItem> extends ButterKnifeViewHolder<Item>
{
	public VisibleItemHolder(View view)
	{
		super(view);
	}

	@Override
	public void bindView(Item item, List<Object> payloads)
	{
		getContentView().setVisibility(item.isItemEnabled() ? View.VISIBLE : View.INVISIBLE);
	}
	
	protected abstract View getContentView();
}
