/*
 * Holder built on the base text holder whose bindContent only sets the message status icon on the
 * inherited tvDate view through StatusIconUtils; the member argument is unused.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerTextViewHolder;

public final class MessengerDateLabelViewHolder extends BaseMessengerTextViewHolder
{
	public MessengerDateLabelViewHolder(View itemView, Context context, int offset)
	{
		super(itemView, context, offset);
	}

	@Override
	public final void bindContent(ChatMessage message, Member member)
	{
		StatusIconUtils.setStatusIcon(message.getMessageStatus(), tvDate);
	}
}
