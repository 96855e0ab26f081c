/*
 * Ignores the result returned after recycleData submits a record.
 */
package com.xp.xyz.activity.learn

import com.xp.xyz.api.ApiRequester

// 提交记录后不处理返回结果
class EmptyResultCallback internal constructor() : ApiRequester.ResultCallback<List<*>> {
    override fun onResult(data: List<*>) {
    }
}
