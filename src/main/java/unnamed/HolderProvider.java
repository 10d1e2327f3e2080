/*
 * Lets a fragment fetch the title holder from its activity, as BaseTitleActivity provides.
 */
package unnamed;

public interface HolderProvider<TW extends TitleTextHolder> {
    TW getHolder();
}
