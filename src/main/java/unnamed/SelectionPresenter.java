/*
 * Contract for the speed-limit picker, typed to SpeedLimitItem rows.
 */
package unnamed;

public interface SelectionPresenter extends ItemSelectionView<SpeedLimitItem> {
}
