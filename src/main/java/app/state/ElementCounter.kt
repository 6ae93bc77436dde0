/*
 * Fold step that counts thread-context elements in a context, returning the lone element instead
 * of a count of 1.
 */
package app.state

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ElementCounter : (Any?, CoroutineContext.Element) -> Any? {

    /**
     * 处理类型为[ThreadContextElement]的元素
     */
    override fun invoke(state: Any?, element: CoroutineContext.Element): Any? =
        if (element is ThreadContextElement<*>) {
            // Starting from 0, the first element returns itself; the next sees a non-Int, counts 1
            // and returns 2; a third returns 3.
            val count = state as? Int ?: 1

            if (count == 0) element else count + 1
        } else state
}
