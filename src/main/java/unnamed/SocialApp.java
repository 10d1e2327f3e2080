package unnamed;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.InviteAppHolder;
import com.mikepenz.fastadapter.items.AbstractItem;

/**
 * An app the user can share or invite through: its label, package and icon, and a type that the
 * invite and live-location screens switch on.
 */
public final class SocialApp extends AbstractItem<SocialApp, RecyclerView.ViewHolder>
{
	public final String name;
	public final String packageName;
	public final Drawable icon;
	public final int type;

	public SocialApp(String name, String packageName, Drawable icon, int type)
	{
		this.name = name;
		this.packageName = packageName;
		this.icon = icon;
		this.type = type;
	}

	/**
	 * The built-in apps, in the order the app lists them.
	 */
	public static final class Type
	{
		public static final int SMS = 0;
		public static final int MESSENGER = 1;
		public static final int EMAIL = 2;
	}

	/**
	 * How a share through the app goes. The first three are the built-in apps' values: SMS invites,
	 * Messenger is the secure one, e-mail sends a personal link.
	 */
	public static final class SocialAppType
	{
		public static final int INVITE = Type.SMS;
		public static final int SECURE = Type.MESSENGER;
		public static final int LINK = Type.EMAIL;
		public static final int MORE = 3;
		public static final int OTHER = 4;
	}


	// view holders

	@Override
	public final int getType()
	{
		return R.id.list_item_invite_app;
	}

	@Override
	public final int getLayoutRes()
	{
		return R.layout.item_invite_app;
	}

	@Override
	public final RecyclerView.ViewHolder getViewHolder(View view)
	{
		return new InviteAppHolder(view);
	}
}
