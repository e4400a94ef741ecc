/*
 * Runs when the video is ready to play: it finishes UI setup that needs the player, builds the
 * audio track list and hands the prepared player to the activity. Track names and their trackInfo
 * indexes go into two parallel lists that the audio track dialog and its listener read later.
 * selectedAudioTrack starts at the first audio track, or at -1 when there is none.
 */
package app.media.listeners

import android.graphics.Color
import android.media.MediaPlayer
import android.util.Log
import android.view.View
import android.widget.ImageView
import app.menu.MediaMenuFactory
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity
import com.lanbetec.galleryapp.R
import java.util.ArrayList
import java.util.Locale

class VideoPreparedListener(private val activity: Max_Player_VideoViewActivity) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer) {
        Log.e("prepared", "yes")

        Log.e("nowvolumeinforwrd", activity.muteState.toString());
        if (activity.muteState == 0) {
            Log.e("unmuteeee", "yes")
            mp.setVolume(0f, 0f)
        }

        activity.videoView!!.setBackgroundColor(Color.TRANSPARENT)
        // The duration is known only now: it sizes the seek bar and the time left.
        Max_Player_VideoViewActivity.currentVideo.duration = mp.duration
        activity.videoSeekBar.max = mp.duration
        activity.remainingDurationTv.text = MediaMenuFactory.formatDuration(mp.duration)

        // Both lists are replaced on each prepare, so tracks from an earlier video do not carry
        // over.
        activity.audioTrackNames = ArrayList()
        activity.audioTracksIndexes = ArrayList()
        activity.selectedAudioTrack = -1

        val iconAudioTracks = activity.findViewById<ImageView>(R.id.ic_audio_tracks)
        iconAudioTracks.visibility = View.VISIBLE

        var audioTrackCount = 0

        val info = mp.trackInfo

        for (i in info.indices) {
            // 2 is MediaPlayer's audio track type; each kept track's trackInfo position goes to
            // audioTracksIndexes, in the same order as audioTrackNames.
            if (info[i].trackType == 2) {
                val language = info[i].language
                val trackName: String

                // Tracks without a usable language code get a numbered name
                if (language != "und") {
                    if (language.isNotEmpty()) {
                        // A code such as "fr" gives "français", the language's name written in
                        // that language.
                        val locale = Locale(language)
                        trackName = locale.getDisplayLanguage(locale)
                    } else {
                        // The counter rises only for unnamed tracks, so a French track followed by
                        // an unnamed one gives "français" and "Audio track #1".
                        audioTrackCount++
                        trackName = "Audio track #$audioTrackCount"
                    }
                } else {
                    audioTrackCount++
                    trackName = "Audio track #$audioTrackCount"
                }

                (activity.audioTrackNames as ArrayList<String>).add(trackName)
                activity.audioTracksIndexes.add(i)

                Log.d("AudioTrack", "$i : $trackName")
            }
        }

        if (activity.audioTracksIndexes.isNotEmpty()) {
            activity.selectedAudioTrack = activity.audioTracksIndexes[0]
        }

        // AudioTrackSelectListener calls selectTrack on this reference, so it points at this
        // prepared player from here on.
        activity.mediaPlayer = mp
        Log.e("preparedlistener", "yes")
    }
}
