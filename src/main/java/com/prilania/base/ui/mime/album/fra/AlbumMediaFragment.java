/*
 * Shows a grid of media file paths in one of two modes. In private mode the paths come from a list
 * saved in preferences under the subclass key, kept only if the file exists and is non-empty. In
 * public mode they come from an asynchronous PictureSelector query for the subclass MIME type,
 * minus every path in that private list. A path is private only because it is in the stored list,
 * so moving a file between albums edits that list and never moves the file on disk. initView must
 * run before onResume and bindEvent, because it creates mediaAdapter.
 */
package com.prilania.base.ui.mime.album.fra;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lhzpst.adystp.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnQueryDataSourceListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.viterbi.common.base.BaseFragment;
import com.viterbi.common.base.BasePresenter;
import com.prilania.base.adapter.MediaAdapter;
import com.prilania.base.databinding.FraAlbumMediaBinding;
import com.prilania.base.ui.mime.player.LocalPlayerActivity;
import com.prilania.base.utils.DimenUtil;
import com.prilania.base.utils.PreferenceUtil;

import org.apache.commons.io.FilenameUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Subclasses supply only the MIME type to query and the preference key of the private list.
 */
public abstract class AlbumMediaFragment extends BaseFragment<FraAlbumMediaBinding, BasePresenter> {

    /**
     * Passed to the adapter in initView; each edit to it is followed by notifyDataSetChanged.
     */
    public List<String> filePathList = new ArrayList<>();
    /**
     * Chooses both where the data comes from and what the first menu option does.
     */
    public boolean isPrivate = false;
    private int spanCount = 3;
    public MediaAdapter mediaAdapter;

