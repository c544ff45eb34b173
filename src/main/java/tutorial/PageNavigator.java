/*
 * Callback through which a tutorial slide asks its host to show a page by index.
 */
package tutorial;

public interface PageNavigator {
  void selectPage(int page);
}
