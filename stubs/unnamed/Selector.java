// Stand-in for the camera library's selector functions (Fotoapparat 2, which is not served): picks
// one value, or null, out of what the camera offers.
package unnamed;

public interface Selector<I, O> {
    O select(I input);
}
