package eventloop

/**
 * Ring buffer of queued tasks for EventLoop (kotlinx.coroutines' internal ArrayQueue): elements
 * holds the elements (length a power of two), head is the head index and tail the tail index.
 */
class ArrayQueue<T : Any> {
    @JvmField var elements: Array<Any?> = arrayOfNulls(16)
    @JvmField var head = 0
    @JvmField var tail = 0
}
