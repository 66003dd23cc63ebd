/*
 * This is the sealed base type for coroutine dispatchers that also implement Delay.
 */
package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Delay

sealed class HandlerDispatcher : CoroutineDispatcher(), Delay
