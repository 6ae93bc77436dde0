/*
 * Fold step that keeps the first ThreadContextElement met in a context and ignores every later
 * one, leaving null when none exists.
 */
package app.state

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

object ElementFinder : (ThreadContextElement<*>?, CoroutineContext.Element) -> ThreadContextElement<*>? {
    override fun invoke(
        state: ThreadContextElement<*>?,
        element: CoroutineContext.Element
    ): ThreadContextElement<*>? = state ?: element as? ThreadContextElement<*>

}
