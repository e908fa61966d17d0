/*
 * Data binding class for the item_device layout. It holds the layout's card root and two text
 * views as final fields. Its static bind and inflate methods end in ViewDataBinding calls tied to
 * R.layout.item_device and cast the result to this type. The short overloads pass
 * DataBindingUtil's default component, and the deprecated ones take it explicitly.
 * ItemDeviceBindingImpl supplies the fields through the protected constructor.
 */
package com.prilania.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lhzpst.adystp.R;

public abstract class ItemDeviceBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView tvConnectState;
    @NonNull
    public final TextView tvDeviceName;

    protected ItemDeviceBinding(Object bindingComponent, View root, int localFieldCount, CardView cardView,
            TextView tvConnectState, TextView tvDeviceName) {
        super(bindingComponent, root, localFieldCount);
        this.cardView = cardView;
        this.tvConnectState = tvConnectState;
        this.tvDeviceName = tvDeviceName;
    }

    public static ItemDeviceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // As with LayoutInflater, root gives the new view its layout params, and attachToRoot
        // decides whether the view is also added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemDeviceBinding) ViewDataBinding.bind(component, view, R.layout.item_device);
    }

    @Deprecated
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ItemDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_device, root,
                attachToRoot, component);
    }

    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the root view gets no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (ItemDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_device, null, false,
                component);
    }
}
