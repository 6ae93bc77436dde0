package j5

/**
 * Ring buffer of queued tasks for e5.j0_2 (kotlinx.coroutines' internal ArrayQueue): a holds the
 * elements (length a power of two), b is the head index and c the tail index.
 */
class a_2<T : Any> {
    @JvmField var a: Array<Any?> = arrayOfNulls(16)
    @JvmField var b = 0
    @JvmField var c = 0
}
