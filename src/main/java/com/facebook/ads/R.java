package com.facebook.ads;

public final class R {
  public static final class styleable {
    /** Attributes that can be used with an AdView.
      <p>Includes the following attributes:</p>
      <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #AdsAttrs_adSize com.facebook.ads:adSize}</code></td><td></td></tr>
      <tr><td><code>{@link #AdsAttrs_adSizes com.facebook.ads:adSizes}</code></td><td></td></tr>
      <tr><td><code>{@link #AdsAttrs_adUnitId com.facebook.ads:adUnitId}</code></td><td></td></tr>
      </table>
      @see #AdsAttrs_adSize
      @see #AdsAttrs_adSizes
      @see #AdsAttrs_adUnitId
   */
    public static final int[] AdsAttrs = { 0x7f030022, 0x7f030023, 0x7f030024 };
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#adSize}
      attribute's value can be found in the {@link #AdsAttrs} array.

  @attr name com.facebook.ads:adSize
        */
    public static final int AdsAttrs_adSize = 0;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#adSizes}
      attribute's value can be found in the {@link #AdsAttrs} array.

  @attr name com.facebook.ads:adSizes
        */
    public static final int AdsAttrs_adSizes = 1;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#adUnitId}
      attribute's value can be found in the {@link #AdsAttrs} array.

  @attr name com.facebook.ads:adUnitId
        */
    public static final int AdsAttrs_adUnitId = 2;
    /** <p>Attributes that can be used with a LoadingImageView.
      <p>Includes the following attributes:</p>
      <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #LoadingImageView_circleCrop com.facebook.ads:circleCrop}</code></td><td></td></tr>
      <tr><td><code>{@link #LoadingImageView_imageAspectRatio com.facebook.ads:imageAspectRatio}</code></td><td></td></tr>
      <tr><td><code>{@link #LoadingImageView_imageAspectRatioAdjust com.facebook.ads:imageAspectRatioAdjust}</code></td><td></td></tr>
      </table>
      @see #LoadingImageView_circleCrop
      @see #LoadingImageView_imageAspectRatio
      @see #LoadingImageView_imageAspectRatioAdjust
     */
    public static final int[] LoadingImageView = { 0x7f03005c, 0x7f0300ea, 0x7f0300eb };
    /** <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#circleCrop}
      attribute's value can be found in the {@link #LoadingImageView} array.

  @attr name com.facebook.ads:circleCrop
        */
    public static final int LoadingImageView_circleCrop = 0;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#imageAspectRatio}
      attribute's value can be found in the {@link #LoadingImageView} array.

  @attr name com.facebook.ads:imageAspectRatio
        */
    public static final int LoadingImageView_imageAspectRatio = 1;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#imageAspectRatioAdjust}
      attribute's value can be found in the {@link #LoadingImageView} array.

