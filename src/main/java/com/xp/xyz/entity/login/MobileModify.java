/*
 * Wraps a single flag recording whether the mobile number was modified. It has no other state.
 */
package com.xp.xyz.entity.login;

public class MobileModify {
    private boolean isModify;

    public MobileModify(boolean isModify) {
        this.isModify = isModify;
    }

    public boolean isModify() {
        return isModify;
    }

    public void setModify(boolean modify) {
        isModify = modify;
    }
}
