/*
 * Title-bar callback for chat rows that also receives row clicks.
 */
package unnamed;

public interface MessageChangeListener extends TitleBarCallback<ChatViewHolder> {

    void onItemClick(int position, String id, String type);
}
