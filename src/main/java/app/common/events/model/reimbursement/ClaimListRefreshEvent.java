package app.common.events.model.reimbursement;

/**
 * Posted on EventBus when the claim list must be loaded again from its first page.
 */
public class ClaimListRefreshEvent {
}
