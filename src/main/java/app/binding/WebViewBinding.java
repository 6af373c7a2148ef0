package app.binding;

import android.webkit.WebView;

import androidx.annotation.NonNull;

/**
 * Wraps one WebView; the constructor does not check it for null.
 */
public final class WebViewBinding implements p1.a_2 {
  @NonNull
  public final WebView webView;

  public WebViewBinding(@NonNull WebView webView) {
    this.webView = webView;
  }
}
