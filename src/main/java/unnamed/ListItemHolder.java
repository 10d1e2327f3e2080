package unnamed;

/**
 * Marker type. It adds nothing beyond TitleBarCallback.
 */
public interface ListItemHolder extends TitleBarCallback {

}
