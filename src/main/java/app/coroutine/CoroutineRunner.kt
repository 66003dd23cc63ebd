@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.unboxState
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

internal fun <R, T> (suspend R.() -> T).startUndispatched(receiver: R, completion: Continuation<T>) {
    // The probed completion is what gets resumed below; the original completion only supplies the
    // context.
    val actualCompletion = probeCoroutineCreated(completion)
    val result = try {
        // The block starts on the caller's thread at once, with the completion's thread-context
        // elements installed only for this first synchronous step.
        completion.withState {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        }
    } catch (e: Throwable) {
        // A throw before the first suspension fails the completion instead of reaching the caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // the block finished without suspending: hand its result to the completion
    if (result !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(result as T))
    }
}

private inline fun <V> Continuation<*>.withState(block: () -> V): V {
    val threadContext = context
    // updateThreadContext returns the previous state that restore needs; the finally puts it back
    // even when the block throws.
    return updateThreadContext(threadContext, null).let { state ->
        try {
            block()
        } finally {
            restoreThreadContext(threadContext, state)
        }
    }
}

fun <T, R> ScopeCoroutine<T>.executeCatching(receiver: R, block: suspend R.() -> T): Any? {
    // Run the block right here; a thrown exception becomes a completed-exceptionally state.
    val raw = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (cause: Throwable) {
        CompletedExceptionally(cause)
    }

    // Complete this coroutine with the block's result unless the block suspended.
    return if (raw === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
    } else when (val result = makeCompletingOnce(raw)) {
        // Children are still running, so the result is delivered later and the caller treats this
        // like a suspension.
        COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
        is CompletedExceptionally -> throw result.cause
        else -> result.unboxState()
    }
}
fun <T, R> ScopeCoroutine<T>.executeTimeoutAware(receiver: R, block: suspend R.() -> T): Any? {
    // Run the block right here; a thrown exception becomes a completed-exceptionally state.
    val raw = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (cause: Throwable) {
        CompletedExceptionally(cause)
    }

    // Complete this coroutine with the block's result unless the block suspended.
    return if (raw === COROUTINE_SUSPENDED) {
        COROUTINE_SUSPENDED
    } else {
        when (val state = makeCompletingOnce(raw)) {
            is CompletedExceptionally -> {
                val cause = state.cause
                // Only a timeout raised for this very coroutine is absorbed; a timeout from
                // another coroutine or any other failure propagates.
                if (cause is TimeoutCancellationException && cause.coroutine === this) {
                    // timed out by this coroutine itself: the block's own result is returned
                    if (raw is CompletedExceptionally) throw raw.cause
                    raw
                } else throw cause
            }
            COMPLETING_WAITING_CHILDREN -> COROUTINE_SUSPENDED
            else -> state.unboxState()
        }
    }
}
