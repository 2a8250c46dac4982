/*
 * Abstract binding for a form with a UIHead, a title TextView, a ScrollView and a
 * LinearLayoutCompat, plus ten row fields. Each row holds the binding of an included layout of one
 * of five kinds. A subclass passes every view and child binding in constructor order, and the
 * constructor stores them after ViewDataBinding takes the component, root and field count.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class SettingsFormBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayoutCompat rowsLayout;

    @NonNull
    public final ActionRowBinding lyBirthday;

    @NonNull
    public final SearchFieldBinding lyDuty;

    @NonNull
    public final PhotoActionBinding lyIcon;

    @NonNull
    public final CheckBoxesBinding lyIdentity;

    @NonNull
    public final SearchFieldBinding lyJobTitle;

    @NonNull
    public final ThreeTextBinding lyName;

    @NonNull
    public final ThreeTextBinding lyPhone;

    @NonNull
    public final ActionRowBinding lyQualification;

    @NonNull
    public final CheckBoxesBinding lySex;

    @NonNull
    public final ThreeTextBinding lyUserName;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final UIHead headView;

    /**
     * Rows of the same binding type can be swapped without a compile error. lyName, lyPhone and
     * lyUserName are ThreeTextBinding, lyBirthday and lyQualification are ActionRowBinding, lyDuty
     * and lyJobTitle are SearchFieldBinding, and lyIdentity and lySex are CheckBoxesBinding.
     */
    public SettingsFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , LinearLayoutCompat rowsLayout
        , ActionRowBinding lyBirthday
        , SearchFieldBinding lyDuty
        , PhotoActionBinding lyIcon
        , CheckBoxesBinding lyIdentity
        , SearchFieldBinding lyJobTitle
        , ThreeTextBinding lyName
        , ThreeTextBinding lyPhone
        , ActionRowBinding lyQualification
        , CheckBoxesBinding lySex
        , ThreeTextBinding lyUserName
        , ScrollView scrollView
        , UIHead headView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rowsLayout = rowsLayout;
        this.lyBirthday = lyBirthday;
        this.lyDuty = lyDuty;
        this.lyIcon = lyIcon;
        this.lyIdentity = lyIdentity;
        this.lyJobTitle = lyJobTitle;
        this.lyName = lyName;
        this.lyPhone = lyPhone;
        this.lyQualification = lyQualification;
        this.lySex = lySex;
        this.lyUserName = lyUserName;
        this.scrollView = scrollView;
        this.headView = headView;
    }

}
