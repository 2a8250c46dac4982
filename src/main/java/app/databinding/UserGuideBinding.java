/*
 * Holds final handles to a TextView, a UIHead and seven nested bindings of three kinds: four
 * ActionRowBinding, two ThreeTextBinding and one CheckBoxesBinding. A subclass passes them in
 * after mapping the tree; the constructor forwards the first three arguments to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtetec.framework.view.UIHead;

public abstract class UserGuideBinding extends ViewDataBinding {
    public final TextView title;

    public final ActionRowBinding lyBirthday;

    public final ActionRowBinding lyClass;

    public final ActionRowBinding lyGrade;

    public final ThreeTextBinding lyName;

    public final ThreeTextBinding lyPhone;

    public final ActionRowBinding lySchool;

    public final CheckBoxesBinding lySex;

    public final UIHead header;


    /**
     * The four ActionRowBinding parameters share a type, as do the two ThreeTextBinding ones, so
     * swaps within each group compile.
     */
    public UserGuideBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , ActionRowBinding lyBirthday
            , ActionRowBinding lyClass
            , ActionRowBinding lyGrade
            , ThreeTextBinding lyName
            , ThreeTextBinding lyPhone
            , ActionRowBinding lySchool
            , CheckBoxesBinding lySex
            , UIHead header

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.lyBirthday = lyBirthday;
        this.lyClass = lyClass;
        this.lyGrade = lyGrade;
        this.lyName = lyName;
        this.lyPhone = lyPhone;
        this.lySchool = lySchool;
        this.lySex = lySex;
        this.header = header;
    }
}
