/*
 * Combines the coordinate and layout contracts with a callback for map position changes.
 */
package cn.daltalin.android.rn.ld_hybrid.rn_modules.map

interface IMap : IMapModule, IManager {
    interface MapListener {
        fun onPositionChange(longitude: Double, latitude: Double)

    }
}
