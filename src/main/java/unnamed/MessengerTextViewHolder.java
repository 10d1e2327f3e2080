/*
 * Text holder whose bindContent is empty; it only forwards view, context and offset to its base
 * class.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerTextViewHolder;

public final class MessengerTextViewHolder extends BaseMessengerTextViewHolder
{
	public MessengerTextViewHolder(View itemView, Context context, int offset)
	{
		super(itemView, context, offset);
	}
	
	@Override
	public final void bindContent(ChatMessage message, Member member)
	{
	}
}
