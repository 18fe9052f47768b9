// Stand-in for RxHttp (not served): Await, a request or value that a coroutine finishes with await().
package rxhttp.wrapper.coroutines

/**
 * Something that gives one value when awaited: a request built by RxHttp (toParser, toClass,
 * toDownload), or a wrapper of another Await (map, timeout, retry, newAwait, ...). Each await()
 * runs it again. Covariant, so an Await<List<X>> serves where an Await<List<X?>> is declared.
 */
interface Await<out T> {
    suspend fun await(): T
}
