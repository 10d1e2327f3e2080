/*
 * Base RecyclerView holder that binds its view fields with ButterKnife at construction and keeps
 * the item view's Context for subclasses' bind(T) implementations.
 */
package unnamed;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context context;

    public abstract void bind(T item);

    public BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = itemView.getContext();
    }
}
