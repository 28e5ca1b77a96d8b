package tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import java.io.File;

import tools.photo.video.apps.moviefxeditor.Movie_fx.EditActivity;
import tools.photo.video.apps.moviefxeditor.R;

/**
 * Shows the saved image and shares it. Home answers RESULT_OK, which the edit and crop screens
 * pass on so that the user lands back on the landing screen; back returns to the edit screen.
 */
public class ShareActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ((ImageView) findViewById(R.id.iv_final)).setImageBitmap(EditActivity.finalBitmap);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_share:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/jpeg");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(EditActivity._url)));
                startActivity(Intent.createChooser(share, "Share Image"));
                break;
            case R.id.btn_home:
                setResult(RESULT_OK);
                finish();
                break;
            default:
                break;
        }
    }
}
