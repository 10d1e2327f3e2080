/*
 * Getter and setter pairs for the six MemberSettings fields, which the copy methods call on both
 * managed proxies and plain objects.
 */
package unnamed;

public interface MemberSettingsProxyInterface {
  public String getId();
  public void setId(String value);
  public int getCircleId();
  public void setCircleId(int value);
  public int getUserId();
  public void setUserId(int value);
  public int getBatteryAlert();
  public void setBatteryAlert(int value);
  public int getSpeedLimit();
  public void setSpeedLimit(int value);
  public Member getMember();
  public void setMember(Member value);
}
