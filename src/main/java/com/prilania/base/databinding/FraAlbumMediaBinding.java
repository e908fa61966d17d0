package com.prilania.base.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Fields map the views in fra_album_media that carry an id.
 */
public abstract class FraAlbumMediaBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView recycler;

    /**
     * Holds the one view with an id in fra_album_media; being final, it is set once.
     */
    protected FraAlbumMediaBinding(Object bindingComponent, View root, RecyclerView recycler) {
        super(bindingComponent, root);
        this.recycler = recycler;
    }
}
