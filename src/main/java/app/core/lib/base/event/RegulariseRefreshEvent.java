package app.core.lib.base.event;

/**
 * Posted when a regularization has been submitted, so the attendance list fetches again.
 */
public class RegulariseRefreshEvent {
}
