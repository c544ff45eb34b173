package app.util;

/**
 * EventBus event: a wish was sent from the dashboard's contact dialog. It is a ModelB, so the
 * dashboard's ModelB subscriber reloads.
 */
public class DashboardEvent extends ModelB {
}
