package com.xp.xyz.adapter.mine;

import com.xp.xyz.bean.mine.StudyTrackBean;

import java.util.List;

/**
 * Study track rows of listened audio: the same row as a watched video.
 */
public class AudioTrackAdapter extends VideoTrackAdapter {

    public AudioTrackAdapter(List<StudyTrackBean> data) {
        super(data);
    }
}