  @attr name com.facebook.ads:imageAspectRatioAdjust
        */
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;
    /** Attrs for RecyclerView.
      <p>Includes the following attributes:</p>
      <table>
      <colgroup align="left" />
      <colgroup align="left" />
      <tr><th>Attribute</th><th>Description</th></tr>
      <tr><td><code>{@link #RecyclerView_android_orientation android:orientation}</code></td><td></td></tr>
      <tr><td><code>{@link #RecyclerView_android_descendantFocusability android:descendantFocusability}</code></td><td></td></tr>
      <tr><td><code>{@link #RecyclerView_fastScrollEnabled com.facebook.ads:fastScrollEnabled}</code></td><td></td></tr>
      <tr><td><code>{@link #RecyclerView_fastScrollHorizontalThumbDrawable com.facebook.ads:fastScrollHorizontalThumbDrawable}</code></td><td></td></tr>
      <tr><td><code>{@link #RecyclerView_fastScrollHorizontalTrackDrawable com.facebook.ads:fastScrollHorizontalTrackDrawable}</code></td><td></td></tr>
      <tr><td><code>{@link #RecyclerView_fastScrollVerticalThumbDrawable com.facebook.ads:fastScrollVerticalThumbDrawable}</code></td><td></td></tr>
      <tr><td><code>{@link #RecyclerView_fastScrollVerticalTrackDrawable com.facebook.ads:fastScrollVerticalTrackDrawable}</code></td><td></td></tr>
      <tr><td><code>{@link #RecyclerView_layoutManager com.facebook.ads:layoutManager}</code></td><td></td></tr>
      <tr><td><code>{@link #RecyclerView_reverseLayout com.facebook.ads:reverseLayout}</code></td><td></td></tr>
      <tr><td><code>{@link #RecyclerView_spanCount com.facebook.ads:spanCount}</code></td><td></td></tr>
      <tr><td><code>{@link #RecyclerView_stackFromEnd com.facebook.ads:stackFromEnd}</code></td><td></td></tr>
      </table>
      @see #RecyclerView_android_orientation
      @see #RecyclerView_android_descendantFocusability
      @see #RecyclerView_fastScrollEnabled
      @see #RecyclerView_fastScrollHorizontalThumbDrawable
      @see #RecyclerView_fastScrollHorizontalTrackDrawable
      @see #RecyclerView_fastScrollVerticalThumbDrawable
      @see #RecyclerView_fastScrollVerticalTrackDrawable
      @see #RecyclerView_layoutManager
      @see #RecyclerView_reverseLayout
      @see #RecyclerView_spanCount
      @see #RecyclerView_stackFromEnd
     */
    public static final int[] RecyclerView = { 0x010100c4, 0x010100f1, 0x7f0300c8, 0x7f0300c9, 0x7f0300ca, 0x7f0300cb, 0x7f0300cc, 0x7f0300fa, 0x7f030192, 0x7f0301ba, 0x7f0301c1 };
    /** <p>This symbol is the offset where the {@link android.R.attr#orientation}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name android:orientation
        */
    public static final int RecyclerView_android_orientation = 0;
    /**
      <p>This symbol is the offset where the {@link android.R.attr#descendantFocusability}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name android:descendantFocusability
        */
    public static final int RecyclerView_android_descendantFocusability = 1;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#fastScrollEnabled}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name com.facebook.ads:fastScrollEnabled
        */
    public static final int RecyclerView_fastScrollEnabled = 2;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#fastScrollHorizontalThumbDrawable}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name com.facebook.ads:fastScrollHorizontalThumbDrawable
        */
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#fastScrollHorizontalTrackDrawable}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name com.facebook.ads:fastScrollHorizontalTrackDrawable
        */
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#fastScrollVerticalThumbDrawable}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name com.facebook.ads:fastScrollVerticalThumbDrawable
        */
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#fastScrollVerticalTrackDrawable}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name com.facebook.ads:fastScrollVerticalTrackDrawable
        */
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#layoutManager}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name com.facebook.ads:layoutManager
        */
    public static final int RecyclerView_layoutManager = 7;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#reverseLayout}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name com.facebook.ads:reverseLayout
        */
    public static final int RecyclerView_reverseLayout = 8;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#spanCount}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name com.facebook.ads:spanCount
        */
    public static final int RecyclerView_spanCount = 9;
    /**
      <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#stackFromEnd}
      attribute's value can be found in the {@link #RecyclerView} array.

  @attr name com.facebook.ads:stackFromEnd
        */
    public static final int RecyclerView_stackFromEnd = 10;
    /**
     * <p>Attributes that can be used with a SignInButton.
     * <p>Includes the following attributes:</p>
     * <table>
     * <colgroup align="left" />
     * <colgroup align="left" />
     * <tr><th>Attribute</th><th>Description</th></tr>
     * <tr><td><code>{@link #SignInButton_buttonSize com.facebook.ads:buttonSize}</code></td><td></td></tr>
     * <tr><td><code>{@link #SignInButton_colorScheme com.facebook.ads:colorScheme}</code></td><td></td></tr>
     * <tr><td><code>{@link #SignInButton_scopeUris com.facebook.ads:scopeUris}</code></td><td></td></tr>
     * </table>
     * @see #SignInButton_buttonSize
     * @see #SignInButton_colorScheme
     * @see #SignInButton_scopeUris
     */
    public static final int[] SignInButton = { 0x7f03004e, 0x7f03006f, 0x7f030195 };
    /**
     * <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#buttonSize}
     * attribute's value can be found in the {@link #SignInButton} array.
     *
     * @attr ref com.facebook.ads.R.styleable#SignInButton_buttonSize
     */
    public static final int SignInButton_buttonSize = 0;
    /**
     * <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#colorScheme}
     * attribute's value can be found in the {@link #SignInButton} array.
     *
     * @attr ref com.facebook.ads.R.styleable#SignInButton_colorScheme
     */
    public static final int SignInButton_colorScheme = 1;
    /**
     * <p>This symbol is the offset where the {@link com.facebook.ads.R.attr#scopeUris}
     * attribute's value can be found in the {@link #SignInButton} array.
     *
     * @attr ref com.facebook.ads.R.styleable#SignInButton_scopeUris
     */
    public static final int SignInButton_scopeUris = 2;
  };
  public static final class style {
    public static final int Theme_IAPTheme=0x7f0d0139;
  };
  public static final class string {

    public static final int common_google_play_services_enable_button=0x7f0c003a;

    public static final int common_google_play_services_enable_text=0x7f0c003b;

    public static final int common_google_play_services_enable_title=0x7f0c003c;

    public static final int common_google_play_services_install_button=0x7f0c003d;

