/*
 * Shows one folder's videos in a list that can be sorted, searched, opened and managed through a
 * long-press menu. onCreate takes the list either from a static field of GetAllVideoActivity or
 * from a Serializable intent extra. loadVideos then sorts it by title and binds a fresh
 * VideoListAdapter, and each sort option likewise reorders videoList and replaces the adapter. A
 * tap hands the adapter's list and the position to the player screen, while a long press opens a
 * popup menu handled by PopupItemClickListener. Copy and move keep the chosen file in pickedFile
 * and pickedName, set through the companion, until onActivityResult brings back the target folder.
 */
package com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.widget.Toast
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.media.MediaMetadataRetriever
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.SimpleAdapter

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import app.ads.AdsHelper
import com.lanbetec.galleryapp.AllVideo.GetAllVideoActivity
import app.gallery.actions.VideoListAdapter
import app.model.MediaDetails
import app.model.FileInfo as Max_Player_MediaFile
import app.dialog.FilePropertiesDialog
import app.menu.MediaMenuFactory
import app.media.listeners.DeleteVideoClickListener
import app.media.listeners.ItemClickListener as PopupItemClickListener
import app.media.listeners.MediaNameComparator
import app.media.listeners.MediaTitleComparator
import app.media.listeners.PathComparator
import app.media.listeners.RenameClickListener
import app.media.listeners.VideoSearchListener
import com.lanbetec.galleryapp.R

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

class Max_Player_VideoListActivity : AppCompatActivity() {
    lateinit var videoListView: ListView
    /**
     * Filled only through addVideoPath.
     */
    private var videoPaths: ArrayList<String>
    private val itemClickListener = ItemClickListener()
    private val itemLongClickListener = ItemLongClickListener()
    private lateinit var myToolbar: androidx.appcompat.widget.Toolbar
    /**
     * The row that loadVideos selects again; it is applied only when it is above 0 and below the
     * list size.
     */
    var scrollPosition: Int = 0
    var videoList: ArrayList<Max_Player_MediaFile> = ArrayList()
    /**
     * Empty until onCreate reads the first video's title; onResume puts it on the toolbar.
     */
    private var title: String = ""
    lateinit var videoListAdapter: VideoListAdapter

    /**
     * Sorts videoList in place and binds a new adapter to it; the menu item is checked to show the
     * active order.
     */
    fun sortAscending(item: MenuItem) {
        item.isCheckable = true
        item.isChecked = true
        Collections.sort(videoList, MediaNameComparator.instance)
        videoListAdapter = VideoListAdapter(this, R.layout.max_palyer_video_list_item, videoList)
        videoListView.adapter = videoListAdapter
    }
    fun renameVideo(videoFile: Max_Player_MediaFile, position: Int) {
        val input = EditText(this)

        var oldName = videoFile.fileName!!
        val oldName2 = videoFile.fileName!!
        val idx = oldName2.lastIndexOf('.')

        // Cuts off the extension, so "clip.v2.mp4" becomes "clip.v2". A name with no dot stays
        // whole.
        if (idx >= 0) oldName = oldName.substring(0, idx)

        val dialog = MediaMenuFactory().createRenameDialog(this, oldName, input)

        // Puts the cursor at the end of whatever text input holds.
        input.setSelection(input.text.length)
        dialog.show()
        // getButton returns null until the dialog is shown, so show must come first. Setting the
        // listener directly on the button replaces the dialog's own handler, so a click no longer
        // dismisses the dialog by itself.
        val button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
        button.setOnClickListener(RenameClickListener(this, input, videoFile, oldName, position, dialog))
    }

    // The file chosen for "Copy to" / "Move to", acted on when the folder picker answers.
    private var pickedFile: File? = null
    /**
     * onActivityResult dereferences this whenever pickedFile is set, so both must be stored
     * together.
     */
    private var pickedName: String? = null

    /**
     * These static entry points store the pick on the given activity; onActivityResult reads both
     * values.
     */
    companion object {
        @JvmStatic
        fun handlePath(activity: Max_Player_VideoListActivity, path: String) {
            activity.pickedName = path
        }

        @JvmStatic
        fun handleFile(activity: Max_Player_VideoListActivity, file: File) {
            activity.pickedFile = file
        }
    }

