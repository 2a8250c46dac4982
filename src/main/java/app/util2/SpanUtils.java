/*
 * A builder keeps one SpannableStringBuilder and the offset where the latest piece begins. append
 * records that offset, and each setter then spans from it to the current end, so setters called
 * after an append style only that piece and can stack on it. create returns the builder's own
 * text, not a copy, so later appends still show in it.
 */
package app.util2;

import android.graphics.Typeface;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.AlignmentSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece: each setter styles the piece appended last.
 */
public class SpanUtils {
    public static Builder of(CharSequence text) {
        return new Builder().append(text);
    }

    public static class Builder {
        private final SpannableStringBuilder text = new SpannableStringBuilder();
        /**
         * The start of the latest piece. It stays 0 while only the first piece exists.
         */
        private int start = 0;

        public Builder append(CharSequence piece) {
            start = text.length();
            // A null piece adds nothing to the text.
            text.append(piece == null ? "" : piece);
            return this;
        }

        private Builder span(Object span) {
            // EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the span. For
            // of("Hi ").append("Bob").setBold(), the span covers 3 to 6, only "Bob".
            text.setSpan(span, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public Builder setForegroundColor(int color) {
            return span(new ForegroundColorSpan(color));
        }

        public Builder setFontSize(int px) {
            return span(new AbsoluteSizeSpan(px));
        }

        public Builder setLeadingMargin(int first, int rest) {
            return span(new LeadingMarginSpan.Standard(first, rest));
        }

        public Builder setBold() {
            return span(new StyleSpan(Typeface.BOLD));
        }

        public Builder setAlignment(Layout.Alignment alignment) {
            return span(new AlignmentSpan.Standard(alignment));
        }

        public Builder setUnderline() {
            return span(new UnderlineSpan());
        }

        public Builder setClickSpan(ClickableSpan clickSpan) {
            return span(clickSpan);
        }

        public SpannableStringBuilder create() {
            return text;
        }
    }
}
