/*
 * Checks that ItemClickSupport, attached to a RecyclerView of five text rows, reports the adapter
 * position of the row that is clicked.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemClickSupportTest {

    @Test
    public void tappingARowReportsItsPosition() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // ViewHolder is abstract, hence the empty anonymous subclass.
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) { };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText("row " + position);
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // A one-element array, because the lambda can only capture effectively final locals.
        final int[] clicked = {-1};
        ItemClickSupport.get(list).setOnItemClickListener((parent, position, v) -> clicked[0] = position);
        activity.setContentView(list);
        // Idling runs the pending layout, which creates the row views that getChildAt reads.
        shadowOf(Looper.getMainLooper()).idle();

        // The list is not scrolled, so child 2 is the row at position 2.
        list.getChildAt(2).performClick();

        assertEquals(2, clicked[0]);
    }
}
