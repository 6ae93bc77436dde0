package e5

/**
 * A task that the event loop j0_2 queues and runs (kotlinx.coroutines' DispatchedTask, which is
 * internal to that library).
 */
abstract class e0_2<in T> : Runnable
