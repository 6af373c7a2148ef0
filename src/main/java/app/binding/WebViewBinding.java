package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps one WebView, which is also the root (fragment_web_view); the constructor does not check it
 * for null.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull WebView webView) {
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return webView;
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new WebViewBinding((WebView) rootView);
  }
}
