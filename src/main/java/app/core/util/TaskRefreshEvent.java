package app.core.util;

/**
 * EventBus event: the task lists should reload.
 */
public class TaskRefreshEvent {
}
