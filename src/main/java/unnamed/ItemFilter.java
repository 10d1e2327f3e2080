/*
 * Contract that decides acceptance, selection and priority for items.
 */
package unnamed;

public interface ItemFilter<T> {
    boolean accepts(T message);

    boolean isSelected(T message);

    int getPriority(T message);
}
