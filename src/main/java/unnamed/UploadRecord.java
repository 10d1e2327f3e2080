package unnamed;

import com.amazonaws.mobileconnectors.s3.transferutility.TransferState;

/**
 * Mutable state of one upload. The same instance is updated in place and handed on after each
 * change.
 */
public final class UploadRecord {
    private final String fileName;
    private final String localFilePath;
    public int uploadingId;
    public String localMessageId;
    public TransferState transferState;
    public double progress;
    public final String destFileName;

    public UploadRecord(String originFileName, String destFileName, String localFilePath) {
        this.fileName = originFileName;
        this.destFileName = destFileName;
        this.localFilePath = localFilePath;
    }

    @Override
    public String toString() {
        return "AmazonResponse{" +
                "destFileName='" + destFileName + '\'' +
                ", fileName='" + fileName + '\'' +
                ", localFilePath='" + localFilePath + '\'' +
                ", uploadingId=" + uploadingId +
                ", localMessageId='" + localMessageId + '\'' +
                ", transferState=" + transferState +
                ", progress=" + progress +
                '}';
    }

    /**
     * progress is a fraction from 0 to 1 and is truncated here, so 0.999 gives 99.
     */
    public int getPercent() {
        return (int) (progress * 100);
    }
}
