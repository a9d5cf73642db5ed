/*
 * Shows a web page, with its address from AdConfigCache, inside a centered pop-up that has a
 * background frame, a loading spinner and an exit button. The constructor measures the screen.
 * onCreate sizes the pop-up from the shorter screen side, builds the WebView, spinner and exit
 * image, and sets a WebViewClient that shows the spinner when a page starts and hides it when the
 * page finishes. Each show method calls super.show() first, which runs onCreate on the first
 * display and creates webView, and only then loads its URL.
 */
package dialog;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Insets;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.utils.R;
import com.common.widget.MaterialLoading;

import app.ads.AdConfigCache;

/**
 * The {@link Dialog} that contain {@link WebView} show privacy policies' content
 */
public class SplashDialog extends Dialog {
    /**
     * Created in onCreate, so it is null until the dialog is first shown.
     */
    public WebView webView;
    /**
     * Filled by measureScreen from the constructor; onCreate and the button size methods read it.
     */
    public int screenHeight, screenWidth;

    public Context context;
    public boolean portrait;

    /**
     * Measures the screen at construction; portrait selects which formulas size the pop-up and the
     * exit button.
     */
    public SplashDialog(final Context context, boolean portrait) {
        super(context, R.style.dialog_splash);
        this.context = context;
        this.portrait = portrait;

        measureScreen(context);
    }

    /**
     * Spinner created in onCreate and toggled by the WebViewClient; null before the first show.
     */
    public MaterialLoading loadingView;

    /**
     * Get {@link MaterialLoading} in {@link SplashDialog}
     */
    public static MaterialLoading getLoadingView(SplashDialog splashDialog) {
        return splashDialog.loadingView;
    }

    /*
        Get height for auto resize
     */
    public static int scaleHeight(Context context, Integer resId, int width) {
        // Decodes only the bounds and keeps the aspect ratio, e.g. a 126x100 image at width 63
        // gives 63*100/126 = 50.
        BitmapFactory.Options imageDimensions = new BitmapFactory.Options();
        imageDimensions.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context.getResources(), resId, imageDimensions);