    /** 101 copies, 102 moves the picked file into the folder the picker returns under "data". */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val folder = data?.getStringExtra("data")
        val source = pickedFile
        // Returns on any other request code, a cancelled pick, a missing folder extra, or no
        // picked file.
        if ((requestCode != 101 && requestCode != 102) || resultCode != RESULT_OK || folder == null || source == null) return
        // The target is pickedName resolved under the returned folder.
        val target = File(folder, pickedName!!)
        try {
            // copyTo does not overwrite, so an existing target throws and lands in the catch, as
            // does any I/O error; nothing is deleted in that case.
            source.copyTo(target)
            sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(target)))
            // A move is a copy followed by deleting the source: its MediaStore row, the file
            // itself, and its entries in both videoList and the adapter's list, which are cleared
            // separately.
            if (requestCode == 102) {
                contentResolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "_data=?", arrayOf(source.path))
                source.delete()
                videoList.removeAll { it.filePath == source.path }
                videoListAdapter.getVideoList().removeAll { it.filePath == source.path }
                videoListAdapter.notifyDataSetChanged()
            }
            Toast.makeText(this, (if (requestCode == 101) "Copied to: " else "Moved to: ") + folder, Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this, "Could not copy: " + e.message, Toast.LENGTH_SHORT).show()
        }
    }

    init {
        videoPaths = ArrayList()
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_max_palyer_video_list)
        setupToolbar()
        var adlayout:RelativeLayout = findViewById(R.id.rl_ads)
        AdsHelper.loadNativeAd(applicationContext, adlayout)
        val nativeAdContainer = findViewById<LinearLayout>(R.id.banvideo)
        // title is still empty at this point; onResume sets the real one after onCreate has read
        // it below.
        myToolbar.setTitle(title)
        // The "check" extra must be present or the !! throws. "Java" copies
        // GetAllVideoActivity.folderItems; any other value replaces videoList with the
        // deserialized FOLDER_ITEMS extra.
        if (intent.getStringExtra("check")!! == "Java") {
        videoList.addAll(GetAllVideoActivity.folderItems)
        } else {
        videoList = intent.getSerializableExtra("FOLDER_ITEMS") as ArrayList<Max_Player_MediaFile>
        }
        Log.e("videolistnext",videoList.toString())
        // an empty list is handled by loadVideos, which closes the screen
        if (videoList.isNotEmpty()) {
            title = videoList[0].title!!
        }
        // Must be assigned before loadVideos, which binds the adapter to it.
        videoListView = findViewById(R.id.PhoneVideoList) as ListView

        loadVideos()

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.video_menu, menu)
        val searchItem = menu.findItem(R.id.listsearch1)
        val searchView = searchItem.actionView as SearchView
        searchView.setIconifiedByDefault(true)
        // The SearchView's own icon, close button and text field are found by their appcompat view
        // ids and restyled; typed queries go to VideoSearchListener.
        val searchIcon = searchView.findViewById(R.id.search_button) as ImageView
        var searchIcondra: Drawable? = ContextCompat.getDrawable(this, R.drawable.fvp_ic_search_black_24dp)
        searchIcon.setImageDrawable(searchIcondra)
        val closeButtonImage = searchView.findViewById(R.id.search_close_btn) as ImageView
        closeButtonImage.setImageResource(R.drawable.fvp_ic_close)
        val searchEditText = searchView.findViewById(R.id.search_src_text) as EditText
        searchEditText.setTextColor(Color.parseColor("#000000"))
        searchEditText.setHintTextColor(Color.parseColor("#000000"))
        searchView.setOnQueryTextListener(VideoSearchListener(this))

        return true
    }
    /**
     * Every handled item swallows exceptions and returns true, so a failing action stays silent
     * and the item is still consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // setSupportActionBar routes the toolbar's navigation arrow here.
            android.R.id.home -> {
                try {
                    onBackPressed()
                } catch (ex: Exception) {
                 }
                return true
            }
            // Refresh re-sorts and rebinds the in-memory videoList; it reads nothing new from
            // storage.
            R.id.listrefresh -> {
                try {
                    loadVideos()
                } catch (ex: Exception) {

                }
                return true
            }
            R.id.menu_asc -> {
                try {
                    sortAscending(item)
                } catch (ex: Exception) {

                }
                return true
            }
            R.id.menu_desc -> {
                try {
                    item.isCheckable = true
                    item.isChecked = true
                    // Reverses the current order rather than sorting: after an ascending sort this
                    // gives descending, and a second tap restores ascending.
                    Collections.reverse(videoList)
                    videoListAdapter = VideoListAdapter(this, R.layout.max_palyer_video_list_item, videoList)
                    videoListView.adapter = videoListAdapter

                } catch (ex: Exception) {

                }
                return true
            }
            // Name order shares sortAscending with menu_asc.
            R.id.menu_name -> {
                try {
                    sortAscending(item)
                } catch (ex: Exception) {

                }
                return true
            }
            R.id.menu_size -> {
                try {
                    item.isCheckable = true
                    item.isChecked = true
                    sortBySize()
                } catch (ex: Exception) {

                }
                return true
            }


        }

        return super.onOptionsItemSelected(item)
    }
    /**
     * Delete goes to DeleteVideoClickListener with the file and its shown position; cancel only
     * closes the dialog.
     */
    fun createDeleteDialog(videoFile: Max_Player_MediaFile, position: Int): AlertDialog {
        return AlertDialog.Builder(this).setTitle("Delete")
                .setMessage(
                        "Do you want to delete following video?\n "
                                + videoFile.fileName
                )
                .setPositiveButton("Delete", DeleteVideoClickListener(this, videoFile, position))
                .setNegativeButton("cancel", DialogDismissListener())
                .create()
    }

    fun addVideoPath(videoFile: String) {
        Log.e("videofilee",videoFile)
        videoPaths.add(videoFile)
    }


    @SuppressLint("NewApi")
    fun setupToolbar() {
        myToolbar = findViewById(R.id.my_toolbar) as androidx.appcompat.widget.Toolbar
        myToolbar.navigationIcon = resources.getDrawable(R.drawable.ic_left_arrow)
        val drawable: Drawable = myToolbar.navigationIcon!!
        // SRC_ATOP tints the arrow's drawn pixels with the black colour while keeping its
        // transparent areas.
        drawable.setColorFilter(resources.getColor(R.color.black_color), PorterDuff.Mode.SRC_ATOP)
        myToolbar.setTitleTextColor(Color.parseColor("#483e47"))
        setSupportActionBar(myToolbar)
        supportActionBar


    }
    /**
     * Orders by PathComparator, sorting videoList in place and binding a new adapter like the
     * other sorts.
     */
    fun sortBySize() {
        Log.e("danavideolist",videoList.toString())
        Collections.sort(videoList, PathComparator.INSTANCE)
        Log.e("danavideolist1",videoList.toString())
        videoListAdapter = VideoListAdapter(this, R.layout.max_palyer_video_list_item, videoList)
        videoListView.adapter = videoListAdapter
        return
    }

    fun showPopupMenu(anchor: View, position: Int) {

        MediaMenuFactory()
        val popupMenu = ListPopupWindow(this)
        // Built fresh on each call; menu rows appear in the order they are added below.
        val mediaMenuItems = ArrayList<HashMap<String, String>>()
        if (mediaMenuItems.isEmpty()) {
            mediaMenuItems.clear()
            val map = HashMap<String, String>()
            map["item_title"] = "Properties"
            val map_rename = HashMap<String, String>()
            map_rename["item_title"] = "Rename"
            val map2 = HashMap<String, String>()
            map2["item_title"] = "Delete"
            val map_copyto = HashMap<String, String>()
            map_copyto["item_title"] = "Copy to"
            val map_moveto = HashMap<String, String>()
            map_moveto["item_title"] = "Move to"

            mediaMenuItems.add(map)
            mediaMenuItems.add(map_rename)
            mediaMenuItems.add(map2)
            mediaMenuItems.add(map_copyto)
            mediaMenuItems.add(map_moveto)
        }

        val adapter = SimpleAdapter(this@Max_Player_VideoListActivity, mediaMenuItems, R.layout.max_palyer_media_menu_item,
                arrayOf("item_title"), intArrayOf(R.id.item_text))

        popupMenu.anchorView = anchor
        popupMenu.setAdapter(adapter)
        val r = applicationContext.resources
        // Converts 130 dp to pixels with rounding: at density 2.0, 130 * 2 + 0.5 = 260.5 becomes
        // 260.
        val px = (130 * r.displayMetrics.density + 0.5f).toInt()
        popupMenu.width = px
        val popupWidth = popupMenu.width
        // Right-aligns the popup with the anchor row: a 1080 px row and a 260 px popup give an
        // offset of 820.
        popupMenu.horizontalOffset = anchor.width - popupWidth



        // position indexes the list as shown (sorted or searched). An invalid index throws, which
        // the long-click handler catches.
        val videoFile = videoListAdapter.getItem(position)!!

        popupMenu.setOnItemClickListener(PopupItemClickListener(this, videoFile, position, popupMenu))
        popupMenu.show()
    }

    override fun onPause() {
        super.onPause()
    }

    @SuppressLint("NewApi")
    override fun onResume() {
        super.onResume()
        myToolbar.setTitle(title)

    }

    /**
     * Finishes without calling super, then shows an interstitial; loadVideos also leaves the
     * screen through here.
     */
    override fun onBackPressed() {
        finish()
        AdsHelper.showInterstitial()
    }
    inner class ItemClickListener : AdapterView.OnItemClickListener {
        override fun onItemClick(parent: AdapterView<*>, v: View, position: Int, id: Long) {
            try
            {  AdsHelper.shareTarget = "All"
                Log.e("lastposition", position.toString())
                // The same position is sent under both ITEM_POSITION and newposition. It indexes
                // the adapter's list, which is also the list that is sent.
                val intent = Intent(this@Max_Player_VideoListActivity, Max_Player_VideoViewActivity::class.java)
                intent.putExtra("ITEM_POSITION", position)
                // The list as shown travels as a Serializable extra, so every item must be
                // serializable.
                intent.putExtra("FOLDER_ITEMS", videoListAdapter.getVideoList())
                intent.putExtra("newposition",position)
                startActivity(intent)
            }
            catch (ex:Exception){

            }

        }

    }
    fun loadVideos() {

        // An empty list ends the screen with result -1, the value of RESULT_OK.
        if (videoList.size <= 0) {
            setResult(-1)
            onBackPressed()
            return
        }
        // Every load re-sorts by MediaTitleComparator, so an order chosen from the menu is lost on
        // refresh.
        Collections.sort(videoList, MediaTitleComparator.instance)
        videoListAdapter = VideoListAdapter(this, R.layout.max_palyer_video_list_item, videoList)
        videoListView.adapter = videoListAdapter
        videoListView.setOnItemClickListener(itemClickListener)
        videoListView.onItemLongClickListener = itemLongClickListener
        // Restores the saved row only when it lies inside the list and is not already the top row.
        if (scrollPosition > 0 && scrollPosition < videoList.size) {
            videoListView.setSelection(scrollPosition)
        }
    }
    fun  showProperties(anchor: View, videoFile: Max_Player_MediaFile, position: Int) {

        val properties = MediaDetails()
        val mmr = MediaMetadataRetriever()
        // release runs in finally, so the retriever is freed even if setDataSource throws; the
        // exception then leaves this method.
        try {
            mmr.setDataSource(videoFile.filePath)
            val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
            val hight = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
            // The MediaDetails fields carry other values here: genre gets the resolution, for
            // example "1920 x 1080", artist gets the name, album the path, title the duration and
            // year the size.
            properties.genre = width + " x " + hight
        } finally {
            mmr.release()
        }
        properties.artist = videoFile.fileName!!
        properties.album = videoFile.filePath!!
        properties.title = MediaMenuFactory.formatDuration(videoFile.duration)
        properties.year = MediaMenuFactory.formatFileSize(videoFile.size)


        val dialog = FilePropertiesDialog(this, properties)
    }

    /**
     * Returns true below M or when write access is already granted. Otherwise it asks for write
     * access under code 1 and returns false.
     */
    fun checkWritePermission(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        , 1)
                return false
            }
        }
        return true
    }
    /**
     * Serves as the delete dialog's cancel button.
     */
    inner class DialogDismissListener : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, whichButton: Int) {

            dialog.dismiss()

        }

    }
    inner class ItemLongClickListener : AdapterView.OnItemLongClickListener {
        override fun onItemLongClick(
                adapterView: AdapterView<*>,
                arg1: View,
                position: Int,
                id: Long): Boolean {
            try
            {
                showPopupMenu(arg1, position)
            }
            catch (ex:Exception){

            }

            // Returning true consumes the long press so it does not also fire the item click. Menu
            // errors, including an out-of-range position, are swallowed above.
            return true
        }
    }
}
