package unnamed;

import android.view.View;

import java.util.List;

/**
 * Base for {@link FaqAdapter.ListHolder} implementations whose bind and unbind do nothing.
 */
public abstract class NoOpViewHolder<T extends ItemEntry> extends ButterKnifeViewHolder<T>
{
	public NoOpViewHolder(View view)
	{
		super(view);
	}

	/**
	 * Final, so subclasses cannot add binding; the item and payloads are always ignored.
	 */
	@Override
	public final void bind(T _void, List<Object> payloads)
	{
	}

	@Override
	public final void unbind()
	{
	}
}
