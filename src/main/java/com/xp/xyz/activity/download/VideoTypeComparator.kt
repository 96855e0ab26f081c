/*
 * Orders VideoData by ascending type, giving submit a fixed order for clarity indexing.
 */
package com.xp.xyz.activity.download

import com.xp.xyz.entity.download.VideoData
import java.util.Comparator

object VideoTypeComparator : Comparator<VideoData> {

    override fun compare(first: VideoData, second: VideoData): Int {
        return first.type - second.type
    }
}
