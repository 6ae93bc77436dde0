package e5

import kotlinx.coroutines.CoroutineDispatcher

abstract class j0_2 : CoroutineDispatcher() {
    var d: Long = 0
    var e: Boolean = false
    var f: j5.a_2<e0_2<*>>? = null

    /**
     * Indices wrap by masking with size - 1, so the array length must stay a power of two. With
     * size 16, tail 15 wraps to 0.
     */
    fun R(task: e0_2<*>) {
        var queue = f
        if (queue == null) {
            queue = j5.a_2()
            f = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        val next = (elements.size - 1) and (tail + 1)
        queue.c = next
        val head = queue.b
        // Queue is full: double the ring buffer and unwrap it from index 0
        if (next == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            current.copyInto(grown, destinationOffset = current.size - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    /**
     * Runs at most one task on the calling thread. Returns false when there is no queue or it is
     * empty.
     */
    fun U(): Boolean {
        val queue = f ?: return false
        val head = queue.b
        val tail = queue.c
        var task: e0_2<*>? = null
        if (head != tail) {
            val elements = queue.a
            val element = elements[head]
            elements[head] = null
            queue.b = (head + 1) and (elements.size - 1)
            task = element as e0_2<*>
        }
        if (task == null) {
            return false
        }
        task.run()
        return true
    }

    fun P() {
        d -= Q(true)
        // shutdown runs only once the count reaches zero or below and e is set.
        if (d > 0L) {
            return
        }
        if (e) {
            shutdown()
        }
    }

    // One count in the upper 32 bits when the flag is set, else one in the lower bits
    fun Q(upper: Boolean): Long {
        // 4294967296 is 2^32, so S(true) twice gives d = 2^33 and leaves the lower 32 bits
        // unchanged.
        return if (upper) 4294967296L else 1L
    }

    fun S(upper: Boolean) {
        d += Q(upper)
        if (!upper) {
            e = true
        }
    }

    /**
     * True while the upper count is at least one.
     */
    fun T(): Boolean {
        return d >= Q(true)
    }

    open fun shutdown() {}
}
