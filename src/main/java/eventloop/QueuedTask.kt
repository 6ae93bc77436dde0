package eventloop

/**
 * A task that the event loop EventLoop queues and runs (kotlinx.coroutines' DispatchedTask, which
 * is internal to that library).
 */
abstract class QueuedTask<in T> : Runnable
