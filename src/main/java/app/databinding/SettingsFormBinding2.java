package app.databinding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

/**
 * Fourteen final, non-null fields: plain views plus nested bindings for repeated rows. Each is set
 * once in the constructor.
 */
public abstract class SettingsFormBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView titleView;

    @NonNull
    public final LinearLayoutCompat rowsLayout;

    @NonNull
    public final ActionRowBinding itemRow;

    @NonNull
    public final SearchFieldBinding settingRow;

    @NonNull
    public final PhotoActionBinding arrowRow;

    @NonNull
    public final CheckBoxesBinding switchRow;

    @NonNull
    public final SearchFieldBinding settingRowSecond;

    @NonNull
    public final ThreeTextBinding editRowFirst;

    @NonNull
    public final ThreeTextBinding editRowSecond;

    @NonNull
    public final ActionRowBinding itemRowSecond;

    @NonNull
    public final CheckBoxesBinding switchRowSecond;

    @NonNull
    public final ThreeTextBinding editRowThird;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final UIHead headView;

    /**
     * Parameter order is the contract with subclasses. Two SearchFieldBinding, three
     * ThreeTextBinding, two ActionRowBinding and two CheckBoxesBinding arguments share types.
     * Passing them in the wrong order compiles and silently swaps rows.
     */
    public SettingsFormBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView
        , LinearLayoutCompat rowsLayout
        , ActionRowBinding itemRow
        , SearchFieldBinding settingRow
        , PhotoActionBinding arrowRow
        , CheckBoxesBinding switchRow
        , SearchFieldBinding settingRowSecond
        , ThreeTextBinding editRowFirst
        , ThreeTextBinding editRowSecond
        , ActionRowBinding itemRowSecond
        , CheckBoxesBinding switchRowSecond
        , ThreeTextBinding editRowThird
        , ScrollView scrollView
        , UIHead headView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.rowsLayout = rowsLayout;
        this.itemRow = itemRow;
        this.settingRow = settingRow;
        this.arrowRow = arrowRow;
        this.switchRow = switchRow;
        this.settingRowSecond = settingRowSecond;
        this.editRowFirst = editRowFirst;
        this.editRowSecond = editRowSecond;
        this.itemRowSecond = itemRowSecond;
        this.switchRowSecond = switchRowSecond;
        this.editRowThird = editRowThird;
        this.scrollView = scrollView;
        this.headView = headView;
    }

}
