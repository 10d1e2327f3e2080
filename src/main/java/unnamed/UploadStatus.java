/*
 * Maps upload progress states to integer codes.
 */
package unnamed;

public enum UploadStatus {
    CREATED(1), UPLOADING(2), ERROR(3), UPLOADED(4);

    public final int value;

    /**
     * Returns null for an unknown code, such as parse(0), so callers must handle a missing result.
     */
    public static UploadStatus parse(int value) {
        int length = UploadStatus.values().length;
        for (int i = 0; i < length; i++) {
            if (UploadStatus.values()[i].value == value) {
                return UploadStatus.values()[i];
            }
        }
        return null;
    }

    UploadStatus(int value) {
        this.value = value;
    }

    public final int getValue() {
        return value;
    }
}
