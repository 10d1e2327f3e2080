/*
 * Row holder for CircleJoinMemberItem that adds nothing beyond passing its view to NoOpViewHolder.
 */
package unnamed;

import android.view.View;

public final class ContactViewHolder extends NoOpViewHolder<CircleJoinMemberItem> {

  public ContactViewHolder(View itemView) {
    super(itemView);
  }
}
