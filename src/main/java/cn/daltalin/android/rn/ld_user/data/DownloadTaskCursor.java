/*
 * Writes DownloadTask entities into ObjectBox through a native cursor. put reads each field from
 * the entity, pairs non-null strings and a non-null status with their property ids, and passes id
 * 0 for null ones. It then stores the id the store returns back on the entity. Property ids come
 * from DownloadTask_, DownloadStatusConverter turns the status enum into an int, and the nested
 * Factory lets DownloadTask_ create this cursor for a transaction.
 */
package cn.daltalin.android.rn.ld_user.data;

import cn.daltalin.android.rn.ld_user.enumerate.DownloadStatus;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Cursor实现类
 * 封装了数据库内部对字段的增删改查
 */
public final class DownloadTaskCursor extends Cursor<DownloadTask> {
  private static final DownloadTask_.DownloadTaskIdGetter ID_GETTER = DownloadTask_.__ID_GETTER;

  private static final int __ID_url = DownloadTask_.url.id;
  private static final int __ID_filePath = DownloadTask_.filePath.id;
  private static final int __ID_progress = DownloadTask_.progress.id;
  private static final int __ID_status = DownloadTask_.status.id;

  private final DownloadStatusConverter statusConverter = new DownloadStatusConverter();

  public DownloadTaskCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, DownloadTask_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(DownloadTask entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * 将 DownloadTask对象写入数据库 调用super.collect313311()
   */
  @Override
  public long put(DownloadTask entity) {
    String url = entity.getUrl();
    // A property id of 0 tells collect313311 to skip that slot, so a null url is left unwritten
    // rather than stored.
    int __id1 = url != null ? __ID_url : 0;
    String filePath = entity.getFilePath();
    int __id2 = filePath != null ? __ID_filePath : 0;
    DownloadStatus status = entity.getStatus();
    int __id4 = status != null ? __ID_status : 0;

    // __id4 guards both the id and the value of the status slot. With status null both are 0, so
    // the converter is never called with null.
    long __assignedId = collect313311(cursor, entity.getId(), 3, __id1, url, __id2, filePath, 0, null, 0, null, __ID_progress, entity.getProgress(), __id4, __id4 != 0 ? statusConverter.convertToDatabaseValue(status).intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
    // For a new entity with id 0 this is the freshly assigned key, so later puts of the same
    // object update the same row.
    entity.setId(__assignedId);

    return __assignedId;
  }
  /**
   * DownloadTask_.__CURSOR_FACTORY holds one instance of this factory, and the store uses it
   * whenever a transaction needs a cursor.
   */
  static final class Factory implements CursorFactory<DownloadTask> {
    @Override
    public Cursor<DownloadTask> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new DownloadTaskCursor(tx, cursor, boxStore);
    }
  }

}