        return (int) ((float) width * (float) imageDimensions.outHeight / (float) imageDimensions.outWidth);
    }
    /**
     * Calculate the exit button size from the screen size
     *
     * @return the width of the exit button
     */
    public final int getButtonSize() {
        // 63/768 of screen width in portrait or of screen height in landscape, e.g. a 768-wide
        // portrait screen gives 63.
        return portrait ? screenWidth * 63 / 768 : screenHeight * 63 / 768;
    }
    public final int getMargin() {
        // Both orientations give one percent of screen height, e.g. 20 on a 2000-high screen.
        return portrait ? screenHeight * 1 / 100 : screenHeight * 1 / 100;
    }

    /**
     * Add an {@link ImageView} to its parent view
     *
     * @param imgResId      Resource id of image
     * @param buttonSize    Width of the image; the height is scaled from the image's proportions
     *
     * @param container     The container ViewGroup
     * @param left          The left margin
     * @param top           The top margin
     * @param right         The right margin
     * @param bottom        The bottom margin
     * @param rule          A RelativeLayout rule (for example left, right, top, bottom,..),
     *                      or -1 for none
     * @param relativeTo    Indicates to which View the current one will be related when adding it.
     *                      Normally this relative parameter is assigned a value when you need to
     *                      create an ImageView besides some other widgets (for example under, beside, ..,)
     */
    public final ImageView addImageView(Integer imgResId, int buttonSize, RelativeLayout container,
                                   int left, int top, int right, int bottom, int rule, View relativeTo) {
        // The container's context is used for the new view; the image is set as a background, so
        // it stretches to buttonSize by the scaled height.
        Context ctx = container.getContext();

        final int imgScaleHeight = scaleHeight(ctx, imgResId, buttonSize);
        ImageView imageView = new ImageView(ctx);
        imageView.setBackgroundResource(imgResId);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(buttonSize, imgScaleHeight);
        params.setMargins(left, top, right, bottom);
        // A rule of -1 adds nothing; otherwise the rule is tied to relativeTo's id when given, or
        // applied against the parent alone.
        if (rule != -1) {
            if (relativeTo != null) {
                params.addRule(rule, relativeTo.getId());
            } else {
                params.addRule(rule);
            }
        }
        container.addView(imageView, params);

        return imageView;
    }

    /**
     * get Height, Width of screen
     */
    public final void measureScreen(Context context) {
        WindowManager windowManager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));

        // From API 30 the current window bounds are used, minus the display cutout insets on each
        // axis.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
            // Screen size without the display cutout
            final WindowInsets windowInsets = metrics.getWindowInsets();
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout());

            int insetsWidth = insets.right + insets.left;
            int insetsHeight = insets.top + insets.bottom;

            final Rect bounds = metrics.getBounds();
            screenWidth = bounds.width() - insetsWidth;
            screenHeight = bounds.height() - insetsHeight;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Before API 30 getRealSize reports the whole display, system bars included.
            Point size = new Point();
            windowManager.getDefaultDisplay().getRealSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        } else {
            // Oldest fallback, using the deprecated Display size getters.
            Display display = windowManager.getDefaultDisplay();
            screenWidth = display.getWidth();
            screenHeight = display.getHeight();
        }
    }

    public void showAgreement() {
        // super.show() must come first, because on the first display it runs onCreate, which
        // creates webView; loadUrl before that would hit a null field.
        super.show();
        webView.loadUrl(AdConfigCache.getAgreementUrl(getContext()));
    }

    public void showServiceTerms() {
        super.show();
        webView.loadUrl(AdConfigCache.getPrivacyUrl(getContext()));
    }

    public void showPrivacyPolicy() {
        // Each call reloads the page, so the spinner appears again through onPageStarted.
        super.show();
        webView.loadUrl(AdConfigCache.getPrivacyUrl(getContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // new dialog layout
        final int scrShortSide = Math.min(screenWidth, screenHeight);
        // Sized from the shorter screen side: portrait width is 700/768 of it and height 900/768
        // of that width; landscape width is 900/700 of it and height 868/900. A 720 short side
        // gives 656x768 in portrait or 925x694 in landscape.
        final int dialogWidth = portrait ? scrShortSide * 700 / 768 : scrShortSide * 900 / 700;
        final int dialogHeight = portrait ? dialogWidth * 900 / 768 : scrShortSide * 868 / 900;

        final RelativeLayout layout = new RelativeLayout(context);
        // Forced left-to-right so the exit button stays at the right under right-to-left locales.
        layout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        layout.setBackgroundResource(R.drawable.privacy_pop_up);
        final FrameLayout.LayoutParams dialogParams = new FrameLayout.LayoutParams(dialogWidth, dialogHeight);
        dialogParams.gravity = Gravity.CENTER;

        // web view
        webView = new WebView(context);
        // WebView margins scale with the pop-up at 40/768 of its width and 50/900 of its height,
        // plus one pixel; a 656-wide pop-up gives 34 + 1 = 35.
        int webViewPadSizeH = 40 * dialogWidth / 768 + 1;
        int webViewPadSizeV = 50 * dialogHeight / 900 + 1;
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        webParams.setMargins(webViewPadSizeH, webViewPadSizeV, webViewPadSizeH, webViewPadSizeV);
        webParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layout.addView(webView, webParams);

        
        // The spinner is added after the WebView, so it is drawn centered on top of it.
        this.loadingView = new MaterialLoading(context);
        final RelativeLayout.LayoutParams progressParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        layout.addView(loadingView, progressParams);

        // Exit icon
        int topmargin = getMargin();
        int exitSize = getButtonSize();
        // The exit image is added last, above the WebView, at the top right, with top and right
        // margins of one percent of screen height; its height follows the drawable's aspect ratio.
        ImageView exitImg = addImageView(R.drawable.exit, exitSize, layout, 0, topmargin, topmargin, 0, RelativeLayout.ALIGN_PARENT_RIGHT, null);
        exitImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Turns off overscroll effects and scrollbars inside the framed area.
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.setScrollbarFadingEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                // Returning null lets the WebView load every request itself; the API 21 overload
                // below passes its URL string to this one.
                return null;
            }

            @TargetApi(Build.VERSION_CODES.LOLLIPOP)
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                return shouldInterceptRequest(view, request.getUrl().toString());
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // Hides the spinner once the page has finished loading.
                getLoadingView(SplashDialog.this).setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                // Shows the spinner at the start of every load, including each later show call.
                getLoadingView(SplashDialog.this).setVisibility(View.VISIBLE);
            }
        });

        // Installs the pop-up at its computed size, centered by the gravity set above.
        setContentView(layout, dialogParams);

        Animation growInAnimation = AnimationUtils.loadAnimation(context, R.anim.flyin_from_top_with_overshoot);
        layout.startAnimation(growInAnimation);
    }
}
