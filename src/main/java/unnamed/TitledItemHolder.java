package unnamed;

import android.view.View;

/** Common holder for a message that binds a header and its formatted date text. */
public abstract class TitledItemHolder extends BaseViewHolder
{ 
	public TitledItemHolder(View itemView)
	{
		super(itemView);
	}
	
	@Override
	public final void bind(Object item)
	{
		// Throws ClassCastException unless the item is a ChatMessage; bind is final, so subclasses
		// only supply the header and text.
		ChatMessage message = (ChatMessage) item;
		bindHeader((Message) message);
		bindText(TimeFormatter.format(message.getMessageDate(), context));
	}
	
	protected abstract void bindHeader(Message item);
	
	protected abstract void bindText(String text);
}
