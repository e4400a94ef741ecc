package support.broadcast.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx LocalBroadcastManager (not among the build's libraries): it only keeps the registered receivers; nothing in the tree sends.
 */
public final class BroadcastManager {

    private static BroadcastManager instance;
    private final List<BroadcastReceiver> receivers = new ArrayList<>();

    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager();
        }
        return instance;
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        receivers.add(receiver);
    }
}
