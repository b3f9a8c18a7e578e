/*
 * Shows a remote document inside an embedded web viewer and lets the user download it through two
 * routes. onCreate reads the URL, size and title from the launching intent, then either loads the
 * viewer page or, for files over 25 MB, asks whether to download instead. The download icons go
 * through AppDownloadManager, whose callback updates the three icons (download, in progress,
 * saved) and shows a status popup. The large-file dialog instead queues the file directly with the
 * system DownloadManager. WebUrl is shared by every step and stays null when the intent has no
 * extras.
 */
package com.misarel.collabtic.view.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.MimeTypeMap;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.misarel.collabtic.R;
import com.misarel.collabtic.model.pojo.DownloadedFile;
import com.misarel.collabtic.utility.AppDownloadManager;
import com.misarel.collabtic.utility.AppDownloadStatusPopupColored;
import com.misarel.collabtic.utility.DeviceUtil;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Medium;
import com.misarel.collabtic.view.customfonts.MyTextView_Roboto_Regular;

public class WebViewActivity extends AppCompatActivity {

    @BindView(R.id.download_file_icon)
    ImageView mDownloadFileIcon;
    @BindView(R.id.saved_file_icon)
    ImageView mSavedFileIcon;
    @BindView(R.id.linearLayoutBackButtonSpeakerDetail)
    View relativeLayoutBack;
    String WebUrl;
    @BindView(R.id.download_file_progress_icon)
    ProgressBar mDownloadFileProgressIcon;
    public String TAG = "AppLog";
    String mFileSize = "", mTitle = "";

    /**
     * The callback receives a DownloadedFile. It is skipped once the activity is finishing so that
     * no views are touched while the activity closes.
     */
    private AppDownloadManager mAppDownloadManager = new AppDownloadManager(downloadedFile -> {
        if (!isFinishing()) {
            updateDownloadProgressIndicator();
            showDownloadStatus(downloadedFile);
        }
        return null;
    });

