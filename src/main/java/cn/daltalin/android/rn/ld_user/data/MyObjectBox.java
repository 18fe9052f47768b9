/*
 * Builds the binary schema model, one DownloadTask entity with five properties, and returns a
 * BoxStoreBuilder seeded with it and with DownloadTask_ registered. Callers finish configuring the
 * store from the returned builder.
 */
package cn.daltalin.android.rn.ld_user.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

/**
 * ObjectBox入口类
 * 用于获取表结构对象
 */
public class MyObjectBox {

  /**
   * 创建带有表结构信息的 BoxStoreBuilder
   */
  public static BoxStoreBuilder builder() {
    BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
    builder.entity(DownloadTask_.__INSTANCE);
    return builder;
  }

  private static byte[] getModel() {
    ModelBuilder modelBuilder = new ModelBuilder();
    // The last ids must agree with the highest ids declared below; for example, the last property
    // id 5 is status.
    modelBuilder.lastEntityId(1,7863043264328243880L);
    // No indexes or relations are declared, so their last ids are 0.
    modelBuilder.lastIndexId(0,0L);
    modelBuilder.lastRelationId(0,0L);
    buildEntityDownloadTask(modelBuilder);
    return modelBuilder.build();
  }

  private static void buildEntityDownloadTask(ModelBuilder modelBuilder) {
    ModelBuilder.EntityBuilder eb = modelBuilder.entity("DownloadTask");
    // The property ids 1 to 5 below must match the ids given to the Property fields in
    // DownloadTask_.
    eb.id(1,7863043264328243880L).lastPropertyId(5,5676290988297150035L);
    eb.property("id", PropertyType.Long).id(1,2202804439701128414L).flags(1);
    eb.property("url", PropertyType.String).id(2,7596747617611506654L);
    eb.property("filePath", PropertyType.String).id(3,1037683186826524879L);
    eb.property("progress", PropertyType.Int).id(4,4496460358120275561L);
    eb.property("status", PropertyType.Int).id(5,5676290988297150035L).flags(2);
    eb.entityDone();
  }
}
