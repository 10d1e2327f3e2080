/*
 * Same binding as the date-label holder: bindContent passes the message status to StatusIconUtils
 * to set an icon on the inherited tvDate, ignoring the member.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.fennetec.tracker.adapters.holders.messenger.base.BaseMessengerTextViewHolder;

public final class MessengerDateViewHolder extends BaseMessengerTextViewHolder
{
	public MessengerDateViewHolder(View itemView, Context context, int offset)
	{
		super(itemView, context, offset);
	}
	
	@Override
	public final void bindContent(ChatMessage message, Member member)
	{
		StatusIconUtils.setStatusIcon(message.getMessageStatus(), tvDate);
	}
}
