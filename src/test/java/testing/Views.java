package testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Finds views in a tree: by class, or by the text they show. */
public final class Views {
    private Views() {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> List<T> all(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The root counts too, so results come in tree order, each parent before its children.
        if (type.isInstance(root)) {
            found.add((T) root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }

    /** The list's row at this position, once the list holds it, laid out as on a phone. */
    public static View row(RecyclerView list, int position) {
        // Fails the test through Wait when the adapter never gets past the position.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        // Rows exist only after layout. Measure spec 0 is unspecified, and the 1080 by 2000 pixel
        // layout fixes the size.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        // getChildAt counts laid-out children only, so a position past the rows that fit in 2000
        // pixels gives null.
        return list.getChildAt(position);
    }

    public static View withText(View root, String text) {
        for (TextView view : all(root, TextView.class)) {
            // contentEquals compares the characters only and ignores styling. The first match in
            // tree order wins.
            if (view.getText() != null && text.contentEquals(view.getText())) {
                return view;
            }
        }
        throw new AssertionError("no view shows " + text);
    }
}
