package unnamed;

/**
 * A settings row for one circle member: the member's id, the text shown and an image url. It can
 * be enabled or disabled like any toggle item.
 */
public abstract class Item extends ToggleItem {
  public final String memberId;
  public final String text;
  public final String imageUrl;

  public Item(String memberId, String text, String imageUrl) {
    this.memberId = memberId;
    this.text = text;
    this.imageUrl = imageUrl;
  }

  /**
   * Orders rows by their text; the settings lists' binders take it as their comparator.
   */
  public final int create(Item other) {
    return Strings.compare(text, other.text);
  }
}
