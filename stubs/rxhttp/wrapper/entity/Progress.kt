// Stand-in for RxHttp (not served): Progress, how far a download (toDownload) has got.
package rxhttp.wrapper.entity

/**
 * currentSize bytes of totalSize are written; totalSize is -1 while the length is unknown.
 * progress is the percentage 0..100 (0 while the length is unknown, 100 once finished).
 */
class Progress(val currentSize: Long, val totalSize: Long) {

    val progress: Int
        get() = if (totalSize > 0) (currentSize * 100 / totalSize).toInt().coerceIn(0, 100) else 0

    override fun toString(): String = "Progress(progress=$progress, currentSize=$currentSize, totalSize=$totalSize)"
}
