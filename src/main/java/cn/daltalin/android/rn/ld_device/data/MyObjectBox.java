/*
 * Sets up the ObjectBox store for two entity types. builder() serializes a model describing
 * SearchDeviceHistoryInfo and SsidInfo into bytes and hands those bytes to a BoxStoreBuilder. It
 * then registers the matching EntityInfo singletons. The entity and property ids written into the
 * model here must agree with the ids held in SearchDeviceHistoryInfo_ and SsidInfo_, because those
 * classes address the same properties by id.
 */
package cn.daltalin.android.rn.ld_device.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Returns a builder that the caller still has to configure and build. Every entity registered
     * here must also be described in the model from getModel.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(SearchDeviceHistoryInfo_.__INSTANCE);
        builder.entity(SsidInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id 3 and its uid repeat the pair SsidInfo gets below, which is the
        // highest entity id in this model. No indexes or relations exist, hence the zero pairs.
        modelBuilder.lastEntityId(3, 5005169534681753435L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntitySearchDeviceHistoryInfo(modelBuilder);
        buildEntitySsidInfo(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntitySearchDeviceHistoryInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchDeviceHistoryInfo");
        // Entity id 2 matches __ENTITY_ID in SearchDeviceHistoryInfo_. lastPropertyId repeats the
        // id and uid of searchTime, the highest property id of this entity.
        entityBuilder.id(2, 7604832995282188894L).lastPropertyId(3, 2558913038219403172L);
        entityBuilder.property("id", 6).id(1, 363504868960749173L).flags(129);
        entityBuilder.property("name", 9).id(2, 174914072732169689L);
        entityBuilder.property("searchTime", 6).id(3, 2558913038219403172L);

        entityBuilder.entityDone();
    }

    private static void buildEntitySsidInfo(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SsidInfo");
        // Entity id 3 matches __ENTITY_ID in SsidInfo_. lastPropertyId repeats the id and uid
        // given to pwd below.
        entityBuilder.id(3, 5005169534681753435L).lastPropertyId(3, 4770631807538334852L);
        entityBuilder.property("id", 6).id(1, 3979178594608414226L).flags(129);
        entityBuilder.property("ssid", 9).id(2, 6821729182165182728L);
        entityBuilder.property("pwd", 9).id(3, 4770631807538334852L);

        entityBuilder.entityDone();
    }
}
