/*
 * Fixed-capacity last-in-first-out object pool. acquire pops the most recently released item, or
 * returns null when the pool is empty. release pushes items until 256 are held and then returns
 * false.
 */
package unnamed;

final class Pools {

    static final class SimplePool<T> implements Pools.Pool<T> {
        private final Object[] items = new Object[256];
        private int size;

        @Override
        @SuppressWarnings("unchecked")
        public final T acquire() {
            if (this.size > 0) {
                int lastIndex = this.size - 1;
                T item = (T) this.items[lastIndex];
                // Clears the slot so the pool no longer references an item it has handed out.
                this.items[lastIndex] = null;
                --this.size;
                return item;
            } else {
                return null;
            }
        }

        @Override
        public final boolean release(T item) {
            if (this.size < this.items.length) {
                this.items[this.size] = item;
                ++this.size;
                return true;
            } else {
                return false;
            }
        }

        @Override
        public final void releaseAll(T[] array, int size) {
            // The count is clamped to the array length. Elements that don't fit in the remaining
            // capacity are dropped without a signal, and null elements are stored like any other.
            if (size > array.length) {
                size = array.length;
            }

            for (int i = 0; i < size; ++i) {
                T element = array[i];
                if (this.size < this.items.length) {
                    this.items[this.size] = element;
                    ++this.size;
                }
            }
        }
    }

    interface Pool<T> {
        T acquire();

        void releaseAll(T[] array, int size);

        boolean release(T item);
    }
}
