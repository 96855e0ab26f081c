/*
 * Holds one key/value row together with a display type, which defaults to Type.NORMAL, and a
 * translateType that defaults to 1.
 */
package com.xp.xyz.entity.mine

import com.xp.lib.entity.BaseEntity

class SalesDetailItem(var key: Int, var value: String, var type: Int = Type.NORMAL, var translateType: Int = 1) : BaseEntity() {

    interface Type {
        companion object {
            const val NORMAL = 0
            const val CONTACT = 1
            const val TYPE = 2
        }
    }
}
