// Stand-in for the "no value" result the camera library's callbacks return (Fotoapparat 2, which is
// not served, returns Kotlin's Unit).
package unnamed;

public final class VoidResult {
    private VoidResult() {
    }
}
