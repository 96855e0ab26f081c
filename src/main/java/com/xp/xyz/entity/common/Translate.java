package com.xp.xyz.entity.common;

import com.xp.lib.entity.BaseEntity;

import java.util.List;

/**
 * A machine translation: one trans_result entry per translated paragraph, src the source text
 * and dst its translation.
 */
public class Translate extends BaseEntity {
    private List<TransResult> trans_result;

    public List<TransResult> getTrans_result() {
        return trans_result;
    }

    public static class TransResult {
        private String src;
        private String dst;

        public String getSrc() {
            return src;
        }

        public String getDst() {
            return dst;
        }
    }
}
