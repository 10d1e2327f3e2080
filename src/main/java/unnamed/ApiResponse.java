/*
 * Enum with a single constant, INSTANCE, and no fields or methods.
 */
package unnamed;

public enum  ApiResponse {

    INSTANCE
}
