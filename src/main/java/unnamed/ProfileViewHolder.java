/*
 * Row holder for FriendListItem that adds nothing beyond passing its view to NoOpViewHolder.
 */
package unnamed;

import android.view.View;

public final class ProfileViewHolder extends NoOpViewHolder<FriendListItem> {

  public ProfileViewHolder(View itemView) {
    super(itemView);
  }
}
