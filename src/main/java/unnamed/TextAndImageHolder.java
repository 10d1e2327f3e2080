package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

/**
 * A common base for viewHolders that show a text and an image.
 * Not a viewHolder itself.
 */
public abstract class TextAndImageHolder<I extends Item> extends VisibleItemHolder<I>
{
	public TextAndImageHolder(View view)
	{
		super(view);
	}

	@Override
	public void bindView(I item, List<Object> payloads)
	{
		// Runs first, so visibility follows the enabled flag before the text and image are set.
		super.bindView(item, payloads);
		getTitleView().setText(item.text);
		// A null URL and an empty URL both take the fallback image; neither is loaded.
		if (!TextUtils.isEmpty(item.imageUrl))
		{
			ImageLoader.instance.loadImage(item.imageUrl, getImageView());
		}
		else
		{
			// fallback image when there is no url
			getImageView().setImageResource(R.drawable.ic_avatar_default);
		}
	}
	
	@Override
	public void unbindView(I item)
	{
	}

	protected abstract TextView getTitleView();

	protected abstract ImageView getImageView();
}
