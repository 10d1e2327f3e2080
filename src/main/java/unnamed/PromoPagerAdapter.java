/*
 * Pages endlessly through three premium-feature fragments: getCount reports Integer.MAX_VALUE and
 * getItem chooses the feature from the position modulo 3.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

public final class PromoPagerAdapter extends FragmentStatePagerAdapter {
  public PromoPagerAdapter(FragmentManager fragmentManager) {
    super(fragmentManager);
  }

  @Override
  public Fragment getItem(int position) {
    // Position 7 gives 7 % 3 = 1, the VIDEO_CALL page; a non-negative position gives 0 to 2, so
    // the default throw is not reached.
    switch (position % 3) {
      case 0:
        return PremiumFeatureFragment.newInstance(PremiumFeatureFragment.PremiumFeatureType.LOCATION);
      case 1:
        return PremiumFeatureFragment.newInstance(PremiumFeatureFragment.PremiumFeatureType.VIDEO_CALL);
      case 2:
        return PremiumFeatureFragment.newInstance(PremiumFeatureFragment.PremiumFeatureType.REMOVE_ADS);
      default:
        throw new RuntimeException("position % FRAGMENT_COUNT > 3");
    }
  }

  @Override
  public int getCount() {
    return Integer.MAX_VALUE;
  }
}
