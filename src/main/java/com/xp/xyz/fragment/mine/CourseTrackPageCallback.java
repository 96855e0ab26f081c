package com.xp.xyz.fragment.mine;

/**
 * A loaded page of the course tab of the study track.
 */
class CourseTrackPageCallback extends TrackPageCallback {

    CourseTrackPageCallback(StudyTrackCourseFragment fragment) {
        super(fragment.refreshLoadUtil);
    }
}
