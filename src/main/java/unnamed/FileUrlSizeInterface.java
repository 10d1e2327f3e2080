package unnamed;

/**
 * Accessors of the persisted fields of FileUrlSize.
 */
public interface FileUrlSizeInterface {
    String getUrl();

    void setUrl(String url);

    int getSize();

    void setSize(int size);
}
