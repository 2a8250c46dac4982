/*
 * Abstract binding for a ConstraintLayout root with a FrameLayout flHead, two AppCompatImageView
 * icons, a NetworkCircleImageView, seven included rows each bound as BaseImageTextBinding2, a
 * TDRefreshView and five text views. A subclass supplies every view and child binding in
 * constructor order. The constructor forwards the component, root and local field count to
 * ViewDataBinding and stores each argument in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.NetworkCircleImageView;
import com.ixtetec.framework.view.refresh.TDRefreshView;

public abstract class RefreshListBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final FrameLayout flHead;

    @NonNull
    public final AppCompatImageView backIcon;

    @NonNull
    public final NetworkCircleImageView avatarView;

    @NonNull
    public final AppCompatImageView moreIcon;

    /**
     * lyActivity through lySetting hold bindings of included layouts, not views, so their inner
     * views are reached through each child binding's own fields.
     */
    @NonNull
    public final BaseImageTextBinding2 lyActivity;

    @NonNull
    public final BaseImageTextBinding2 lyCollection;

    @NonNull
    public final BaseImageTextBinding2 lyEditInfo;

    @NonNull
    public final BaseImageTextBinding2 lyFaq;

    @NonNull
    public final BaseImageTextBinding2 lyHelp;

    @NonNull
    public final BaseImageTextBinding2 lyOrder;

    @NonNull
    public final BaseImageTextBinding2 lySetting;

    @NonNull
    public final TDRefreshView refreshView;

    @NonNull
    public final TextView tvMsgNum;

    @NonNull
    public final AppCompatTextView tvTips;

    @NonNull
    public final AppCompatTextView tvUserCertification;

    @NonNull
    public final AppCompatTextView tvUserIdentity;

    @NonNull
    public final AppCompatTextView tvUserName;

    /**
     * Parameter order is the contract with subclasses. lyActivity to lySetting share one type, as do
     * tvTips to tvUserName and the two icon views, so arguments out of order compile and swap
     * those views.
     */
    public RefreshListBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , FrameLayout flHead
        , AppCompatImageView backIcon
        , NetworkCircleImageView avatarView
        , AppCompatImageView moreIcon
        , BaseImageTextBinding2 lyActivity
        , BaseImageTextBinding2 lyCollection
        , BaseImageTextBinding2 lyEditInfo
        , BaseImageTextBinding2 lyFaq
        , BaseImageTextBinding2 lyHelp
        , BaseImageTextBinding2 lyOrder
        , BaseImageTextBinding2 lySetting
        , TDRefreshView refreshView
        , TextView tvMsgNum
        , AppCompatTextView tvTips
        , AppCompatTextView tvUserCertification
        , AppCompatTextView tvUserIdentity
        , AppCompatTextView tvUserName
    ) {
        // The fields are assigned only after super returns, so any method the base constructor
        // calls on this object would still see them as null.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.flHead = flHead;
        this.backIcon = backIcon;
        this.avatarView = avatarView;
        this.moreIcon = moreIcon;
        this.lyActivity = lyActivity;
        this.lyCollection = lyCollection;
        this.lyEditInfo = lyEditInfo;
        this.lyFaq = lyFaq;
        this.lyHelp = lyHelp;
        this.lyOrder = lyOrder;
        this.lySetting = lySetting;
        this.refreshView = refreshView;
        this.tvMsgNum = tvMsgNum;
        this.tvTips = tvTips;
        this.tvUserCertification = tvUserCertification;
        this.tvUserIdentity = tvUserIdentity;
        this.tvUserName = tvUserName;
    }

}
