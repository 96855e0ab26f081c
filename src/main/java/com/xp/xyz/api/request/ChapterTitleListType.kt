/*
 * Captures the generic list-of-chapter-titles type so replies can be parsed into it.
 */
package com.xp.xyz.api.request

import com.google.gson.reflect.TypeToken
import com.xp.xyz.entity.learn.ChapterRefinementTitle

internal class ChapterTitleListType : TypeToken<List<ChapterRefinementTitle?>?>()
