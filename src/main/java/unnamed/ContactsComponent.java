/*
 * Marker interface adding no members to PresenterCallback; PresenterFactory supplies it to the
 * objects it builds.
 */
package unnamed;

public interface ContactsComponent extends PresenterCallback {}
