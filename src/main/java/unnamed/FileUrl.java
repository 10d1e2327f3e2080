/*
 * Realm record describing a remote file: its origin URL, thumbnail, duration, file size and a list
 * of alternative sizes. Every constructor chains to the no-argument one, which sets empty strings,
 * zeros and an empty list, so fields start non-null unless a response supplies nulls. The
 * FileUrlResponse constructor converts the response's size entries into FileUrlSize objects before
 * storing them.
 */
package unnamed;

import io.realm.RealmList;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;

public class FileUrl extends RealmObject implements FileUrlInterface {
 private int duration;
 private String origin;
 private String thumb;

 private long fileSize;
 private RealmList<FileUrlSize> fileUrlSizeList;

 public FileUrl() {
  setOrigin("");
  setThumb("");
  setDuration(0);
  setFileSize(0L);
  // The list is created here so the other constructors can append to it with addAll without
  // checking for null.
  setFileUrlSizeList(new RealmList());
 }

 public FileUrl(String origin) {
  this();
  setOrigin(origin);
 }

 private FileUrl(String origin, String thumb, int duration, long fileSize, List<FileUrlSize> sizes) {
  this();
  setOrigin(origin);
  setThumb(thumb);
  setDuration(duration);
  setFileSize(fileSize);
  getFileUrlSizeList().addAll(sizes);
 }

 public FileUrl(FileUrlResponse fileUrlResponse) {
  // A null sizes list is replaced by an empty one, so the stored list ends up empty rather than
  // missing.
  this(fileUrlResponse.origin, fileUrlResponse.thumb, fileUrlResponse.duration, fileUrlResponse.fileSize,
   FileUrlSize.toFileUrlSizes(fileUrlResponse.sizes == null ? new ArrayList<>() : fileUrlResponse.sizes));
 }

 @Override
 public String toString() {
  return "FileUrl{" +
   "origin='" + getOrigin() + '\'' +
   ", thumb='" + getThumb() + '\'' +
   ", duration=" + getDuration() +
   ", fileSize=" + getFileSize() +
   ", fileUrlSizeList=" + getFileUrlSizeList() +
   '}';
 }

 @Override
 public String getOrigin() {
  return origin;
 }

 @Override
 public int getDuration() {
  return duration;
 }

 @Override
 public String getThumb() {
  return thumb;
 }

 @Override
 public RealmList getFileUrlSizeList() {
  return fileUrlSizeList;
 }

 @Override
 public void setFileUrlSizeList(RealmList fileUrlSizeList) {
  this.fileUrlSizeList = fileUrlSizeList;
 }

 @Override
 public long getFileSize() {
  return fileSize;
 }

 @Override
 public void setFileSize(long fileSize) {
  this.fileSize = fileSize;
 }

 @Override
 public void setDuration(int duration) {
  this.duration = duration;
 }

 @Override
 public void setOrigin(String origin) {
  this.origin = origin;
 }

 @Override
 public void setThumb(String thumb) {
  this.thumb = thumb;
 }
}
