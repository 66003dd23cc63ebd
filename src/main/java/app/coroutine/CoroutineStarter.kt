package app.coroutine

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException

/**
 * Creates a coroutine from [this] block with the given [receiver] and [completion] and resumes it
 * through its dispatcher in a cancellable way.
 * A failure while starting is delivered to [completion] and rethrown.
 */
@InternalCoroutinesApi
fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>,
    onCancellation: ((cause: Throwable) -> Unit)? = null,
) = runSafely(completion) {
    // The coroutine is created without an interceptor and then wrapped, so its first step runs on
    // the context's dispatcher rather than on the calling thread.
    createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
}

/**
 * Resumes this already created coroutine through its dispatcher in a cancellable way.
 * A failure while starting is delivered to [fatalCompletion] and rethrown.
 */
@InternalCoroutinesApi
fun Continuation<Unit>.startCancellable(fatalCompletion: Continuation<*>) = runSafely(fatalCompletion) {
    intercepted().resumeCancellableWith(Result.success(Unit))
}

@InternalCoroutinesApi
private fun Continuation<*>.failCoroutine(e: Throwable) {
    resumeWithException(e)
    // Rethrown after resuming the completion, so both the coroutine's completion and the caller
    // that tried to start it see the failure.
    throw e
}

@InternalCoroutinesApi
private inline fun runSafely(completion: Continuation<*>, block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        // Report the failure to the completion and rethrow it
        completion.failCoroutine(e)
    }
}
