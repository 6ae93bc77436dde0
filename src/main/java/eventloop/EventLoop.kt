package eventloop

import kotlinx.coroutines.CoroutineDispatcher

abstract class EventLoop : CoroutineDispatcher() {
    var useCount: Long = 0
    var shared: Boolean = false
    var unconfinedQueue: ArrayQueue<QueuedTask<*>>? = null

    /**
     * Indices wrap by masking with size - 1, so the array length must stay a power of two. With
     * size 16, tail 15 wraps to 0.
     */
    fun dispatchUnconfined(task: QueuedTask<*>) {
        var queue = unconfinedQueue
        if (queue == null) {
            queue = ArrayQueue()
            unconfinedQueue = queue
        }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        val next = (elements.size - 1) and (tail + 1)
        queue.tail = next
        val head = queue.head
        // Queue is full: double the ring buffer and unwrap it from index 0
        if (next == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.elements
            val currentHead = queue.head
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.elements = grown
            queue.head = 0
            queue.tail = size
        }
    }

    /**
     * Runs at most one task on the calling thread. Returns false when there is no queue or it is
     * empty.
     */
    fun processUnconfinedEvent(): Boolean {
        val queue = unconfinedQueue ?: return false
        val head = queue.head
        val tail = queue.tail
        var task: QueuedTask<*>? = null
        if (head != tail) {
            val elements = queue.elements
            val element = elements[head]
            elements[head] = null
            queue.head = (head + 1) and (elements.size - 1)
            task = element as QueuedTask<*>
        }
        if (task == null) {
            return false
        }
        task.run()
        return true
    }

    fun decrementUnconfinedUseCount() {
        useCount -= delta(true)
        // shutdown runs only once the count reaches zero or below and shared is set.
        if (useCount > 0L) {
            return
        }
        if (shared) {
            shutdown()
        }
    }

    // One count in the upper 32 bits when the flag is set, else one in the lower bits
    fun delta(upper: Boolean): Long {
        // 4294967296 is 2^32, so incrementUseCount(true) twice gives useCount = 2^33 and leaves the
        // lower 32 bits unchanged.
        return if (upper) 4294967296L else 1L
    }

    fun incrementUseCount(upper: Boolean) {
        useCount += delta(upper)
        if (!upper) {
            shared = true
        }
    }

    /**
     * True while the upper count is at least one.
     */
    fun isUnconfinedLoopActive(): Boolean {
        return useCount >= delta(true)
    }

    open fun shutdown() {}
}