    public AlbumMediaFragment(boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    @Override
    public void initView() {
        // The same spanCount feeds the layout and the spacing decoration, so the 8 dp gaps line up
        // with the columns.
        binding.recycler.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        binding.recycler.addItemDecoration(
                new GridSpacingItemDecoration(spanCount, DimenUtil.dp2px(mContext, 8), false));
        mediaAdapter = new MediaAdapter(filePathList);
        binding.recycler.setAdapter(mediaAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is rebuilt on every resume, so it follows the current stored private list and
        // the files on disk.
        loadData();
    }

    public abstract String getPreferenceKey();

    private void loadData() {
        // The private list is read at once; the public list arrives later in loadPublicData's
        // callback.
        if (isPrivate) {
            List<String> all = loadPrivateData();
            filePathList.clear();
            filePathList.addAll(all);
            mediaAdapter.notifyDataSetChanged();
        } else {
            loadPublicData();
        }
    }

    public abstract int getMimeType();

    @Override
    public int onSetLayoutId() {
        return R.layout.fra_album_media;
    }

    @Override
    public void onClickCallback(View view) {

    }

    @Override
    public void bindEvent() {
        mediaAdapter.setListener(new MediaAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(ImageView imageView, String path) {
                // Uses the MIME type from the file extension: image types open an in-place preview
                // and everything else, an unknown extension included, opens the player.
                String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(FilenameUtils.getExtension(path));
                if (type != null && type.contains("image")) {
                    previewImage(imageView, path);
                } else {
                    previewVideo(path);
                }
            }

            @Override
            public void onMoreClick(String path) {
                showMoreOptions(path);
            }
        });
    }

    public void previewImage(ImageView imageView, String path) {
        new XPopup.Builder(getContext())
                .asImageViewer(
                        imageView,
                        path,
                        new SmartGlideImageLoader()
                )
                .show();
    }

    public void previewVideo(String path) {
        Intent intent = new Intent(mContext, LocalPlayerActivity.class);
        intent.putExtra(LocalPlayerActivity.EXTRA_VIDEO_URL, path);
        startActivity(intent);
    }

    private void showMoreOptions(String path) {
        // The first option flips with the mode, but its position stays 0, which onSelect relies
        // on.
        String first = isPrivate ? "加入公开相册" : "加入私密相册";
        new XPopup.Builder(getContext())
                .asBottomList("", new String[]{first, "重命名", "删除"}, new OnSelectListener() {
                    @Override
                    public void onSelect(int position, String text) {
                        // Positions follow the array order: 0 move, 1 rename, 2 delete.
                        switch (position) {
                            case 0:
                                moveToAnotherAlbum(path);
                                break;
                            case 1:
                                renameFile(path);
                                break;
                            case 2:
                                deleteFile(path);
                                break;
                        }
                    }
                })
                .show();
    }

    private void renameFile(String path) {
        File originalFile = new File(path);
        new XPopup.Builder(getContext())
                .asInputConfirm("", "请输入名称。", FilenameUtils.getBaseName(path), new OnInputConfirmListener() {
                    @Override
                    public void onConfirm(String newName) {
                        File parent = originalFile.getParentFile();
                        if (parent.exists()) {
                            // The new name keeps the old extension and is trimmed, e.g. "/a/b.jpg"
                            // with input " cat " becomes "/a/cat.jpg".
                            File newFile = new File(parent, newName.trim() + "." + FilenameUtils.getExtension(path));
                            // If the file is missing or renameTo fails, nothing is updated and no
                            // message is shown.
                            if (originalFile.exists() && originalFile.renameTo(newFile)) {
                                // A private path's stored entry follows the rename, so the file
                                // stays in the private album.
                                if (isPrivate) {
                                    List<String> stored = PreferenceUtil.getList(mContext, getPreferenceKey(), String.class);
                                    Collections.replaceAll(stored, path, newFile.getAbsolutePath());
                                    PreferenceUtil.setList(mContext, getPreferenceKey(), stored);
                                }
                                // Replaced in place, so the item keeps its position in the grid.
                                filePathList.set(filePathList.indexOf(path), newFile.getAbsolutePath());
                                mediaAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                })
                .show();
    }

    private void deleteFile(String path) {
        new XPopup.Builder(getContext())
                .asConfirm("", "确认删除吗？", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        File file = new File(path);
                        if (file.exists()) {
                            file.delete();
                        }
                        // The path leaves the grid whether or not the file existed; a private
                        // entry stays stored, but loadPrivateData skips it once the file is gone.
                        filePathList.remove(path);
                        mediaAdapter.notifyDataSetChanged();
                    }
                })
                .show();
    }

    /**
     * Batch form of the single-path move below, applied to the adapter's selected paths.
     */
    public void moveToAnotherAlbum() {
        List<String> selectedList = mediaAdapter.getSelectedList();
        if (isPrivate) {
            // Dropping paths from the private list is enough to return them to the public album,
            // whose query excludes only stored private paths.
            PreferenceUtil.removeAll(mContext, getPreferenceKey(), String.class, selectedList);
        } else {
            // Prepending puts the new paths at the front of the private list, so they show first
            // there.
            PreferenceUtil.prependAll(mContext, getPreferenceKey(), String.class, selectedList);
        }
        filePathList.removeAll(selectedList);
        mediaAdapter.notifyDataSetChanged();
    }

    private void moveToAnotherAlbum(String path) {
        // Same rule as the batch move: the stored list alone decides membership.
        if (isPrivate) {
            PreferenceUtil.remove(mContext, getPreferenceKey(), String.class, path);
        } else {
            PreferenceUtil.prepend(mContext, getPreferenceKey(), String.class, path);
        }
        // The path leaves the current grid at once; the other album shows it on its next load.
        filePathList.remove(path);
        mediaAdapter.notifyDataSetChanged();
    }

    public void onDataInitialized() {
        // Only redraws the grid; it does not reload any data.
        mediaAdapter.notifyDataSetChanged();
    }

    /**
     * Stored paths whose file is missing or empty are skipped. Below API 24 the stored list is
     * returned unfiltered.
     */
    public List<String> loadPrivateData() {
        // For example, stored paths [a, b, c] where b is missing and c is zero bytes give [a].
        List<String> all = PreferenceUtil.getList(mContext, getPreferenceKey(), String.class);
        List<String> listAll = all;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            listAll = all.stream().filter(path -> {
                File file = new File(path);
                return file.exists() && file.length() > 0;
            }).collect(Collectors.toList());
        }
        return listAll;
    }

    public void loadPublicData() {
        showLoadingDialog();
        PictureSelector.create(this)
                .dataSource(getMimeType())
                .obtainMediaData(new OnQueryDataSourceListener<LocalMedia>() {
                    @Override
                    public void onComplete(List<LocalMedia> result) {
                        // The loading dialog opened in loadPublicData is closed as soon as the
                        // query returns.
                        hideLoadingDialog();
                        List<String> listAll = null;
                        // The grid is updated only on API 24 and above; below that it keeps its
                        // previous contents.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            List<String> privateList = loadPrivateData();
                            // Maps each result to its real path, then drops files no longer on
                            // disk and paths in the private list, so no file shows in both albums.
                            listAll = result.stream().map(LocalMedia::getRealPath)
                                    .filter(path -> {
                                        File file = new File(path);
                                        return file.exists() && !privateList.contains(path);
                                    }).collect(Collectors.toList());
                            filePathList.clear();
                            filePathList.addAll(listAll);
                            mediaAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

}
