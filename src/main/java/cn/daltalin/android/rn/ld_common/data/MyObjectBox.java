/*
 * Builds the ObjectBox store builder for a model with a single Plugin entity. builder() serializes
 * the model from getModel() and registers Plugin_'s entity info, so the ids written here must
 * match those in Plugin_.
 */
package cn.daltalin.android.rn.ld_common.data;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.PropertyType;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(Plugin_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The last entity id pair is the same as the Plugin entity's own id below, since Plugin is
        // the only entity; there are no indexes or relations, hence the zero pairs.
        modelBuilder.lastEntityId(1, 7867383863246225242L);
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        buildEntityPlugin(modelBuilder);
        return modelBuilder.build();
    }

    private static void buildEntityPlugin(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("Plugin");
        // lastPropertyId repeats updateTime's pair, because 13 is the highest property id in use;
        // ids 2 to 9 are not used in this model.
        entityBuilder.id(1, 7867383863246225242L).lastPropertyId(13, 9098673411440965071L);
        entityBuilder.property("id", PropertyType.Long)
                .id(1, 7853525122344654669L).flags(129);
        entityBuilder.property("pluginName", PropertyType.String).id(10, 1691411325858353913L);
        entityBuilder.property("pluginVersion", PropertyType.String).id(11, 536473715771393194L);
        entityBuilder.property("androidUrl", PropertyType.String).id(12, 406725074241427998L);
        entityBuilder.property("updateTime", PropertyType.String).id(13, 9098673411440965071L);
        entityBuilder.entityDone();
    }
}
