/*
 * Row holding a member's name and description with a fixed view type, layout and
 * CircleJoinMemberViewHolder; it sets no adapter identifier and sorts by name.
 */
package unnamed;

import com.mikepenz.fastadapter.items.AbstractItem;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fennetec.tracker.adapters.holders.CircleJoinMemberViewHolder;

public final class CircleJoinMemberItem extends AbstractItem
{
    public String name;
    public String description;

    public CircleJoinMemberItem(String name, String description)
    {
        this.name = name;
        this.description = description;
    }

    /**
     * Description never affects order, so two rows with the same name compare as 0.
     */
    public final int compareByName(CircleJoinMemberItem other)
    {
        return Strings.compare(name, other.name);
    }


    // view holders

    @Override
    public final int getType()
    {
        return R.id.list_item_circle_join_member;
    }
    
    @Override
    public final int getLayoutRes()
    {
        return R.layout.item_circle_join_member;
    }
    
    @Override
    public final RecyclerView.ViewHolder getViewHolder(View view)
    {
        return new CircleJoinMemberViewHolder(view);
    }

}
