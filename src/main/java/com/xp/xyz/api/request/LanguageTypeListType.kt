/*
 * Captures the generic list-of-language-types type so replies can be parsed into it.
 */
package com.xp.xyz.api.request

import com.google.gson.reflect.TypeToken
import com.xp.xyz.entity.course.CourseLanguageType

internal class LanguageTypeListType : TypeToken<List<CourseLanguageType?>?>()
