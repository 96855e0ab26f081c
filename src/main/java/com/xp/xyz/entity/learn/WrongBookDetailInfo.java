package com.xp.xyz.entity.learn;

import com.xp.lib.entity.BaseEntity;

/**
 * The subject (practice) a wrong book belongs to.
 */
public class WrongBookDetailInfo extends BaseEntity {
    private String subject_name;

    public String getSubject_name() {
        return subject_name;
    }

    public void setSubject_name(String subject_name) {
        this.subject_name = subject_name;
    }
}
