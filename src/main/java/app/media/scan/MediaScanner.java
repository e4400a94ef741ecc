/*
 * Builds albums by walking each storage root. Construction loads the preferences and an exclusion
 * list: each root's "Android" folder plus the folders StorageLocator returns. getAlbums reads the
 * include-video setting, then recursively scans either visible folders or hidden and .nomedia
 * folders. addAlbum turns any folder with matching files into an Album whose cover is its newest
 * file. includeVideo is shared state that getAlbums sets before the scan reaches addAlbum.
 */
package app.media.scan;

import android.content.Context;

import app.media.Album;
import app.media.MediaItem;
import app.media.StorageLocator;
import app.media.model.DirectoryFilter;
import app.media.model.MediaFileFilter;
import app.media.model.MessageUtil;
import app.ui.AppPreferences;

import java.io.File;
import java.util.ArrayList;

public class MediaScanner
{
  /**
   * This is overwritten at the start of each getAlbums call, so the initial true matters only for
   * addAlbum calls made before any scan.
   */
  public boolean includeVideo = true;
  public AppPreferences settings;
  public ArrayList<File> excludedFolders;
  
  public MediaScanner(Context paramContext)
  {
    this.settings = AppPreferences.getInstance(paramContext);
    ArrayList<File> localArrayList = new ArrayList<File>();
    for (File localFile : MessageUtil.getStorageRoots(paramContext)) {
      // The excluded path is built from the root's path, so File.equals, which compares pathnames,
      // matches the same folder when it is listed under that root.
      localArrayList.add(new File(localFile.getPath(), "Android"));
    }
    localArrayList.addAll(StorageLocator.getInstance(paramContext).getFolders());
    this.excludedFolders = localArrayList;
  }
  
  public ArrayList<Album> getAlbums(Context paramContext, boolean hiddenOnly)
  {
    ArrayList<Album> localArrayList = new ArrayList<Album>();
    // The setting reads as false when it has never been stored.
    this.includeVideo = this.settings.preferences.getBoolean("set_include_video", false);
    if (hiddenOnly)
    {
      for (File localFile : MessageUtil.getStorageRoots(paramContext)) {
        collectNoMediaFolders(paramContext, localFile, localArrayList);
      }
    }
    else
    {
      for (File localFile : MessageUtil.getStorageRoots(paramContext)) {
        collectFolders(paramContext, localFile, localArrayList);
      }
    }
    return localArrayList;
  }
  
  public final void addAlbum(Context paramContext, File paramFile, ArrayList<Album> paramArrayList)
  {
    // The flag becomes the filter's isGridView argument: true accepts all extensions, and false
    // picks NO_VIDEO.
    File[] arrayOfFile = paramFile.listFiles(new MediaFileFilter(includeVideo));
    // listFiles returns null for a non-directory or on an I/O error, and an empty array when
    // nothing matches; neither case adds an album.
    if ((arrayOfFile != null) && (arrayOfFile.length > 0))
    {
      Album localAlbum = new Album(paramContext, paramFile.getAbsolutePath(), -1L, paramFile.getName(), arrayOfFile.length);
      // Starting at Long.MIN_VALUE makes the first file win even if its lastModified is 0, so a
      // non-empty folder always gets a cover.
      long l1 = Long.MIN_VALUE;
      File localNewestFile = null;
      for (File localFile : arrayOfFile)
      {
        // Strict > keeps the first of several files with the same time.
        if (localFile.lastModified() > l1)
        {
          l1 = localFile.lastModified();
          localNewestFile = localFile;
        }
      }
      if (localNewestFile != null) {
        localAlbum.setCover(new MediaItem(localNewestFile.getAbsolutePath(), localNewestFile.lastModified()));
      }
      paramArrayList.add(localAlbum);
    }
  }
  
  public final void collectFolders(Context paramContext, File paramFile, ArrayList<Album> paramArrayList)
  {
    // An excluded folder stops the walk, so neither it nor anything under it is scanned.
    if (!excludedFolders.contains(paramFile))
    {
      addAlbum(paramContext, paramFile, paramArrayList);
      File[] arrayOfFile = paramFile.listFiles(new DirectoryFilter());
      if (arrayOfFile != null)
      {
        for (File localFile : arrayOfFile)
        {
          // Hidden folders and folders holding a .nomedia file are skipped together with their
          // whole subtree here; collectNoMediaFolders is the scan that picks them up.
          if ((!excludedFolders.contains(localFile)) && (!localFile.isHidden()) && (!new File(localFile, ".nomedia").exists())) {
            collectFolders(paramContext, localFile, paramArrayList);
          }
        }
      }
    }
  }
  
  // only hidden folders or folders holding a .nomedia marker become albums here
  public final void collectNoMediaFolders(Context paramContext, File paramFile, ArrayList<Album> paramArrayList)
  {
    if (!excludedFolders.contains(paramFile))
    {
      File[] arrayOfFile = paramFile.listFiles(new DirectoryFilter());
      if (arrayOfFile != null)
      {
        for (File localFile : arrayOfFile)
        {
          if ((!excludedFolders.contains(localFile)) && ((new File(localFile, ".nomedia").exists()) || (localFile.isHidden()))) {
            addAlbum(paramContext, localFile, paramArrayList);
          }
          // Recursion runs for every non-excluded subfolder whether or not it was added, so a
          // hidden folder nested inside a plain one is still found.
          collectNoMediaFolders(paramContext, localFile, paramArrayList);
        }
      }
    }
  }
}
