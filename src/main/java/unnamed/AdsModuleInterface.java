/*
 * Declares getters and setters for the priority and three string values of an AdsModule,
 * implemented by AdsModuleProxy.
 */
package unnamed;

/**
 * <i>AdsModule</i> 필드의 접근자
 */
public interface AdsModuleInterface {
    void setPriority(int value);

    void setKey(String value);

    int getPriority();

    void setAdditionalKey(String value);

    void setAdsPlaceRefreshType(String value);

    String getKey();

    String getAdditionalKey();

    String getAdsPlaceRefreshType();
}
