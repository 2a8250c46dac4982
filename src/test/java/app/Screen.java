/*
 * Drives a Robolectric screen from tests the way a user would: it reads the texts of shown views,
 * finds labels, images, links and hinted fields by walking the view tree, and taps them with real
 * touch events. Every tap takes the same path: find the view, scroll lists and pages until it
 * appears, check its size on the screen, touch the middle of its visible part, then draw frames so
 * animations and paged scrolls finish before the next step. Calls that take an Activity search the
 * latest showing dialog only when that dialog holds a match, and otherwise search the activity's
 * decor view. The static lastTap keeps all taps in the JVM at least 510 ms apart by the wall
 * clock.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test helper: what the user sees (texts of the shown views and of the open dialog), and taps. A tap
 * goes to a label or an image that shows on the screen with a size (scrolled to, as a user scrolls),
 * inside the view that takes it, and is a touch at its middle.
 */
public final class Screen {
    /**
     * Wall-clock time of the last touch's release, 0 before any. It is shared by every test in the
     * JVM, so the first tap of a test can still wait on the last tap of the test before.
     */
    private static long lastTap;

    /** Lets the main looper run for the given time (animations, delayed posts). */
    public static void idle(long millis) {
        // Advances the main looper's clock and runs what falls due; nothing is drawn, which is why
        // frames exists.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The texts of the text views under the root that show on the screen, in layout order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        // The order is a pre-order walk: a parent's text comes before its children's, and children
        // follow index order. An EditText is a TextView, so typed contents appear too.
        collect(root, out);
        return out;
    }

    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the dialog on top, or an empty list when none shows. */
    public static List<String> dialogTexts() {
        View dialog = dialogRoot();
        return dialog == null ? new ArrayList<>() : texts(dialog);
    }

    /** Taps the label with the given text, in the dialog on top or else in the activity. */
    public static void click(Activity activity, String text) {
        // A label must match the whole text exactly, so a label inside a longer text is not found;
        // links use a part match instead.
        tap(activity, labelled(text), text, false);
    }

    /** Long-presses the label with that text, in the dialog on top or else in the activity. */
    public static void longClick(Activity activity, String text) {
        tap(activity, labelled(text), text, true);
    }

    /** Taps the label with that text under the given root (one page of several that show the same labels). */
    public static void click(View root, String text) {
        // Looks only under that root, without the dialog fallback, so a dialog on top is never
        // searched here.
        tap(root, labelled(text), text, false);
    }

    /** Taps the image made from the given drawable, in the dialog on top or else in the activity. */
    public static void clickImage(Activity activity, int drawable) {
        tap(activity, image(drawable), "image " + drawable, false);
    }

    /** Taps the image made from the given drawable under the given root. */
    public static void clickImage(View root, int drawable) {
        tap(root, image(drawable), "image " + drawable, false);
    }

    /** Taps the link (a clickable part of a text) that reads the given words, in the dialog on top or else in the activity. */
    public static void clickLink(Activity activity, String words) {
        Predicate<View> what = v -> link(v, words) != null;
        // The dialog is searched first only when one of its views carries such a link.
        View view = find(root(activity, what), what);
        if (view == null) {
            throw new AssertionError("no link reads \"" + words + "\": " + texts(activity) + " " + dialogTexts());
        }
        // Scrolls the text onto the screen and fails under 12dp, but the link itself is not
        // touched: its onClick is called directly, so where the span sits inside the text does not
        // matter.
        onScreen(view);
        link(view, words).onClick(view);
        // The 600 ms lets whatever the link opens, a page or a dialog, settle before the caller
        // reads the screen.
        idle(600);
    }

