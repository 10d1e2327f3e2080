/*
 * Matches incoming items against the circle's member settings, which are loaded once at
 * construction, and saves the matches locally. commitSelection turns those settings into items and
 * passes them to applyItems. Subclasses define how items are built, matched and applied.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class ListSelectionPresenter<I extends Item, T extends ScreenView>
    extends CirclePresenter<T>
    implements ItemSelectionView<I> {

  private final CircleItemRepository store;
  private final List<MemberSettings> pending;

  protected ListSelectionPresenter(CircleItemRepository store2, MemberStore source,
      T view) {
    super(source, view);
    this.store = store2;
    // Loaded only once, by the current circle id; with no circle that id is -1. It relies on the
    // super constructor having set source first.
    this.pending = store.findByCircleId(getRoomId());
    addRepository(this.store);
  }

  @Override public final void commitSelection() {
    List<I> items = buildItems(pending);
    applyItems(items);
  }

  /**
   * Each member takes at most the first matching item, and that item is removed from the working
   * copy so that no other member can match it. Example: members A and B with items a1 and a2 both
   * for A gives one save, for A with a1, and a2 stays unused. The settings saved are built from
   * the member, not the item.
   */
  @Override public final boolean consumeItems(List<I> items) {
    boolean consumed = false;
    if (items != null && !items.isEmpty()) {
      List<I> items2 = new ArrayList<>(items);
      List<LocalMemberSettings> save = new ArrayList<>();
      for (MemberSettings member : pending) {
        String memberId = member.getId();

        for (I item : items2) {
          if (memberId.equals(item.memberId) && matches(member, item)) {
            save.add(new LocalMemberSettings(member));
            items2.remove(item);
            break;
          }
        }
      }
      if (!save.isEmpty()) {
        store.store.saveAll(save);
        consumed = true;
      }
    }
    // Also reports true when nothing was saved now but the local store already holds rows.
    if (!consumed && store.store.count() > 0) {
      consumed = true;
    }
    return consumed;
  }

  protected abstract List<I> buildItems(List<MemberSettings> list);

  protected abstract boolean matches(MemberSettings memberSettings, I i);

  protected abstract void applyItems(List<I> list);
}
