package app.util;

/**
 * Event posted on the EventBus; it carries no data.
 */
public class RegistrationSuccessEvent {}
