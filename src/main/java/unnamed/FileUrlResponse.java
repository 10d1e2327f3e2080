/*
 * Gson target for an uploaded file: origin and thumbnail links, a duration, a byte size and a list
 * of per-size URLs.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class FileUrlResponse {

	@SerializedName("origin")
	public String origin;
	@SerializedName("thumb")
	public String thumb;
	@SerializedName("duration")
	public int duration;
	/**
	 * Stays null when "sizes" is absent, since there is no initializer.
	 */
	@SerializedName("sizes")
	public List<FileUrlSizeResponse> sizes;
	@SerializedName("filesize")
	public long fileSize;

	@Override
	public final String toString() {
		return "FileUrlResponse{" +
			   "origin='" + origin + '\'' +
			   ", thumb='" + thumb + '\'' +
			   ", duration=" + duration +
			   ", fileSize=" + fileSize +
			   ", fileUrlSizeList=" + sizes +
			   '}';
	}

}
