package unnamed;

/**
 * Exposes an address model together with whether that address is resolved.
 */
public interface HasAddressModel {

    LocationAddressModel getAddressModel();
    boolean isAddressResolved();

}
