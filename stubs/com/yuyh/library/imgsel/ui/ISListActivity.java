// Stand-in for the image selector library's picture list (the library is not served): lists the
// pictures in the device's DCIM and Pictures folders, lets the user check one or, when the
// configuration ("config" extra) allows, up to its maximum, and returns the checked paths as the
// "result" string list with RESULT_OK when the user confirms.
package com.yuyh.library.imgsel.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuyh.library.imgsel.c.b_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class ISListActivity extends Activity {
    private final ArrayList<String> paths = new ArrayList<>();
    private com.yuyh.library.imgsel.d.b_2 config;
    private ListView list;
    private Button confirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // statusBarColor, backResId and needCrop are never read here, though the library applies
        // them.
        config = (com.yuyh.library.imgsel.d.b_2) getIntent().getSerializableExtra("config");
        if (config == null) {
            config = new com.yuyh.library.imgsel.d.b_2.a_2().a();
        }
        // Only DCIM and Pictures are scanned; the library lists images from MediaStore.
        for (String folder : new String[]{Environment.DIRECTORY_DCIM, Environment.DIRECTORY_PICTURES}) {
            addPictures(Environment.getExternalStoragePublicDirectory(folder));
        }

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(config.getTitle());
        title.setTextColor(config.getTitleColor());
        title.setBackgroundColor(config.getTitleBgColor());
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);
        list = new ListView(this);
        list.setChoiceMode(config.isMultiSelect() ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        ArrayList<String> names = new ArrayList<>();
        for (String path : paths) {
            names.add(new File(path).getName());
        }
        list.setAdapter(new ArrayAdapter<>(this, config.isMultiSelect()
                ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_single_choice, names));
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        confirm = new Button(this);
        confirm.setBackgroundColor(config.getButtonBgColor());
        confirm.setTextColor(config.getButtonTextColor());
        root.addView(confirm);
        setContentView(root);

        if (config.isRememberSelected()) {
            for (String path : b_2.a) {
                int index = paths.indexOf(path);
                if (index >= 0) {
                    list.setItemChecked(index, true);
                }
            }
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (list.isItemChecked(position) && checked().size() > config.getMaxNum()) {
                    list.setItemChecked(position, false);
                    Toast.makeText(ISListActivity.this, "最多选择" + config.getMaxNum() + "张图片", Toast.LENGTH_SHORT).show();
                }
                showCount();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> result = checked();
                if (config.isRememberSelected()) {
                    b_2.a.clear();
                    b_2.a.addAll(result);
                }
                setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", result));
                finish();
            }
        });
        showCount();
    }

    private void addPictures(File folder) {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isDirectory()) {
                addPictures(file);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp")) {
                paths.add(file.getAbsolutePath());
            }
        }
    }

    private ArrayList<String> checked() {
        ArrayList<String> result = new ArrayList<>();
        SparseBooleanArray positions = list.getCheckedItemPositions();
        for (int i = 0; i < paths.size(); i++) {
            if (positions != null && positions.get(i)) {
                result.add(paths.get(i));
            }
        }
        return result;
    }

    private void showCount() {
        confirm.setText("确定(" + checked().size() + "/" + config.getMaxNum() + ")");
    }
}
