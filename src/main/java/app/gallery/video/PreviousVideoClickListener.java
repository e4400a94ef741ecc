/*
 * Previous-video handler for VideoShowTmp. It steps its position back one row in videoCursor, or
 * wraps to the last row when the position is 0. It reads the file path from the "_data" column,
 * stores it in the shared media info, shows the file name, registers a prepared listener, and
 * loads the path into the video view. The stored position changes only after the new path has been
 * handed to the view.
 */
package app.gallery.video;

import android.view.View;

import com.lanbetec.galleryapp.AllVideo.VideoShowTmp;

import java.io.File;

public class PreviousVideoClickListener implements View.OnClickListener {
    public final VideoShowTmp videoShowTmp;

    public PreviousVideoClickListener(VideoShowTmp tmp) {
        this.videoShowTmp = tmp;
    }

    @Override
    public void onClick(View view) {
        int columnIndex;
        String path;
        File file;
        // With a count of 5, position 3 loads row 2, while position 0 falls to the else branch and
        // loads row 4.
        if (VideoShowTmp.getVideoPosition(this.videoShowTmp) > 0) {
            this.videoShowTmp.videoCursor.getColumnNames();
            // The column index is looked up by name each time, so it does not depend on the
            // cursor's column order.
            columnIndex = this.videoShowTmp.videoCursor.getColumnIndex("_data");
            this.videoShowTmp.videoCursor.moveToPosition(VideoShowTmp.getVideoPosition(this.videoShowTmp) - 1);
            path = this.videoShowTmp.videoCursor.getString(columnIndex);
            VideoShowTmp.getMediaInfo(this.videoShowTmp).path = path;
            file = new File(path);
            this.videoShowTmp.songNameView.setText(file.getName().toString());
            // The prepared listener is set before setVideoPath, so it is already in place when
            // loading of the new file begins.
            this.videoShowTmp.videoView.setOnPreparedListener(new PreviousVideoPreparedListener(this));
            this.videoShowTmp.videoView.setVideoPath(VideoShowTmp.getMediaInfo(this.videoShowTmp).path);
            // The position is written after loading so that it matches the row just read. The next
            // click then starts from there.
            VideoShowTmp.setVideoPosition(this.videoShowTmp, VideoShowTmp.getVideoPosition(this.videoShowTmp) - 1);
        } else {
            this.videoShowTmp.videoCursor.getColumnNames();
            columnIndex = this.videoShowTmp.videoCursor.getColumnIndex("_data");
            // Wrap-around: the last row is count - 1. AltVideoPreparedListener handles the prepare
            // for this branch.
            this.videoShowTmp.videoCursor.moveToPosition(VideoShowTmp.getVideoCount(this.videoShowTmp) - 1);
            path = this.videoShowTmp.videoCursor.getString(columnIndex);
            VideoShowTmp.getMediaInfo(this.videoShowTmp).path = path;
            file = new File(path);
            this.videoShowTmp.songNameView.setText(file.getName().toString());
            this.videoShowTmp.videoView.setOnPreparedListener(new AltVideoPreparedListener(this));
            this.videoShowTmp.videoView.setVideoPath(VideoShowTmp.getMediaInfo(this.videoShowTmp).path);
            VideoShowTmp.setVideoPosition(this.videoShowTmp, VideoShowTmp.getVideoCount(this.videoShowTmp) - 1);
        }
    }
}
