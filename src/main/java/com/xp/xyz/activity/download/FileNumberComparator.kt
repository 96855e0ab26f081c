/*
 * Orders download entities by the first whole number in each file name, so "part3" sorts before
 * "part12". A null entity or file name throws, and a name with no digits gets -1 and sorts first.
 */
package com.xp.xyz.activity.download

import com.xp.xyz.entity.download.FileDownloadEntity
import java.util.regex.Pattern

class FileNumberComparator : Comparator<FileDownloadEntity?> {
    override fun compare(
        o1: FileDownloadEntity?,
        o2: FileDownloadEntity?
    ): Int {
        val d1 = getNumberFromString(o1!!.fileName!!)
        val d2 = getNumberFromString(o2!!.fileName!!)
        return d1.compareTo(d2)
    }

    // first run of digits in the name, or -1 if there is none
    private fun getNumberFromString(input: String): Int {
        var number = -1
        val matcher = Pattern.compile("\\d+").matcher(input)
        if (matcher.find()) {
            // A digit run too long for Int becomes Int.MAX_VALUE and sorts last.
            number = matcher.group().toIntOrNull() ?: Int.MAX_VALUE
        }
        return number
    }

}
