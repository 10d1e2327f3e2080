/*
 * Splits an invite code across codeLength single-character EditText fields and places a separator
 * after every second field except the last. The fields are built after inflation or rebuilt with
 * an initial code. Each field accepts only ASCII letters and digits, upper-cases them, and keeps
 * one character by trimming the old one when a new one arrives. After each single-character change
 * the field moves focus forward. Delete on any field after the first clears it and moves back, and
 * the shared deleting flag stops forward focus jumps during that. getInviteCode concatenates the
 * fields in order. The listener hears every settled change, and also hears completion when the
 * last field completes the code.
 */
package com.fennetec.tracker.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import com.fennetec.tracker.R;

import java.util.regex.Pattern;

import unnamed.DeviceUtils;
import android.support.v7.widget.AppCompatEditText;

public class MaskedInviteCodeLinearLayout extends LinearLayout {
    private static final CharSequence HINT_CHAR = "X";
    /**
     * The whole inserted chunk must consist of one or more ASCII letters or digits.
     */
    private static final Pattern VALID_CHAR_PATTERN = Pattern.compile("[a-zA-Z0-9]+");

    /**
     * Set by a Delete key-down on any field but the first and cleared by the next non-Delete key
     * event. onTextChanged reads it to avoid moving focus forward while deleting.
     */
    private boolean deleting;
    /**
     * With 6 fields the children are: field, field, separator, field, field, separator, field,
     * field.
     */
    private int codeLength = 6;
    /**
     * Keyed by field index 0 to codeLength-1. A rebuild overwrites the same keys.
     */
    private SparseArray<EditText> editTexts = new SparseArray<>();
    private InviteCodeChangeListener changeListener;

    public MaskedInviteCodeLinearLayout(Context context) {
        super(context);
    }

