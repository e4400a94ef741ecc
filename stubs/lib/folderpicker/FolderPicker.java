// Stand-in for lib.folderpicker.FolderPicker (android-folder-picker-library, not served): lists the
// folders under the storage root, opens one on tap ("..": up), and "Select" returns the shown
// folder's path with RESULT_OK under the "data" extra, as the library does.
package lib.folderpicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class FolderPicker extends Activity {
    private File current;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String start = getIntent().getStringExtra("location");
        current = start != null ? new File(start) : Environment.getExternalStorageDirectory();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Button select = new Button(this);
        select.setText("Select");
        select.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("data", current.getAbsolutePath()));
            finish();
        });
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            String name = adapter.getItem(position);
            show("..".equals(name) ? current.getParentFile() : new File(current, name));
        });
        root.addView(select);
        root.addView(list);
        setContentView(root);
        show(current);
    }

    private void show(File dir) {
        if (dir == null) return;
        current = dir;
        setTitle(dir.getAbsolutePath());
        ArrayList<String> names = new ArrayList<>();
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory() && !f.isHidden()) names.add(f.getName());
            }
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        if (dir.getParentFile() != null) names.add(0, "..");
        adapter.clear();
        adapter.addAll(names);
    }
}
