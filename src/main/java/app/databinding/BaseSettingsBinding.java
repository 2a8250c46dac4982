/*
 * Abstract holder for a screen built from nested row bindings, plus a scroll container, a commit
 * text, a note editor with its count text, and a header. The rows are kept as bindings, not views,
 * so callers reach into each row's own fields. A subclass constructor passes all fifteen in one
 * order, and every field is public.
 */
package app.databinding;

import android.view.View;

public abstract class BaseSettingsBinding extends androidx.databinding.ViewDataBinding {

	// views
	public final app.databinding.TextImageBinding lyBirthday;
	public final app.databinding.TextImageBinding lyCity;
	public final app.databinding.TextImageBinding lyClass;
	public final app.databinding.TextImageBinding lyGrade;
	/**
	 * This is the only UserAvatarBadgeBinding, so its argument cannot be confused with another.
	 */
	public final app.databinding.UserAvatarBadgeBinding lyIcon;
	public final app.databinding.BaseTwoTextBinding2 lyName;
	public final app.databinding.BaseTwoTextBinding2 lyPhone;
	public final app.databinding.TextImageBinding lySchool;
	/**
	 * This is the only CheckBoxBinding, and it sits between lySchool and lyUserName.
	 */
	public final app.databinding.CheckBoxBinding lySex;
	public final app.databinding.BaseTwoTextBinding2 lyUserName;
	/**
	 * A ScrollView; it and the views after it are plain views rather than nested bindings.
	 */
	public final android.widget.ScrollView scroll;
	public final androidx.appcompat.widget.AppCompatTextView tvCommit;
	/**
	 * AppCompatEditText extends AppCompatTextView, so the object passed for tvNote would also
	 * compile as tvCommit or tvNoteCount. The reverse does not compile.
	 */
	public final androidx.appcompat.widget.AppCompatEditText tvNote;
	public final androidx.appcompat.widget.AppCompatTextView tvNoteCount;
	public final com.ixtetec.framework.view.UIHead mHead;

    /**
     * lyBirthday to lyGrade and lySchool share TextImageBinding, and lyName, lyPhone and lyUserName share
     * BaseTwoTextBinding2. Swapping two arguments of the same type compiles silently and wires the
     * wrong item. Since every field is final, this constructor is the only place they are set.
     */
    public BaseSettingsBinding(Object _bindingComponent
		 , View _root
		 , int _localFieldCount
		, app.databinding.TextImageBinding lyBirthday
		, app.databinding.TextImageBinding lyCity
		, app.databinding.TextImageBinding lyClass
		, app.databinding.TextImageBinding lyGrade
		, app.databinding.UserAvatarBadgeBinding lyIcon
		, app.databinding.BaseTwoTextBinding2 lyName
		, app.databinding.BaseTwoTextBinding2 lyPhone
		, app.databinding.TextImageBinding lySchool
		, app.databinding.CheckBoxBinding lySex
		, app.databinding.BaseTwoTextBinding2 lyUserName
		, android.widget.ScrollView scroll
		, androidx.appcompat.widget.AppCompatTextView tvCommit
		, androidx.appcompat.widget.AppCompatEditText tvNote
		, androidx.appcompat.widget.AppCompatTextView tvNoteCount
		, com.ixtetec.framework.view.UIHead mHead
	) {
        	    // The base binding is built before any row or view is stored.
        	    super(_bindingComponent, _root, _localFieldCount);
		this.lyBirthday = lyBirthday;
		this.lyCity = lyCity;
		this.lyClass = lyClass;
		this.lyGrade = lyGrade;
		this.lyIcon = lyIcon;
		this.lyName = lyName;
		this.lyPhone = lyPhone;
		this.lySchool = lySchool;
		this.lySex = lySex;
		this.lyUserName = lyUserName;
		this.scroll = scroll;
		this.tvCommit = tvCommit;
		this.tvNote = tvNote;
		this.tvNoteCount = tvNoteCount;
		this.mHead = mHead;
	}
}
