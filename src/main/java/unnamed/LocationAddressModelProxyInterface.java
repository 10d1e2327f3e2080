/*
 * Declares the getter and setter pairs for the eight stored fields; copyOrUpdate and
 * createDetachedCopy cast both managed proxies and plain model objects to this type, so the same
 * calls move values between either kind.
 */
package unnamed;

public interface LocationAddressModelProxyInterface {
  public String getId();
  public void setId(String value);
  public double getLatitude();
  public void setLatitude(double value);
  public double getLongitude();
  public void setLongitude(double value);
  public String getAddress();
  public void setAddress(String value);
  public long getData();
  public void setData(long value);
  public int getAccuracy();
  public void setAccuracy(int value);
  public boolean isSuccessDefinedAddress();
  public void setSuccessDefinedAddress(boolean value);
  public String getAddressLocale();
  public void setAddressLocale(String value);
}
