package unnamed;

/**
 * Marker type. It adds nothing beyond ViewHolderCallback.
 */
public interface ListItemHolder extends ViewHolderCallback {

}
