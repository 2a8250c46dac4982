/*
 * Abstract data-binding base that holds eleven views of one layout: five image views, four text
 * views, a frame and a compat linear layout. A concrete subclass looks the views up and passes
 * them to the constructor, which stores each in a public final field. Nothing here reads or
 * updates the views afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ActionBarBinding extends ViewDataBinding {

    public final AppCompatImageView ivGood;
    public final TextView tvSend;
    public final TextView tvCommentNum;
    public final FrameLayout frame;
    public final AppCompatImageView icon2;
    public final AppCompatImageView ivCollect;
    public final LinearLayoutCompat llOpera;
    public final AppCompatTextView tvComment;
    public final AppCompatTextView etComment;
    public final AppCompatImageView icon5;
    public final AppCompatImageView ivIcon;

    /**
     * Parameter order differs from field order. ivCollect, icon2, ivGood, ivIcon and icon5 all
     * have the type AppCompatImageView, so a subclass that swaps two of them still compiles and
     * binds the wrong view.
     */
    public ActionBarBinding(Object bindingTag, View root, int localFieldCount
            , AppCompatTextView etComment
            , FrameLayout frame
            , AppCompatImageView ivCollect
            , AppCompatImageView icon2
            , AppCompatImageView ivGood
            , AppCompatImageView ivIcon
            , AppCompatImageView icon5
            , LinearLayoutCompat llOpera
            , AppCompatTextView tvComment
            , TextView tvCommentNum
            , TextView tvSend) {
        super(bindingTag, root, localFieldCount);
        this.etComment = etComment;
        this.frame = frame;
        this.ivCollect = ivCollect;
        this.icon2 = icon2;
        this.ivGood = ivGood;
        this.ivIcon = ivIcon;
        this.icon5 = icon5;
        this.llOpera = llOpera;
        this.tvComment = tvComment;
        this.tvCommentNum = tvCommentNum;
        this.tvSend = tvSend;
    }
}
