/*
 * Realm record for one sized variant of a file, a URL paired with an integer size, built from
 * FileUrlSizeResponse entries; FileUrl keeps a list of these.
 */
package unnamed;

import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class FileUrlSize extends RealmObject implements FileUrlSizeInterface {
 private int size;
 private String url;

 /**
  * Converts each response in order, one FileUrlSize per entry; a null list yields an empty list
  * rather than null.
  */
 public static List<FileUrlSize> toFileUrlSizes(List<FileUrlSizeResponse> fileUrlSizeResponses) {
  if (fileUrlSizeResponses == null) return new ArrayList<>();
  List<FileUrlSize> result = new ArrayList<>();
  for (FileUrlSizeResponse response : fileUrlSizeResponses) {
   result.add(new FileUrlSize(response));
  }
  return result;
 }

 /**
  * The url starts as an empty string, so a record built with no response has no null url.
  */
 public FileUrlSize() {
  setUrl("");
 }

 private FileUrlSize(String url, int size) {
  this();
  setUrl(url);
  setSize(size);
 }

 private FileUrlSize(FileUrlSizeResponse fileUrlSizeResponse) {
  this(fileUrlSizeResponse.url, fileUrlSizeResponse.size);
 }

 @Override
 public String toString() {
  return "FileUrlSize{" +
   "url='" + getUrl() + '\'' +
   ", size=" + getSize() +
   '}';
 }

 @Override
 public String getUrl() {
  return url;
 }

 @Override
 public void setUrl(String url) {
  this.url = url;
 }

 @Override
 public int getSize() {
  return size;
 }

 @Override
 public void setSize(int size) {
  this.size = size;
 }
}
