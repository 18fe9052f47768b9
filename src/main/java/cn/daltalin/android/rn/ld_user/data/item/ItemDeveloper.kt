package cn.daltalin.android.rn.ld_user.data.item

/**
 * 开发者信息中的一行：名称与值
 */
data class ItemDeveloper(val title: String, val desc: String)
