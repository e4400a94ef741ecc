/*
 * Moves VideoShowTmp to the next video in its cursor and wraps to the first after the last. For
 * the chosen row it reads the "_data" path, stores it in the media info, and shows the file name.
 * It then hands a prepared listener to the VideoView, loads the path, and updates the stored
 * position.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

import java.io.File;

public class NextVideoClickListener
  implements View.OnClickListener
{
  public final VideoShowTmp owner;
  
  public NextVideoClickListener(VideoShowTmp owner)
  {
    this.owner = owner;
  }
  
  @Override
  public void onClick(View paramView)
  {
    // With a count of 5 and position 3, 3 < 4, so row 4 plays. At position 4 the test fails and
    // the wrap path below runs.
    if (VideoShowTmp.getVideoPosition(owner) < VideoShowTmp.getVideoCount(owner) - 1)
    {
      owner.videoCursor.getColumnNames();
      int columnIndex = owner.videoCursor.getColumnIndex("_data");
      owner.videoCursor.moveToPosition(VideoShowTmp.getVideoPosition(owner) + 1);
      String path = owner.videoCursor.getString(columnIndex);
      VideoShowTmp.getMediaInfo(owner).path = path;
      File file = new File(path);
      owner.songNameView.setText(file.getName().toString());
      // The listener is set before setVideoPath, so it is in place when the new source finishes
      // preparing.
      owner.videoView.setOnPreparedListener(new PlayOnPreparedListener(this));
      owner.videoView.setVideoPath(VideoShowTmp.getMediaInfo(owner).path);
      // The position is bumped only after loading, so the cursor move above reads the old position
      // plus one.
      VideoShowTmp.setVideoPosition(owner, VideoShowTmp.getVideoPosition(owner) + 1);
      return;
    }
    // past the last video playback wraps around to the first one
    owner.videoCursor.getColumnNames();
    int columnIndex = owner.videoCursor.getColumnIndex("_data");
    owner.videoCursor.moveToPosition(0);
    String path = owner.videoCursor.getString(columnIndex);
    VideoShowTmp.getMediaInfo(owner).path = path;
    File file = new File(path);
    owner.songNameView.setText(file.getName().toString());
    // The wrap branch uses RestartOnPreparedListener, whose onPrepared body matches
    // PlayOnPreparedListener.
    owner.videoView.setOnPreparedListener(new RestartOnPreparedListener(this));
    owner.videoView.setVideoPath(VideoShowTmp.getMediaInfo(owner).path);
    VideoShowTmp.setVideoPosition(owner, 0);
  }
}
