/*
 * Base class whose toString serializes the instance's fields to JSON through Gson.
 */
package com.xp.lib.entity;

import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;

public class BaseEntity {

    @NotNull
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
