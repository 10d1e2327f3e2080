/*
 * Activity side of a TitleBar: receives its left and right action clicks and provides the bar.
 */
package unnamed;

public interface TitleBarCallback<TW extends TitleBar> extends HolderProvider<TW> {
    void onRightActionClick();

    void onLeftActionClick();
}
