/*
 * Photo holder whose bindContent is empty, so neither the message nor the member is read at this
 * level.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerPhotoViewHolder;

public final class MessengerPhotoViewHolder extends BaseMessengerPhotoViewHolder
{
	public MessengerPhotoViewHolder(View itemView, Context context)
	{
		super(itemView, context);
	}
	
	@Override
	public final void bindContent(ChatMessage message, Member member)
	{
	}
}
