package app.feature.shared.core.events;

/**
 * Event posted on the EventBus at logout; it carries no data.
 */
public class LogoutEvent {}
