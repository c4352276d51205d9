// Stand-in for AndroidX ViewBinding (androidx.databinding:viewbinding), which no registry here serves.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

/** A generated binding: holds the views of one layout. */
public interface ViewBinding {
    @NonNull
    View getRoot();
}
