/*
 * Supplies a fresh empty mutable list of questions on each call.
 */
package cn.daltalin.android.rn.ld_user.fragment.feedback

import cn.daltalin.android.rn.ld_user.data.QuestionInfo

val SearchResultListInit = fun(): MutableList<QuestionInfo> = arrayListOf()
