package lib.shared.core.base.events;

/**
 * EventBus event: the screen showing wishes should reload its lists.
 */
public class RefreshEvent {
}
