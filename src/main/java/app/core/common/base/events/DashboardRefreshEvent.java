package app.core.common.base.events;

/**
 * EventBus event: the dashboard should reload (posted after a wish is sent); as a ModelB
 * it reaches the dashboard's ModelB subscriber.
 */
public class DashboardRefreshEvent extends app.util.ModelB {
}
