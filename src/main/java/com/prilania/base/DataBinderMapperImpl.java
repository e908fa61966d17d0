/*
 * Maps an inflated layout's resource id to a new binding for that layout. The single-view
 * getDataBinder switches over sixteen binding layouts and builds the matching Impl, which then
 * looks up that layout's views. The other overrides give no data for any input: the view-array
 * overload and convertBrIdToString return null, and getLayoutId returns 0.
 */
package com.prilania.base;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lhzpst.adystp.R;
import com.prilania.base.databinding.*;

/**
 * Maps each of the app's data-binding layouts to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Case labels must be compile-time constants, so this compiles only while the R.layout
        // fields are static final.
        switch (layoutId) {
            case R.layout.item_device: return new ItemDeviceBindingImpl(component, view);
            case R.layout.activity_main: return new ActivityMainBindingImpl(component, view);
            case R.layout.activity_classify_film: return new ActivityClassifyFilmBindingImpl(component, view);
            case R.layout.fra_classify_flim: return new FraClassifyFlimBindingImpl(component, view);
            case R.layout.activity_film_detail: return new ActivityFilmDetailBindingImpl(component, view);
            case R.layout.activity_film_search: return new ActivityFilmSearchBindingImpl(component, view);
            case R.layout.activity_rank_film: return new ActivityRankFilmBindingImpl(component, view);
            case R.layout.activity_link_player: return new ActivityLinkPlayerBindingImpl(component, view);
            case R.layout.activity_local_player: return new ActivityLocalPlayerBindingImpl(component, view);
            case R.layout.activity_format_player: return new ActivityFormatPlayerBindingImpl(component, view);
            case R.layout.activity_password_input: return new ActivityPasswordInputBindingImpl(component, view);
            case R.layout.activity_question_set: return new ActivityQuestionSetBindingImpl(component, view);
            case R.layout.fra_album_media: return new FraAlbumMediaBindingImpl(component, view);
            case R.layout.activity_album: return new ActivityAlbumBindingImpl(component, view);
            case R.layout.activity_choose_device: return new ActivityChooseDeviceBindingImpl(component, view);
            case R.layout.activity_cast_entry: return new ActivityCastEntryBindingImpl(component, view);
            // Ids of layouts without a case yield null, so a new binding layout needs its own case
            // here.
            default: return null;
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for every layout id, including the ones handled by the single-view
        // overload.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
