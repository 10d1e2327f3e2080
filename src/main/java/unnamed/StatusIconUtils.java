/*
 * Sets the right-hand compound drawable of a TextView from a message status code, with -1 clearing
 * it.
 */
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
					icon = R.drawable.ic_message_status_sending;
					break;
				case 2:
					icon = R.drawable.ic_message_status_sent;
					break;
				case 3:
					icon = R.drawable.ic_message_status_read;
					break;
				// Any code other than 1, 2, 3 or -1, including 0, shows the failed icon.
				default:
					icon = R.drawable.ic_message_status_failed;
					break;
			}
		}
		else
		{
			icon = 0;
		}
		view.setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
	}
}
