package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps one WebView; the constructor does not check it for null.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull WebView webView) {
    this.webView = webView;
  }

  /** The web view is the layout's root (fragment_web_view). */
  @Override
  @NonNull
  public WebView getRoot() {
    return webView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    return new WebViewBinding((WebView) rootView);
  }
}
