/*
 * Writes Plugin objects into the ObjectBox store. The cursor is created through its Factory with
 * the Plugin_ entity info, reads ids through Plugin_'s id getter, and put() sends the entity's
 * four string properties to the native cursor in one call.
 */
package cn.daltalin.android.rn.ld_common.data;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class PluginCursor extends Cursor<Plugin> {

    private final static Plugin_.PluginIdGetter ID_GETTER = Plugin_.__ID_GETTER;
    static final class Factory implements CursorFactory<Plugin> {
        @Override
        public Cursor<Plugin> createCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
            return new PluginCursor(tx, cursor, boxStoreForEntities);
        }
    }

    public PluginCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, Plugin_.__INSTANCE, boxStore);
    }

    private final static int __ID_pluginName = Plugin_.pluginName.id;
    private final static int __ID_pluginVersion = Plugin_.pluginVersion.id;
    private final static int __ID_androidUrl = Plugin_.androidUrl.id;
    private final static int __ID_updateTime = Plugin_.updateTime.id;

    @Override
    public long getId(Plugin entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(Plugin entity) {
        String pluginName = entity.getPluginName();
        // A null string is passed with property id 0 instead of its real id, so no value is
        // written for it; each of the four fields follows this rule.
        int __id1 = pluginName != null ? __ID_pluginName : 0;
        String pluginVersion = entity.getPluginVersion();
        int __id2 = pluginVersion != null ? __ID_pluginVersion : 0;
        String androidUrl = entity.getAndroidUrl();
        int __id3 = androidUrl != null ? __ID_androidUrl : 0;
        String updateTime = entity.getUpdateTime();
        int __id4 = updateTime != null ? __ID_updateTime : 0;

        long id = collect400000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __id1, pluginName, __id2, pluginVersion, __id3, androidUrl, __id4, updateTime);
        // The id returned by the store is written back onto the entity, so after put the object
        // holds its stored id.
        entity.setId(id);
        return id;
    }
}
