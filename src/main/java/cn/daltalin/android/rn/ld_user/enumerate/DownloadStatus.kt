package cn.daltalin.android.rn.ld_user.enumerate

/**
 * Description 下载状态
 *
 * @param WAIT 等待中
 * @param START 开始下载
 * @param PAUSE 暂停状态
 * @param FAILED 失败状态
 * @param COMPLETE 完成状态
 */
enum class DownloadStatus(val value: Int) {

  /**
   * Values match ordinals 0 to 4; reordering constants would split them.
   */
  WAIT(0),
  START(1),
  PAUSE(2),
  FAILED(3),
  COMPLETE(4);
}
