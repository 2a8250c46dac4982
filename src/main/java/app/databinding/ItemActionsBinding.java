/*
 * Abstract base holding eight views of an item layout, among them three images, a FrameLayout and
 * a LinearLayoutCompat, each set once by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ItemActionsBinding extends ViewDataBinding {
    public final FrameLayout frameLayout;
    public final AppCompatImageView imageOne;
    public final AppCompatImageView imageThree;
    public final AppCompatImageView imageTwo;
    public final LinearLayoutCompat linearLayout;
    public final TextView textOne;
    public final AppCompatTextView textTwo;
    public final AppCompatTextView titleText;

    public ItemActionsBinding(Object obj, View view, int i, AppCompatTextView appCompatTextView, FrameLayout frameLayout2, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, LinearLayoutCompat linearLayoutCompat, AppCompatTextView appCompatTextView2, TextView textView) {
        super(obj, view, i);
        // Parameters arrive in the order titleText, frameLayout, imageOne, imageTwo, imageThree,
        // linearLayout, textTwo, and finally textOne as a plain TextView, which differs from
        // declaration order. The three image parameters share a type and are told apart only by
        // position.
        this.titleText = appCompatTextView;
        this.frameLayout = frameLayout2;
        this.imageOne = appCompatImageView;
        this.imageTwo = appCompatImageView2;
        this.imageThree = appCompatImageView3;
        this.linearLayout = linearLayoutCompat;
        this.textTwo = appCompatTextView2;
        this.textOne = textView;
    }
}
