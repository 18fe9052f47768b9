/*
 * Compile-time int codes 0 to 3 for house kinds; const values are inlined wherever used.
 */
package cn.daltalin.android.rn.ld_common.data

object HouseCst {
    /**
     * 家庭
     */
    const val HOME = 0

    /**
     * 出租房
     */
    const val RENTAL = 1;

    /**
     * 商业
     */
    const val COMMERCIAL = 2;

    /**
     * 虚拟房间
     */
    const val VIRTUAL_HOUSE = 3
}
