package app.core.common.base.events;

/**
 * Posted on the EventBus after a wish is sent from the wish list, so NewWishActivity reloads it.
 */
public class WishListRefreshEvent {
}
