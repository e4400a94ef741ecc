/*
 * Opens the options popup for one folder row. On click it takes the folder at the stored position
 * from the adapter's folder list and anchors a popup to the row's menu button. It then inflates
 * the menu and hands choices to a new FolderMenuItemListener built from this listener and that
 * folder.
 */
package app.gallery.actions;

import android.view.View;
import android.widget.PopupMenu;

import app.model.FolderItem;

import com.lanbetec.galleryapp.R;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class FolderPopupClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    /**
     * Kept for the properties action, separate from the menu button the popup is anchored to.
     */
    public final View anchorView;
    public final FolderViewHolder controller;
    public final int position;

    public FolderPopupClickListener(FolderAdapter folderAdapter, int i, FolderViewHolder folderHolderController, View view) {
        this.adapter = folderAdapter;
        this.position = i;
        this.controller = folderHolderController;
        this.anchorView = view;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<FolderItem> arrayList = this.adapter.getmediaFolders();
        // A null folder list raises the uninitialized-property error below instead of showing a
        // menu.
        if (arrayList != null) {
            Object obj = arrayList.get(this.position);
            Intrinsics.checkExpressionValueIsNotNull(obj, "this.mediaFolders[position]");
            FolderItem folderItem = (FolderItem) obj;
            PopupMenu popupMenu = new PopupMenu(this.adapter.getActivity(), this.controller.getMenuButton());
            popupMenu.getMenuInflater().inflate(R.menu.custom_popup, popupMenu.getMenu());
            popupMenu.setOnMenuItemClickListener(new FolderMenuItemListener(this, folderItem));
            popupMenu.show();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mediaFolders");
        throw null;
    }
}
