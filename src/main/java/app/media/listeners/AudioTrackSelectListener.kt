/*
 * Handles a pick in the audio track dialog: the checked radio button's position among its siblings
 * becomes a trackInfo index, which is stored on the activity and passed to the activity's media
 * player before the dialog closes. It relies on audioTracksIndexes and mediaPlayer having been set
 * when playback was prepared.
 */
package app.media.listeners

import android.app.Dialog
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import com.lanbetec.galleryapp.MaxPlayer.Max_Player_activities.Max_Player_VideoViewActivity
import com.lanbetec.galleryapp.R

class AudioTrackSelectListener(
    private val activity: Max_Player_VideoViewActivity,
    private val audioTrackListView: RadioGroup,
    private val dialog: Dialog
) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        val selectedRadioButton = audioTrackListView.findViewById<View>(checkedId) as RadioButton
        val checkedButtonIndex = audioTrackListView.indexOfChild(selectedRadioButton)
        // Radio buttons are in audioTracksIndexes order, so the child index maps to the trackInfo
        // index that selectTrack expects.
        activity.selectedAudioTrack = activity.audioTracksIndexes[checkedButtonIndex]

        // Only the newly checked button's drawable is changed here; the other buttons are not
        // touched.
        selectedRadioButton.setButtonDrawable(R.drawable.fvp_ic_radio_button_checked)

        activity.mediaPlayer.selectTrack(activity.selectedAudioTrack)

        dialog.dismiss()
    }
}
