/*
 * Describes the SsidInfo entity to ObjectBox through static fields that the EntityInfo methods
 * return: names, entity id 3, the Property handles for id, ssid and pwd, the cursor factory and
 * the id getter. MyObjectBox registers __INSTANCE, and SsidInfoCursor takes its property ids and
 * id getter from here.
 */
package cn.daltalin.android.rn.ld_device.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SsidInfo_ implements EntityInfo<SsidInfo> {

    public static final String __DB_NAME = "SsidInfo";
    public static final int __ENTITY_ID = 3;
    public static final String __ENTITY_NAME = "SsidInfo";
    public static final Class<SsidInfo> __ENTITY_CLASS = SsidInfo.class;
    public static final CursorFactory<SsidInfo> __CURSOR_FACTORY = new SsidInfoCursor.Factory();
    static final SsidInfoIdGetter __ID_GETTER = new SsidInfoIdGetter();
    /**
     * Must stay above the Property fields, whose initializers read it during static
     * initialization.
     */
    public final static SsidInfo_ __INSTANCE = new SsidInfo_();

    /**
     * Property ids 1, 2 and 3 must match the ids MyObjectBox declares for SsidInfo. Only this
     * handle is flagged as the id property.
     */
    public final static Property<SsidInfo> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<SsidInfo> ssid =
            new Property<>(__INSTANCE, 1, 2, String.class, "ssid");
    public final static Property<SsidInfo> pwd =
            new Property<>(__INSTANCE, 2, 3, String.class, "pwd");

    @SuppressWarnings("unchecked")
    public final static Property<SsidInfo>[] __ALL_PROPERTIES = new Property[]{
        id,
        ssid,
        pwd
    };
    /**
     * Same handle as id; getIdProperty returns it.
     */
    public final static Property<SsidInfo> __ID_PROPERTY = id;


    @Override
    public Class<SsidInfo> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<SsidInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SsidInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SsidInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SsidInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the object's own id and is used by SsidInfoCursor.getId.
     */
    static final class SsidInfoIdGetter implements IdGetter<SsidInfo> {
        @Override
        public long getId(SsidInfo object) {
            return object.getId();
        }
    }

}
