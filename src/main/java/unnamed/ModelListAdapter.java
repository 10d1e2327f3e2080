/*
 * Generic RecyclerView adapter that keeps its items in a SortedList whose order and identity come
 * from the items' own ItemFilter methods: getPriority sorts, accepts decides sameness and
 * isSelected compares contents. The SortedList callback turns each insert, remove, move and change
 * into a notify call offset by getHeaderCount, which returns 0. onCreateViewHolder inflates the
 * subclass's layout for a view type and hands it to createHolder, and onBindViewHolder calls
 * bindHolder before attaching item click and long-click listeners that emit into two subjects.
 * Mutators are synchronized on the adapter, and addAll calls add virtually, so a subclass override
 * of add sees every item.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;
import java.util.List;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import android.support.v7.util.SortedList;

public abstract class ModelListAdapter<T extends ItemFilter<T>, VH extends BaseViewHolder>
        extends RecyclerView.Adapter {

    /**
     * Filled once by resolveModelClass and reused; the SortedList constructor needs it as the item
     * class.
     */
    private Class<T> modelClass;
    /**
     * Protected so subclasses can push their own long clicks into the stream returned by
     * longClicks.
     */
    protected final PublishSubject<T> longClickSubject = PublishSubject.create();
    private final PublishSubject<T> clickSubject = PublishSubject.create();
    private SortedList<T> items = new SortedList<>(this.resolveModelClass(), new SortedList.Callback<T>() {
        @Override
        public final boolean areItemsTheSame(T item1, T item2) {
            return ModelListAdapter.areItemsTheSame(item1, item2);
        }

        @Override
        public final boolean areContentsTheSame(T item1, T item2) {
            return ModelListAdapter.areContentsTheSame(item1, item2);
        }

        @Override
        public final int compare(T a, T b) {
            return ModelListAdapter.compareModels(a, b);
        }

        @Override
        public final void onInserted(int i, int i2) {
            ModelListAdapter.this.notifyItemRangeInserted(ModelListAdapter
                    .this.getHeaderCount() + i, ModelListAdapter.this.getHeaderCount() + i2);
        }

        @Override
        public final void onRemoved(int i, int i2) {
            ModelListAdapter.this.notifyItemRangeRemoved(ModelListAdapter
                    .this.getHeaderCount() + i, ModelListAdapter.this.getHeaderCount() + i2);
        }

        @Override
        public final void onMoved(int i, int i2) {
            ModelListAdapter.this.notifyItemMoved(ModelListAdapter
                    .this.getHeaderCount() + i, ModelListAdapter.this.getHeaderCount() + i2);
        }

        @Override
        public final void onChanged(int i, int i2) {
            ModelListAdapter.this.notifyItemRangeChanged(ModelListAdapter
                    .this.getHeaderCount() + i, i2);
        }
    });

    protected abstract VH createHolder(View view, int viewType);

    protected abstract void bindHolder(VH holder, T obj);

    protected abstract int getLayoutResId(int i);

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        T item = this.getItem(position);
        bindHolder((VH) baseViewHolder, item);
        // Set after bindHolder, so these replace any listeners bindHolder put on itemView itself;
        // each captures the item bound now, so a recycled holder reports its current item.
        baseViewHolder.itemView.setOnClickListener(v -> ModelListAdapter
                .this.onItemClicked(item, v));
        baseViewHolder.itemView.setOnLongClickListener(v -> ModelListAdapter
                .this.onItemLongClicked(item, v));
    }

    private void onItemClicked(T item, View v) {
        this.clickSubject.onNext(item);
    }

    private boolean onItemLongClicked(T item, View v) {
        this.longClickSubject.onNext(item);
        // false leaves the long click unconsumed.
        return false;
    }

    public synchronized int getItemCount() {
        return this.items.size();
    }

    public final Observable<T> longClicks() {
        return this.longClickSubject;
    }

    /**
     * SortedList.indexOf gives -1 for a missing item, so with no headers the result is -1 as well.
     */
    public final synchronized int indexOf(T item) {
        int headerCount;
        headerCount = this.getHeaderCount();
        SortedList<T> sorted = this.items;
        // while a batch is running, both the new and the old data are searched
        headerCount += sorted.indexOf(item);
        return headerCount;
    }

    protected final synchronized int getHeaderCount() {
        return 0;
    }

    protected static int compareModels(ItemFilter item1, ItemFilter item2) {
        // A null item sorts before any other; otherwise the order is item1.getPriority(item2).
        if (item1 == null) {
            return -1;
        }
        if (item2 == null) {
            return 1;
        }
        return item1.getPriority(item2);
    }

    protected static boolean areContentsTheSame(ItemFilter item1, ItemFilter item2) {
        return item1.isSelected(item2);
    }

    protected static boolean areItemsTheSame(ItemFilter item1, ItemFilter item2) {
        // A null on either side counts as different items.
        return (item1 == null || item2 == null) ? false : item1.accepts(item2);
    }

    public synchronized int addAll(List<T> list) {
        int index;
        // Batching merges the notifications raised by the loop below into fewer callback calls.
        this.items.beginBatchedUpdates();
        index = 1;
        for (T item : list) {
            // add is virtual, so a subclass override filters or rewrites each item here.
            final int element = ModelListAdapter.this.add(item);
            if (index > element) {
                index = element;
            }
        }
        this.items.endBatchedUpdates();
        return index;
    }

    public synchronized int add(T item) {
        SortedList<T> sorted = this.items;
        return sorted.add(item);
    }

    public synchronized void replaceAll(List<T> list) {
        // Every item is removed and re-added rather than matched against the new list, so all rows
        // get remove and insert notifications.
        this.clear();
        this.addAll(list);
    }

    // resolves the model type from the generic superclass; stays null when that fails
    private Class<T> resolveModelClass() {
        if (this.modelClass == null) {
            try {
                // Reads the first type argument of the direct generic superclass; its toString
                // looks like "class unnamed.ChatMessage", and the part after the space is loaded
                // by name. This works when the direct superclass is parameterized with a concrete
                // class, as in MessengerAdapter.
                this.modelClass = (Class) Class.forName(((ParameterizedType) this.getClass()
                        .getGenericSuperclass()).getActualTypeArguments()[0].toString().split(" ")[1]);
            } catch (Exception e) {}
        }
        return this.modelClass;
    }

    public final synchronized T getItem(int position) {
        return this.items.get(position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with attachToRoot false applies the parent's layout params while leaving
        // attachment to RecyclerView.
        return this.createHolder(LayoutInflater.from(parent.getContext()).inflate(this
                .getLayoutResId(viewType), parent, false), viewType);
    }

    public synchronized boolean remove(T item) {
        SortedList<T> sorted = this.items;
        return sorted.remove(item);
    }

    private synchronized void removeAt(int index) {
        SortedList<T> sorted = this.items;
        sorted.get(index);
        // Removal is by index, so the equality callbacks play no part.
        sorted.removeItemAt(index);
    }

    private synchronized void clear() {
        ((SortedList) this.items).beginBatchedUpdates();
        // Removing from the end keeps the indexes of the remaining items fixed, and the
        // surrounding batch merges the removal notifications.
        while (this.items.size() > 0) {
            removeAt(this.items.size() - 1);
        }

        ((SortedList) this.items).endBatchedUpdates();
    }
}
