/*
 * Stores lists of one element type in shared preferences as a single JSON string per key. Every
 * change reads the list with getList, edits it in memory and writes the whole list back with
 * setList. Matching in contains and remove uses the element's equals, so elements need value
 * equality for moves and removals to find earlier entries.
 */
package com.prilania.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.viterbi.common.utils.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class PreferenceUtil {
    public static <T> List<T> getList(Context context, String key, final Class<T> type) {
        Gson gson = new Gson();
        String json = SharedPreferencesUtil.getString(context, key);
        if (!StringUtils.isEmpty(json)) {
            // getParameterized builds List of the given class at runtime, so Gson creates elements
            // of that class rather than generic maps.
            List<T> list = gson.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
            return list;
        }
        // A missing or empty value gives a new empty list that callers can add to.
        return new ArrayList<>();
    }

    public static void setList(Context context, String key, List list) {
        Gson gson = new Gson();
        SharedPreferencesUtil.putString(context, key, gson.toJson(list));
    }

    public static <T> void prepend(Context context, String key, final Class<T> type, T new_item){
        List<T> list = getList(context, key, type);
        if (list.contains(new_item)) {
            // Only the first equal entry is removed before reinsertion, so prepending b to [a, b,
            // c] gives [b, a, c].
            list.remove(new_item);
        }

        list.add(0, new_item);

        setList(context, key, list);
    }

    public static <T> void prependAll(Context context, String key, Class<T> type, List<T> new_items){
        List<T> list = getList(context, key, type);

        for (T new_item : new_items) {
            if (list.contains(new_item)) {
                list.remove(new_item);
            }
        }

        // new_items keeps its own order at the front: [a, b, c] with [c, d] gives [c, d, a, b].
        list.addAll(0, new_items);

        setList(context, key, list);
    }

    public static<T> void remove(Context context, String key, final Class<T> type, T old_item){
        List<T> list = getList(context, key, type);
        list.remove(old_item);
        setList(context, key, list);
    }

    public static<T> void removeAll(Context context, String key, final Class<T> type, List<T> old_items){
        List<T> list = getList(context, key, type);
        // removeAll drops every equal entry, whereas remove above drops only the first.
        list.removeAll(old_items);
        setList(context, key, list);
    }
}
