// Stand-in for RxHttp (not served): Progress, how far a download (toDownload) has got.
package rxhttp.wrapper.entity

/** progress is the percentage written, 0..100. */
class Progress(val progress: Int)
