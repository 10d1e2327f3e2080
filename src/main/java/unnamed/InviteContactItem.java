/*
 * Contact row holding display and sort names, a photo URI, its own copy of the email addresses, a
 * selection flag and an editable nickname, and sorting by the sort name.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.InviteContactViewHolder;

import java.util.ArrayList;
import java.util.List;

public final class InviteContactItem extends AbstractItem
{
	public final Uri photoUri;
	public final List<String> emails = new ArrayList<>();
	public boolean selected;
	public String nickname;

	public final String displayName;
	public final String sortName;

	public InviteContactItem(String displayName, String sortName, Uri photoUri, List<String> emails)
	{
		this.displayName = displayName;
		this.sortName = sortName;
		this.photoUri = photoUri;
		// addAll copies the caller's entries into this item's own list, so later edits to the
		// argument don't show here; a null list throws.
		this.emails.addAll(emails);
	}

	/**
	 * Sorting uses sortName, which can differ from displayName.
	 */
	public final int compareByName(InviteContactItem other)
	{
		return Strings.compare(sortName, other.sortName);
	}


	// view holders
	
	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_invite_contact;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new InviteContactViewHolder(view);
	}

	@Override
	public final int getType()
	{
		return R.id.list_item_invite_contact;
	}
}
