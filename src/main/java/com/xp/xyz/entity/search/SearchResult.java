/*
 * Gson-mapped search response that holds two lists of SearchData. Because "class" is a Java
 * keyword, the field classX is bound to that JSON key by annotation.
 */
package com.xp.xyz.entity.search;

import com.google.gson.annotations.SerializedName;
import com.xp.lib.entity.BaseEntity;

import java.util.List;

public class SearchResult extends BaseEntity {

    /**
     * class : []
     * collection : []
     */

    @SerializedName ( "class" )
    private List<SearchData> classX;
    /**
     * Maps the key "collection" directly. Like classX, it stays null when the key is absent.
     */
    private List<SearchData> collection;

    public List<SearchData> getClassX () {
        return classX;
    }

    public List<SearchData> getCollection () {
        return collection;
    }

    public void setClassX ( List<SearchData> classX ) {
        this.classX = classX;
    }

    public void setCollection ( List<SearchData> collection ) {
        this.collection = collection;
    }
}
