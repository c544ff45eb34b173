package app.core.common.base.events;

/**
 * EventBus event: the wish lists should reload (posted after a wish is sent from them); as a
 * RefreshEvent it reaches the wish screen's RefreshEvent subscriber.
 */
public class WishListRefreshEvent extends lib.shared.core.base.events.RefreshEvent {
}
