/*
 * Holds final references to fifteen views of one layout, set once in the constructor;
 * ProfileCardBinding3 supplies them from its slot array, and the class adds no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.JustifyTextView;
import com.ixtetec.framework.view.NetworkCircleImageView;

public abstract class UserCardBinding3 extends ViewDataBinding {

    public final NetworkCircleImageView avatarView;

    public final View separatorTwo;

    public final AppCompatImageView iconThree;

    public final AppCompatImageView iconOne;

    public final TextView tvName;

    public final TextView tvMoreComment2;

    public final TextView tvAllComment;

    public final TextView tvGoodNum;

    public final JustifyTextView tvContent;     // 两端对齐文本

    public final TextView tvMoreComment1;

    public final AppCompatImageView ivGood;

    public final View separatorThree;

    public final TextView tvDate;

    public final View vBg;

    public final View llMoreComment;

    /**
     * Order matters and types barely guard it: iconOne, ivGood and iconThree share one type, six
     * text arguments are TextView, and llMoreComment, vBg, separatorTwo and separatorThree accept
     * any View. In ProfileCardBinding3, for instance, separatorTwo comes from slot 9 and
     * separatorThree from slot 8, so swapping either pair here would compile and silently exchange
     * the views.
     */
    public UserCardBinding3(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconOne, AppCompatImageView ivGood, AppCompatImageView iconThree, NetworkCircleImageView avatarView, View llMoreComment, TextView tvAllComment, JustifyTextView tvContent, TextView tvDate, TextView tvGoodNum, TextView tvMoreComment1, TextView tvMoreComment2, TextView tvName, View vBg, View separatorTwo, View separatorThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconOne = iconOne;
        this.ivGood = ivGood;
        this.iconThree = iconThree;
        this.avatarView = avatarView;
        this.llMoreComment = llMoreComment;
        this.tvAllComment = tvAllComment;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvGoodNum = tvGoodNum;
        this.tvMoreComment1 = tvMoreComment1;
        this.tvMoreComment2 = tvMoreComment2;
        this.tvName = tvName;
        this.vBg = vBg;
        this.separatorTwo = separatorTwo;
        this.separatorThree = separatorThree;
    }
}
