// Stand-in for RxHttp (not served): the Await helpers this app calls (tryAwait, awaitResult, newAwait, map, filter, sortedWith, sortedBy, timeout, retry, async).
package rxhttp

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withTimeout
import rxhttp.wrapper.coroutines.Await

/** The value, or null after handing any failure (cancellation and timeouts too) to onCatch. */
suspend inline fun <T> Await<T>.tryAwait(onCatch: (Throwable) -> Unit): T? =
    try {
        await()
    } catch (e: Throwable) {
        onCatch(e)
        null
    }

/** The value, or null on any failure. */
suspend fun <T> Await<T>.tryAwait(): T? = tryAwait { }

/** tryAwait for a request started with async(scope). */
suspend inline fun <T> Deferred<T>.tryAwait(onCatch: (Throwable) -> Unit): T? =
    try {
        await()
    } catch (e: Throwable) {
        onCatch(e)
        null
    }

suspend fun <T> Deferred<T>.tryAwait(): T? = tryAwait { }

/** The outcome as a Result; onSuccess runs with the value first (outside the catch). */
suspend inline fun <T> Await<T>.awaitResult(onSuccess: (T) -> Unit): Result<T> {
    val result = try {
        Result.success(await())
    } catch (e: Throwable) {
        Result.failure(e)
    }
    result.onSuccess(onSuccess)
    return result
}

/** An Await whose await() runs block with this Await as receiver. */
fun <T, R> Await<T>.newAwait(block: suspend Await<T>.() -> R): Await<R> {
    val source = this
    return object : Await<R> {
        override suspend fun await(): R = source.block()
    }
}

fun <T, R> Await<T>.map(transform: suspend (T) -> R): Await<R> = newAwait { transform(await()) }

fun <T> Await<Iterable<T>>.filter(predicate: (T) -> Boolean): Await<ArrayList<T>> =
    newAwait { await().filterTo(ArrayList(), predicate) }

fun <T> Await<Iterable<T>>.sortedWith(comparator: Comparator<in T>): Await<List<T>> =
    newAwait { await().sortedWith(comparator) }

fun <T, R : Comparable<R>> Await<Iterable<T>>.sortedBy(selector: (T) -> R?): Await<List<T>> =
    newAwait { await().sortedWith(compareBy(selector)) }

/** Fails with TimeoutCancellationException when the value takes longer than timeMillis. */
fun <T> Await<T>.timeout(timeMillis: Long): Await<T> = newAwait { withTimeout(timeMillis) { await() } }

/**
 * On failure, awaits again up to times more times, waiting period ms before each try, while
 * test(error) is true; then rethrows the last failure. Cancellation of the caller is not retried.
 */
fun <T> Await<T>.retry(
    times: Long = Long.MAX_VALUE,
    period: Long = 0,
    test: suspend (Throwable) -> Boolean = { true },
): Await<T> = newAwait {
    var left = times
    while (true) {
        try {
            return@newAwait await()
        } catch (e: Throwable) {
            if (e is CancellationException && !currentCoroutineContext().isActive) throw e
            if (left <= 0 || !test(e)) throw e
            left--
            if (period > 0) delay(period)
        }
    }
    @Suppress("UNREACHABLE_CODE")
    throw IllegalStateException()
}

/**
 * Starts awaiting now in scope and gives the Deferred. A failure stays in the Deferred (read it
 * with tryAwait or await) and does not cancel scope; cancelling scope cancels the request.
 */
fun <T> Await<T>.async(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    start: CoroutineStart = CoroutineStart.DEFAULT,
): Deferred<T> {
    val source = this
    val supervisor = SupervisorJob(scope.coroutineContext[Job])
    val deferred = scope.async(supervisor + context, start) { source.await() }
    deferred.invokeOnCompletion { supervisor.complete() }
    return deferred
}
