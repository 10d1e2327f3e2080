/*
 * FastAdapter holder base that keeps the row view's Context and binds the subclass's
 * ButterKnife-annotated views once, in the constructor.
 */
package unnamed;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class ButterKnifeViewHolder<T extends IItem> extends FastAdapter.ViewHolder<T>
{
	protected Context context;

	public ButterKnifeViewHolder(View view)
	{
		super(view);
		context = view.getContext();
		ButterKnife.bind(this, view);
	}
}
