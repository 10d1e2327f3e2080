package unnamed;

/** Interface for items that can be enabled or disabled */
public interface Toggleable<Item extends Toggleable> {

  /**
   * True when the item is currently enabled: the row's own flag, apart from the list kit's
   * isEnabled, which lets a row take clicks.
   */
  boolean isItemEnabled();

  /**
   * Returns the item itself for chaining.
   */
  Item setEnabled(boolean enabled);
}
