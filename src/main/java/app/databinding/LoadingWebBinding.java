/*
 * Abstract data binding for a loading view, a toolbar IconBinding and a web view. Its factories
 * inflate the web_view_screen layout and wrap the result in a WebViewScreenBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.data.IconBinding;

import com.app.tgtg.customview.TGTGLoadingView;
import com.app.tgtg.customview.WebView;

public abstract class LoadingWebBinding extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT;
    public final TGTGLoadingView loadingView;
    public final IconBinding toolbarBinding;
    public final WebView webView;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public LoadingWebBinding(Object obj, View view, TGTGLoadingView loadingView, IconBinding iconBinding, WebView webView) {
        super(obj, view, 0);
        this.loadingView = loadingView;
        this.toolbarBinding = iconBinding;
        this.webView = webView;
    }

    public static LoadingWebBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return new WebViewScreenBinding(inflater.inflate(com.app.tgtg.R.layout.web_view_screen, null, false));
    }

    public static LoadingWebBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // Inflates against parent so the root gets layout params but does not attach it; parent
        // must be non-null whenever attachToParent is true, because addView is called on it.
        android.view.View root = inflater.inflate(com.app.tgtg.R.layout.web_view_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new WebViewScreenBinding(root);
    }
}