    private static ClickableSpan link(View view, String words) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            // The first span whose covered characters contain the words wins; e.g. the words
            // "policy" match a span over "privacy policy".
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(words)) {
                    return span;
                }
            }
        }
        return null;
    }

    /** Taps the field that shows the given hint and types the text into it. */
    public static void type(Activity activity, String hint, String text) {
        // Choosing the root by the hint means a dialog holding that field takes the text, and
        // otherwise the activity does.
        type(root(activity, hinted(hint)), hint, text);
    }

    /** Taps the field under the root that shows the given hint and types the text into it. */
    public static void type(View root, String hint, String text) {
        EditText field = (EditText) find(root, hinted(hint));
        if (field == null) {
            throw new AssertionError("no field shows the hint \"" + hint + "\": " + texts(root));
        }
        // The touch gives the field focus as a user's tap would. The text is then set in one step,
        // so no key events are sent.
        touch(field, false);
        field.setText(text);
    }

    /** Draws the activity's window into a PNG file. */
    public static void save(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        // Math.max(1, …) is used because a bitmap cannot have a zero side; a window that was never
        // laid out saves as a 1×1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile comes first, so a bare file name still has a parent folder to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The shown text view under the root whose text is the given one, or null. */
    public static View find(View view, String text) {
        return find(view, labelled(text));
    }

    private static Predicate<View> labelled(String text) {
        // contentEquals compares a styled text by its characters, so spans do not stop a match.
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    private static Predicate<View> hinted(String hint) {
        return v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint());
    }

    private static Predicate<View> image(int drawable) {
        return v -> {
            // A CompoundButton is matched by its button drawable, not by drawables set beside its
            // text.
            Drawable d = v instanceof ImageView ? ((ImageView) v).getDrawable()
                    : v instanceof CompoundButton ? ((CompoundButton) v).getButtonDrawable() : null;
            // getCurrent covers drawables that switch between children by state: the current child
            // may have been made from the resource while the wrapper was not.
            return d != null && (createdFrom(d.getCurrent(), drawable) || createdFrom(d, drawable));
        };
    }

    private static View dialogRoot() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the latest dialog created counts, and only while it shows. A dismissed latest
        // dialog yields null even if an older dialog is still open.
        return dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : null;
    }

    /** The dialog on top where it holds a match, else the activity's window. */
    private static View root(Activity activity, Predicate<View> what) {
        View dialog = dialogRoot();
        // A dialog that shows but lacks the match leaves the search to the activity, so labels
        // behind a dialog can still be found.
        return dialog != null && find(dialog, what) != null ? dialog : activity.getWindow().getDecorView();
    }

    private static void tap(Activity activity, Predicate<View> what, String name, boolean longPress) {
        tap(root(activity, what), what, name, longPress);
    }

    private static void tap(View root, Predicate<View> what, String name, boolean longPress) {
        frames(root.getRootView(), 300); // what moves from frame to frame gets where it goes, as on a display
        View view = find(root, what);
        // not there yet: scroll down the lists and pages, as a user looks further
        for (int i = 0; i < 30 && view == null && scrollDown(root); ++i) {
            idle(100);
            view = find(root, what);
        }
        if (view == null) {
            throw new AssertionError("nothing shows " + name + ": " + texts(root) + " " + dialogTexts());
        }
        View target = view;
        // Walks up from the match to the first view, itself included, that takes this kind of
        // press; e.g. a label inside a clickable row stops at the row.
        while (!(longPress ? target.isLongClickable() : target.isClickable()) && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!(longPress ? target.isLongClickable() : target.isClickable())) {
            throw new AssertionError(name + " is in no view that takes a " + (longPress ? "long press" : "tap"));
        }
        // The touch still aims at the matched view's middle and goes through the window, so the
        // event reaches whatever lies there, as a finger's would.
        touch(view, longPress);
    }

    /** A finger on the middle of the part of the view that shows, scrolled onto the screen first. */
    private static void touch(View view, boolean longPress) {
        Rect seen = onScreen(view);
        // no finger taps twice within the half second in which the app's buttons take one click
        // (DebouncedClickListener reads the wall clock)
        try {
            // Waits until 510 ms after the last tap. A tap at 1000 ms followed by a call at 1200
            // ms sleeps 310 ms; a call after 1510 ms sleeps 0.
            Thread.sleep(Math.max(0, lastTap + 510 - System.currentTimeMillis()));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        View root = view.getRootView();
        long down = SystemClock.uptimeMillis();
        // getGlobalVisibleRect measures from the root view, which is why both events are
        // dispatched to the root.
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, seen.exactCenterX(), seen.exactCenterY(), 0));
        // A long press holds the finger 100 ms past the system timeout so the pending long-press
        // check has run; a tap holds 50 ms.
        idle(longPress ? ViewConfiguration.getLongPressTimeout() + 100 : 50);
        // The UP event keeps the DOWN event's down time, so both belong to one gesture.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, seen.exactCenterX(), seen.exactCenterY(), 0));
        lastTap = System.currentTimeMillis(); // when the click was taken
        // The 600 ms of frames lets the click's effect, such as a page move or a dialog, finish
        // drawing.
        frames(root, 600);
    }

    /** The part of the view that shows once it is scrolled onto the screen; refused when it has no size there. */
    private static Rect onScreen(View view) {
        // immediate=true asks each scrolling parent to jump rather than animate, and the 50 ms
        // idle lets the scroll land.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        idle(50);
        Rect seen = new Rect();
        // at least 12dp high where it shows (and wide, but for text, which Robolectric's default
        // graphics measures at one pixel a character)
        int finger = Math.round(12 * view.getResources().getDisplayMetrics().density);
        // getGlobalVisibleRect is false when no part shows. A partly clipped view passes only if
        // its shown part is big enough.
        if (!view.getGlobalVisibleRect(seen) || seen.height() < finger || seen.width() < (view instanceof TextView ? 1 : finger)) {
            throw new AssertionError("not on the screen, or under 12dp there: " + view + " " + seen);
        }
        return seen;
    }

    /** The first shown match that is on the screen, else the first shown match (to scroll to), or null. */
    public static View find(View root, Predicate<View> what) {
        List<View> found = new ArrayList<>();
        all(root, what, found);
        for (View view : found) {
            // A match scrolled off the screen has no visible rect, so a match that shows is
            // preferred even if it comes later in the tree.
            if (view.getGlobalVisibleRect(new Rect())) {
                return view;
            }
        }
        // The fallback is the first match in tree order; onScreen later scrolls it into view.
        return found.isEmpty() ? null : found.get(0);
    }

    private static void all(View view, Predicate<View> what, List<View> out) {
        // isShown is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        if (what.test(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                all(group.getChildAt(i), what, out);
            }
        }
    }

    /** Scrolls the first shown list or page on the screen that can go further down by half its height. */
    private static boolean scrollDown(View view) {
        // Views off the screen are not scrolled, so a list hidden under another page never moves.
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect())) {
            return false;
        }
        // Direction 1 means down. The first scrollable view in pre-order wins, so an outer scroll
        // view moves before a list inside it.
        if (view.canScrollVertically(1)) {
            // Lists move their rows with scrollListBy, and other views shift their content with
            // scrollBy. Either way the step is half the height, e.g. 400 px for an 800 px list.
            if (view instanceof AbsListView) {
                ((AbsListView) view).scrollListBy(view.getHeight() / 2);
            } else {
                view.scrollBy(0, view.getHeight() / 2);
            }
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                if (scrollDown(group.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    private static void collect(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, and so is a text view scrolled out of sight.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); ++i) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Long-presses the image made from the given drawable, in the dialog on top or else in the activity. */
    public static void longClickImage(Activity activity, int drawable) {
        tap(activity, image(drawable), "image " + drawable, true);
    }

    /** Whether the drawable was made from that resource (one of setImageBitmap(null), without bitmap, was made from none). */
    private static boolean createdFrom(Drawable d, int drawable) {
        // A BitmapDrawable that holds no bitmap never matches, whatever resource its shadow
        // records.
        return !(d instanceof BitmapDrawable && ((BitmapDrawable) d).getBitmap() == null) && shadowOf(d).getCreatedFromResId() == drawable;
    }

    /**
     * Lets the window draw its frames for the given time, as the display does: Robolectric draws
     * none, so a scroll that runs from frame to frame (a pager moving to the page of a tapped tab)
     * would never end.
     */
    public static void frames(Activity activity, long millis) {
        frames(activity.getWindow().getDecorView(), millis);
    }

    private static void frames(View root, long millis) {
        // The canvas is offscreen and thrown away: drawing runs only so that each view takes its
        // scroll step in computeScroll.
        Canvas canvas = new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888));
        // One draw per 16 ms of looper time, about 60 per second: 300 ms gives 19 draws and 600 ms
        // gives 38.
        for (long t = 0; t < millis; t += 16) {
            idle(16);
            root.draw(canvas);
        }
    }
}
