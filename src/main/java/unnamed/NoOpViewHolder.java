package unnamed;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import android.view.View;

import java.util.List;

/**
 * Base for {@link FastAdapter.ViewHolder} implementations whose bind and unbind do nothing.
 */
public abstract class NoOpViewHolder<T extends IItem> extends ButterKnifeViewHolder<T>
{
	public NoOpViewHolder(View view)
	{
		super(view);
	}

	/**
	 * Final, so subclasses cannot add binding; the item and payloads are always ignored.
	 */
	@Override
	public final void bindView(T _void, List<Object> payloads)
	{
	}

	@Override
	public final void unbindView(T _void)
	{
	}
}