    /**
     * Static reference assigned in onCreate and used by the loaders, the large-file dialog and
     * onBackPressed.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public static WebView webView_document;
    ProgressBar progressBarWebView;
    Context context;
    TextView tvTitle, tvNoContent;
    Dialog dialogDownload;

    /**
     * Both icons route here. If there is no record for WebUrl, a new download starts. For example,
     * ".../report.pdf" gives the extension "pdf", the mime type "application/pdf" and the file
     * name "report.pdf". If a record exists, its status popup is shown instead.
     */
    @OnClick({R.id.download_file_icon, R.id.saved_file_icon})
    void downloadFile() {
        String baseUrl = WebUrl;
        DownloadedFile downloadedFile = mAppDownloadManager.getDownloadedFile(baseUrl);

        if (downloadedFile == null) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(baseUrl);
            String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
            String filename = URLUtil.guessFileName(baseUrl, null, mimeType);
            mAppDownloadManager.downloadURLNew(context, baseUrl, filename, mimeType);
            updateDownloadProgressIndicator();
        } else {
            showDownloadStatus(downloadedFile);
        }
    }

    /**
     * Sets exactly one of the three icons visible from the record's status. A failed record is
     * deleted so that the next tap starts a fresh download. A null or unlisted status leaves the
     * icons as they are.
     */
    private void updateDownloadProgressIndicator() {
        String baseUrl = WebUrl;
        DownloadedFile downloadedFile = mAppDownloadManager.getDownloadedFile(baseUrl);
        if (downloadedFile == null) {
            mDownloadFileIcon.setVisibility(View.VISIBLE);
            mDownloadFileProgressIcon.setVisibility(View.GONE);
            mSavedFileIcon.setVisibility(View.GONE);
        } else {
            Integer status = downloadedFile.getStatus();
            if (status != null) {
                switch (status) {
                    case DownloadManager.STATUS_SUCCESSFUL:
                        mSavedFileIcon.setVisibility(View.VISIBLE);
                        mDownloadFileProgressIcon.setVisibility(View.GONE);
                        mDownloadFileIcon.setVisibility(View.GONE);
                        break;
                    case DownloadManager.STATUS_FAILED:
                        mAppDownloadManager.delete(downloadedFile);
                        mDownloadFileIcon.setVisibility(View.VISIBLE);
                        mDownloadFileProgressIcon.setVisibility(View.GONE);
                        mSavedFileIcon.setVisibility(View.GONE);
                        break;
                    case DownloadManager.STATUS_PENDING:
                    case DownloadManager.STATUS_RUNNING:
                    case DownloadManager.STATUS_PAUSED:
                        mDownloadFileProgressIcon.setVisibility(View.VISIBLE);
                        mDownloadFileIcon.setVisibility(View.GONE);
                        mSavedFileIcon.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    /**
     * The popup is anchored in download_notification_anchor. Its action deletes the record and
     * refreshes the icons, which brings back the plain download icon.
     */
    private void showDownloadStatus(DownloadedFile downloadedFile) {
        if (downloadedFile == null) {
            return;
        }

        ViewGroup viewGroup = findViewById(R.id.download_notification_anchor);
        AppDownloadStatusPopupColored appDownloadStatusPopup = new AppDownloadStatusPopupColored(context, viewGroup, getLayoutInflater());
        appDownloadStatusPopup.showDownloadCompleted(downloadedFile, model -> {
            mAppDownloadManager.delete(model);
            updateDownloadProgressIndicator();
            return null;
        });
    }

    /**
     * The order of steps matters. ButterKnife.bind must run before the bound icons are touched,
     * and WebUrl must be read before updateDownloadProgressIndicator looks it up.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Log.d(TAG, "onCreate ");

        context = this;

        ButterKnife.bind(this);

        Bundle bundle_WebView = getIntent().getExtras();

        // The spinner starts hidden. updateDownloadProgressIndicator shows it only for a pending,
        // running or paused download.
        mDownloadFileProgressIcon.setVisibility(View.GONE);

        if (bundle_WebView != null) {

            WebUrl = bundle_WebView.getString("webUrl");
            mFileSize = bundle_WebView.getString("fileSize");
            mTitle = bundle_WebView.getString("title");

            Log.d(TAG, "onCreate WebUrl " + WebUrl + " mFileSize " + mFileSize + " mTitle " + mTitle);

            updateDownloadProgressIndicator();
        }

        webView_document = (WebView) findViewById(R.id.webviews_document);
        progressBarWebView = (ProgressBar) findViewById(R.id.progressBarWebView);
        tvTitle = (TextView) findViewById(R.id.title_web_view);
        tvNoContent = (TextView) findViewById(R.id.web_view_tv_no_content);

        tvNoContent.setVisibility(View.GONE);
        webView_document.setVisibility(View.VISIBLE);

        if (!DeviceUtil.isEmptyString(mTitle)) {
            tvTitle.setText("ID# " + mTitle);
        }

        // fileSize is parsed as bytes, and a non-numeric value makes parseLong throw. The division
        // to KB is integer division. For example, 30000000 becomes 29296 KB, then 28.61 MB, which
        // is over 25, so the dialog opens instead of the viewer.
        if (!DeviceUtil.isEmptyString(mFileSize)) {
            long file_size = Long.parseLong(mFileSize);
            Double size_MB = file_size / 1024L / 1024.0;
            if (size_MB > 25.0) {
                dialogDownloadPopup();
            } else {
                loadWebData();
            }
        } else {
            loadWebData();
        }

        relativeLayoutBack.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    /**
     * Cache and history are cleared so that each opening fetches the page fresh and Back does not
     * step through earlier documents.
     */
    private void loadWebData() {
        Log.d(TAG, "loadWebData ");
        webView_document.clearCache(true);
        webView_document.clearHistory();

        webView_document.getSettings().setBuiltInZoomControls(true);//如果不设置，则不会出现放大缩小按钮
        webView_document.getSettings().setDisplayZoomControls(false);
        WebviewDocument(WebUrl, progressBarWebView);
    }

    /**
     * JavaScript and DOM storage are enabled for the hosted viewer page. The WebViewClient only
     * toggles the spinner and otherwise keeps the default behaviour.
     */
    @SuppressLint("NewApi")
    private void WebviewDocument(String link, final ProgressBar progressBar) {
        webView_document.getSettings().setJavaScriptEnabled(true);
        webView_document.getSettings().setDomStorageEnabled(true);
        webView_document.getSettings().setDefaultTextEncodingName("utf-8");
        webView_document.setWebChromeClient(new WebChromeClient());
        webView_document.setWebViewClient(new WebViewClient() {

            // This flag belongs to this client instance, so each call to WebviewDocument allows at
            // most one title-triggered reload.
            private boolean mTitleReloaded = false;

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                Log.d(TAG, "onPageStarted ");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An empty or missing title triggers one reload. If the title is still empty
                // after that reload, the spinner is hidden anyway.
                String pageTitle = view.getTitle();
                if ((pageTitle == null || pageTitle.equals("")) && !mTitleReloaded) {
                    mTitleReloaded = true;
                    Log.d(TAG, "onPageFinished reload");
                    view.reload();//重新加载
                } else {
                    Log.d(TAG, "onPageFinished loaded");
                    progressBar.setVisibility(View.GONE);
                    Log.d(TAG, "onPageFinished ");
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                return super.shouldOverrideUrlLoading(view, url);
            }

            @TargetApi(23)
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @TargetApi(21)
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }

        });
        link = Uri.encode(link);
        webView_document.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=" + link);
    }

    /**
     * Reuses a confirmation layout with relabelled texts. Cancel closes the activity. Continue
     * hides the viewer, shows a message in its place and queues the file with the system
     * DownloadManager. Any exception while building the dialog is only printed.
     */
    public void dialogDownloadPopup() {
        try {
            dialogDownload = new Dialog(context, R.style.Dialog);
            dialogDownload.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialogDownload.setContentView(R.layout.item_delete_thread_popup);
            dialogDownload.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialogDownload.setCancelable(true);
            dialogDownload.setCanceledOnTouchOutside(false);
            LinearLayout layoutYes = (LinearLayout) dialogDownload.findViewById(R.id.delete_thread_popup_ll_yes);
            LinearLayout layoutNo = (LinearLayout) dialogDownload.findViewById(R.id.delete_thread_popup_ll_No);
            MyTextView_Roboto_Medium title = (MyTextView_Roboto_Medium) dialogDownload.findViewById(R.id.delete_thread_popup_tv_title);
            MyTextView_Roboto_Regular tvNO = (MyTextView_Roboto_Regular) dialogDownload.findViewById(R.id.delete_thread_popup_tv_no);
            TextView tvYES = (TextView) dialogDownload.findViewById(R.id.delete_thread_popup_tv_yes);
            tvNO.setText("Cancel");
            tvYES.setText("Continue");
            title.setText("File size too large for preview. You may download the file to view");

            // No Click
            layoutNo.setOnClickListener(v -> {
                dialogDownload.dismiss();
                finish();
            });

            // Yes Click
            layoutYes.setOnClickListener(v -> {
                dialogDownload.dismiss();

                try {
                    webView_document.setVisibility(View.GONE);
                    tvNoContent.setText("Check your phone for file download progress");
                    tvNoContent.setVisibility(View.VISIBLE);
                    progressBarWebView.setVisibility(View.GONE);

                    String title_str = WebUrl.substring(WebUrl.lastIndexOf("/") + 1);
                    Log.d(TAG, "dialogDownloadPopup WebUrl " + WebUrl + " urlFileName " + title_str);
                    DownloadManager downloadmanager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                    Uri uri = Uri.parse(WebUrl);
                    DownloadManager.Request request = new DownloadManager.Request(uri);
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                    request.setAllowedOverRoaming(true);
                    request.setAllowedOverRoaming(false);
                    request.setTitle(title_str);
                    request.setDescription("Downloading " + title_str);
                    request.setVisibleInDownloadsUi(true);
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS.toString(), "/" + title_str);
                    request.allowScanningByMediaScanner();
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                    downloadmanager.enqueue(request);
                } catch (Exception e) {
                    Log.e(TAG, "dialogDownloadPopup Exception " + e);
                    e.printStackTrace();
                }

            });

            // Sizes the dialog to 90% of the screen width and 30% of its height. For example, a
            // 1080x2340 screen gives 972x702.
            WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
            wmlp.copyFrom(dialogDownload.getWindow().getAttributes());
            int Width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.90);
            int Height = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.30);
            wmlp.width = Width;
            wmlp.height = Height;
            dialogDownload.getWindow().setAttributes(wmlp);
            dialogDownload.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the download manager before the activity is torn down, so its callback no
        // longer reaches destroyed views.
        mAppDownloadManager.release();
        super.onDestroy();
    }

    /**
     * The super call runs first and finishes the activity. The viewer's cache and history are then
     * cleared.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        webView_document.clearCache(true);
        webView_document.clearHistory();
    }
}
