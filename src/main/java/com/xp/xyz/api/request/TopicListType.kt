/*
 * Captures the generic list-of-topics type so the topic reply can be parsed into it.
 */
package com.xp.xyz.api.request

import com.google.gson.reflect.TypeToken
import com.xp.xyz.entity.learn.Topic

internal class TopicListType : TypeToken<List<Topic?>?>()
