package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;

/**
 * Three texts and a ContentLoadingProgressBar, set once in the constructor and never replaced,
 * since every field is final.
 */
public final class LoadingTextBinding implements p1.a_2 {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ContentLoadingProgressBar progressBar;

  public LoadingTextBinding(@NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull ContentLoadingProgressBar progressBar) {
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.progressBar = progressBar;
  }
}
