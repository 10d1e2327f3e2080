/*
 * Selectable list row for an invitation, holding its id, name, subtitle and count; the invite id
 * doubles as the adapter identifier, and rows sort by name.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.CircleInviteViewHolder;

public final class CircleInviteItem extends AbstractItem
{
	public int inviteId;
	public String name;
	public String subtitle;
	public int count;
	public boolean selected;

	public CircleInviteItem(int inviteId, String name, String subtitle, int count)
	{
		this.inviteId = inviteId;
		this.name = name;
		this.subtitle = subtitle;
		this.count = count;
		// getType below returns a constant, not the inviteId stored here.
		withIdentifier(inviteId);
	}

	/**
	 * Selection and enabled state stay opposite: setSelected(true) calls withEnabled(false), and
	 * deselecting re-enables the row; returning this lets calls chain.
	 */
	public final CircleInviteItem setSelected(boolean selected) {
		this.selected = selected;
		withEnabled(!selected);
		return this;
	}

	/**
	 * Only names decide order, so two invites with equal names compare as 0 whatever their ids or
	 * counts.
	 */
	public final int compareByName(CircleInviteItem other)
	{
		return Strings.compare(name, other.name);
	}


	// view holders

	@Override
	public final int getType()
	{
		return R.id.circle_invite_item_id;
	}
	
	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_circle_invite;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new CircleInviteViewHolder(view);
	}
}
