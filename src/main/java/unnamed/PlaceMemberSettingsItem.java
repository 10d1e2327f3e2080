/*
 * Row holding a place id, name, avatar URL and admin and muted flags; its adapter identifier is
 * the hash of a stable key that falls back to the place id.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.fennetec.tracker.adapters.holders.PlaceMemberSettingsViewHolder;

public final class PlaceMemberSettingsItem extends AbstractItem
{
	private String stableKey;
	public int placeId;
	public String name;
	public String avatarUrl;
	public boolean admin;
	public boolean muted;

	public PlaceMemberSettingsItem(String stableKey, int placeId, String name, String avatarUrl, boolean admin, boolean muted)
	{
		this.stableKey = stableKey;
		// A null or empty key is replaced by the place id as text, e.g. placeId 42 gives the key
		// "42", so it then shares an identifier with any item whose explicit key is "42".
		if (TextUtils.isEmpty(stableKey))
		{
			this.stableKey = String.valueOf(placeId);
		}
		this.placeId = placeId;
		this.name = name;
		this.avatarUrl = avatarUrl;
		this.admin = admin;
		this.muted = muted;
	}

	@Override
	public final long getIdentifier()
	{
		return stableKey.hashCode();
	}

	public final int compareByName(PlaceMemberSettingsItem other)
	{
		return Strings.compare(name, other.name);
	}


	// view holders

	@Override
	public final int getType()
	{
		return R.id.list_item_place_member_settings;
	}
	
	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_place_member_settings;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new PlaceMemberSettingsViewHolder(view);
	}
}
