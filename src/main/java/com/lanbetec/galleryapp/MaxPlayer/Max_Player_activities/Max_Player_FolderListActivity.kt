/*
 * Lists the device's video or audio folders, chosen by the MEDIA_TYPE extra, by reading every
 * matching MediaStore row and grouping the files under their parent directory. loadMedia queries
 * the store and hands the cursor to buildFolders, which builds two index-aligned lists, the
 * folders and each folder's files, and gives both to FolderAdapter for the grid. The load runs in
 * onCreate and again in onResume, and the refresh menu item reruns it; folderAdapter exists only
 * once a load has found at least one folder. Taps open a folder's file list in another activity,
 * long presses open a per-folder popup menu, and the options menu searches and sorts the adapter's
 * folders.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.facebook.ads.z

import app.ads.AdsHelper
import app.dialog.FolderPropertiesDialog
import app.gallery.actions.FolderAdapter
import app.media.listeners.AdEventListener
import app.media.listeners.CaseInsensitiveNameComparator
import app.media.listeners.CaseInsensitiveNameReverseComparator
import app.media.listeners.DeleteFolderListener
import app.media.listeners.FolderMenuItemClickListener
import app.media.listeners.FolderSearchListener
import app.media.listeners.FolderSizeComparator
import app.media.listeners.RenameFolderListener
import app.menu.MediaMenuFactory
import app.model.FileInfo
import app.model.FolderItem

import app.media.listeners.Selectable as ItemSelectionListener

import com.lanbetec.galleryapp.R

import unnamed.FolderListClickListener

import java.io.Serializable

/**
 * Deprecation warnings are silenced for managedQuery, stopManagingCursor and the other deprecated
 * calls this screen makes.
 */
@Suppress("DEPRECATION")
class Max_Player_FolderListActivity : AppCompatActivity(), ItemSelectionListener {

    /**
     * Grid position put back after each rebuild; buildFolders uses it only when it is above 0 and
     * below the folder count.
     */
    var selectedIndex: Int = 0
    /**
     * Cursor of the latest load, managed by the activity; loadMedia closes it before querying
     * again.
     */
    private var mediaCursor: Cursor? = null
    lateinit var folderListView: GridView
    lateinit var folderType: String
    lateinit var folderAdapter: FolderAdapter
    lateinit var myToolbar: Toolbar
    var allButton: ImageView? = null
    /**
     * mediaFolders[i] describes the folder whose files sit in folderItems[i]; buildFolders keeps
     * both lists the same length.
     */
    var mediaFolders: ArrayList<FolderItem>? = null
    var folderItems: ArrayList<ArrayList<FileInfo>> = ArrayList()
    private var extras: Bundle? = null
    /**
     * Row count of the latest query; zero skips the grouping loop.
     */
    private var itemCount: Int = 0
    var selectedName: String? = null
    /**
     * Built once and reattached to the grid after every rebuild.
     */
    private val itemClickListener = FolderItemClickListener()
    private val itemLongClickListener = FolderItemLongClickListener()
    private var galleryButton: ImageView? = null
    private var albumButton: ImageView? = null


    /**
     * Picks the store by whether folderType contains "video", so "video" queries videos while
     * "audio", or any other text, queries audio. It requests id, path, name, size and duration for
     * every file, then regroups.
     */
    fun loadMedia() {
        // The cursor of the previous load is read through already: it is released, not kept.
        mediaCursor?.let { stopManagingCursor(it); it.close() }
        if (folderType.contains("video")) {
            myToolbar.title = "Video Folders"
            System.gc()
            mediaCursor = managedQuery(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    arrayOf<String>("_id", "_data", "_display_name", "_size", MediaStore.Video.Media.DURATION),
                    null,
                    null,
                    null)

            itemCount = mediaCursor!!.count

        } else {
            // The audio title is set only from Lollipop on; below that the toolbar keeps its
            // earlier title.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) myToolbar.title = "Audio Folders"
            System.gc()
            mediaCursor = managedQuery(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                    arrayOf<String>("_id", "_data", "_display_name", "_size", MediaStore.Audio.Media.DURATION),
                    null,
                    null,
                    null)

            itemCount = mediaCursor!!.count

        }
        buildFolders()
    }


