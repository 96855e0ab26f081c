/*
 * Splits a list into consecutive chunks of at most size items, keyed 1, 2, 3 and so on in a
 * HashMap; the key equal to the map's size is always the chunk being filled.
 */
package com.xp.xyz.util.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ListUtil {
    /**
     * 分割list
     * @param data      要分割的数据
     * @param size      指定大小
     * @param <E>       元素
     * @return          分割后的数据
     */
    public static <E> Map<Integer, ArrayList<E>> batchList(ArrayList<E> data, int size) {
        Map<Integer, ArrayList<E>> batchList = new HashMap<>();
        int j = 1;
        batchList.put(j, new ArrayList<>());
        for (final E item :
                data) {
            ArrayList<E> tempList = batchList.get(batchList.size());
            if (tempList != null && tempList.size() == size) {
                tempList = new ArrayList<>();
                batchList.put(batchList.size() + 1, tempList);
            }
            // Example: five items with size 2 give {1:[a,b], 2:[c,d], 3:[e]}; empty data gives
            // {1:[]}.
            if (tempList != null) tempList.add(item);
        }
        return batchList;
    }
}
