/*
 * Wraps a local photo File under the key photo. toString prints the file's absolute path, or null
 * when no file is set, rather than relying on File.toString.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.File;

public final class UploadAvatarRequest
{
    @SerializedName("photo")
    @Expose
    public File photoFile;

    public UploadAvatarRequest(File photoFile)
    {
        this.photoFile = photoFile;
    }

    @Override
    public String toString()
    {
        return new StringBuilder()
                .append("UploadAvatarRequest{")
                .append("photoFile=").append(photoFile == null? null : photoFile.getAbsolutePath())
                .append('}')
                .toString();
    }
}
