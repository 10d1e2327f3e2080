package unnamed;

import android.widget.TextView;

public final class StatusIconUtils
{
	public static void setStatusIcon(int status, TextView view)
	{
		int icon;
		// -1 shows no icon
		if (status != -1)
		{
			switch (status)
			{
				case 1:
					icon = 2131230961;
					break;
				case 2:
					icon = 2131230958;
					break;
				case 3:
					icon = 2131230960;
					break;
				// Any status other than -1, 1, 2 or 3 gets this default icon.
				default:
					icon = 2131230959;
					break;
			}
		}
		else
		{
			icon = 0;
		}
		// Sets the right-hand slot only; 0 means no drawable, so -1 clears any earlier icon.
		view.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
	}
}
