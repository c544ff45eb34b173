package app.util;

/**
 * EventBus event: a salary partner registration was accepted by the server.
 */
public class RegistrationSuccessEvent {
}
