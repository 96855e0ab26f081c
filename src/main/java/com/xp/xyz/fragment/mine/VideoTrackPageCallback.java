package com.xp.xyz.fragment.mine;

/**
 * A loaded page of the video tab of the study track.
 */
class VideoTrackPageCallback extends TrackPageCallback {

    VideoTrackPageCallback(StudyTrackVideoFragment fragment) {
        super(fragment.refreshLoadUtil);
    }
}
