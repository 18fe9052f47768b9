/*
 * Describes the DownloadTask entity to ObjectBox: its name, its entity id, its five properties
 * with their ordinals, property ids and types, which of them is the id, how to read an entity's
 * id, and which cursor factory to use. The static Property fields also serve as query conditions.
 * DownloadTaskCursor reads their ids when writing, and MyObjectBox registers __INSTANCE with the
 * store builder.
 */
package cn.daltalin.android.rn.ld_user.data;

import cn.daltalin.android.rn.ld_user.enumerate.DownloadStatus;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

/**
 * 实体类变量
 * 可以实现实体类的表的字段访问，比如：condition()使用
 */
public final class DownloadTask_ implements EntityInfo<DownloadTask> {
  public static final String __DB_NAME = "DownloadTask";

  public static final int __ENTITY_ID = 1;

  public static final String __ENTITY_NAME = "DownloadTask";

  public static final Class<DownloadTask> __ENTITY_CLASS = DownloadTask.class;

  public static final CursorFactory<DownloadTask> __CURSOR_FACTORY = new DownloadTaskCursor.Factory();

  @Internal
  static final class DownloadTaskIdGetter implements IdGetter<DownloadTask> {
    @Override
    public long getId(DownloadTask object) {
      return object.getId();
    }
  }

  @Internal
  static final DownloadTaskIdGetter __ID_GETTER = new DownloadTaskIdGetter();

  /**
   * This must be initialised before the Property fields below, since each of them passes
   * __INSTANCE to its constructor. Static fields initialise in textual order, so moving this line
   * down would hand them null.
   */
  public static final DownloadTask_ __INSTANCE = new DownloadTask_();

  /**
   * After __INSTANCE come the ordinal in __ALL_PROPERTIES and the property id; for example,
   * filePath has ordinal 2 and id 3, which matches its id in MyObjectBox.
   */
  public static final Property<DownloadTask> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");

  public static final Property<DownloadTask> url = new Property<>(__INSTANCE, 1, 2, String.class, "url");

  public static final Property<DownloadTask> filePath = new Property<>(__INSTANCE, 2, 3, String.class, "filePath");

  public static final Property<DownloadTask> progress = new Property<>(__INSTANCE, 3, 4, int.class, "progress");

  /**
   * status is stored as an int and mapped back to DownloadStatus through DownloadStatusConverter;
   * false marks it as not the id property.
   */
  public static final Property<DownloadTask> status = new Property<>(__INSTANCE, 4, 5, int.class, "status", false, "status", DownloadStatusConverter.class, DownloadStatus.class);

  /**
   * The array order matches the ordinals 0 to 4 given to the properties above.
   */
  @SuppressWarnings("unchecked")
  public static final Property<DownloadTask>[] __ALL_PROPERTIES = new Property[] {
      id,
      url,
      filePath,
      progress,
      status
  };

  public static final Property<DownloadTask> __ID_PROPERTY = id;

  @Override
  public Class<DownloadTask> getEntityClass() {
    return DownloadTask.class;
  }

  @Override
  public String getEntityName() {
    return "DownloadTask";
  }

  @Override
  public String getDbName() {
    return "DownloadTask";
  }

  @Override
  public Property<DownloadTask>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<DownloadTask> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<DownloadTask> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<DownloadTask> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  /**
   * This value must equal __ENTITY_ID and the entity id 1 declared in MyObjectBox's model.
   */
  @Override
  public int getEntityId() {
    return 1;
  }
}
