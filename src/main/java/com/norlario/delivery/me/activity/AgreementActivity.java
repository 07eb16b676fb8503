/*
 * Shows a rules page in a WebView under a title bar, with a loading prompt over it until the page
 * finishes. The right-hand "下一步" (next) text opens OnDutyActivity and closes this screen. Links
 * tapped inside the page open in the same WebView.
 */
package com.norlario.delivery.me.activity;

import android.content.Intent;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.norlario.delivery.R;
import com.norlario.delivery.base.activity.biz.BaseTokenValidationActivity;
import com.norlario.delivery.view.BaseTitleBar;
import com.norlario.delivery.view.PromptLayout;

public class AgreementActivity extends BaseTokenValidationActivity {

    @BindView(R.id.ll_content)
    WebView ll_content;
    @BindView(R.id.baseTitleBar)
    BaseTitleBar baseTitleBar;
    @BindView(R.id.prompt)
    PromptLayout prompt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }

    @Override
    protected void init() {
        super.init();
        // The prompt is attached before startLoad, which shows it.
        prompt.create(getWindow().getDecorView());
        baseTitleBar.showTitle("违约行为处理规范");
        baseTitleBar.showRightTxt("下一步").setRightTxtClickListener(v->{
            startActivity(new Intent(context, OnDutyActivity.class));
            finish();
        });
        // setWebview runs inside startLoad before loadUrl, so the client that hides the prompt is
        // in place before loading starts.
        startLoad(ll_content, "http://delivery.example//html/user/delivery_postman_management_regulations.html");
    }

    private void startLoad(WebView webView, String url) {
        setWebview(webView);
        prompt.showPromptLoading("加载中");
        webView.loadUrl(url);
    }


    private void setWebview(WebView webView) {
        // With LOAD_NO_CACHE the page is fetched from the network on every load.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps any link navigation in this
                // WebView.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // This runs whenever any page finishes, including pages reached through links, and
                // hides the overlay that startLoad showed.
                prompt.hidePromptLoading();
            }
        });
    }
}
