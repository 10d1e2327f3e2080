/*
 * Getter and setter pairs for a location history record: a string id, circle and member ids, a
 * from and to pair of longs, an address model and a number text.
 */
package unnamed;

/**
 * Accessors of the persisted fields of LocationHistory.
 */
public interface LocationHistoryProxyInterface {
    void setCircleId(int circleId);

    void setFrom(long from);

    void setLocationAddressModel(LocationAddressModel locationAddressModel);

    void setId(String id);

    void setMemberId(int memberId);

    void setTo(long to);

    void setNumberText(String str);

    String getId();

    int getCircleId();

    int getMemberId();

    long getFrom();

    long getTo();

    LocationAddressModel getLocationAddressModel();

    String getNumberText();
}