    public static final int common_google_play_services_install_text=0x7f0c003e;

    public static final int common_google_play_services_install_title=0x7f0c003f;

    public static final int common_google_play_services_notification_ticker=0x7f0c0040;

    public static final int common_google_play_services_unknown_issue=0x7f0c0041;

    public static final int common_google_play_services_unsupported_text=0x7f0c0042;

    public static final int common_google_play_services_update_button=0x7f0c0043;

    public static final int common_google_play_services_update_text=0x7f0c0044;

    public static final int common_google_play_services_update_title=0x7f0c0045;

    public static final int common_google_play_services_updating_text=0x7f0c0046;

    public static final int common_google_play_services_wear_update_text=0x7f0c0047;

    public static final int common_open_on_phone=0x7f0c0048;

    public static final int common_signin_button_text=0x7f0c0049;

    public static final int common_signin_button_text_long=0x7f0c004a;
  };
  public static final class integer {
    public static final int google_play_services_version=0x7f090007;
  };
  public static final class id {
    public static final int adjust_height=0x7f080025;
    public static final int adjust_width=0x7f080026;
    public static final int auto=0x7f08002f;
    public static final int button=0x7f08003c;
    public static final int center=0x7f08004d;
    public static final int dark=0x7f080073;
    public static final int icon_only=0x7f0800a2;
    public static final int item_touch_helper_previous_elevation=0x7f0800af;
    public static final int light=0x7f0800d2;
    public static final int none=0x7f08011e;
    public static final int normal=0x7f08011f;
    public static final int radio=0x7f08012f;
    public static final int standard=0x7f080175;
    public static final int text=0x7f080180;
    public static final int text2=0x7f080181;
    public static final int toolbar=0x7f08018d;
    public static final int wide=0x7f0801c3;
    public static final int wrap_content=0x7f0801c6;
  };
  public static final class drawable {

    public static final int common_full_open_on_phone=0x7f0700c0;

    public static final int common_google_signin_btn_icon_dark=0x7f0700c1;

    public static final int common_google_signin_btn_icon_dark_focused=0x7f0700c2;

    public static final int common_google_signin_btn_icon_dark_normal=0x7f0700c3;

    public static final int common_google_signin_btn_icon_light=0x7f0700c6;

    public static final int common_google_signin_btn_icon_light_focused=0x7f0700c7;

    public static final int common_google_signin_btn_icon_light_normal=0x7f0700c8;

    public static final int common_google_signin_btn_text_dark=0x7f0700ca;

    public static final int common_google_signin_btn_text_dark_focused=0x7f0700cb;

    public static final int common_google_signin_btn_text_dark_normal=0x7f0700cc;

    public static final int common_google_signin_btn_text_light=0x7f0700cf;

    public static final int common_google_signin_btn_text_light_focused=0x7f0700d0;

    public static final int common_google_signin_btn_text_light_normal=0x7f0700d1;
  };
  public static final class dimen {

    public static final int item_touch_helper_max_drag_scroll_per_frame=0x7f06009e;

    public static final int item_touch_helper_swipe_escape_max_velocity=0x7f06009f;

    public static final int item_touch_helper_swipe_escape_velocity=0x7f0600a0;
  };
  public static final class color {

    public static final int common_google_signin_btn_text_dark=0x7f050046;

    public static final int common_google_signin_btn_text_dark_default=0x7f050047;

    public static final int common_google_signin_btn_text_dark_disabled=0x7f050048;

    public static final int common_google_signin_btn_text_dark_focused=0x7f050049;

    public static final int common_google_signin_btn_text_dark_pressed=0x7f05004a;

    public static final int common_google_signin_btn_text_light=0x7f05004b;

    public static final int common_google_signin_btn_text_light_default=0x7f05004c;

    public static final int common_google_signin_btn_text_light_disabled=0x7f05004d;

    public static final int common_google_signin_btn_text_light_focused=0x7f05004e;

    public static final int common_google_signin_btn_text_light_pressed=0x7f05004f;
  };
  public static final class attr {
    public static final int adSize=0x7f030022;
    public static final int adSizes=0x7f030023;
    public static final int adUnitId=0x7f030024;
    public static final int buttonSize=0x7f03004e;
    public static final int colorScheme=0x7f03006f;
    public static final int circleCrop=0x7f03005c;
    public static final int imageAspectRatio=0x7f0300ea;
    public static final int imageAspectRatioAdjust=0x7f0300eb;
    public static final int layoutManager=0x7f0300fa;
    public static final int reverseLayout=0x7f030192;
    public static final int spanCount=0x7f0301ba;
    public static final int stackFromEnd=0x7f0301c1;
    public static final int scopeUris=0x7f030195;
  };
}