    public MaskedInviteCodeLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaskedInviteCodeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        buildInputs(null);
    }

    public final boolean isComplete() {
        // Each field settles to at most one character, so this is true only when every field is
        // filled. For example, five filled fields give length 5 and an incomplete code.
        return getInviteCode().length() == codeLength;
    }

    public String getInviteCode() {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < codeLength; i++) {
            // Every index must already exist. Before buildInputs has run, get returns null and
            // this throws.
            builder.append(editTexts.get(i).getText().toString());
        }
        return builder.toString();
    }

    public void setInviteCodeInitial(String text) {
        // Replaces every field and its listeners. setInviteCode instead fills the existing fields.
        buildInputs(text);
    }

    /**
     * Characters are written into the fields in order, and extras beyond the last field are
     * dropped by the early return. A shorter code leaves the remaining fields untouched. Each
     * setText passes through the filters and watcher. Example: "ab" makes fields 0 and 1 hold "A"
     * and "B".
     */
    public void setInviteCode(String code) {
        char[] charArray = code.toCharArray();
        int count = charArray.length;
        int editTextCount = editTexts.size();
        for (int i = 0; i < count; i++) {
            if (i < editTextCount) {
                editTexts.get(i).setText(String.valueOf(charArray[i]));
            } else {
                return;
            }
        }
    }

    private void buildInputs(String inviteCode) {
        removeAllViews();
        for (int i = 0; i < codeLength; i++) {
            // Example: "AB" fills field 0 with "A" and field 1 with "B" and leaves fields 2 to 5
            // empty. Null or "" leaves every field empty.
            EditText editText = createDigitField(i, TextUtils.isEmpty(inviteCode) || i >= inviteCode.length() ? null :
                    String.valueOf(inviteCode.charAt(i)));
            editTexts.put(i, editText);
            addView(editText);
            // a separator after every second field except the last one
            if ((i + 1) % 2 == 0 && i != codeLength - 1) {
                addView(createSeparator());
            }
        }
    }

    public void setOnTextChangeListener(InviteCodeChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public final void focusFirstField() {
        EditText editText = editTexts.get(0);
        editText.requestFocus();
        // post defers showing the keyboard until the view's queue has processed the focus request.
        editText.post(() -> showKeyboard(editText));
    }

    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService
                (Context.INPUT_METHOD_SERVICE);
        if (imm == null) return;
        imm.showSoftInput(editText, 0);
    }

    @SuppressLint("ClickableViewAccessibility")
    private EditText createDigitField(int index, String text) {
        final EditText editText = new AppCompatEditText(new ContextThemeWrapper(getContext(), R.style.InviteCodeDigit)) {
            @Override
            public boolean performClick() {
                return super.performClick();
            }

            @Override
            public void onSelectionChanged(int selStart, int selEnd) {
                Editable text = getText();
                if (text != null && ((selStart != text.length()) || (selEnd != text.length()))) {
                    setSelection(text.length(), text.length());
                } else {
                    super.onSelectionChanged(selStart, selEnd);
                }
            }
        };

        if (!TextUtils.isEmpty(text)) {
            editText.setText(text);
        }

        editText.setHint(HINT_CHAR);
        editText.setTag(index);

        int editTextMargin = DeviceUtils.getDimensionPixelSize(R.dimen.invite_code_digit_margin, getContext());
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup
                .LayoutParams.WRAP_CONTENT);
        params.setMargins(editTextMargin, editTextMargin, editTextMargin, editTextMargin);
        editText.setLayoutParams(params);

        // The hidden cursor and disabled long-click keep each box free of a caret and of the
        // long-press text menu.
        editText.setCursorVisible(false);
        editText.setLongClickable(false);
        editText.setTypeface(Typeface.MONOSPACE);
        editText.setOnFocusChangeListener((v, hasFocus) -> moveCursorToEnd(v, hasFocus));

        // The existing filters are kept, and AllCaps and the character filter are appended after
        // them.
        InputFilter[] filters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[filters.length + 2];

        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = new InputFilter.AllCaps();
        newFilters[filters.length + 1] = (charSequence, start, end, spanned, dstart, dend) ->
                filterInput(charSequence, start, end, spanned, dstart, dend);
        editText.setFilters(newFilters);
        editText.setOnKeyListener((view, keyCode, keyEvent) -> onKeyEvent(view, keyCode,
                keyEvent));

        editText.addTextChangedListener(new TextWatcher() {
            // Remembers the single character a field held before a change, so afterTextChanged can
            // tell which of two characters is old.
            private char previousChar;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (s.length() == 1) {
                    previousChar = s.charAt(0);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int beforeCount, int
                    afterCount) {
                // Growth means insertion and moves focus to the next field unless this is the last
                // field. Shrinking or replacement advances only when no deletion is in progress.
                if (beforeCount < afterCount) {
                    if (index != codeLength - 1) {
                        editTexts.get(index + 1).requestFocus();
                    }
                } else {
                    if (index != codeLength - 1 && !deleting) {
                        editTexts.get(index + 1).requestFocus();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // When two characters are present, the delete below re-enters this watcher with
                // one character and that nested call does the notifying. The outer call then
                // returns without notifying twice.
                boolean shouldNotify = editable.length() <= 1;
                // replace the 2-chars string with the last/new entered char
                if (editable.length() > 1) {
                    // Example: the field held "A", so previousChar is 'A', and typing "B" gives
                    // "AB". Because char 0 equals 'A', it is removed, leaving "B". If char 0 is
                    // the new one, char 1 is removed instead.
                    if (editable.charAt(0) == previousChar) {
                        editable.delete(0, 1);
                    } else {
                        editable.delete(1, 2);
                    }
                    Selection.setSelection(editable, editable.length());
                }
                if (!shouldNotify) {
                    return;
                }
                // Only the last field hides the keyboard and fires onCodeComplete. A code
                // completed from an earlier field is reported only through onCodeChanged's flag.
                if ((codeLength - 1) == index) {
                    View view = editTexts.get(codeLength - 1);
                    if (isComplete()) {
                        InputMethodManager imm = (InputMethodManager) getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) {
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                    if (isComplete() && changeListener != null) {
                        changeListener.onCodeComplete(getInviteCode());
                    }
                }
                // Fires for every settled single-character change, after onCodeComplete when both
                // apply.
                if (changeListener != null) {
                    changeListener.onCodeChanged(getInviteCode(), isComplete());
                }
            }
        });
        return editText;
    }

    /**
     * hasFocus is ignored, so the caret moves to the end both on gaining and on losing focus.
     */
    private static void moveCursorToEnd(View view, boolean hasFocus) {
        EditText editText = (EditText) view;
        editText.setSelection(editText.getEditableText().length());
    }

    private CharSequence filterInput(CharSequence charSequence, int start, int end,
                                     Spanned spanned, int dstart, int dend) {
        // Empty replacement text, as in deletion, passes unchanged.
        if (TextUtils.isEmpty(charSequence)) {
            return charSequence;
        }
        // Returning "" discards the whole chunk. For example, pasting "A-" inserts nothing.
        if (VALID_CHAR_PATTERN.matcher(charSequence).matches()) {
            return charSequence;
        } else {
            return "";
        }
    }

    private boolean onKeyEvent(View view, int i, KeyEvent keyEvent) {
        // The tag is the field index set in createDigitField.
        int index = (Integer) view.getTag();
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL && keyEvent.getAction() ==
                KeyEvent.ACTION_DOWN) {
            // Delete on the first field is left to default handling.
            if (index != 0) {
                ((EditText) view).getEditableText().clear();
                // The current field is cleared even if it already holds a character before focus
                // moves back one field.
                EditText pervEditText = editTexts.get(index - 1);
                pervEditText.requestFocus();
                // Stays set for the following Delete events, including key-up, until some other
                // key arrives.
                deleting = true;
            }
        } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction()
                == KeyEvent.ACTION_DOWN) {
            // Enter clears focus from every child, separators included, and consumes the event.
            int childCount = getChildCount();
            for (int j = 0; j < childCount; j++) {
                getChildAt(j).clearFocus();
            }
            return true;
        }
        // Delete events return here without resetting deleting. Any other key falls through and
        // clears the flag.
        if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            return false;
        }
        deleting = false;
        return false;
    }

    private View createSeparator() {
        View view = new View(getContext());
        // The separator is sized with the digit width and height and uses the digit background
        // drawable.
        LayoutParams params = new LayoutParams(DeviceUtils.getDimensionPixelSize(R.dimen.invite_code_digit_width, getContext()),
                DeviceUtils.getDimensionPixelSize(R.dimen.invite_code_digit_height, getContext()));
        view.setLayoutParams(params);
        view.setBackgroundResource(R.drawable.invite_code_digit_background);
        return view;
    }

    public interface InviteCodeChangeListener {
        void onCodeComplete(String code);

        void onCodeChanged(String code, boolean completed);
    }
}
