/*
 * Runs a photo editing screen: the picture in Globals.bitmap is shown in gal_img inside main_frm,
 * and a bottom bar lets the user overlay image stickers, add rendered text as a sticker, apply one
 * of nineteen list effects, shift brightness, set a sticker's opacity or pick another picture.
 * Stickers are StickerView children of main_frm, kept in mStickers in stacking order, and the
 * activity hands edit mode from sticker to sticker through mCurrentView. The text dialog is an
 * inner class that shares ET_text, TV_Text, str and finalBitmapText with the activity and hands
 * back a trimmed bitmap of its preview. Saving draws main_frm into finalBitmap, writes it as a
 * JPEG, starts ShareActivity and shows an interstitial ad if one has loaded. A RESULT_OK reply
 * from the share screen then closes this screen too.
 */
package tools.photo.video.apps.moviefxeditor.Movie_fx;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.EmbossMaskFilter;
import android.graphics.Point;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.OnColorSelectedListener;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter.ShareActivity;
import tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter.StickerAdapter;
import tools.photo.video.apps.moviefxeditor.Movie_fx.Adapter.ThemeAdapter;
import tools.photo.video.apps.moviefxeditor.Movie_fx.Interface.OnTouch;
import tools.photo.video.apps.moviefxeditor.Movie_fx.stickerviewNew.StickerView;
import tools.photo.video.apps.moviefxeditor.R;
import tools.photo.video.apps.moviefxeditor.splashexit.global.Globals;
import tools.photo.video.apps.moviefxeditor.textdemo.FontFace;
import tools.photo.video.apps.moviefxeditor.textdemo.FontList_Adapter;
import tools.photo.video.apps.moviefxeditor.textdemo.GradientManager;

/**
 * The activity handles clicks on the back and save icons and the six bottom-bar items in onClick.
 * The highlight of iv1 to iv6 and txt1 to txt6 follows the bar order gallery, sticker, brightness,
 * opacity, effect, text.
 */
public class EditActivity extends AppCompatActivity implements View.OnClickListener {
    private static final int REQUEST_CODE_GALLERY = 1;
    /**
     * Request code that onActivityResult matches for the gallery pick started from the ll_Gallery
     * case.
     */
    private static final int PICK_IMAGE_REQUEST = 111;
    private static final int REQUEST_CODE_ADD_TEXT = 7;
    /**
     * Set only by Create_save_image, just before the JPEG is written. It is public and static, so
     * code outside this activity can read the captured frame after the share screen starts.
     */
    public static Bitmap finalBitmap;
    private LinearLayout ll_Sticker, ll_Brightness, ll_Opacity, ll_Text, ll_Effect, ll_Gallery, ll_bottom, ll_Bright, ll_Opa, ll_effect;
    private StickerAdapter stickerAdapter;
    private StickerView stickerView;
    /**
     * Resource id of the sticker most recently picked from the grid, which is also that sticker
     * view's id. The opacity slider acts only on the view with this id.
     */
    public static int stickerId;
    private ArrayList<Integer> stickerlist;
    /**
     * The sticker that was last put in edit mode, or null before any sticker is added.
     * setCurrentEdit, the onEdit callbacks and borderTouchListener switch its edit state.
     */
    private StickerView mCurrentView;
    /**
     * Sticker views in main_frm in stacking order, with the last one drawn on top. onTop moves an
     * entry to the end and onDeleteClick removes it.
     */
    private ArrayList<View> mStickers = new ArrayList<>();
    /**
     * Every resource id picked from the grid, in pick order. Entries stay after their sticker is
     * deleted, and a drawable picked twice appears twice.
     */
    private ArrayList<Integer> stickerIds = new ArrayList<>();
    private FrameLayout main_frm;

    private HorizontalListView hlv_effect;
    private ImageView gal_img, ivBack, ivSave;
    private ThemeAdapter effectAdapter;
    private SeekBar seek_bright, seek_opa;
    private Animation anim_bottom_top;
    private InterstitialAd interstitialAdFB;
    private ImageView iv1,iv2,iv3,iv4,iv5,iv6;
    private TextView txt1,txt2,txt3,txt4,txt5,txt6;


    /**
     * A 4 by 5 colour matrix in row-major order for ColorMatrixColorFilter. Indexes 4, 9, 14 and
     * 19 are the constant offsets added to red, green, blue and alpha. setBrightness rewrites only
     * the first three, so the matrix starts as the identity.
     */
    public float[] mainMatrix = {
            1, 0, 0, 0, 0,           //red
            0, 1, 0, 0, 0,           //green
            0, 0, 1, 0, 0,           //blue
            0, 0, 0, 1, 0,           //alpha
    };
    private ArrayList<Integer> effectList = new ArrayList<Integer>();

    /**
     * requestWindowFeature has to run before setContentView, because the platform throws if a
     * feature is requested after content is added. bindView and bindBottom then look up views in
     * that layout, and both finish before onClick can use the panels and icons they store.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_edit);
        loadFBInterstitialAd();
        bindView();
        bindBottom();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the ad created by loadFBInterstitialAd during onCreate.
        interstitialAdFB.destroy();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void bindView() {
        main_frm = findViewById(R.id.main_frm);
        // Any touch on the frame itself takes the current sticker out of edit mode. Returning
        // false leaves the event unconsumed by this listener.
        main_frm.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                borderTouchListener.removeBorder();
                return false;
            }
        });

        gal_img = findViewById(R.id.gal_img);
        // Shows whatever bitmap Globals.bitmap holds when the screen is created. Assigning a new
        // bitmap to Globals.bitmap later does not change gal_img.
        gal_img.setImageBitmap(Globals.bitmap);

        ivBack = findViewById(R.id.ivBack);
        ivSave = findViewById(R.id.ivSave);
        ivBack.setOnClickListener(this);
        ivSave.setOnClickListener(this);

        ll_Sticker = findViewById(R.id.ll_Sticker);
        ll_Brightness = findViewById(R.id.ll_Brightness);
        ll_Opacity = findViewById(R.id.ll_Opacity);
        ll_Text = findViewById(R.id.ll_Text);
        ll_Effect = findViewById(R.id.ll_Effect);
        ll_Gallery = findViewById(R.id.ll_Gallery);

        ll_Sticker.setOnClickListener(this);
        ll_Brightness.setOnClickListener(this);
        ll_Opacity.setOnClickListener(this);
        ll_Text.setOnClickListener(this);
        ll_Effect.setOnClickListener(this);
        ll_Gallery.setOnClickListener(this);

    }

    /**
     * Builds a new full-screen dialog on each call. The c1 to c5 buttons swap the grid between the
     * five sticker sets, and picking a cell adds that drawable as a StickerView on main_frm and
     * closes the dialog.
     */
    public void showStickerDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.sticker_dialog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        ImageView back_btn = dialog.findViewById(R.id.back_dialog);
        back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // A fresh list for each dialog, filled with the first set so the grid opens on it.
        stickerlist = new ArrayList<Integer>();

