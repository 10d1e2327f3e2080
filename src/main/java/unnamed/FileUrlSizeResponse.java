/*
 * Gson target for one sized variant of a file, an int size with its URL, and the URL defaults to
 * an empty string.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class FileUrlSizeResponse {

	@SerializedName("size")
	public int size;
	@SerializedName("url")
	public String url = "";

	@Override
	public final String toString() {
		return "FileUrlSizeResponse{" +
			   "url='" + url + '\'' +
			   ", size=" + size +
			   '}';
	}

}
