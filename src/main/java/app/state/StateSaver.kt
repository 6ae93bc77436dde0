/*
 * Fold step that switches each thread-context element to the state's context and records, at the
 * current index, the replaced value and the element so both can be undone.
 */
package app.state

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object StateSaver : (ThreadState, CoroutineContext.Element) -> ThreadState {

    override fun invoke(state: ThreadState, element: CoroutineContext.Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            // 设置当前携程上下文元素中的TL的值
            // 返回老值，用来在协程离开线程后进行恢复
            @Suppress("UNCHECKED_CAST")
            val old = (element as ThreadContextElement<Any?>).updateThreadContext(state.context)

            with(state) {
                values[index] = old
                // The index advances only for thread-context elements, so slots fill in the order
                // the fold visits them.
                elements[index++] = element
            }
        }
        return state
    }
}
