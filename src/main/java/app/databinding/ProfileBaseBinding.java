package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkImageView;

/**
 * Base for the profile layout bindings. Every view reference is final and set once by the
 * constructor, so a subclass must supply all fifteen when it is built.
 */
public abstract class ProfileBaseBinding extends ViewDataBinding {
    public final FrameLayout bg;
    public final FrameLayout bg2;
    public final FrameLayout bg3;
    public final NetworkImageView cover;
    public final AppCompatImageView edit;
    public final View line;
    public final RelativeLayout mainRL;
    public final AppCompatTextView name;
    public final AppCompatTextView name2;
    public final AppCompatImageView redpoint;
    public final AppCompatTextView stamp;
    public final AppCompatTextView stamp2;
    public final AppCompatTextView stamp3;
    public final AppCompatTextView stamp4;
    public final JustifyTextView topic2;

    /**
     * Arguments are assigned strictly by position. Six of them are AppCompatTextView and three are
     * FrameLayout, so swapping two of the same type still compiles but binds the wrong views.
     * ProfileBinding3 relies on this exact order.
     */
    public ProfileBaseBinding(Object obj, View view, int i, FrameLayout frameLayout, FrameLayout frameLayout2, FrameLayout frameLayout3, NetworkImageView networkImageView, AppCompatImageView appCompatImageView, View view2, RelativeLayout relativeLayout, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, AppCompatTextView appCompatTextView6, JustifyTextView justifyTextView) {
        super(obj, view, i);
        this.bg = frameLayout;
        this.bg2 = frameLayout2;
        this.bg3 = frameLayout3;
        this.cover = networkImageView;
        this.edit = appCompatImageView;
        this.line = view2;
        this.mainRL = relativeLayout;
        this.name = appCompatTextView;
        this.name2 = appCompatTextView2;
        this.redpoint = appCompatImageView2;
        this.stamp = appCompatTextView3;
        this.stamp2 = appCompatTextView4;
        this.stamp3 = appCompatTextView5;
        this.stamp4 = appCompatTextView6;
        this.topic2 = justifyTextView;
    }
}
