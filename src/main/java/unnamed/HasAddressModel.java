package unnamed;

/**
 * Exposes an address model together with whether that address is resolved.
 */
public interface HasAddressModel {

    LocationAddressModel getAddressModel();

    /** RealmObject gives it to every model that has an address. */
    boolean isManaged();
    default boolean isAddressResolved() {
        return getAddressModel() != null && getAddressModel().isSuccessDefinedAddress();
    }

}
