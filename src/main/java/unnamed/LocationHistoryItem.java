/*
 * Location history row keyed by a string whose hash becomes the adapter identifier; it holds a
 * title, LatLng, address and list position, and equality covers all of them. copy and clone both
 * build a new item with the same field values.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.LocationHistoryViewHolder;
import com.google.android.gms.maps.model.LatLng;

public final class LocationHistoryItem extends AbstractItem implements Cloneable
{
	/** Item key; its hash is used as the item id. */
	private String key;
	public String title;
	public LatLng location;
	public String address;
	/**
	 * Stays -1 unless set: the public constructor passes -1, and only copy passes the current
	 * value through the private constructor.
	 */
	public int position = -1;

	/**
	 * Builds a new item through copy instead of calling Object.clone, so no
	 * CloneNotSupportedException is ever thrown.
	 */
	@Override
	public final Object clone() throws CloneNotSupportedException
	{
		return copy();
	}

	private LocationHistoryItem(String key, String title, LatLng location, String address, int position)
	{
		this.key = key;
		this.title = title;
		this.location = location;
		this.address = address;
		this.position = position;
		// key must be non-null: this line, equals and hashCode all call methods on it.
		withIdentifier(key.hashCode());
	}

	public LocationHistoryItem(String key, String title, LatLng location, String address)
	{
		this(key, title, location, address, -1);
	}

	@Override
	public final boolean equals(Object o)
	{
		if (this == o)
		{
			return true;
		}

		if (!(o instanceof LocationHistoryItem))
		{
			return false;
		}

		if (!super.equals(o))
		{
			return false;
		}

		LocationHistoryItem that = (LocationHistoryItem) o;

		if (position != that.position)
		{
			return false;
		}

		if (!key.equals(that.key))
		{
			return false;
		}

		if (title != null ? !title.equals(that.title) : that.title != null)
		{
			return false;
		}

		if (location != null ? !location.equals(that.location) : that.location != null)
		{
			return false;
		}

		return address != null ? address.equals(that.address) : that.address == null;
	}

	@Override
	public final int hashCode()
	{
		int result = super.hashCode();
		result = 31 * result + key.hashCode();
		result = 31 * result + position;
		result = 31 * result + (title != null ? title.hashCode() : 0);
		result = 31 * result + (location != null ? location.hashCode() : 0);
		result = 31 * result + (address != null ? address.hashCode() : 0);
		return result;
	}

	/**
	 * Shallow: the new item shares the same key, title, LatLng and address objects and keeps the
	 * current position.
	 */
	public final LocationHistoryItem copy()
	{
		return new LocationHistoryItem(key, title, location, address, position);
	}


	// viewholders

	@Override
	public final int getType()
	{
		return R.id.list_item_location_history;
	}
	
	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_location_history;
	}

	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new LocationHistoryViewHolder(view);
	}
}
