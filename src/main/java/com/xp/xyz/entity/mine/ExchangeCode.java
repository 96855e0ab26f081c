package com.xp.xyz.entity.mine;

import com.xp.lib.entity.BaseEntity;

/**
 * An exchange code; the code is the row key.
 */
public class ExchangeCode extends BaseEntity {
    private String code;

    public ExchangeCode(String code) {
        this.code = code;
    }

    public ExchangeCode() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
