/*
 * Describes the SearchDeviceHistoryInfo entity to ObjectBox through static fields: names, entity
 * id, three Property handles, the cursor factory and the id getter, all returned by the EntityInfo
 * methods. The single __INSTANCE is what MyObjectBox registers and what each Property refers back
 * to. SearchDeviceHistoryInfoCursor reads its property ids and its id getter from this class.
 */
package cn.daltalin.android.rn.ld_device.data;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class SearchDeviceHistoryInfo_ implements EntityInfo<SearchDeviceHistoryInfo> {

    public static final String __DB_NAME = "SearchDeviceHistoryInfo";
    public static final int __ENTITY_ID = 2;
    public static final String __ENTITY_NAME = "SearchDeviceHistoryInfo";
    public static final Class<SearchDeviceHistoryInfo> __ENTITY_CLASS = SearchDeviceHistoryInfo.class;
    public static final CursorFactory<SearchDeviceHistoryInfo> __CURSOR_FACTORY = new SearchDeviceHistoryInfoCursor.Factory();
    static final SearchDeviceHistoryInfoIdGetter __ID_GETTER = new SearchDeviceHistoryInfoIdGetter();
    /**
     * Declared before the Property fields because their initializers pass __INSTANCE. Static
     * fields initialize in textual order, so moving this line below them would hand each Property
     * a null owner.
     */
    public final static SearchDeviceHistoryInfo_ __INSTANCE = new SearchDeviceHistoryInfo_();

    /**
     * Ordinal 0 and property id 1, with true marking it as the id property. The ids 1 to 3 used
     * here must match those MyObjectBox writes for this entity.
     */
    public final static Property<SearchDeviceHistoryInfo> id =
            new Property<>(__INSTANCE, 0, 1, long.class, "id", true, "id");
    public final static Property<SearchDeviceHistoryInfo> name =
            new Property<>(__INSTANCE, 1, 2, String.class, "name");
    public final static Property<SearchDeviceHistoryInfo> searchTime =
            new Property<>(__INSTANCE, 2, 3, long.class, "searchTime");

    /**
     * Array order follows the ordinals 0, 1 and 2 given to the Property fields above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<SearchDeviceHistoryInfo>[] __ALL_PROPERTIES = new Property[]{
        id,
        name,
        searchTime
    };
    public final static Property<SearchDeviceHistoryInfo> __ID_PROPERTY = id;


    @Override
    public Class<SearchDeviceHistoryInfo> getEntityClass() {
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
    public Property<SearchDeviceHistoryInfo>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<SearchDeviceHistoryInfo> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<SearchDeviceHistoryInfo> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<SearchDeviceHistoryInfo> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Reads the id straight from the object; the cursor's getId goes through this getter.
     */
    static final class SearchDeviceHistoryInfoIdGetter implements IdGetter<SearchDeviceHistoryInfo> {
        @Override
        public long getId(SearchDeviceHistoryInfo object) {
            return object.getId();
        }
    }

}
