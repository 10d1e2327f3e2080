package unnamed;

/**
 * SIM contacts are read from the card and carry ids prefixed "sim_".
 */
public enum ContactType {
    PHONE,
    SIM;
}
