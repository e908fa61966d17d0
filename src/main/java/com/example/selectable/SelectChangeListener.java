/*
 * Callback that receives the previous and the new selected list.
 */
package com.example.selectable;

import java.util.List;

public interface SelectChangeListener<T> {
    void onSelectChanged(List<T> oldSelectedList, List<T> newSelectedList);
}
