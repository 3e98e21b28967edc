/*
 * Abstract holder for the OK button, the loading view and the web view, each final and set once in
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.app.tgtg.customview.TGTGLoadingView;

public abstract class WebViewBindingBase extends ViewDataBinding {
    public final Button okButton;
    public final TGTGLoadingView progressBar;
    public final WebView webView;

    public WebViewBindingBase(Object obj, View view, Button button, TGTGLoadingView tGTGLoadingView, WebView webView2) {
        // 0 means no observable local fields are tracked, so the subclass never gets field changes
        // to handle.
        super(obj, view, 0);
        this.okButton = button;
        this.progressBar = tGTGLoadingView;
        this.webView = webView2;
    }
}
