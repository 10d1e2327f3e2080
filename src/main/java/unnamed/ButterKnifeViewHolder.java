package unnamed;

import android.content.Context;
import android.view.View;

import butterknife.ButterKnife;

public abstract class ButterKnifeViewHolder<T extends ItemEntry> extends FaqAdapter.ListHolder<T>
{
	protected Context context;

	public ButterKnifeViewHolder(View view)
	{
		super(view);
		context = view.getContext();
		// Fills the annotated view fields of the subclass from this view, once for each holder.
		ButterKnife.bind(this, view);
	}
}
