package unnamed;

/** Interface for items that can be enabled or disabled */
public interface Toggleable<Item extends Toggleable> {

  /**
   * True when the item is currently enabled.
   */
  boolean isEnabled();

  /**
   * Returns the item itself for chaining.
   */
  Item setEnabled(boolean enabled);
}