    /**
     * Walks the cursor forward from its current position, so it needs the fresh cursor loadMedia
     * just made; on a cursor already read to the end it finds no rows and shows the empty message.
     */
    fun buildFolders() {
        try {
            // New lists on each call, so a reload never mixes in folders from an earlier one.
            folderItems = java.util.ArrayList()
            mediaFolders = java.util.ArrayList()
            Log.e("yes_null", mediaCursor.toString())
            if (mediaCursor != null && itemCount > 0) {
                // Always equals mediaFolders.size before a new folder is added, so the new file
                // list lands at the same index as its folder.
                var currentItemIndex = 0
                while (mediaCursor!!.moveToNext()) {
                    var mediaItem = FolderItem()
                    var mediaFile = FileInfo()
                    if (folderType.contains("video")) {
                        Log.e("yes_null", "yes_video")
                    }

                    val path = mediaCursor!!.getString(mediaCursor!!.getColumnIndex(MediaStore.MediaColumns.DATA))
                    val displayName = mediaCursor!!.getString(mediaCursor!!.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
                    val id = mediaCursor!!.getInt(mediaCursor!!.getColumnIndex(MediaStore.MediaColumns._ID))
                    mediaFile.size = mediaCursor!!.getLong(mediaCursor!!.getColumnIndex(MediaStore.MediaColumns.SIZE))
                    // Both projections request the same "duration" column, so the video constant
                    // also finds it in the audio cursor.
                    val durationIndex = mediaCursor!!.getColumnIndex(MediaStore.Video.Media.DURATION)
                    mediaFile.duration = mediaCursor!!.getInt(durationIndex)
                    mediaFile.fileName = displayName
                    mediaFile.filePath = path
                    // Strips "/name" from the full path to get the folder:
                    // "/storage/emulated/0/Movies/a.mp4" with name "a.mp4" gives
                    // "/storage/emulated/0/Movies".
                    mediaItem.path = path.replace("/$displayName", "")
                    mediaFile.folderPath = mediaItem.path!!
                    mediaItem.name = path
                    // The last segment of the folder path becomes the label, "Movies" in the
                    // example above; the file's title gets that folder label, not its own name.
                    val offset = mediaItem.path!!.lastIndexOf("/")
                    mediaItem.displayName = mediaItem.path!!.substring(offset + 1)
                    mediaFile.title = mediaItem.displayName!!
                    // Linear search by folder path: a second file
                    // "/storage/emulated/0/Movies/b.mp4" finds index 0 and joins that folder
                    // instead of adding a new one.
                    val folderIndex = mediaFolders!!.indexOfFirst { it.path == mediaItem.path }
                    if (folderIndex >= 0) {
                        mediaItem = mediaFolders!![folderIndex]
                        // Totals for an existing folder: sortOrder goes up once per file after the
                        // first, and the file's size and duration are added.
                        mediaItem.sortOrder = mediaItem.sortOrder + 1
                        mediaItem.size = mediaItem.size + mediaFile.size
                        mediaItem.duration = mediaItem.duration + mediaFile.duration
                        folderItems[folderIndex].add(mediaFile)
                    } else {
                        // First file of a new folder: a new file list is appended, and the folder
                        // starts from this file's size and duration.
                        folderItems.add(java.util.ArrayList())
                        folderItems[currentItemIndex].add(mediaFile)
                        currentItemIndex++
                        mediaItem.size = mediaItem.size + mediaFile.size
                        mediaItem.duration = mediaItem.duration + mediaFile.duration
                        mediaFolders!!.add(mediaItem)
                    }
                }
            }
            // Builds a new adapter over both lists on each load that found folders; with none, the
            // grid is hidden, the empty message shown, and folderAdapter stays as it was, possibly
            // unset.
            if (mediaFolders != null && mediaFolders!!.size > 0) {
                findViewById<TextView>(R.id.empty_message).visibility = View.GONE
                folderListView.visibility = View.VISIBLE
                folderAdapter = FolderAdapter(this, R.layout.max_palyer_folder_list_item, mediaFolders!!, folderType, folderItems)
                folderListView.adapter = folderAdapter

                // Restore the previously selected folder position
                if (selectedIndex > 0 && selectedIndex < mediaFolders!!.size) {
                    folderListView.setSelection(selectedIndex)
                }
                folderListView.onItemClickListener = itemClickListener
            } else {
                folderListView.visibility = View.GONE
                findViewById<TextView>(R.id.empty_message).visibility = View.VISIBLE
            }
        } catch (e: Exception) {
            Log.e("runtimevideo", e.toString())
        }

    }


    /**
     * Opens the tapped folder in Max_Player_VideoListActivity with its name, path and files under
     * request code 1002; any exception is logged and nothing opens.
     */
    inner class FolderItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
            try {
                val folder = folderAdapter.getItem(position)!!
                val intent = Intent(this@Max_Player_FolderListActivity, Max_Player_VideoListActivity::class.java)
                // The ad check runs on every tap, before the list activity starts.
                showAd()
                Log.e("foldername", folder.displayName)
                intent.putExtra("FOLDER_NAME", folder.displayName)
                intent.putExtra("FOLDER_PATH", folder.path)
                Log.e("folderpath", folder.path)
                intent.putExtra("check", "Kotlin")
                // The shown folder's files are found by path, as sorting or searching reorders
                // the adapter's list only; the file list travels as a Serializable extra.
                intent.putExtra("FOLDER_ITEMS", folderAdapter.filesOf(folder) as Serializable)
                Log.e("folderitem", folderAdapter.filesOf(folder).toString())
                startActivityForResult(intent, 1002)
            } catch (e: Exception) {
                Log.e("catchhh", e.toString())
            }

        }
    }

    /**
     * Builds, without showing, a confirm dialog whose message names the media type, e.g. "Do you
     * want to delete all video in this folder?"; Delete hands folder and position to
     * DeleteFolderListener.
     */
    fun createDeleteDialog(folder: FolderItem, position: Int): AlertDialog {
        val builder = AlertDialog.Builder(this)
        builder.setTitle("Delete")
        builder.setMessage("Do you want to delete all " + folderType + " in this folder?\n " + folder.displayName)
        builder.setPositiveButton("Delete", DeleteFolderListener(this, position, folder))
        builder.setNegativeButton("cancel", CancelClickListener())
        return builder.create()
    }

    fun showRenameDialog(folder: FolderItem, position: Int) {
        val editText = EditText(this)
        // Parent of the folder: "/storage/emulated/0/Movies" gives "/storage/emulated/0", which
        // RenameFolderListener receives.
        val offset = folder.path!!.lastIndexOf("/")
        val parentPath = folder.path!!.substring(0, offset)
        val renameDialog = MediaMenuFactory().createRenameDialog(this, folder.displayName!!, editText)
        // Shown first because an AlertDialog creates its buttons only when shown; getButton before
        // show returns null.
        renameDialog.show()
        // Moves the cursor to the end of whatever text the dialog put in the field.
        editText.setSelection(editText.text.length)
        val buttonOk = renameDialog.getButton(DialogInterface.BUTTON_POSITIVE)
        // Setting the button's own listener replaces the dialog's built-in handler, which would
        // dismiss it on every tap; RenameFolderListener is given the dialog itself.
        buttonOk.setOnClickListener(RenameFolderListener(this, editText, parentPath, folder, position, renameDialog))
    }

    /**
     * Inflates the folder menu and restyles the search view by looking up its inner views by id;
     * typed queries go to FolderSearchListener.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.folders_menu, menu)

        val itemSearch = menu.findItem(R.id.listsearch1)
        val searchView = itemSearch.actionView as SearchView
        searchView.setIconifiedByDefault(true)


        val searchIcon = searchView.findViewById<View>(R.id.search_button) as ImageView
        searchIcon.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.fvp_ic_search_black_24dp))


        val cancelIcon = searchView.findViewById<View>(R.id.search_close_btn) as ImageView
        cancelIcon.setImageResource(R.drawable.fvp_ic_close)


        val textView = searchView.findViewById<View>(R.id.search_src_text) as EditText
        textView.setTextColor(Color.parseColor("#000000"))
        textView.setHintTextColor(Color.parseColor("#000000"))
        searchView.setOnQueryTextListener(FolderSearchListener(this))

        return true
    }

    /**
     * Each handled item returns true. Sorts run inside try because folderAdapter is unset until a
     * load has found a folder, and the resulting exception is caught.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.listrefresh -> {
                try {
                    // Repeats the full query and regrouping; failures are ignored.
                    loadMedia()

                } catch (e: Exception) {
                }

                return true
            }
            R.id.menu_desc -> {
                try {
                    // Sorts the folders the grid shows; a failure is only logged, leaving the order
                    // unchanged.
                    folderAdapter.sort(CaseInsensitiveNameReverseComparator.instance)
                } catch (sort: Exception) {
                    try {
                        Log.e("sorting", sort.toString())
                    } catch (e: Exception) {
                    }

                }
                try {
                    item.isCheckable = true
                    item.isChecked = true
                } catch (e: Exception) {
                }
                return true
            }
            R.id.menu_name -> {
                try {
                    folderAdapter.sort(CaseInsensitiveNameComparator.instance)
                } catch (name: Exception) {
                    try {
                        Log.e("textchnge", name.toString())
                    } catch (e: Exception) {
                    }

                }
                try {
                    item.isCheckable = true
                    item.isChecked = true
                } catch (e: Exception) {
                }
                return true
            }
            R.id.menu_size -> {
                try {
                    // Sorting and checking share one try here, so a failed sort also leaves the
                    // item unchecked.
                    folderAdapter.sort(FolderSizeComparator.instance)
                    item.isCheckable = true
                    item.isChecked = true
                } catch (e: Exception) {
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Closes the delete dialog when cancel is pressed.
     */
    inner class CancelClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()

            } catch (e: Exception) {
            }

        }
    }

    /**
     * Runs only when AdsHelper reports a network; builds a z from the fb_full string, attaches an
     * AdEventListener to it and calls a().
     */
    fun showAd() {
        val isNetworkAvail = AdsHelper.isNetworkAvailable(applicationContext);
        if (isNetworkAvail) {
            val ad = z(this, getResources().getString(R.string.fb_full));
            ad.g = AdEventListener(ad);
            ad.a();
        }
    }

    /**
     * Gives the menu listener the folder at this position in the adapter's current order, which
     * sorting may have changed; errors are ignored and no menu appears.
     */
    fun showPopupMenu(anchor: View, position: Int) {
        try {
            val popup = MediaMenuFactory().createPopupMenu(this, anchor)
            val folder = folderAdapter.getItem(position)!!
            popup.setOnItemClickListener(FolderMenuItemClickListener(this, folder, position, popup))
            popup.show()
        } catch (e: Exception) {
        }

    }

    inner class FolderItemLongClickListener : AdapterView.OnItemLongClickListener {

        override fun onItemLongClick(parent: AdapterView<*>, view: View, position: Int, id: Long): Boolean {

            try {
                showPopupMenu(view, position)
            } catch (e: Exception) {
            }

            // Returning true consumes the long press, so no item click follows it.
            return true
        }
    }


    fun openFolder(folder: FolderItem) {
        val folderDetailsDialog = FolderPropertiesDialog(this, folder)
    }


    /**
     * Finishes this screen directly instead of using the default back handling.
     */
    override fun onBackPressed() {
        finish()
    }

    @TargetApi(Build.VERSION_CODES.M)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_max_palyer_folder_list)
        setupToolbar()
        // The four bottom buttons share FolderListClickListener, told apart by the numbers 0 to 3.
        findViewById<ImageView>(R.id.img_video).setOnClickListener(FolderListClickListener(0, this))
        galleryButton = findViewById<ImageView>(R.id.img_gallery)
        albumButton = findViewById<ImageView>(R.id.img_album)
        val relativeLayout = findViewById<RelativeLayout>(R.id.rl_ads)
        AdsHelper.loadFacebookBanner(applicationContext, relativeLayout)

        val typeface = Typeface.createFromAsset(applicationContext.assets, "CircularStd-Medium.otf")

        val textVideo = findViewById<TextView>(R.id.txt_video)
        val textAlbum = findViewById<TextView>(R.id.txt_album)
        val textGallery = findViewById<TextView>(R.id.txt_gallery)
        val textAll = findViewById<TextView>(R.id.txt_all)

        textVideo.setTypeface(typeface)
        textAlbum.setTypeface(typeface)
        textGallery.setTypeface(typeface)
        textAll.setTypeface(typeface)

        val bannerLayout = findViewById<LinearLayout>(R.id.ban)

        allButton = findViewById<ImageView>(R.id.img_all_click)
        allButton!!.setOnClickListener(FolderListClickListener(1, this))
        galleryButton!!.setOnClickListener(FolderListClickListener(2, this))
        albumButton!!.setOnClickListener(FolderListClickListener(3, this))


        val prefs = getSharedPreferences("YOUR_PREF_NAME", Context.MODE_PRIVATE)
        val restoredText = prefs.getInt("SNOW_DENSITY", 0)


        val intent = intent
        extras = intent.extras
        // The launching intent must carry extras or this throws; with extras but no MEDIA_TYPE,
        // the screen lists videos.
        folderType = extras!!.getString("MEDIA_TYPE", "video")
        folderListView = findViewById(R.id.folderListView)
        folderListView.setTextFilterEnabled(true)
        val selectall = findViewById<LinearLayout>(R.id.selectall)
        val rename = findViewById<LinearLayout>(R.id.rename)
        // First load; onResume, which follows, loads again and closes this cursor.
        this.loadMedia()
        folderListView.onItemLongClickListener = itemLongClickListener


    }

    /**
     * Reloads on each return to the screen, so changes made in other screens show up in the
     * counts.
     */
    override fun onResume() {
        super.onResume()
        loadMedia()
    }

    /**
     * Makes the toolbar the action bar and sets a 100-pixel title margin on the start side.
     */
    @SuppressLint("NewApi")
    fun setupToolbar() {
        myToolbar = findViewById(R.id.my_toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar
        myToolbar.setTitleMargin(100, 0, 0, 0)
        myToolbar.setPaddingRelative(0, 0, 0, 0)


    }

    /**
     * Returns true when the write permission is held or the device is below API 23; otherwise it
     * starts the request with code 1 and returns false, so the outcome arrives only later.
     */
    fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 1)
            false
        } else true
    }
}
