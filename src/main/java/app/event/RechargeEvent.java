package app.event;

/**
 * Posted on the EventBus after a points recharge has been paid.
 */
public final class RechargeEvent {
}
