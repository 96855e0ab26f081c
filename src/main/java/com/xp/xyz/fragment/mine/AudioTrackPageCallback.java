package com.xp.xyz.fragment.mine;

/**
 * A loaded page of the audio tab of the study track.
 */
class AudioTrackPageCallback extends TrackPageCallback {

    AudioTrackPageCallback(StudyTrackAudioFragment fragment) {
        super(fragment.refreshLoadUtil);
    }
}
