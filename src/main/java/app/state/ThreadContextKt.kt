/*
 * Pairs updating and restoring thread-local values for a coroutine context: the token returned by
 * update must later be passed to restore with the same context. The token is a sentinel when no
 * element exists, a single element's previous value, or a ThreadState holding every element's
 * previous value.
 */
package app.state

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

internal val noThreadElements = LoadState("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any) {
    if (oldState === noThreadElements) return

    // Elements are restored in reverse of their update order, so the last one applied is undone
    // first.
    if (oldState is ThreadState) {
        // 倒序恢复
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!!
            element.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        // Single-element case: oldState is that element's previous value, so the element is found
        // again by folding the context.
        @Suppress("UNCHECKED_CAST")
        val element = context.fold<ThreadContextElement<*>?>(
            null, elementFinder
        ) as ThreadContextElement<Any?>
        // 传入旧的值，以达到恢复上次状态的目的
        element.restoreThreadContext(context, oldState)
    }
}

internal val elementCounter: (Any?, CoroutineContext.Element) -> Any? = ElementCounter

internal val elementFinder: (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? =
    ElementFinder

// 计算上下文中ThreadContextElement的数量；只有一个时返回该元素本身
internal fun computeThreadState(context: CoroutineContext): Any {
    return context.fold(0, elementCounter)!!
}

// 更新ThreadLocal的值，并将更新前的值保留下来，用来需要进行恢复
internal val stateSaver: (ThreadState, CoroutineContext.Element) -> ThreadState = StateSaver

// 更新上下文的值
@Suppress("UNCHECKED_CAST")
internal fun updateThreadContext(
    context: CoroutineContext,
    oldState: Any?
): Any? {
    // A non-null oldState is a previously computed count or element, which lets the counting fold
    // be skipped.
    val state = oldState ?: computeThreadState(context)

    return if (state == 0) {
        noThreadElements
    } else if (state is Int) {
        // 执行更新操作
        context.fold(ThreadState(context, state), stateSaver)
    } else {
        (state as ThreadContextElement<Any?>).updateThreadContext(context)
    }
}
