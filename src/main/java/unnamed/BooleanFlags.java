/*
 * Holds two global on/off switches as boxed Boolean constants, both set true.
 */
package unnamed;

public final class BooleanFlags {

  public static final Boolean SHOW_BADGE = true;

  public static final Boolean SHOW_ADS = true;
}
