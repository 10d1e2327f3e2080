package unnamed;

/**
 * Exposes an address model together with whether that address is resolved.
 */
public interface HasAddressModel {

    LocationAddressModel getAddressModel();
    default boolean isAddressResolved() {
        return getAddressModel() != null && getAddressModel().isSuccessDefinedAddress();
    }

}
