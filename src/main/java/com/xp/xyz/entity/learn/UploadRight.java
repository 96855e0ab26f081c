package com.xp.xyz.entity.learn;

/**
 * One wrong-book entry reported back with its new state (3 = now answered right).
 */
public class UploadRight {
    private int errorId;
    private int type;

    public UploadRight(int errorId, int type) {
        this.errorId = errorId;
        this.type = type;
    }

    public int getErrorId() {
        return errorId;
    }

    public int getType() {
        return type;
    }
}
