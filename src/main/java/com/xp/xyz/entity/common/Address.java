package com.xp.xyz.entity.common;

import com.xp.lib.entity.BaseEntity;

/**
 * One region of address.json: value is its code, parent the code of the region above it (null for
 * a province).
 */
public class Address extends BaseEntity {
    private String value;
    private String name;
    private String parent;

    public Address(String value, String name, String parent) {
        this.value = value;
        this.name = name;
        this.parent = parent;
    }

    public Address() {
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParent() {
        return parent;
    }

    public void setParent(String parent) {
        this.parent = parent;
    }
}
