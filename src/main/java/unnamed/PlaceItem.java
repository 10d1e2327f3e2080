/*
 * Place row keyed by the hash of its name, holding address, image URL, count, a private favorite
 * flag and a toggleable selection; equality covers all of these, and sorting uses the address.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.PlaceViewHolder;

/**
 * An entry in a list of places.
 */
public final class PlaceItem extends AbstractItem
{
	public String name;
	public String address;
	public String imageUrl;
	public int count = 0;
	private boolean favorite = false;

	public boolean selected = false;

	public PlaceItem(String name, String address, String imageUrl, int count, boolean favorite, boolean selected)
	{
		this.name = name;
		this.address = address;
		this.imageUrl = imageUrl;
		this.count = count;
		this.favorite = favorite;
		this.selected = selected;
		// Places with the same name share an identifier, and a null name throws here.
		withIdentifier(name.hashCode());
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}
		if (!(o instanceof PlaceItem))
		{
			return false;
		}
		if (!super.equals(o))
		{
			return false;
		}

		PlaceItem placeItem = (PlaceItem) o;

		if (count != placeItem.count)
		{
			return false;
		}
		if (favorite != placeItem.favorite)
		{
			return false;
		}
		if (selected != placeItem.selected)
		{
			return false;
		}
		// name and address are dereferenced without null checks here and in hashCode, so both must
		// be non-null; only imageUrl may be null.
		if (!name.equals(placeItem.name))
		{
			return false;
		}
		if (!address.equals(placeItem.address))
		{
			return false;
		}
		return imageUrl != null ? imageUrl.equals(placeItem.imageUrl) : placeItem.imageUrl == null;
	}

	@Override
	public final int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + name.hashCode();
		result = 31 * result + address.hashCode();
		result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
		result = 31 * result + count;
		result = 31 * result + (favorite ? 1 : 0);
		result = 31 * result + (selected ? 1 : 0);
		return result;
	}

	/**
	 * selected feeds equals and hashCode, so toggling changes both; toggle an item only while it
	 * is not a key in a hash-based set or map.
	 */
	public final void toggleSelected()
	{
		selected = !selected;
	}

	public final int compareByAddress(PlaceItem other)
	{
		return Strings.compare(address, other.address);
	}


	// viewholders

	@Override
	public final int getType()
	{
		return R.id.list_item_place;
	}
	
	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_place;
	}
	
	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new PlaceViewHolder(view);
	}
}
