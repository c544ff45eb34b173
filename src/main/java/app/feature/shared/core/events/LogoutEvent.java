package app.feature.shared.core.events;

/**
 * Posted on the EventBus by AppUtils2.logout before the session is cleared.
 */
public class LogoutEvent {
}
