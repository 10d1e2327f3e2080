/*
 * Contract for a component that reports the index of the page currently shown.
 */
package unnamed;

public interface PageIndexView extends ActivityComponent {

  int getCurrentPage();
}
