/*
 * Describes the Plugin entity to ObjectBox: its name, entity id, property list, id property, id
 * getter and cursor factory. These numbers must agree with the model built in MyObjectBox, and
 * PluginCursor takes its property ids and id getter from these static fields.
 */
package cn.daltalin.android.rn.ld_common.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class Plugin_ implements EntityInfo<Plugin> {

    public static final CursorFactory<Plugin> __CURSOR_FACTORY = new PluginCursor.Factory();

    // ID GETTER
    static final PluginIdGetter __ID_GETTER = new PluginIdGetter();

    // Created before the properties, which reference it
    public static final Plugin_ __INSTANCE = new Plugin_();

    // Properties
    public static final Property<Plugin> id = new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    /**
     * In each Property the first number is the position in __ALL_PROPERTIES and the second is the
     * model property id; for example, pluginName sits at position 1 with id 10, as in MyObjectBox.
     */
    public static final Property<Plugin> pluginName = new Property<>(__INSTANCE, 1, 10, String.class, "pluginName");
    public static final Property<Plugin> pluginVersion = new Property<>(__INSTANCE, 2, 11, String.class, "pluginVersion");
    public static final Property<Plugin> androidUrl = new Property<>(__INSTANCE, 3, 12, String.class, "androidUrl");
    public static final Property<Plugin> updateTime = new Property<>(__INSTANCE, 4, 13, String.class, "updateTime");

    /**
     * The order must follow the position given to each Property, from 0 for id through 4 for
     * updateTime.
     */
    public static final Property<Plugin>[] __ALL_PROPERTIES = new Property[]{
            id,
            pluginName,
            pluginVersion,
            androidUrl,
            updateTime
    };
    public static final Property<Plugin> __ID_PROPERTY = id;

    @Override
    public Class<Plugin> getEntityClass() {
        return __ENTITY_CLASS;
    }

    public static final String __ENTITY_NAME = "Plugin";
    public static final Class<Plugin> __ENTITY_CLASS = Plugin.class;

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Same as the entity name; both equal the name Plugin registered in MyObjectBox.
     */
    public static final String __DB_NAME = "Plugin";

    @Override
    public Property<Plugin>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<Plugin> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * Must equal the entity id 1 that MyObjectBox's model sets for Plugin.
     */
    public static final int __ENTITY_ID = 1;

    @Override
    public IdGetter<Plugin> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Reads the id directly from the entity; PluginCursor.getId goes through this getter.
     */
    static final class PluginIdGetter implements IdGetter<Plugin> {
        @Override
        public long getId(Plugin object) {
            return object.getId();
        }
    }

    @Override
    public CursorFactory<Plugin> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
