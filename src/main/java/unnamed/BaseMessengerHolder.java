/*
 * Abstract holder base that adds a public message sender and a highlight flag to BaseViewHolder.
 */
package unnamed;

import android.view.View;

public abstract class BaseMessengerHolder extends BaseViewHolder
{
	public Member sender;
	public boolean highlighted;

	public BaseMessengerHolder(View view)
	{
		super(view);
	}

}
