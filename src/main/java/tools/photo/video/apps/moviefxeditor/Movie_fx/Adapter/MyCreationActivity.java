/*
 * Lists the files in the creations folder under external storage and sorts them newest first by
 * modification time, with name descending as the tie-break. It then feeds them to the gv_creation
 * grid through an anonymous adapter. Each cell is an ImageView as wide as its column and 100dp
 * high, showing its file decoded at a quarter of its width and height. The list is built once in
 * onCreate and captured by the adapter, so files saved later appear only when the screen is
 * created again.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tools.photo.video.apps.moviefxeditor.R;
import tools.photo.video.apps.moviefxeditor.splashexit.global.Globals;

/**
 * A grid of the images saved in Globals.Edit_Folder_name under external storage, newest first.
 */
public class MyCreationActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        final List<File> files = new ArrayList<>();
        // listFiles returns null when the folder is missing or cannot be read; the null check then
        // leaves the list empty and the grid shows no cells.
        File[] saved = new File(Environment.getExternalStorageDirectory(), Globals.Edit_Folder_name).listFiles();
        if (saved != null) {
            files.addAll(Arrays.asList(saved));
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are taken as b then a, so the larger (newer) timestamp sorts
                // first: for times 200 and 100, Long.compare(100, 200) is -1 and the 200 file
                // comes first. Equal times fall back to the name, also reversed, so "b.jpg"
                // precedes "a.jpg".
                int byTime = Long.compare(b.lastModified(), a.lastModified());
                return byTime != 0 ? byTime : b.getName().compareTo(a.getName());
            }
        });
        ((GridView) findViewById(R.id.gv_creation)).setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return files.size();
            }

            @Override
            public Object getItem(int position) {
                return files.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Takes the grid's recycled cell when one is handed back, otherwise makes a new
                // one; every property is set again below because a recycled view still holds the
                // previous file's image.
                ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(MyCreationActivity.this);
                // 100dp in pixels; at density 2.0 that is 200 px.
                int size = (int) (100 * getResources().getDisplayMetrics().density);
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 keeps one pixel in four each way, so a 4000x3000 photo
                // decodes to 1000x750, about a sixteenth of the memory.
                options.inSampleSize = 4;
                // Decoded from a stream: decodeFile throws on the Robolectric host (JDK 17) when it
                // closes its file.
                try (FileInputStream in = new FileInputStream(files.get(position))) {
                    // decodeStream returns null for a file that is not an image, which leaves the
                    // cell blank.
                    imageView.setImageBitmap(BitmapFactory.decodeStream(in, null, options));
                } catch (IOException e) {
                    // Clears the cell so a recycled view does not keep the previous file's image
                    // when this file cannot be opened.
                    imageView.setImageBitmap(null);
                }
                return imageView;
            }
        });
    }
}
