package com.prilania.base.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the app's bindings whose layouts hold views with ids and no variables or bound expressions.
 */
public abstract class LayoutBinding extends ViewDataBinding {
    protected LayoutBinding(Object bindingComponent, View root) {
        // 0 local observable fields, which fits layouts with no bound expressions.
        super(bindingComponent, root, 0);
    }

    /**
     * Finds the views with the given ids under root: slot i of the result holds the view of ids[i].
     */
    protected static Object[] mapIds(DataBindingComponent component, View root, int... ids) {
        SparseIntArray viewsWithIds = new SparseIntArray();
        // Maps each id to its slot. With a duplicate id the later index wins, and the earlier slot
        // stays null.
        for (int i = 0; i < ids.length; i++) viewsWithIds.put(ids[i], i);
        // null includes: these layouts nest no other binding through include.
        return mapBindings(component, root, ids.length, null, viewsWithIds);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Nothing is ever pending, because executeBindings has nothing to apply.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