        final GridView stickerGrid = dialog.findViewById(R.id.gridStickerList);

        setStickerList1();

        stickerAdapter = new StickerAdapter(getApplicationContext(), stickerlist);
        stickerGrid.setAdapter(stickerAdapter);

        ImageView c1 = dialog.findViewById(R.id.c1);
        ImageView c2 = dialog.findViewById(R.id.c2);
        ImageView c3 = dialog.findViewById(R.id.c3);
        ImageView c4 = dialog.findViewById(R.id.c4);
        ImageView c5 = dialog.findViewById(R.id.c5);

        c1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Cleared before refilling, because each setStickerList method only appends. A new
                // adapter is set so the grid shows the swapped set.
                stickerlist.clear();
                setStickerList1();
                stickerAdapter = new StickerAdapter(getApplicationContext(),
                        stickerlist);
                stickerGrid.setAdapter(stickerAdapter);
            }
        });
        c2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                stickerlist.clear();
                setStickerList2();
                stickerAdapter = new StickerAdapter(getApplicationContext(),
                        stickerlist);
                stickerGrid.setAdapter(stickerAdapter);
            }
        });

        c3.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                stickerlist.clear();
                setStickerList3();
                stickerAdapter = new StickerAdapter(getApplicationContext(),
                        stickerlist);
                stickerGrid.setAdapter(stickerAdapter);
            }
        });
        c4.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                stickerlist.clear();
                setStickerList4();
                stickerAdapter = new StickerAdapter(getApplicationContext(),
                        stickerlist);
                stickerGrid.setAdapter(stickerAdapter);
            }
        });
        c5.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                stickerlist.clear();
                setStickerList5();
                stickerAdapter = new StickerAdapter(getApplicationContext(),
                        stickerlist);
                stickerGrid.setAdapter(stickerAdapter);
            }
        });

        stickerGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {

                // A new StickerView is made for each pick. sticker is a final copy because the
                // next pick overwrites the stickerView field, and the delete callback below must
                // keep pointing at this view.
                stickerView = new StickerView(EditActivity.this);
                final StickerView sticker = stickerView;
                // The drawable's resource id doubles as the view id, which is how
                // seek_opacity_change finds this sticker again with main_frm.findViewById.
                stickerId = stickerlist.get(position);
                stickerView.setImageResource(stickerId);
                stickerView.setId(stickerId);
                stickerIds.add(stickerId);

                stickerView.setOperationListener(new StickerView.OperationListener() {
                    @Override
                    public void onDeleteClick() {
                        // Drops the view from mStickers and main_frm but leaves its id in
                        // stickerIds. The opacity loop then gets null from findViewById, and its
                        // instanceof test skips it.
                        mStickers.remove(sticker);
                        main_frm.removeView(sticker);
                    }

                    @Override
                    public void onEdit(StickerView stickerView) {
                        // Relies on mCurrentView being set, which setCurrentEdit does as each
                        // sticker is added. The previous sticker leaves edit mode before the
                        // touched one enters it.
                        mCurrentView.setInEdit(false);
                        mCurrentView = stickerView;
                        mCurrentView.setInEdit(true);
                    }

                    @Override
                    public void onTop(StickerView stickerView) {
                        // The touched sticker is drawn on top in main_frm and moves to the end of
                        // mStickers. An index of size - 1 means it is already last.
                        main_frm.bringChildToFront(stickerView);
                        int position = mStickers.indexOf(stickerView);
                        if (position == mStickers.size() - 1) {
                            return;
                        }
                        mStickers.add(mStickers.remove(position));
                    }
                });

                // The sticker is added to main_frm with full-frame params, centred.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        Gravity.CENTER);

                stickerView.setLayoutParams(new FrameLayout.LayoutParams(200, 200, Gravity.CENTER));
                main_frm.addView(stickerView, layoutParams);
                // Appending to mStickers after addView keeps the list in main_frm's drawing order,
                // newest last. setCurrentEdit then moves edit mode from the previous sticker to
                // this one.
                mStickers.add(stickerView);
                setCurrentEdit(stickerView);

                stickerGrid.setVisibility(View.GONE);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Appends the first sticker set in grid order: grid position n picks element n. Reordering
     * these lines reorders the grid and what each cell adds.
     */
    private void setStickerList1() {
        stickerlist.add(R.drawable.a1);
        stickerlist.add(R.drawable.a2);
        stickerlist.add(R.drawable.a4);
        stickerlist.add(R.drawable.a5);
        stickerlist.add(R.drawable.a6);
        stickerlist.add(R.drawable.a7);
        stickerlist.add(R.drawable.a8);
        stickerlist.add(R.drawable.a9);

        stickerlist.add(R.drawable.a10);
        stickerlist.add(R.drawable.a11);
        stickerlist.add(R.drawable.a12);
        stickerlist.add(R.drawable.a13);
        stickerlist.add(R.drawable.a14);
        stickerlist.add(R.drawable.a15);
        stickerlist.add(R.drawable.a16);
        stickerlist.add(R.drawable.a17);
        stickerlist.add(R.drawable.a18);
        stickerlist.add(R.drawable.a19);
        stickerlist.add(R.drawable.a20);
    }

    /**
     * Appends the second set. Like the other set methods it clears nothing, so callers clear
     * stickerlist first or the grid would show both sets.
     */
    private void setStickerList2() {
        stickerlist.add(R.drawable.b1);
        stickerlist.add(R.drawable.b2);
        stickerlist.add(R.drawable.b4);
        stickerlist.add(R.drawable.b5);
        stickerlist.add(R.drawable.b6);
        stickerlist.add(R.drawable.b7);
        stickerlist.add(R.drawable.b8);
        stickerlist.add(R.drawable.b9);

        stickerlist.add(R.drawable.b10);
        stickerlist.add(R.drawable.b11);
        stickerlist.add(R.drawable.b12);
        stickerlist.add(R.drawable.b13);
        stickerlist.add(R.drawable.b14);
        stickerlist.add(R.drawable.b15);
        stickerlist.add(R.drawable.b16);
        stickerlist.add(R.drawable.b18);
        stickerlist.add(R.drawable.b19);
        stickerlist.add(R.drawable.b17);
        stickerlist.add(R.drawable.b20);
    }

    /**
     * Appends the third set; its order is the grid order for the c3 button.
     */
    private void setStickerList3() {
        stickerlist.add(R.drawable.h1);
        stickerlist.add(R.drawable.h2);
        stickerlist.add(R.drawable.h4);
        stickerlist.add(R.drawable.h5);
        stickerlist.add(R.drawable.h6);
        stickerlist.add(R.drawable.h7);
        stickerlist.add(R.drawable.h8);
        stickerlist.add(R.drawable.h9);

        stickerlist.add(R.drawable.h10);
        stickerlist.add(R.drawable.h11);
        stickerlist.add(R.drawable.h12);
        stickerlist.add(R.drawable.h13);
        stickerlist.add(R.drawable.h14);
        stickerlist.add(R.drawable.h15);
        stickerlist.add(R.drawable.h17);
        stickerlist.add(R.drawable.h18);
        stickerlist.add(R.drawable.h19);
        stickerlist.add(R.drawable.h20);
        stickerlist.add(R.drawable.h21);
        stickerlist.add(R.drawable.h22);
        stickerlist.add(R.drawable.h23);
        stickerlist.add(R.drawable.h24);
        stickerlist.add(R.drawable.h25);
        stickerlist.add(R.drawable.h27);
        stickerlist.add(R.drawable.h28);
        stickerlist.add(R.drawable.h29);
    }

    /**
     * Appends the fourth set, shown when c4 is tapped.
     */
    private void setStickerList4() {
        stickerlist.add(R.drawable.l1);
        stickerlist.add(R.drawable.l2);
        stickerlist.add(R.drawable.l3);
        stickerlist.add(R.drawable.l4);
        stickerlist.add(R.drawable.l5);
        stickerlist.add(R.drawable.l6);
        stickerlist.add(R.drawable.l7);
        stickerlist.add(R.drawable.l8);

        stickerlist.add(R.drawable.l9);
        stickerlist.add(R.drawable.l10);
        stickerlist.add(R.drawable.l11);
        stickerlist.add(R.drawable.l12);
        stickerlist.add(R.drawable.l13);
        stickerlist.add(R.drawable.l14);
        stickerlist.add(R.drawable.l15);
        stickerlist.add(R.drawable.l16);
        stickerlist.add(R.drawable.l17);
        stickerlist.add(R.drawable.l18);
        stickerlist.add(R.drawable.l19);
        stickerlist.add(R.drawable.l20);
    }

    /**
     * Appends the fifth set, shown when c5 is tapped; the grid shows it in this order.
     */
    private void setStickerList5() {
        stickerlist.add(R.drawable.meffect1);
        stickerlist.add(R.drawable.meffect2);
        stickerlist.add(R.drawable.meffect3);
        stickerlist.add(R.drawable.meffect4);
        stickerlist.add(R.drawable.meffect5);
        stickerlist.add(R.drawable.meffect6);
        stickerlist.add(R.drawable.meffect7);
        stickerlist.add(R.drawable.meffect8);
        stickerlist.add(R.drawable.meffect9);

        stickerlist.add(R.drawable.meffect10);
        stickerlist.add(R.drawable.meffect11);
        stickerlist.add(R.drawable.meffect13);
        stickerlist.add(R.drawable.meffect19);
        stickerlist.add(R.drawable.meffect21);
        stickerlist.add(R.drawable.meffect22);
        stickerlist.add(R.drawable.meffect23);
        stickerlist.add(R.drawable.meffect24);
        stickerlist.add(R.drawable.meffect50);
        stickerlist.add(R.drawable.meffect57);

        stickerlist.add(R.drawable.meffect67);
        stickerlist.add(R.drawable.meffect72);
        stickerlist.add(R.drawable.meffect76);
        stickerlist.add(R.drawable.meffect77);

        stickerlist.add(R.drawable.meffect78);
        stickerlist.add(R.drawable.meffect79);
        stickerlist.add(R.drawable.meffect80);
        stickerlist.add(R.drawable.meffect82);
        stickerlist.add(R.drawable.meffect83);
        stickerlist.add(R.drawable.meffect84);
        stickerlist.add(R.drawable.meffect85);
    }

    /**
     * Moves edit mode from the previous current sticker, if there is one, to the given one. The
     * null check covers the first sticker ever added.
     */
    private void setCurrentEdit(StickerView stickerView) {
        if (mCurrentView != null) {
            mCurrentView.setInEdit(false);
        }
        mCurrentView = stickerView;
        mCurrentView.setInEdit(true);
    }


    @Override
    public void onClick(View v) {
        // Each bar case marks its own icon and label with R.color.crop and the other five with
        // white, then opens its tool.
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivSave:
                // Edit mode is turned off and all three panels are stopped and hidden before
                // Create_save_image draws main_frm.
                borderTouchListener.removeBorder();
                ll_bottom.clearAnimation();
                ll_bottom.setVisibility(View.GONE);
                ll_Bright.clearAnimation();
                ll_Bright.setVisibility(View.GONE);
                ll_Opa.clearAnimation();
                ll_Opa.setVisibility(View.GONE);
                Create_save_image();
                break;
            case R.id.ll_Sticker:
                iv1.setColorFilter(getResources().getColor(R.color.white));
                iv2.setColorFilter(getResources().getColor(R.color.crop));
                iv3.setColorFilter(getResources().getColor(R.color.white));
                iv4.setColorFilter(getResources().getColor(R.color.white));
                iv5.setColorFilter(getResources().getColor(R.color.white));
                iv6.setColorFilter(getResources().getColor(R.color.white));

                txt1.setTextColor(getResources().getColor(R.color.white));
                txt2.setTextColor(getResources().getColor(R.color.crop));
                txt3.setTextColor(getResources().getColor(R.color.white));
                txt4.setTextColor(getResources().getColor(R.color.white));
                txt5.setTextColor(getResources().getColor(R.color.white));
                txt6.setTextColor(getResources().getColor(R.color.white));
                borderTouchListener.removeBorder();
                // clearAnimation stops any slide-up still running on a panel before the panel is
                // set GONE.
                ll_bottom.clearAnimation();
                ll_bottom.setVisibility(View.GONE);
                ll_Bright.clearAnimation();
                ll_Bright.setVisibility(View.GONE);
                ll_Opa.clearAnimation();
                ll_Opa.setVisibility(View.GONE);
                showStickerDialog();
                break;
            case R.id.ll_Brightness:
                iv1.setColorFilter(getResources().getColor(R.color.white));
                iv2.setColorFilter(getResources().getColor(R.color.white));
                iv3.setColorFilter(getResources().getColor(R.color.crop));
                iv4.setColorFilter(getResources().getColor(R.color.white));
                iv5.setColorFilter(getResources().getColor(R.color.white));
                iv6.setColorFilter(getResources().getColor(R.color.white));

                txt1.setTextColor(getResources().getColor(R.color.white));
                txt2.setTextColor(getResources().getColor(R.color.white));
                txt3.setTextColor(getResources().getColor(R.color.crop));
                txt4.setTextColor(getResources().getColor(R.color.white));
                txt5.setTextColor(getResources().getColor(R.color.white));
                txt6.setTextColor(getResources().getColor(R.color.white));
                borderTouchListener.removeBorder();
                // openBrightnessPanel already makes ll_Bright visible; the slider inside it drives
                // setBrightness on gal_img.
                openBrightnessPanel();
                ll_Bright.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_Opacity:
                iv1.setColorFilter(getResources().getColor(R.color.white));
                iv2.setColorFilter(getResources().getColor(R.color.white));
                iv3.setColorFilter(getResources().getColor(R.color.white));
                iv4.setColorFilter(getResources().getColor(R.color.crop));
                iv5.setColorFilter(getResources().getColor(R.color.white));
                iv6.setColorFilter(getResources().getColor(R.color.white));

                txt1.setTextColor(getResources().getColor(R.color.white));
                txt2.setTextColor(getResources().getColor(R.color.white));
                txt3.setTextColor(getResources().getColor(R.color.white));
                txt4.setTextColor(getResources().getColor(R.color.crop));
                txt5.setTextColor(getResources().getColor(R.color.white));
                txt6.setTextColor(getResources().getColor(R.color.white));
                borderTouchListener.removeBorder();
                // The opacity slider changes only the sticker whose id equals stickerId, which is
                // the last one picked from the grid.
                openOpacityPanel();
                ll_Opa.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_Text:
                iv1.setColorFilter(getResources().getColor(R.color.white));
                iv2.setColorFilter(getResources().getColor(R.color.white));
                iv3.setColorFilter(getResources().getColor(R.color.white));
                iv4.setColorFilter(getResources().getColor(R.color.white));
                iv5.setColorFilter(getResources().getColor(R.color.white));
                iv6.setColorFilter(getResources().getColor(R.color.crop));

                txt1.setTextColor(getResources().getColor(R.color.white));
                txt2.setTextColor(getResources().getColor(R.color.white));
                txt3.setTextColor(getResources().getColor(R.color.white));
                txt4.setTextColor(getResources().getColor(R.color.white));
                txt5.setTextColor(getResources().getColor(R.color.white));
                txt6.setTextColor(getResources().getColor(R.color.crop));
                borderTouchListener.removeBorder();
                // A new TextDailog is built on each tap, and its own onCreate wires the text tools
                // when it is shown.
                ll_bottom.setVisibility(View.GONE);
                textdailog = new TextDailog(this);
                textdailog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                textdailog.setCanceledOnTouchOutside(true);
                textdailog.show();
                break;
            case R.id.ll_Effect:
                iv1.setColorFilter(getResources().getColor(R.color.white));
                iv2.setColorFilter(getResources().getColor(R.color.white));
                iv3.setColorFilter(getResources().getColor(R.color.white));
                iv4.setColorFilter(getResources().getColor(R.color.white));
                iv5.setColorFilter(getResources().getColor(R.color.crop));
                iv6.setColorFilter(getResources().getColor(R.color.white));

                txt1.setTextColor(getResources().getColor(R.color.white));
                txt2.setTextColor(getResources().getColor(R.color.white));
                txt3.setTextColor(getResources().getColor(R.color.white));
                txt4.setTextColor(getResources().getColor(R.color.white));
                txt5.setTextColor(getResources().getColor(R.color.crop));
                txt6.setTextColor(getResources().getColor(R.color.white));
                borderTouchListener.removeBorder();
                // openEffectPanel shows ll_bottom, and ll_effect, which holds the effect list, is
                // made visible as well.
                openEffectPanel();
                ll_effect.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_Gallery:
                iv1.setColorFilter(getResources().getColor(R.color.crop));
                iv2.setColorFilter(getResources().getColor(R.color.white));
                iv3.setColorFilter(getResources().getColor(R.color.white));
                iv4.setColorFilter(getResources().getColor(R.color.white));
                iv5.setColorFilter(getResources().getColor(R.color.white));
                iv6.setColorFilter(getResources().getColor(R.color.white));

                txt1.setTextColor(getResources().getColor(R.color.crop));
                txt2.setTextColor(getResources().getColor(R.color.white));
                txt3.setTextColor(getResources().getColor(R.color.white));
                txt4.setTextColor(getResources().getColor(R.color.white));
                txt5.setTextColor(getResources().getColor(R.color.white));
                txt6.setTextColor(getResources().getColor(R.color.white));
                // The picked image comes back through onActivityResult under PICK_IMAGE_REQUEST.
                Intent intent = new Intent();

                // Trigger gallery selector
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(
                        Intent.createChooser(intent, "Select Picture"),
                        PICK_IMAGE_REQUEST);
                break;
        }
    }

    /**
     * Each panel opener shows exactly one of ll_bottom, ll_Bright and ll_Opa, hides the
     * other two, then slides the shown one up.
     */
    private void openEffectPanel() {
        ll_bottom.setVisibility(View.VISIBLE);
        ll_Bright.setVisibility(View.GONE);
        ll_Opa.setVisibility(View.GONE);
        anim_bottom_top = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);
        ll_bottom.startAnimation(anim_bottom_top);
    }

    private void openBrightnessPanel() {
        ll_bottom.setVisibility(View.GONE);
        ll_Bright.setVisibility(View.VISIBLE);
        ll_Opa.setVisibility(View.GONE);
        anim_bottom_top = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);
        ll_Bright.startAnimation(anim_bottom_top);
    }

    private void openOpacityPanel() {
        ll_bottom.setVisibility(View.GONE);
        ll_Bright.setVisibility(View.GONE);
        ll_Opa.setVisibility(View.VISIBLE);
        anim_bottom_top = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.bottom_to_top);
        ll_Opa.startAnimation(anim_bottom_top);
    }

    /**
     * Each seek listener is attached right after its SeekBar is found, and setEffectList needs
     * hlv_effect to be found first. Running those calls earlier would hit a null field.
     */
    private void bindBottom() {
        ll_bottom = findViewById(R.id.ll_bottom);
        ll_Bright = findViewById(R.id.ll_Bright);
        seek_bright = findViewById(R.id.seek_bright);
        seek_bright_change();
        ll_effect = findViewById(R.id.ll_effect);
        hlv_effect = findViewById(R.id.hlv_effect);

        setEffectList();
        ll_Opa = findViewById(R.id.ll_Opa);
        seek_opa = findViewById(R.id.seek_opa);
        seek_opacity_change();

        iv1=findViewById(R.id.iv1);
        iv2=findViewById(R.id.iv2);
        iv3=findViewById(R.id.iv3);
        iv4=findViewById(R.id.iv4);
        iv5=findViewById(R.id.iv5);
        iv6=findViewById(R.id.iv6);
        txt1=findViewById(R.id.txt1);
        txt2=findViewById(R.id.txt2);
        txt3=findViewById(R.id.txt3);
        txt4=findViewById(R.id.txt4);
        txt5=findViewById(R.id.txt5);
        txt6=findViewById(R.id.txt6);

    }

    private void setEffectList() {
        // The list holds 19 copies of one thumbnail, so only the position, 0 to 18, selects an
        // effect.
        for (int i = 0; i < 19; i++) {
            effectList.add(R.mipmap.theme_thumb);
        }
        effectAdapter = new ThemeAdapter(this, effectList);
        hlv_effect.setAdapter(effectAdapter);

        hlv_effect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The adapter is told the chosen position, and the list then rebinds its rows.
                effectAdapter.selectedPosition(position);
                effectAdapter.notifyDataSetChanged();

                // Only the position selects the Effects method, and the method numbers do not
                // follow the positions. For example, position 3 calls applyEffect22 and position 8
                // calls applyEffect21, so this chain is the only mapping.
                if (position == 0) {
                    Effects.applyEffectNone(gal_img);

                } else if (position == 1) {
                    Effects.applyEffect1(gal_img);
                } else if (position == 2) {
                    Effects.applyEffect2(gal_img);
                } else if (position == 3) {
                    Effects.applyEffect22(gal_img);
                } else if (position == 4) {
                    Effects.applyEffect4(gal_img);
                } else if (position == 5) {
                    Effects.applyEffect5(gal_img);
                } else if (position == 6) {
                    Effects.applyEffect6(gal_img);
                } else if (position == 7) {
                    Effects.applyEffect7(gal_img);
                } else if (position == 8) {
                    Effects.applyEffect21(gal_img);
                } else if (position == 9) {
                    Effects.applyEffect9(gal_img);
                } else if (position == 10) {
                    Effects.applyEffect10(gal_img);
                } else if (position == 11) {
                    Effects.applyEffect20(gal_img);
                } else if (position == 12) {
                    Effects.applyEffect12(gal_img);
                } else if (position == 13) {
                    Effects.applyEffect19(gal_img);
                } else if (position == 14) {
                    Effects.applyEffect14(gal_img);
                } else if (position == 15) {
                    Effects.applyEffect15(gal_img);
                } else if (position == 16) {
                    Effects.applyEffect16(gal_img);
                } else if (position == 17) {
                    Effects.applyEffect17(gal_img);
                } else if (position == 18) {
                    Effects.applyEffect18(gal_img);
                }

            }
        });
    }

    /**
     * Attaches the brightness listener; the drag direction and size come straight from the
     * slider's progress.
     */
    private void seek_bright_change() {

        seek_bright.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The +50 centres the slider: progress 50 becomes 100, and setBrightness turns
                // 100 into a zero offset.
                setBrightness(gal_img, progress + 50);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    private void seek_opacity_change() {
        seek_opa.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Progress p maps to alpha (p + 30) / 100, so p 0 gives 0.3, p 45 gives 0.75 and p
                // 70 gives 1.0.
                float seekbarvalue = (progress + 30) / 100f;
                // The loop walks every id in stickerIds, but only the one equal to stickerId gets
                // through. A deleted sticker's id finds no view, and instanceof is false for null.
                for (int i = 0; i < stickerIds.size(); i++) {
                    View sticker = main_frm.findViewById(stickerIds.get(i));
                    if (stickerIds.get(i) == stickerId) {
                        if (sticker instanceof StickerView) {
                            sticker.setAlpha(seekbarvalue);
                        }
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Writes progress - 100 into the red, green and blue offsets, so the filter adds the same
     * amount to each channel while the alpha offset stays 0. Slider 80 arrives as 130 and adds 30;
     * slider 20 arrives as 70 and subtracts 30. The new filter replaces any colour filter gal_img
     * held.
     */
    private void setBrightness(final ImageView imgView, int progress) {
        mainMatrix[4] = progress - 100;
        mainMatrix[9] = progress - 100;
        mainMatrix[14] = progress - 100;
        imgView.setColorFilter(new ColorMatrixColorFilter(mainMatrix));

    }


    private void Create_save_image() {

        // Order matters: the bitmap is captured and written to disk before ShareActivity starts,
        // which it does only when the file was written.
        // finalBitmap is static, so it stays reachable after this method returns.
        finalBitmap = getMainFrameBitmap(main_frm);
        if (!saveImage(finalBitmap)) {
            Toast.makeText(this, "Image could not be saved.", Toast.LENGTH_LONG).show();
            return;
        }

        // Request code 1025 is what onActivityResult matches to close this screen when the share
        // screen answers RESULT_OK.
        Intent intent = new Intent(EditActivity.this, ShareActivity.class);
        startActivityForResult(intent, 1025);
        // The ad is shown only if one has finished loading; otherwise the call does nothing.
        showFBInterstitial();
    }

    /**
     * Draws the frame and all its children into a new ARGB_8888 bitmap of the frame's current
     * size. The frame has to be laid out first, since a zero width or height makes
     * Bitmap.createBitmap throw.
     */
    private Bitmap getMainFrameBitmap(FrameLayout main_frm) {
        Bitmap bitmap = Bitmap
                .createBitmap(main_frm.getWidth(), main_frm.getHeight(),
                        Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        main_frm.draw(canvas);
        return bitmap;
    }

    public static String _url;
    private boolean isAlreadySave;

    /**
     * Writes the bitmap as a quality-100 JPEG in the Globals.Edit_Folder_name folder of external
     * storage and stores its absolute path in _url. It returns whether compress reported success.
     */
    private boolean saveImage(Bitmap imageData) {
        isAlreadySave = true;
        Log.v("TAG", "saveImageInCache is called");
        File sdCard = Environment.getExternalStorageDirectory();

        File directory = new File(sdCard.getAbsolutePath() + "/"
                + Globals.Edit_Folder_name);
        // Creates the folder and any missing parent folders; if the folder already exists, nothing
        // changes.
        directory.mkdirs();
        SimpleDateFormat dateFormat = new SimpleDateFormat(
                "yyyyMMdd_HHmmss");
        String date = dateFormat.format(new Date());
        // The name has one-second resolution, so a later save in the same second gets a counter
        // suffix (_1, _2, ...) instead of replacing the earlier file.
        String photoFile = date + ".jpg";

        File outFile = new File(directory, photoFile);
        // If <stamp>.jpg and <stamp>_1.jpg already exist, the loop tries _1 and then _2 and stops
        // at <stamp>_2.jpg.
        for (int i = 1; outFile.exists(); i++) {
            photoFile = date + "_" + i + ".jpg";
            outFile = new File(directory, photoFile);
        }
        String uri = ("file://" + sdCard.getAbsolutePath() + "/"
                + Globals.Edit_Folder_name + "/" + photoFile);
        _url = sdCard.getAbsolutePath() + "/"
                + Globals.Edit_Folder_name + "/" + photoFile;
        Log.d("cache uri=", uri);
        try {
            FileOutputStream fos = new FileOutputStream(outFile);
            // compress returns false if encoding fails. The stream is still flushed and closed,
            // and that false becomes the method's result.
            boolean written = imageData.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            // The scanner broadcast is sent only after the stream is closed, so the file is
            // complete. Any failure is printed and answered with false; _url is already set by then.
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .fromFile(new File(uri))));
            return written;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    /**
     * Created by a field initializer, so it exists before onCreate runs bindView. It only turns
     * off edit mode on the current sticker and leaves mCurrentView pointing at it.
     */
    OnTouch borderTouchListener = new OnTouch() {
        @Override
        public void removeBorder() {
            if (mCurrentView != null) {
                mCurrentView.setInEdit(false);
            }
        }
    };


    /**
     * The two checks are independent. A gallery result also reaches the switch, where request 111
     * falls to the default case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri filePath = data.getData();
            try {
                // The picked picture is decoded at full size into Globals.bitmap and the crop
                // screen is started. A decode failure shows a toast and starts nothing.
                Globals.bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), filePath);
                Intent intent = new Intent(EditActivity.this, CropActivityb.class);
                startActivity(intent);
            } catch (IOException e) {
                e.printStackTrace();
                Toast.makeText(this, "Image could not be read.", Toast.LENGTH_LONG).show();
            }
        }

        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1025:
                    // A RESULT_OK from the share screen under request 1025 is passed up to this
                    // activity's caller, and this screen finishes.
                    setResult(Activity.RESULT_OK);

                    finish();
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Creates the interstitial with the placement id from R.string.inter_fb and starts loading it.
     * After each dismissal the listener loads a new ad, so a later save can show another.
     */
    private void loadFBInterstitialAd() {
        interstitialAdFB = new InterstitialAd(this, getResources().getString(R.string.inter_fb));
        interstitialAdFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                interstitialAdFB.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAdFB.loadAd();

    }

    private void showFBInterstitial() {
        // The null check and isAdLoaded keep show from being called before an ad is ready.
        if (interstitialAdFB != null && interstitialAdFB.isAdLoaded()) {
            interstitialAdFB.show();
        }
    }

    /**
     * Text tool dialog. As a non-static inner class it reads and writes the activity's ET_text,
     * TV_Text, str and finalBitmapText. The user types text and styles the TV_Text preview with a
     * font, size, random gradient, emboss or colour. dailog_close then renders FLText to a trimmed
     * bitmap that addTextView places on main_frm.
     */
    public class TextDailog extends Dialog implements View.OnClickListener {
        private Spinner spinnerFont;
        ArrayList<Typeface> fontFaces;
        private TextView ed_done, btn;
        private ImageView edittxt, dailog_close, colorpic;
        public String etData;
        private LinearLayout ll_Editlayer, setdata;
        private StickerView mCurrentView;
        private FrameLayout FLText;
        private SeekBar size;
        private GradientManager mGradientManager;
        private RadioGroup mRG;

        private FontList_Adapter adapterFont;


        private int mWidth, mHeight;
        private Random mRandom = new Random();
        private Shader shader;
        private ArrayList<View> mViews = new ArrayList<>();


        public Activity activity;

        /**
         * Mirrors the last size the size slider applied, and starts at 30 to match the slider's
         * initial progress.
         */
        int textSize = 30;


        public TextDailog(Activity a) {
            super(a);
            this.activity = a;
        }

        /**
         * The order here must match the position chain in the spinner listener. Both run f3, f4,
         * f5, f6, f16, f18, f19, f20, f24, f26, f28, so position 4 is f16.
         */
        private void setFontListForGrid() {
            fontFaces = new ArrayList<>();
            fontFaces.add(FontFace.f3(getApplicationContext()));
            fontFaces.add(FontFace.f4(getApplicationContext()));
            fontFaces.add(FontFace.f5(getApplicationContext()));
            fontFaces.add(FontFace.f6(getApplicationContext()));

            fontFaces.add(FontFace.f16(getApplicationContext()));

            fontFaces.add(FontFace.f18(getApplicationContext()));
            fontFaces.add(FontFace.f19(getApplicationContext()));
            fontFaces.add(FontFace.f20(getApplicationContext()));


            fontFaces.add(FontFace.f24(getApplicationContext()));

            fontFaces.add(FontFace.f26(getApplicationContext()));
            fontFaces.add(FontFace.f28(getApplicationContext()));
        }

        /**
         * Finds the views in custom_dailog and attaches their listeners. ET_text and TV_Text are
         * stored in the activity's fields and replaced each time a dialog is created.
         */
        @SuppressLint("NewApi")
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.custom_dailog);


            ET_text = findViewById(R.id.ET_text);
            ll_Editlayer = findViewById(R.id.ll_Editlayer);
            ed_done = findViewById(R.id.ed_done);
            ed_done.setOnClickListener(this);
            TV_Text = findViewById(R.id.TV_Text);


            dailog_close = findViewById(R.id.dailog_close);
            colorpic = findViewById(R.id.colorpic);
            dailog_close.setOnClickListener(this);
            colorpic.setOnClickListener(this);
            edittxt = findViewById(R.id.edittxt);
            edittxt.setOnClickListener(this);
            btn = findViewById(R.id.btn);

            mRG = findViewById(R.id.rg);
            FLText = findViewById(R.id.FLText);
            setdata = findViewById(R.id.setdata);

            setFontListForGrid();
            spinnerFont = findViewById(R.id.spinnerFont);

            adapterFont = new FontList_Adapter(activity, fontFaces, "Font");
            spinnerFont.setAdapter(adapterFont);

            spinnerFont.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Positions follow the fontFaces order, so a font added to the list also needs
                    // a branch here at the same position.
                    if (position == 0) {
                        TV_Text.setTypeface(FontFace.f3(activity));
                    } else if (position == 1) {
                        TV_Text.setTypeface(FontFace.f4(activity));
                    } else if (position == 2) {
                        TV_Text.setTypeface(FontFace.f5(activity));
                    } else if (position == 3) {
                        TV_Text.setTypeface(FontFace.f6(activity));
                    } else if (position == 4) {
                        TV_Text.setTypeface(FontFace.f16(activity));
                    } else if (position == 5) {
                        TV_Text.setTypeface(FontFace.f18(activity));
                    } else if (position == 6) {
                        TV_Text.setTypeface(FontFace.f19(activity));
                    } else if (position == 7) {
                        TV_Text.setTypeface(FontFace.f20(activity));
                    } else if (position == 8) {
                        TV_Text.setTypeface(FontFace.f24(activity));
                    } else if (position == 9) {
                        TV_Text.setTypeface(FontFace.f26(activity));
                    } else if (position == 10) {
                        TV_Text.setTypeface(FontFace.f28(activity));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            // Captures the preview's initial text once; later edits do not update etData.
            etData = TV_Text.getText().toString();

            size = findViewById(R.id.size);
            // The slider runs from 0 to 70 and starts at 30. Only progress above 20 is applied, so
            // the preview stays between 21 and 70 sp, and dragging lower keeps the last size.
            size.setMax(70);
            size.setProgress(30);
            size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    if (progress > 20) {
                        TV_Text.setTextSize(progress);
                        textSize = progress;

                    }
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The gradient is sized to the preview's current width and height, so a new
                    // GradientManager is built on each tap.
                    mWidth = TV_Text.getWidth();
                    mHeight = TV_Text.getHeight();

                    mGradientManager =
                            new GradientManager(activity, new Point(mWidth, mHeight));

                    // nextInt(3) yields 0, 1 or 2, one value for each shader kind. Each branch
                    // also sets the text again from str, the last text confirmed with ed_done.
                    int index = mRandom.nextInt(3);
                    if (index == 0) {
                        shader = mGradientManager.getRandomLinearGradient();
                        TV_Text.setText(str);
                    } else if (index == 1) {
                        shader = mGradientManager.getRandomRadialGradient();
                        TV_Text.setText(str);
                    } else {
                        shader = mGradientManager.getRandomSweepGradient();
                        TV_Text.setText(str);
                    }
                    // The preview is switched to a software layer, and then the shader is set on
                    // its paint, which colours every glyph.
                    TV_Text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    TV_Text.getPaint().setShader(shader);
                }
            });
            mRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Normal removes the mask filter. Emboss and deboss differ in the light
                    // direction passed to EmbossMaskFilter, {1, 5, 1} against {0, -1, 0.5}, and in
                    // specular 8 against 13. Both use ambient 0.8 and blur radius 7.
                    if (checkedId == R.id.rb_normal) {
                        TV_Text.getPaint().setMaskFilter(null);
                    } else if (checkedId == R.id.rb_emboss) {
                        TV_Text.getPaint()
                                .setMaskFilter(new EmbossMaskFilter(new float[]{1f, 5f, 1f},
                                        .8f, 8, 7f));
                    } else if (checkedId == R.id.rb_deboss) {
                        TV_Text.getPaint()
                                .setMaskFilter(new EmbossMaskFilter(new float[]{0, -1f, .5f},
                                        .8f, 13, 7f));
                    }
                }
            });


        }

        @SuppressLint("NewApi")
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                // Shows the text entry layer and hides the close button and the style tools while
                // the user types.
                case R.id.edittxt:
                    ll_Editlayer.setVisibility(View.VISIBLE);
                    dailog_close.setVisibility(View.GONE);
                    setdata.setVisibility(View.GONE);
                    break;
                case R.id.ed_done:
                    // Empty input is refused with an error on the field. Otherwise the keyboard is
                    // hidden, the tools come back, and getDataText copies the text into str and
                    // the preview.
                    if (ET_text.getText().toString().isEmpty()) {
                        ET_text.setError("Please Enter Text");
                    } else {
                        InputMethodManager inputMethodManager = (InputMethodManager)
                                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputMethodManager.hideSoftInputFromWindow(ed_done.getWindowToken(), 0);
                        ll_Editlayer.setVisibility(View.GONE);
                        dailog_close.setVisibility(View.VISIBLE);
                        setdata.setVisibility(View.VISIBLE);
                        getDataText();
                    }
                    break;
                case R.id.dailog_close:
                    // FLText is rendered and trimmed into finalBitmapText before addTextView runs,
                    // because addTextView reads that field.
                    finalBitmapText = getbitmap(FLText);
                    addTextView();
                    dismiss();

                    break;
                case R.id.colorpic:
                    // Colouring needs text in the preview, so an empty TV_Text only shows a toast.
                    if (TV_Text.getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.", Toast.LENGTH_LONG).show();
                    } else {
                        colordailog();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Last text confirmed with ed_done; the gradient button applies it to TV_Text again.
     */
    private String str;
    private EditText ET_text;
    private TextView TV_Text;
    /**
     * Starting colour that colordailog passes to the picker.
     */
    private int currentBackgroundColor = Color.WHITE;
    private TextDailog textdailog;

    /**
     * Opens a flower-wheel colour picker with 12 density steps, starting from
     * currentBackgroundColor. Live selection does nothing; only OK changes the preview.
     */
    private void colordailog() {
        ColorPickerDialogBuilder
                .with(EditActivity.this)
                .initialColor(currentBackgroundColor)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .setOnColorSelectedListener(new OnColorSelectedListener() {
                    @Override
                    public void onColorSelected(int selectedColor) {
                    }
                })
                .setPositiveButton("ok", new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        // The mask filter and shader are cleared first, because a shader on the
                        // paint would colour the text in place of the chosen colour.
                        TV_Text.getPaint().setMaskFilter(null);
                        TV_Text.getPaint().setShader(null);

                        TV_Text.setTextColor(selectedColor);
                    }
                })
                .setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .showColorEdit(true)
                .setColorEditTextColor(getResources().getColor(R.color.colorPrimary))
                .build()
                .show();
    }

    /**
     * Copies the entry into str and the preview, then empties the field so the next edit starts
     * blank.
     */
    private void getDataText() {
        str = ET_text.getText().toString();
        TV_Text.setText(ET_text.getText().toString());
        ET_text.getText().clear();
    }

    /**
     * Trimmed render of FLText, set by the dialog's close button just before addTextView reads it.
     */
    private Bitmap finalBitmapText;

    /**
     * Wraps finalBitmapText in a new StickerView, adds it to main_frm with default params, appends
     * it to mStickers and makes it the edit target. It gets no view id and is not added to
     * stickerIds, so the opacity slider does not reach it.
     */
    private void addTextView() {
        final StickerView textSticker = new StickerView(this);
        textSticker.setBitmap(finalBitmapText);
        textSticker.setOperationListener(new StickerView.OperationListener() {
            @Override
            public void onDeleteClick() {
                mStickers.remove(textSticker);
                main_frm.removeView(textSticker);
            }

            @Override
            public void onEdit(StickerView stickerView) {
                mCurrentView.setInEdit(false);
                mCurrentView = stickerView;
                mCurrentView.setInEdit(true);
            }

            @Override
            public void onTop(StickerView stickerView) {
                main_frm.bringChildToFront(stickerView);
                // With mStickers [A, B, C] and A touched, indexOf gives 0, remove returns A and
                // add appends it, leaving [B, C, A]. Touching C gives 2, which equals size - 1, so
                // nothing moves.
                int position = mStickers.indexOf(stickerView);
                if (position == mStickers.size() - 1) {
                    return;
                }
                mStickers.add(mStickers.remove(position));
            }
        });
        main_frm.addView(textSticker);
        mStickers.add(textSticker);
        setCurrentEdit(textSticker);
    }


    /**
     * Returns the smallest sub-bitmap holding every pixel with non-zero alpha, or null if there is
     * none. The scan starts smallX and smallY past the far edges and largeX and largeY at -1, so
     * the first visible pixel sets all four. For example, a 100 by 50 bitmap whose visible pixels
     * span x 10 to 19 and y 5 to 9 yields a 10 by 5 crop from (10, 5).
     */
    Bitmap trimTransparentBorder(Bitmap bmp) {
        int imgHeight = bmp.getHeight();
        int imgWidth = bmp.getWidth();

        int smallX = imgWidth;
        int largeX = -1;
        int smallY = imgHeight;
        int largeY = -1;
        for (int i = 0; i < bmp.getHeight(); i++) {
            for (int j = 0; j < bmp.getWidth(); j++) {
                // Shifting the ARGB int right by 24 and masking with 255 leaves the alpha byte,
                // from 0 to 255.
                int alpha = (bmp.getPixel(j, i) >> 24) & 255;
                if (alpha > 0)   // pixel is not 100% transparent
                {
                    if (j < smallX)
                        smallX = j;
                    if (j > largeX)
                        largeX = j;
                    if (i < smallY)
                        smallY = i;
                    if (i > largeY)
                        largeY = i;
                }
            }
        }
        // With no visible pixel, both large values stay -1 while the small ones stay at the width
        // and height, so both tests hold.
        if (largeX < smallX && largeY < smallY) {
            // means image is 100% transparent
            return null;
        }
        // The bounds are inclusive, hence the + 1: x 10 to 19 is 10 pixels wide.
        return Bitmap.createBitmap(bmp, smallX, smallY, largeX - smallX + 1, largeY - smallY + 1);
    }

    /**
     * Draws the view at its current size into a transparent ARGB_8888 bitmap and trims the empty
     * margin, so the text sticker is only as large as the drawn content.
     */
    private Bitmap getbitmap(View v) {
        Bitmap returnedBitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        v.draw(canvas);
        return trimTransparentBorder(returnedBitmap);
    }


}
