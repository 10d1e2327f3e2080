/*
 * Shows text in a TextView or, for null only, hides it as GONE; an empty string stays visible.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewUtils
{
	public static void setTextOrHide(String text, TextView view)
	{
		if (text == null)
		{
			view.setVisibility(View.GONE);
			return;
		}

		view.setVisibility(View.VISIBLE);
		view.setText(text);
	}
}
